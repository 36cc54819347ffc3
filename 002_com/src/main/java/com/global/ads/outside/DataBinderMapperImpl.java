package com.global.ads.outside;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.ads.AppInfoBinding;
import app.binding.ads.LottieTopBinding;
import app.binding.ads.WifiSpeedBinding;

/**
 * Maps the outside pop-up layouts of this module to their bindings: the result dialog, the Wi-Fi
 * state dialog and the charging dialog.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

    public static final class LibBrIdNames {
        public static final SparseArray<String> brIdNames = new SparseArray<>(1);

        static {
            brIdNames.put(0, "_all");
        }
    }

    public static final class LibLayoutIdMap {
        public static final HashMap<String, Integer> layoutIdByName = new HashMap<>(3);

        static {
            layoutIdByName.put("layout/ost_main_dialog_wifi_state_0", R.layout.ost_main_dialog_wifi_state);
            layoutIdByName.put("layout/ost_main_outside_dialog_layout_0", R.layout.ost_main_outside_dialog_layout);
            layoutIdByName.put("layout/ots_dialog_outside_power_0", R.layout.ots_dialog_outside_power);
        }
    }

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ost_main_dialog_wifi_state, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ost_main_outside_dialog_layout, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ots_dialog_outside_power, 3);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int i = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (i <= 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        switch (i) {
            case 1:
                if ("layout/ost_main_dialog_wifi_state_0".equals(tag)) {
                    return new WifiSpeedBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for ost_main_dialog_wifi_state is invalid. Received: " + tag);
            case 2:
                if ("layout/ost_main_outside_dialog_layout_0".equals(tag)) {
                    return new LottieTopBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for ost_main_outside_dialog_layout is invalid. Received: " + tag);
            case 3:
                if ("layout/ots_dialog_outside_power_0".equals(tag)) {
                    return new AppInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for ots_dialog_outside_power is invalid. Received: " + tag);
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if ((views != null && views.length != 0) && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        Integer num;
        if (tag == null || (num = LibLayoutIdMap.layoutIdByName.get(tag)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override
    public final String convertBrIdToString(int localId) {
        return LibBrIdNames.brIdNames.get(localId);
    }
}
