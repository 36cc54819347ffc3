/*
 * Shows the entries the shared antivirus view model has selected, one row each with a count above,
 * and hands off to the result screen when the list is empty. Both view models are scoped to the
 * host activity, so this fragment reads state written by the activity's other fragments.
 * onCreateView only looks up views, while onViewCreated builds and fills the adapter. The adapter
 * therefore exists only after that call, and onDestroyView clears it.
 */
package com.weltelio.server.ctssilver.function.antivirus;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weltelio.server.ctssilver.R;
import com.weltelio.server.ctssilver.function.home.thor.ThorViewModelManager;
import com.weltelio.server.ctssilver.function.result.JSSingleResultActivity;
import privacy.CommonPrefs;

import java.util.ArrayList;
import java.util.List;

public class AntiVirusListFragment extends Fragment {
    public static final int DEFAULT_STATE = 0;
    public View rootView;
    public AntiVirusViewModel viewModel;
    public RecyclerView recyclerView;
    public ItemAdapter adapter;
    public ScanStateViewModel stateViewModel;
    public TextView countText;
    public TextView actionButton;
    public int itemCount = 0;

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.js_fragment_anti_scan_list, container, false);
        // Using requireActivity() as the owner shares the same model instances with the activity
        // and its other fragments; requireActivity throws if the fragment is not attached.
        viewModel = new ViewModelProvider(requireActivity()).get(AntiVirusViewModel.class);
        stateViewModel = new ViewModelProvider(requireActivity()).get(ScanStateViewModel.class);
        ImageView icon = rootView.findViewById(R.id.js_root_view_test);
        countText = rootView.findViewById(R.id.tv_clean_num);
        recyclerView = rootView.findViewById(R.id.js_junk_list);
        actionButton = rootView.findViewById(R.id.js_btn_clean);
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Relies on onViewCreated having created the adapter; rows and the inflater are dropped
        // when the view is torn down.
        adapter.items.clear();
        adapter.inflater = null;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new ItemAdapter(view.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setAdapter(adapter);

        // The selected list is read once as a snapshot and later LiveData changes are not observed
        // here; a null value would fail at size().
        List<String> virusList = (List<String>) viewModel.getSelectVirusList().getValue();
        itemCount = virusList.size();
        ItemAdapter itemAdapter = adapter;
        ArrayList<AntiVirusScanInfo> buffer = new ArrayList<>();
        // With three titles, row 0 gets the selected icon and rows 1 and 2 get the plain one.
        for (int i = 0; i < virusList.size(); i++) {
            String title = virusList.get(i);
            // the first entry is highlighted
            int iconResId = R.mipmap.js_ic_tab_mine_selected;
            if (i != 0) {
                iconResId = R.mipmap.js_ic_tab_mine;
            }
            AntiVirusScanInfo item = new AntiVirusScanInfo(iconResId, title);
            buffer.add(item);
        }
        // Rows are collected in a buffer first and then swapped in with one clear and addAll, so
        // the adapter gets a single full refresh.
        itemAdapter.items.clear();
        itemAdapter.items.addAll(buffer);
        itemAdapter.notifyDataSetChanged();
        countText.setText(String.valueOf(virusList.size()));

        // Leaves at once only when nothing was selected, no scan is running and the fragment was
        // given arguments; isScanning starts false, so getValue is non-null unless something sets
        // it to null.
        if (virusList.isEmpty()
                && !stateViewModel.isScanning.getValue()
                && getArguments() != null) {
            // Writes the finish time under the same key that JSAntiVirusActivity.isScanExpired
            // reads, so a relaunch within the interval goes straight to the result screen.
            CommonPrefs.writer.putLong("anti_virus_time", System.currentTimeMillis());
            // The virus-app count from the view model is added to the home fragment's tally and
            // also stored under count; the cast assumes the LiveData holds an Integer.
            ThorViewModelManager.Companion.getInstance().getFragment().addAntivirusCount((Integer) viewModel.getVirusApp().getValue());
            CommonPrefs.writer.putLong("count", ((Integer) viewModel.getVirusApp().getValue()).intValue());
            // itemCount is zero on this path, so the result provider shows its already-safe
            // variant.
            JSSingleResultActivity.launch(getContext(), new JSAntiResultProvider(itemCount));
            getActivity().finish();
        }

        // The click listener receives this fragment and index 1, and that listener decides what
        // the button does.
        actionButton.setOnClickListener(new AntiVirusClickListener(this, 1));
    }

    /**
     * Keeps its own list of rows, which the fragment replaces wholesale before calling
     * notifyDataSetChanged; the adapter does not observe any data itself.
     */
    public final class ItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        public ArrayList<AntiVirusScanInfo> items = new ArrayList<>();
        public LayoutInflater inflater;

        public ItemAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public final void onBindViewHolder(ItemViewHolder holder, int position) {
            ItemViewHolder item = holder;
            // Guards against a position past the current list, leaving such a holder unbound.
            if (position < getItemCount()) {
                AntiVirusScanInfo scanInfo = items.get(position);
                item.icon.setImageResource(scanInfo.iconResId);
                item.title.setText(scanInfo.title);
            }
        }

        @Override
        public final ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = inflater.inflate(R.layout.js_item_anti_scan_list, parent, false);
            return new ItemViewHolder(itemView);
        }

        @Override
        public final int getItemCount() {
            return items.size();
        }
    }

    /**
     * Looks up the icon and title views once per inflated row, so binding needs no further
     * lookups.
     */
    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView icon;

        public ItemViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.js_iv_junk_item);
            title = itemView.findViewById(R.id.js_tv_junk_item_des);
        }
    }
}
