package app.binding.scan;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of sq_dialog_improve_safe. No code reads its views through the binding.
 */
public final class SqDialogImproveSafeBinding extends RootOnlyBinding  {

    public SqDialogImproveSafeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
