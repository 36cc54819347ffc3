// Stand-in for androidx.databinding:databinding-runtime's DataBindingUtil, which is not served:
// inflates or takes a layout's root and asks the app's mappers for its binding.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    private static final DataBinderMapper sMapper = new DataBinderMapperImpl();

    private DataBindingUtil() {
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToParent) {
        boolean useChildren = parent != null && attachToParent;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (useChildren) {
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return bind(null, view, layoutId);
    }

    /** The binding of a view inflated from a binding layout, or null when its root carries no layout tag. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root) {
        ViewDataBinding binding = ViewDataBinding.getBinding(root);
        if (binding != null) {
            return (T) binding;
        }
        return bind(null, root, 0);
    }

    /**
     * The root's tag names the layout file the view was inflated from; a layout id that is an alias of
     * another layout resolves to that file's binding through it.
     */
    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        Object tag = root.getTag();
        int tagLayoutId = tag instanceof String ? sMapper.getLayoutId((String) tag) : 0;
        return (T) sMapper.getDataBinder(bindingComponent, root, tagLayoutId != 0 ? tagLayoutId : layoutId);
    }
}
