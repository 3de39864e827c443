/*
 * Lists the user's app groups for a title popup, marking the selected group with a check icon and
 * a distinct text color. setData copies the given groups into the adapter's own list and redraws
 * every row. A tap on a row passes the position it was bound at to OnClickItemListener.
 */
package com.jh.usergroupcomponent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jh.commonlib.usergroupcomponent.R;
import com.jh.usergroupcomponent.tasks.dto.ResultGetMyAppGroupListDto;

import java.util.ArrayList;
import java.util.List;

public class UserGroupPopTitleListAdapter extends RecyclerView.Adapter<UserGroupPopTitleListAdapter.ViewHolder> {

    private Context context = null;
    /**
     * Owned by the adapter; setData copies into it rather than keeping the caller's list.
     */
    private List<ResultGetMyAppGroupListDto.MyAppGroup> myAppGroups = new ArrayList<ResultGetMyAppGroupListDto.MyAppGroup>();
    private OnClickItemListener myOnClickItemListener;

    public UserGroupPopTitleListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clears and refills, so later changes to the caller's list are not seen; a null argument
     * makes addAll throw NullPointerException, and notifyDataSetChanged rebinds all rows.
     */
    public void setData(List<ResultGetMyAppGroupListDto.MyAppGroup> list) {
        if (myAppGroups != null) {
            myAppGroups.clear();
        }

        myAppGroups.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.user_group_rv_item_title, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        ResultGetMyAppGroupListDto.MyAppGroup myAppGroup = myAppGroups.get(position);
        holder.tv_group_name.setText(myAppGroup.getName());
        // Both branches set the icon and the color, so a recycled row never keeps another group's
        // selected look.
        if (myAppGroup.isSelect()) {
            holder.iv_select.setVisibility(View.VISIBLE);
            holder.tv_group_name.setTextColor(context.getResources().getColor(R.color.user_group_2CD773));
        } else {
            holder.iv_select.setVisibility(View.GONE);
            holder.tv_group_name.setTextColor(context.getResources().getColor(R.color.user_group_2F3856));
        }

        // Uses the bind-time position; because setData rebinds every row, the index matches the
        // list after each refresh.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myOnClickItemListener != null) {
                    myOnClickItemListener.click(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return myAppGroups.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_group_name;
        public ImageView iv_select;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_select = itemView.findViewById(R.id.iv_select);
            tv_group_name = itemView.findViewById(R.id.tv_group_name);
        }
    }

    /**
     * Receives the index of the tapped group within the list last given to setData.
     */
    public interface OnClickItemListener {
        void click(int position);
    }

    /**
     * May be set before or after binding, since the click handler reads the field at tap time.
     */
    public void setOnClickItemListener(OnClickItemListener listener) {
        myOnClickItemListener = listener;
    }
}
