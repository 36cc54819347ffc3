package app.binding.scan;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of sq_item_floating_news_expansion_normal_layout. No code reads its views through the binding.
 */
public final class SqItemFloatingNewsExpansionNormalLayoutBinding extends RootOnlyBinding  {

    public SqItemFloatingNewsExpansionNormalLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
