/*
 * Data binding mapper for the host module that binds no layouts of its own. It returns four module
 * mappers as dependencies, including this program's library mapper. Its layout lookup and tag map
 * are both empty, so both getDataBinder methods end with null and getLayoutId returns 0. Its only
 * binding-resource name is "_all" at index 0.
 */
package com.weltelio.server.ctssilver.host;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Created with capacity 0 and never filled, so get returns SparseIntArray's default of 0 for
     * every layout id.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    @Override // androidx.databinding.DataBinderMapper
    public final List<DataBinderMapper> collectDependencies() {
        // Lists the base adapters, adapter library, ads and app library mappers, which the data
        // binding runtime consults alongside this one.
        ArrayList arrayList = new ArrayList(4);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.chad.library.DataBinderMapperImpl());
        arrayList.add(new com.global.ads.outside.DataBinderMapperImpl());
        arrayList.add(new com.weltelio.server.ctssilver.library.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The lookup is empty, so this test fails for every id and the method falls through to
        // return null. The tag check only matters for an id with a positive entry.
        if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
            return null;
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final int getLayoutId(String tag) {
        Integer tmpVal;
        // A null tag or one missing from the map, which is empty here, yields 0.
        if (tag == null || (tmpVal = LayoutIdMap.layoutIdByName.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array skips the lookup, so views[0] is never read when it does not
        // exist.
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
        // Id 0 gives "_all"; any other id gives null, since SparseArray.get returns null for a
        // missing key.
        return BrIdNames.brIdNames.get(localId);
    }

    public static final class BrIdNames {
        public static final SparseArray<String> brIdNames = new SparseArray<>(1);

        static {
            brIdNames.put(0, "_all");
        }
    }

    public static final class LayoutIdMap {
        public static final HashMap<String, Integer> layoutIdByName = new HashMap<>(0);
    }
}
