/*
 * Holds the title, count and subtitle text views of one clean-list row. initViews looks each one
 * up once through the base binder's findView and stores it in a field.
 */
package app.clean.fragment;

import android.view.View;
import android.widget.TextView;

import app.viewholder.AbstractViewBinder;

import com.weltelio.server.ctssilver.R;

public final class CleanItemHolder extends AbstractViewBinder {
    public TextView countText;
    public TextView subtitleText;
    public TextView titleText;

    @Override
    public final void initViews() {
        this.titleText = (TextView) findView(R.id.iv_clean_title);
        this.countText = (TextView) findView(R.id.tv_count);
        this.subtitleText = (TextView) findView(R.id.iv_clean_subtitle);
    }

    public CleanItemHolder(View view) {
        super(view);
    }
}
