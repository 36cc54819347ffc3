package app.binding.scan;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of sq_activity_news_layout. No code reads its views through the binding.
 */
public final class SqActivityNewsLayoutBinding extends RootOnlyBinding  {

    public SqActivityNewsLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
