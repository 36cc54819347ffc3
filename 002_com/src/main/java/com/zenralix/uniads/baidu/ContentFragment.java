/*
 * A fragment whose view is the existing rootView of the object set in its content field. Nothing
 * is inflated here, so content must be set before the view is created; without it, the fragment
 * has no view.
 */
package com.zenralix.uniads.baidu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class ContentFragment extends Fragment {

    public BaiduContentAd2 content;

    public ContentFragment() {
    }

    @Override
    @Nullable
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        BaiduContentAd2 contentAd = this.content;
        if (contentAd != null) {
            return contentAd.rootView;
        }
        return null;
    }
}
