/*
 * Shows group members in a RecyclerView whose rows each carry a swipe menu with a delete button
 * that needs two taps. The first tap relabels the button, widens it and expands the menu. The
 * second tap passes the row's current adapter position and the member's user id to
 * OnMenuClickListener. The delete state lives only in the button's label, which each bind resets.
 * Rows come from the list handed to the three-argument constructor.
 */
package com.jh.usergroupcomponent.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.jh.commonlib.usergroupcomponent.R;
import com.jh.publicintelligentsupersion.views.SwipeMenuLayout;
import com.jh.usergroupcomponent.tasks.dto.ResultGetGroupUserListDto;
import com.jh.usergroupcomponent.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class UserGroupListAdapter extends RecyclerView.Adapter<UserGroupListAdapter.ViewHolder> {
    private Context context = null;
    /**
     * Indexed by adapter position; the three-argument constructor replaces this empty list with
     * the caller's own list object, so edits the caller makes appear only after it notifies the
     * adapter.
     */
    private List<ResultGetGroupUserListDto.GroupUserBean.GroupUserDetail> groupUsers = new ArrayList<ResultGetGroupUserListDto.GroupUserBean.GroupUserDetail>();
    /**
     * May be null, in which case the confirming second tap does nothing.
     */
    private OnMenuClickListener mOnMenuClickListener;

    /**
     * Leaves the list empty and the listener null; no setter is shown, so an adapter built this
     * way has zero rows.
     */
    public UserGroupListAdapter(Context context) {
        this.context = context;
    }

    public UserGroupListAdapter(Context context, List<ResultGetGroupUserListDto.GroupUserBean.GroupUserDetail> groupUsers,  OnMenuClickListener onMenuClickListener) {
        this.context = context;
        this.mOnMenuClickListener = onMenuClickListener;
        this.groupUsers = groupUsers;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent for layout params but does not attach, since RecyclerView
        // adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.user_group_rv_item_my_group, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ResultGetGroupUserListDto.GroupUserBean.GroupUserDetail groupUser = groupUsers.get(position);
        // Loads the head icon as a bitmap and shows the error drawable if loading fails;
        // overriding setResource lets the bitmap be wrapped in a circular drawable before it
        // reaches the image view.
        Glide.with(context).load(groupUser.getHeadIcon()).asBitmap().error(R.drawable.user_group_icon_imgge_error).into(new BitmapImageViewTarget(holder.iv_head) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable drawable =
                        RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                drawable.setCircular(true);
                holder.iv_head.setImageDrawable(drawable);
            }
        });
        holder.tv_name.setText(groupUser.getUserName());
        // A recycled row starts again at the first tap, so its confirm state can't delete this member.
        holder.bnDel.setText(R.string.menu_item_del);
        // Both branches set visibility so a recycled row does not keep the previous member's admin
        // label.
        if (groupUser.isAdmin()) {
            holder.tv_guanli.setVisibility(View.VISIBLE);
        } else {
            holder.tv_guanli.setVisibility(View.GONE);
        }

        // A new listener is set on every bind, closing over this holder and this member.
        holder.bnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Button bn = (Button) v;
                if(bn != null) {
                    // The label is the state: if it still reads the plain delete text, this is the
                    // first tap and only arms the button.
                    if (bn.getText().toString().equals(context.getResources().getString(R.string.menu_item_del))) {
                        bn.setText(context.getResources().getString(R.string.menu_item_del_re));
                        // The width is set before telling the swipe layout its new menu width, so
                        // smoothExpand opens far enough to reveal the whole widened button.
                        ViewGroup.LayoutParams lp = bn.getLayoutParams();
                        lp.width = (int)context.getResources().getDimension(R.dimen.dp_90);
                        bn.setLayoutParams(lp);
                        holder.sw.setmRightMenuWidths(lp.width);
                        holder.sw.smoothExpand();
                    } else {
                        // getAdapterPosition gives the row's index at tap time rather than at bind
                        // time; RecyclerView returns NO_POSITION (-1) while the row is being
                        // removed.
                        if (mOnMenuClickListener != null)
                            mOnMenuClickListener.onDelMenu(holder.getAdapterPosition(), groupUser.getUserId());
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return groupUsers.size();
    }

    /**
     * Looks each child view up once per inflated row so binds can reuse the references.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_guanli, tv_name;
        public CircleImageView iv_head;
        public Button bnDel;

        public SwipeMenuLayout sw;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            sw = itemView.findViewById(R.id.swipeMenu);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_guanli = itemView.findViewById(R.id.tv_guanli);
            bnDel = itemView.findViewById(R.id.bn_del);
        }
    }

    /**
     * Reports a confirmed delete as the row position plus the member's user id.
     */
    public interface OnMenuClickListener{
        /**
         * 删除按钮点击事件
         * @param position
         */
        void onDelMenu(int position, String userId);
    }
}
