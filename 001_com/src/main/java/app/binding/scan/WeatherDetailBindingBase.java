/*
 * Abstract data-binding base for the weather detail layout. It receives the root view plus an
 * RImageView, an ImageView, the root ConstraintLayout and six TextViews. It registers zero
 * observable fields with ViewDataBinding and keeps only the ConstraintLayout, as rootLayout.
 */
package app.binding.scan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.weltelio.server.ctssilver.function.weather.RImageView;

public abstract class WeatherDetailBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    public WeatherDetailBindingBase(Object obj, View view, RImageView rImageView, ImageView imageView, ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        super(obj, view, 0);
        this.rootLayout = constraintLayout;
    }
}
