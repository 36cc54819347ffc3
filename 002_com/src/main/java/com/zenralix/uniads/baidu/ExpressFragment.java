/*
 * A fragment that shows a ContentExpressView's existing rootView as its own view.
 * BaiduContentAd.getFragment() creates it and sets expressView when the request asked for a
 * fragment. Without expressView, the fragment has no view.
 */
package com.zenralix.uniads.baidu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class ExpressFragment extends Fragment {

    public ContentExpressView expressView;

    public ExpressFragment() {
    }

    @Override
    @Nullable
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        ContentExpressView contentExpressView = this.expressView;
        if (contentExpressView != null) {
            return contentExpressView.rootView;
        }
        return null;
    }
}
