package app.binding.scan;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of sq_award_layout_totast. No code reads its views through the binding.
 */
public final class SqAwardLayoutToastBinding extends RootOnlyBinding  {

    public SqAwardLayoutToastBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
