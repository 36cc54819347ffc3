// Stand-in for Simple-Commons' MyRecyclerViewAdapter (not served): a list adapter whose rows can be selected.
package com.simplemobiletools.commons.adapters;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashSet;

public abstract class MyRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** Positions of the selected rows. */
    public final LinkedHashSet<Integer> 赛 = new LinkedHashSet<>();

    /** How many rows can be selected. */
    public int 来() {
        return getItemCount();
    }

    /** Selects no row. */
    public void 生() {
        赛.clear();
        notifyDataSetChanged();
    }

    /** Selects every row. */
    public void 福() {
        for (int i = 0; i < 来(); i++) 赛.add(i);
        notifyDataSetChanged();
    }
}
