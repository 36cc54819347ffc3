package app.binding.scan;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of js_dialog_unsubscribe. No code reads its views through the binding.
 */
public final class JsDialogUnsubscribeBinding extends RootOnlyBinding  {

    public JsDialogUnsubscribeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
