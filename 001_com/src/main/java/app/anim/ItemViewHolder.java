/*
 * A plain RecyclerView holder that only wraps the given item view, with no fields or binding of
 * its own.
 */
package app.anim;

import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

@StabilityInferred(
        parameters = 0
)

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View view) {
        super(view);
    }
}
