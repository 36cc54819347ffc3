/*
 * Data binding mapper for a module that knows one layout, c_dialog_base. Its tag string maps to
 * the layout's resource id, and that resource id maps to internal code 1. A single view carrying
 * exactly that tag is bound with ShadowFrameBinding. The base adapters mapper is returned as its
 * one dependency.
 */
package com.weltelio.server.ctssilver.library;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.frame.ShadowFrameBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout resource id to an internal code; an id that was never stored reads as 0, which
     * both binders treat as unknown.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    public static final class LibBrIdNames {
        public static final SparseArray<String> brIdNames = new SparseArray<>(1);

        static {
            brIdNames.put(0, "_all");
        }
    }

    public static final class LibLayoutIdMap {
        public static final HashMap<String, Integer> layoutIdByName = new HashMap<>(1);

        static {
            // getLayoutId returns this resource id only for this exact tag string, including the
            // trailing _0.
            layoutIdByName.put("layout/c_dialog_base_0", Integer.valueOf(R.layout.c_dialog_base));
        }
    }

    static {
        // Code 1 is the value getDataBinder checks before it creates a ShadowFrameBinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.c_dialog_base, 1);
    }

    @Override // androidx.databinding.DataBinderMapper
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: for R.layout.c_dialog_base, i is 1. A view tagged "layout/c_dialog_base_0" gets
        // a ShadowFrameBinding, and any other non-null tag throws IllegalArgumentException naming
        // that tag.
        int i = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (i <= 0) {
            return null;
        }
        Object tag = view.getTag();
        // A known layout must carry a tag; a null tag throws before the tag comparison below.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (i == 1) {
            if ("layout/c_dialog_base_0".equals(tag)) {
                return new ShadowFrameBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for c_dialog_base is invalid. Received: " + tag);
        }
        // Reached only for a positive code other than 1, and the lookup stores no such code.
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final int getLayoutId(String tag) {
        Integer num;
        // A null tag or any string other than the one stored key yields 0.
        if (tag == null || (num = LibLayoutIdMap.layoutIdByName.get(tag)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Even for c_dialog_base this returns null once the first view's tag passes the check, so
        // only the single-view method creates a binding.
        if ((views != null && views.length != 0) && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
            return null;
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final String convertBrIdToString(int localId) {
        // Id 0 gives "_all"; any other id gives null.
        return LibBrIdNames.brIdNames.get(localId);
    }
}
