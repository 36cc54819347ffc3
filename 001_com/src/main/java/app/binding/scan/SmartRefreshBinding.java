/*
 * Abstract binding base for a layout whose root is a ConstraintLayout and which also holds two
 * LinearLayouts and a SmartRefreshLayout; only the ConstraintLayout argument is kept, as
 * rootLayout.
 */
package app.binding.scan;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract  class SmartRefreshBinding extends ViewDataBinding  {

    @NonNull
    public final ConstraintLayout rootLayout;

    public SmartRefreshBinding(Object bindingComponent, View root, LinearLayout layoutCompatError, LinearLayout layoutEmpty, ConstraintLayout layoutRoot, SmartRefreshLayout layoutSmart) {
        super(bindingComponent, root, 0);
        this.rootLayout = layoutRoot;
    }
}
