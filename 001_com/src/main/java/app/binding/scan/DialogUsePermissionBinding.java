package app.binding.scan;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of dialog_use_permission. No code reads its views through the binding.
 */
public final class DialogUsePermissionBinding extends RootOnlyBinding  {

    public DialogUsePermissionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
