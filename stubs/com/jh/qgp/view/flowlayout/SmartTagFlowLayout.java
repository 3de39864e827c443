package com.jh.qgp.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the maker's tag flow layout: the adapter's tags in a flow; a tap selects the tag
 * (one at a time; a tap on the selected one clears it) and then tells the listener.
 */
public class SmartTagFlowLayout extends SmartFlowLayout {
    private SmartTagAdapter<?> adapter;
    private OnTagClickListener listener;
    private final Set<Integer> selected = new HashSet<>();

    public SmartTagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, SmartFlowLayout parent);
    }

    public void setAdapter(SmartTagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        onChanged();
    }

    public SmartTagAdapter<?> getAdapter() {
        return adapter;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(selected);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    void onChanged() {
        removeAllViews();
        selected.clear();
        selected.addAll(adapter.getPreCheckedList());
        SmartTagAdapter raw = adapter;
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = raw.getView(this, i, raw.getItem(i));
            addView(tag);
            mark(i, tag, selected.contains(i));
            int position = i;
            tag.setOnClickListener(v -> {
                boolean wasSelected = selected.contains(position);
                for (Integer old : new HashSet<>(selected)) {
                    selected.remove(old);
                    mark(old, getChildAt(old), false);
                }
                if (!wasSelected) {
                    selected.add(position);
                    mark(position, v, true);
                }
                if (listener != null) {
                    listener.onTagClick(v, position, this);
                }
            });
        }
    }

    private void mark(int position, View view, boolean on) {
        if (on) {
            adapter.onSelected(position, view);
        } else {
            adapter.unSelected(position, view);
        }
    }
}
