/*
 * Abstract data-binding base that passes the component and root view to ViewDataBinding with zero
 * observable fields, and keeps the given ConstraintLayout as rootLayout.
 */
package app.binding.scan;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.weltelio.server.ctssilver.function.outside.marqueeview.MarqueeView;

public abstract class MarqueeBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    public MarqueeBindingBase(Object obj, View view, ConstraintLayout constraintLayout, MarqueeView marqueeView) {
        super(obj, view, 0);
        // Set once in the constructor and never reassigned.
        this.rootLayout = constraintLayout;
    }
}
