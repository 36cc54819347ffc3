/*
 * A RecyclerView holder base that binds an icon ImageView and a label TextView from the item view
 * during construction, and fails at once if either view is absent.
 */
package app.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weltelio.server.ctssilver.function.memory.AppIconAdapter;

import java.util.Objects;

abstract public class MemoryItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public TextView label;

    public MemoryItemViewHolder(@NonNull View view) {
        super(view);
        // Binds the icon and label views of the concrete item holder
        MemoryItemViewHolder holder = this;
        View icon = holder.itemView.findViewById(2114519174);
        // requireNonNull throws NullPointerException at construction when the layout lacks the
        // view, so the failure does not wait until first use; the casts throw if the view types
        // differ.
        Objects.requireNonNull(icon);
        holder.icon = (ImageView) icon;
        View label = holder.itemView.findViewById(2114519448);
        Objects.requireNonNull(label);
        holder.label = (TextView) label;
    }

}
