/*
 * RecyclerView adapter that shows each ScanResultItem's text in one inflated row. ResultsObserver
 * replaces the items list and notifies the adapter, and each view holder keeps its row's title
 * text view.
 */
package app.oneopt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weltelio.server.ctssilver.R;

import java.util.ArrayList;

public final class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.ResultViewHolder> {
    /**
     * A raw list in which each element must be a ScanResultItem, because onBindViewHolder casts
     * every element it reads.
     */
    public ArrayList items = new ArrayList();

	public ResultAdapter() {}

    public final void onBindViewHolder(@NonNull ResultViewHolder holder, int pos) {
        ResultViewHolder viewHolder = holder;
        ScanResultItem item = (ScanResultItem) this.items.get(pos);
        viewHolder.label.setText(item.text);
    }

    public final int getItemCount() {
        return this.items.size();
    }

    @NonNull
    public final ResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against parent for its layout params but not attached, because
        // RecyclerView attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_one_opt, parent, false);
        return new ResultViewHolder(view);
    }

    public static final class ResultViewHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public ResultViewHolder(@NonNull View view) {
            super(view);
            this.label = (TextView) view.findViewById(R.id.iv_clean_title);
        }
    }
}
