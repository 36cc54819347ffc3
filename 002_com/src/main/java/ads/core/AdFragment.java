/*
 * Fragment that shows a view handed to it at creation; onCreateView returns that view instead of
 * inflating a layout, so the host must supply it through of before the fragment is attached.
 */
package ads.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class AdFragment extends Fragment {
    public View view;

    public static AdFragment of(@NonNull View view) {
        AdFragment fragment = new AdFragment();
        if (!fragment.isAdded() && fragment.view == null)
            fragment.view = view;
        return fragment;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return view;
    }
}
