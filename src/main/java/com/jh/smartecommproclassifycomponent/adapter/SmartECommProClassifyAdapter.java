/*
 * Feeds an ExpandableListView from a list of category beans. Groups are the beans, children are
 * their getChildren lists, and every row is a plain TextView built in code. The selection is two
 * indexes held in the adapter: setRefreshUI replaces both and redraws, and each row compares its
 * own position with them when bound. The list passed to the constructor is stored as given, so
 * changes to it show on the next redraw.
 */
package com.jh.smartecommproclassifycomponent.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.jh.smartecommproclassifycomponent.bean.SmartECommProClassifyBean;

import java.util.List;

/**
 * The first and second category levels of the left-hand list; the selected group and child are
 * shown in orange.
 */
public class SmartECommProClassifyAdapter extends BaseExpandableListAdapter {
    private final Context context;
    private final List<SmartECommProClassifyBean> classifyList;
    /**
     * Selected group index. A child row is highlighted only when its group also matches, so the
     * two indexes act as one selection.
     */
    private int selectGroupPosition;
    private int selectChildPosition;

    public SmartECommProClassifyAdapter(Context context, List<SmartECommProClassifyBean> classifyList, int selectGroupPosition, int selectChildPosition) {
        this.context = context;
        this.classifyList = classifyList;
        this.selectGroupPosition = selectGroupPosition;
        this.selectChildPosition = selectChildPosition;
    }

    /**
     * notifyDataSetChanged rebinds every visible row, so the old highlight clears and the new one
     * appears in the same pass.
     */
    public void setRefreshUI(int groupPosition, int childPosition) {
        selectGroupPosition = groupPosition;
        selectChildPosition = childPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return classifyList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // getChildren never returns null, so a group with no children reports 0.
        return classifyList.get(groupPosition).getChildren().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return classifyList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return classifyList.get(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, and hasStableIds is false, so the list view does not rely on
        // them across data changes.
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
        // Groups indent 16dp and children 30dp, which sets the two levels apart without separate
        // layouts.
        return row(convertView, classifyList.get(groupPosition).getName(), 16, groupPosition == selectGroupPosition);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return row(convertView, classifyList.get(groupPosition).getChildren().get(childPosition).getName(), 30,
                groupPosition == selectGroupPosition && childPosition == selectChildPosition);
    }

    private View row(View convertView, String name, int indentDp, boolean selected) {
        // Reuses the recycled view only when it is a TextView. Every row at both levels is a
        // TextView, so any recycled row fits either level.
        TextView text = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Converts dp to pixels: on a density-3 screen the 16dp indent becomes 48px and the 12dp
        // vertical padding 36px. The int cast drops fractions.
        text.setPadding((int) (indentDp * density), (int) (12 * density), (int) (8 * density), (int) (12 * density));
        text.setText(name);
        // Colour is set on every bind because a recycled row may still carry the selected colour.
        text.setTextColor(Color.parseColor(selected ? "#F76B2D" : "#2F3856"));
        return text;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
