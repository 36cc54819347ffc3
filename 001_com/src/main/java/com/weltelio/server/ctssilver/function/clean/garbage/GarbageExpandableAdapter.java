/*
 * Feeds an expandable list from two lists indexed in parallel: groups.get(i) is a group header and
 * childLists.get(i) holds that group's items. A group has at most one child row. That row is a
 * GarbageChildView that shows every item of the group in a four-column grid. Group rows take their
 * icon and title from garbageType. Their state value picks what they show: a progress bar, the
 * size with a check icon, or a status text. Each group row's check icon gets a
 * GroupExpandClickListener that carries the adapter and the group position.
 */
package com.weltelio.server.ctssilver.function.clean.garbage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import androidx.recyclerview.widget.GridLayoutManager;

import com.weltelio.server.ctssilver.function.util.SystemUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 垃圾清理Adapter
 */
public final class GarbageExpandableAdapter extends BaseExpandableListAdapter {
    public Context context;

    /**
     * Read directly on every bind. Index i must match childLists index i.
     */
    public List<CleanItemBean> groups = new ArrayList<>();
    /**
     * getChildView, isChildSelectable and getChild look this list up by group position, so it
     * needs an entry for every group whose children are shown.
     */
    public List<List<CleanExpandItemBean>> childLists = new ArrayList<>();

    /**
     * Handed to every child row in getChildView.
     */
    public GarbageCallback callback;

    public GarbageExpandableAdapter(Context context, GarbageCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Declares no methods, so here it serves only as a type.
     */
    public interface GarbageCallback {
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Answers 1 for every group while childLists has any entry, and 0 otherwise. For example,
        // with three groups and three child lists, each group reports one child: the single grid
        // row.
        return !childLists.isEmpty() ? 1 : 0;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        List<CleanExpandItemBean> childList = childLists.get(groupPosition);
        // A group whose list is null or empty has no selectable child. An index past the end of
        // childLists throws IndexOutOfBoundsException.
        return childList != null && !childList.isEmpty();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns one bean by childPosition, while the child view shows the group's whole list.
        return childLists.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, and hasStableIds returns false, so the list does not treat them
        // as stable across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GarbageGroupView groupView = null;
        // Reuses convertView only when it is a GarbageGroupView. Otherwise the new view becomes
        // the view that is returned.
        if (convertView instanceof GarbageGroupView) {
            groupView = (GarbageGroupView) convertView;
        } else {
            groupView = new GarbageGroupView(context);
            convertView = groupView;
        }
        // Replaced on every bind so that a reused view reports its current group position.
        groupView.setCheckClickListener(new GroupExpandClickListener(this, groupPosition));
        CleanItemBean groupBean = groups.get(groupPosition);
        if (groupBean != null) {
            CleanItemType type = groupBean.garbageType;
            if (type != null) {
                if (type == CleanItemType.CACHE_GARBAGE) {
                    groupView.holder.iconView.setImageResource(2114453690);
                    String name = groupView.context.getResources().getString(2114846742);
                    groupView.holder.nameText.setText(name);
                } else if (type == CleanItemType.AD_GARBAGE) {
                    groupView.holder.iconView.setImageResource(2114453688);
                    String name = groupView.context.getResources().getString(2114846728);
                    groupView.holder.nameText.setText(name);
                } else if (type == CleanItemType.UNLOAD_RESIDUE) {
                    groupView.holder.iconView.setImageResource(2114453692);
                    String name = groupView.context.getResources().getString(2114846848);
                    groupView.holder.nameText.setText(name);
                } else if (type == CleanItemType.INSTALL_PACKAGE) {
                    groupView.holder.iconView.setImageResource(2114453689);
                    String name = groupView.context.getResources().getString(2114846790);
                    groupView.holder.nameText.setText(name);
                } else {
                    groupView.holder.iconView.setImageResource(2114453691);
                    String name = groupView.context.getResources().getString(2114846809);
                    groupView.holder.nameText.setText(name);
                }
            }
        }

        // state: 0 显示进度条, 1 显示大小和勾选框, 2 显示状态文本
        if (groupBean.state == 1) {
            String formatSize;
            // Checked groups show selectedSize and unchecked groups show the full size. Either
            // value is formatted and then inserted into a string resource as its single argument.
            if (groupBean.isChecked) {
                formatSize = SystemUtils.formatSize(groupBean.selectedSize);
            } else {
                formatSize = SystemUtils.formatSize(groupBean.size);
            }
            String sizeString = groupView.getResources().getString(2114846745, formatSize);
            groupView.holder.sizeText.setText(sizeString);
        }

        // For state 0, 1 or 2, exactly one of three things shows: the progress bar, the size text
        // with its check icon, or the status text. Any other state hides all four views.
        groupView.holder.progressBar.setVisibility(groupBean.state == 0 ? View.VISIBLE : View.GONE);
        groupView.holder.sizeText.setVisibility(groupBean.state == 1 ? View.VISIBLE : View.GONE);
        groupView.holder.checkIcon.setVisibility(groupBean.state == 1 ? View.VISIBLE : View.GONE);
        groupView.holder.statusText.setVisibility(groupBean.state == 2 ? View.VISIBLE : View.GONE);

        // The check icon and the size color follow isChecked, as in the grid cells.
        if (groupBean.isChecked) {
            groupView.holder.sizeText.setTextColor(groupView.getResources().getColor(2114322443));
            groupView.holder.checkIcon.setImageResource(2114453616);
        } else {
            groupView.holder.checkIcon.setImageResource(2114453615);
            groupView.holder.sizeText.setTextColor(groupView.getResources().getColor(2114322459));
        }

        // The expanded look needs the list to report the group expanded and childLists to be
        // non-empty. Otherwise the row gets the collapsed background and arrow, and childContainer
        // is hidden.
        boolean hasGroup = isExpanded && (childLists != null) && !childLists.isEmpty();
        if (!hasGroup) {
            groupView.holder.rowView.setBackgroundResource(2114453520);
            groupView.holder.childContainer.setVisibility(View.GONE);
            groupView.holder.expandIcon.setImageResource(2114453665);
        } else {
            groupView.holder.rowView.setBackgroundResource(2114453522);
            groupView.holder.childContainer.setVisibility(View.VISIBLE);
            groupView.holder.expandIcon.setImageResource(2114453664);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        GarbageChildView childView = null;
        if (convertView instanceof GarbageChildView) {
            childView = (GarbageChildView) convertView;
        } else {
            childView = new GarbageChildView(context);
            convertView = childView;
        }

        // Throws IndexOutOfBoundsException if childLists has no entry for this group.
        List<CleanExpandItemBean> itemList = childLists.get(groupPosition);
        GarbageCallback callback = this.callback;
        childView.setBackgroundResource(2114453521);
        childView.position = groupPosition;
        childView.callback = callback;
        // The inner-class syntax binds the new adapter to childView, which its outerView field
        // then holds. A fresh adapter is built on every bind.
        GarbageChildView.ItemGridAdapter gridAdapter = childView.new ItemGridAdapter(childView.context);
        // Four cells per grid row. For example, 10 items fill three rows.
        childView.recyclerView.setLayoutManager(new GridLayoutManager(childView.context, 4));
        childView.recyclerView.setAdapter(gridAdapter);
        // The grid adapter keeps its own copy of the group's items, and notifyDataSetChanged makes
        // the RecyclerView rebind the cells.
        gridAdapter.items.clear();
        gridAdapter.items.addAll(itemList);
        gridAdapter.notifyDataSetChanged();
        gridAdapter.callback = childView;

        return convertView;
    }

}
