/*
 * Binds the text views and the RecyclerView and reads the sort type from the arguments. It then
 * observes the view model's list LiveData through a DispatchingObserver. Finally it puts an
 * overlay on the activity's decor view and asks the view model to load the list for that sort
 * type. The loading request is made only when the fragment has an activity. The overlay view lives
 * in overlayHolder and is reused each time the view is created.
 */
package com.weltelio.server.ctssilver.function.flow;

import android.app.Activity;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weltelio.server.ctssilver.function.antivirus.DispatchingObserver;



public class FlowSortFragment extends Fragment {
    public TextView totalText;
    public TextView headerText;
    public FlowSortViewModel viewModel;
    public TextView summaryText;
    public RecyclerView recyclerView;
    public TextView hintText;
    public final JSFlowSortListAdapter adapter = new JSFlowSortListAdapter();
    /**
     * Defaults to 1 and is replaced only when the arguments contain "key_type".
     */
    public int sortType = 1;
    public final OverlayHolder overlayHolder = new OverlayHolder();

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        headerText = (TextView) view.findViewById(2114519263);
        totalText = (TextView) view.findViewById(2114519310);
        summaryText = (TextView) view.findViewById(2114519311);
        hintText = (TextView) view.findViewById(2114519312);
        recyclerView = (RecyclerView) view.findViewById(2114519301);
        BaseBundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("key_type")) {
            sortType = arguments.getInt("key_type", 1);
        }
        Context context = getContext();
        // Without a context the list gets no layout manager or adapter.
        if (context != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
        }
        viewModel = new ViewModelProvider(this).get(FlowSortViewModel.class);
        ((LiveData) viewModel.getListLiveData()).observe(getViewLifecycleOwner(), new DispatchingObserver(this, 4));
        Activity activity = getActivity();
        if (activity != null) {
            OverlayHolder holder = overlayHolder;
            // The overlay is inflated once; its empty click listener keeps touches from reaching the views below
            if (holder.view == null) {
                holder.view = View.inflate(activity, 2114584684, null);
                holder.view.setOnClickListener(new EmptyClickListener());
            }
            // The overlay is detached from any earlier parent first, because addView throws when a
            // view already has a parent.
            ViewParent parent = holder.view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(holder.view);
            }
            ((ViewGroup) activity.getWindow().getDecorView()).addView(holder.view);
            FlowSortViewModel model = viewModel;
            int type = sortType;
            model.loadFlowList(type);
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        // attachToRoot is false; the fragment manager attaches the returned view itself.
        return inflater.inflate(2114584620, container, false);
    }
}
