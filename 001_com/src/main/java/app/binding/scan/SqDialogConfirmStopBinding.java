package app.binding.scan;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of sq_dialog_confirm_stop. No code reads its views through the binding.
 */
public final class SqDialogConfirmStopBinding extends RootOnlyBinding  {

    public SqDialogConfirmStopBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
