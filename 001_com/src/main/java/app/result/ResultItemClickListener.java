/*
 * Click handler for a result list row. ClickThrottle drops repeated clicks. Otherwise, if the
 * adapter has a listener, the handler reaches the activity through it and opens the row's function
 * type. Nothing happens when the listener or the function type is null.
 */
package app.result;

import android.view.View;

import com.weltelio.server.ctssilver.common.utils.ClickThrottle;
import com.weltelio.server.ctssilver.function.result.JSResultFunType;
import com.weltelio.server.ctssilver.function.result.JSSingleResultActivity;
import com.weltelio.server.ctssilver.function.result.ResultAdapter;

public final class ResultItemClickListener implements View.OnClickListener {
    public final ResultAdapter resultController;
    public final JSResultFunType funType;
    public final ResultAdapter.ResultViewHolder holder;

    @Override
    public final void onClick(View view) {

        if (!ClickThrottle.instance.isRepeatClick(view)) {
        ResultAdapter.Listener listener = resultController.listener;

            if (listener != null) {
            holder.getBindingAdapterPosition();
            // This assumes the listener is an ActivityHolder; any other Listener implementation
            // would make this cast throw ClassCastException.
            JSSingleResultActivity activity = ((ActivityHolder) listener).activity;
                int i = JSSingleResultActivity.DEFAULT_INDEX;

                if (funType != null) {
                    activity.openFunction(funType);
                }
            }
        }
    }

    public ResultItemClickListener(ResultAdapter adapter, JSResultFunType col, ResultAdapter.ResultViewHolder holder) {

        this.resultController = adapter;
        this.funType = col;
        this.holder = holder;
    }
}
