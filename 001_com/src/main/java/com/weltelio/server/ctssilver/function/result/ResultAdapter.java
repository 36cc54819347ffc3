/*
 * Shows result-page features as icon-and-title rows: each row is inflated from
 * result_function_item, bound from the JSResultFunType at its position, and given a click listener
 * that receives the adapter, the item and the holder.
 */
package com.weltelio.server.ctssilver.function.result;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weltelio.server.ctssilver.R;

import app.result.ResultItemClickListener;

import java.util.ArrayList;

public final class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.ResultViewHolder> {

    /**
     * Callers change this list directly; RecyclerView redraws only after a notify call on this
     * adapter, and getItemCount reads its size.
     */
    public final ArrayList<JSResultFunType> items = new ArrayList<>();

    public final LayoutInflater inflater;

    public Listener listener;

    public ResultAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public static final class ResultViewHolder extends RecyclerView.ViewHolder {

        public final View rootView;
        public ImageView iconView;
        public TextView titleView;

        public ResultViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            iconView =  itemView.findViewById(R.id.icon_view);
            titleView =  itemView.findViewById(R.id.title_view);
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot false lets the parent supply layout params while RecyclerView adds the row
        // itself.
        View inflate = inflater.inflate(R.layout.result_function_item, parent, false);
        return new ResultViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ResultViewHolder holder, int position) {
        JSResultFunType item = items.get(position);
        holder.iconView.setImageResource(item.getResId());
        holder.titleView.setText(item.getTitle());
        // A new listener on each bind ties the click to this position's item, so a recycled row
        // does not keep the action of its previous item.
        holder.rootView.setOnClickListener(new ResultItemClickListener(this, item, holder));
    }

    public interface Listener {
    }
}
