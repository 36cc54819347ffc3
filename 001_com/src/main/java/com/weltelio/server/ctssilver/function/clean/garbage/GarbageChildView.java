/*
 * Shows one expandable-list child row as a grid: the row inflates a layout holding a RecyclerView,
 * and GarbageExpandableAdapter.getChildView gives it an ItemGridAdapter filled with one group's
 * CleanExpandItemBean list. Each cell shows an icon, a label, a formatted size and a checked or
 * unchecked image. The label depends on the item's nameType: a fixed string, the extName text, or
 * an app label read from the archive file that extName names. getChildView also sets position and
 * callback on each bind, before the grid adapter is attached.
 */
package com.weltelio.server.ctssilver.function.clean.garbage;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weltelio.server.ctssilver.function.util.SystemUtils;
import com.weltelio.server.ctssilver.function.antivirus.AntiVirusClickListener;

import java.util.ArrayList;
import java.util.Objects;

/**
 * 垃圾清理界面 Child ItemView
 */
public final class GarbageChildView extends FrameLayout implements GarbageItemMarker {
    /**
     * Kept so ItemGridAdapter can reach the PackageManager in the APP_NAME branch, and so
     * getChildView can build the grid adapter and its layout manager.
     */
    public Context context;
    /**
     * Found once in the constructor. getChildView replaces its layout manager and adapter on every
     * bind.
     */
    public RecyclerView recyclerView;

    public GarbageExpandableAdapter.GarbageCallback callback;
    /**
     * Holds the group position given by getChildView, not a grid cell index.
     */
    public int position;

    public GarbageChildView(@NonNull Context context) {
        super(context);
        this.context = context;
        // attachToRoot is true, so the layout's views become children of this FrameLayout and the
        // findViewById below can reach them.
        LayoutInflater.from(context).inflate(2114584606, this, true);
        recyclerView = (RecyclerView) findViewById(2114519112);
    }

    /**
     * 内部Adapter
     */
    public final class ItemGridAdapter extends RecyclerView.Adapter<ItemGridAdapter.ItemViewHolder> {
        /**
         * Cleared and refilled by getChildView. getItemCount and onBindViewHolder both read it.
         */
        public final ArrayList<CleanExpandItemBean> items = new ArrayList<>();
        public final LayoutInflater inflater;
        /**
         * Set to the enclosing GarbageChildView by getChildView after the items are loaded.
         * Binding does not read it.
         */
        public GarbageItemMarker callback;
        /** The child view this grid belongs to, for the item click. */
        public final GarbageChildView outerView = GarbageChildView.this;

        public final class ItemViewHolder extends RecyclerView.ViewHolder {
            public static final int VIEW_TYPE = 0;
            /** The grid adapter that made this holder, for the item click. */
            public final ItemGridAdapter outerAdapter = ItemGridAdapter.this;
            /**
             * Field initializers run after super(itemView) returns, so itemView is already set
             * when these lookups run.
             */
            public ImageView iconView = findView(2114519174);
            public TextView nameView = findView(2114519448);
            public TextView sizeView = findView(2114519411);
            public ImageView checkView = findView(2114519201);

            public ItemViewHolder(View itemView) {
                super(itemView);
                // Set once per holder at creation, so binding the holder again for other items
                // adds no further listeners.
                itemView.setOnClickListener(new AntiVirusClickListener(this, 2));
            }

            /**
             * requireNonNull throws NullPointerException if an id is missing from the cell layout,
             * so a bad layout fails when the holder is created rather than later.
             */
            public final <T extends View> T findView(@IdRes int id) {
                View view = itemView.findViewById(id);
                Objects.requireNonNull(view);
                return (T) view;
            }
        }

        public ItemGridAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the cell itself. parent is
            // passed only so the cell's layout params are resolved.
            View view = inflater.inflate(2114584637, parent, false);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            // Positions at or past items.size() bind nothing.
            if (position < items.size()) {
                CleanExpandItemBean item = items.get(position);

                // Only positive ids are applied. An appIcon drawable, set further down, replaces
                // this image.
                if(item.iconRes > 0){
                    holder.iconView.setImageResource(item.iconRes);
                }

                Resources resources = holder.itemView.getResources();
                AppGarbageNameType nameType = item.nameType;
                // Cleared first so a recycled cell does not keep an earlier item's label when no
                // branch below sets one, for example ADVERTISING_FOR with no garbageInfo.
                holder.nameView.setText(null);

                // A null nameType, or a constant not matched by any branch, leaves the label
                // empty.
                if(nameType != null){
                    if(nameType == AppGarbageNameType.OTHER_ADVERTISING_RUBBISH){
                        holder.nameView.setText(resources.getString(2114846808));
                    } else if(nameType == AppGarbageNameType.SYSTEM_GARBAGE){
                        holder.nameView.setText(resources.getString(2114846844));
                    } else if(nameType == AppGarbageNameType.ADVERTISING_FOR){
                        // The label is extName with a fixed string resource appended. Without
                        // garbageInfo the name text stays empty.
                        if(item.garbageInfo != null){
                            String path = item.garbageInfo.getExtName();
                            holder.nameView.setText(path + resources.getString(2114846731));
                        }
                    } else if(nameType == AppGarbageNameType.MEMORY_CACHE){
                        holder.nameView.setText(resources.getString(2114846794));
                    } else if(nameType == AppGarbageNameType.SYSTEM_CACHE){
                        holder.nameView.setText(resources.getString(2114846843));
                    } else if(nameType == AppGarbageNameType.APK_NAME){
                        // APK_NAME shows extName unchanged.
                        if(item.garbageInfo != null){
                            holder.nameView.setText(item.garbageInfo.getExtName());
                        }
                    } else if(nameType == AppGarbageNameType.APP_NAME){
                        // extName is treated as an archive path, and the label is read from that
                        // package file. If the archive cannot be parsed, info is null and the name
                        // is left empty.
                        if(item.garbageInfo != null && item.garbageInfo.getExtName() != null){
                            PackageManager manager = context.getPackageManager();
                            String apkPath = item.garbageInfo.getExtName();
                            // Parses the package file at apkPath without installing it. The result
                            // is null when the file can't be read as a package.
                            PackageInfo info = manager.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
                            if(info != null){
                                ApplicationInfo appInfo = info.applicationInfo;
                                // Both source paths point at the archive so that
                                // getApplicationLabel can load the label from that file's
                                // resources.
                                appInfo.sourceDir = apkPath;
                                appInfo.publicSourceDir = apkPath;
                                String name = manager.getApplicationLabel(appInfo).toString();
                                holder.nameView.setText(name);
                            }
                        }
                    }
                }

                // Items with no garbageInfo, or whose formatted size is empty, leave sizeView
                // unchanged.
                String itemSize = item.garbageInfo == null ? null : SystemUtils.formatSize(item.garbageInfo.getTotalSize());
                if(!TextUtils.isEmpty(itemSize)){
                    String sizeString = item.garbageInfo != null ?
                            SystemUtils.formatSize(item.garbageInfo.getTotalSize()) : null;
                    holder.sizeView.setText(sizeString);
                }

                // Applied after the iconRes image, so a non-null appIcon wins when both are set.
                if(item.appIcon != null){
                    holder.iconView.setImageDrawable(item.appIcon);
                }

                // The check image and the size text color below both follow isChecked.
                int checkRes = item.isChecked ? 2114453616 : 2114453615;
                holder.checkView.setImageResource(checkRes);

                int colorRes = item.isChecked ?
                        2114322432 : 2114322459;
                holder.sizeView.setTextColor(holder.itemView.getResources().getColor(colorRes));
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

}
