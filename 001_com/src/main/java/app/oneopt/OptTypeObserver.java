/*
 * Restyles the one-opt screen for the current step type. It sets the status title, shows the
 * animation, and swaps the tip and percent colours and the status and arrow icons between the
 * garbage-clean and Wi-Fi channel steps. For the Wi-Fi step it also hides the empty view and the
 * item list, and asks the data source to load the best channel. A null type changes nothing, and
 * any other type gets only the title and the animation.
 */
package app.oneopt;

import android.view.View;

import androidx.lifecycle.Observer;

import com.weltelio.server.ctssilver.R;
import com.weltelio.server.ctssilver.function.opt.JsOneOptActivity;
import com.weltelio.server.ctssilver.function.opt.JsOneOptType;

public final class OptTypeObserver implements Observer<JsOneOptType> {

    public final JsOneOptActivity activity;

	public OptTypeObserver(JsOneOptActivity activity) {
		this.activity = activity;
	}

    public final void onChanged(JsOneOptType obj) {
		JsOneOptType type = obj;
        if (type != null) {
            this.activity.statusText.setText(type.getTitle());
            ((View) this.activity.animationView).setVisibility(View.VISIBLE);
            if (type == JsOneOptType.GARBAGE_CLEAN) {
                this.activity.tipText.setTextColor(this.activity.getResources().getColor(R.color.clean_main_one_opt_default_tip_text_color));
                this.activity.percentText.setTextColor(this.activity.getResources().getColor(R.color.clean_main_one_opt_default_tip_scan_color));
                this.activity.statusIcon.setImageResource(R.drawable.ic_clean_main_one_opt_scan);
                this.activity.arrowIcon.setImageResource(R.drawable.ic_clean_main_one_opt_scan_arr);
            } else if (type == JsOneOptType.WIFI_CHANNEL) {
                this.activity.percentText.setTextColor(this.activity.getResources().getColor(R.color.clean_main_one_opt_default_tip_text_color));
                this.activity.tipText.setTextColor(this.activity.getResources().getColor(R.color.clean_main_one_opt_default_tip_scan_color));
                this.activity.statusIcon.setImageResource(R.drawable.ic_clean_main_one_opt_speed);
                this.activity.arrowIcon.setImageResource(R.drawable.ic_clean_main_one_opt_speed_arr);
                this.activity.emptyView.setVisibility(View.INVISIBLE);
                ((View) this.activity.itemList).setVisibility(View.INVISIBLE);
                this.activity.dataSource.loadBestChannel(this.activity);
            }
        }
    }
}
