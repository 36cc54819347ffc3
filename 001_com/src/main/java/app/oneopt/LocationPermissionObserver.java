/*
 * Acts on the view model's permission request flag. When the flag turns true, it shows an
 * explanation dialog if location was permanently denied, or otherwise requests fine location with
 * request code 102 and records the request. It then clears the flag. A false value does nothing.
 */
package app.oneopt;

import androidx.lifecycle.Observer;

import com.weltelio.server.ctssilver.common.utils.CommonUtils;
import com.weltelio.server.ctssilver.function.opt.ConfirmDialogCallback;
import com.weltelio.server.ctssilver.function.opt.JsOneOptActivity;

public final class LocationPermissionObserver implements Observer<Boolean> {

    public final JsOneOptActivity activity;

	public LocationPermissionObserver(JsOneOptActivity activity) {
		this.activity = activity;
	}

    public final void onChanged(Boolean obj) {
        Boolean shouldRequest = obj;
        if (shouldRequest) {
            JsOneOptActivity activity = this.activity;
            if (CommonUtils.isLocationPermanentlyDenied(activity)) {
                activity.showDialog(activity.getResources().getString(2114846793),
                        new ConfirmDialogCallback(activity));
            } else {
                activity.requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 102);
                CommonUtils.markLocationRequested();
            }
            // Resetting to false keeps LiveData from redelivering true to a re-attached observer,
            // which would prompt again.
            this.activity.viewModel.permissionRequestLiveData.setValue(Boolean.FALSE);
        }
    }
}
