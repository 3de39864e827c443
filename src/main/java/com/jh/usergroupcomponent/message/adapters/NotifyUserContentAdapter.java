/*
 * Binds a list of message records into RecyclerView rows that show title, content and submit time,
 * and passes a tapped row's url type and link to a listener. The adapter keeps the list it is
 * given by reference, so the owner changes that list and then calls a notify method. Each row
 * looks up its views once, in the holder.
 */
package com.jh.usergroupcomponent.message.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jh.commonlib.usergroupcomponent.R;
import com.jh.usergroupcomponent.message.message.MessageDTO;

import java.util.List;

public class NotifyUserContentAdapter extends RecyclerView.Adapter<NotifyUserContentAdapter.ViewHolder> {
    private List<MessageDTO> mDatas;
    private Context mContext;


    private OnItemClickListener mOnItemClickListener;

    /**
     * The listener may be null; taps are then ignored, because onClick checks it before calling.
     */
    public NotifyUserContentAdapter(Context mContext, List<MessageDTO> mDatas, OnItemClickListener onItemClickListener) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false so RecyclerView attaches the row itself, while parent is still
        // passed so the layout's parameters resolve.
        View v = LayoutInflater.from(mContext).
                inflate(R.layout.item_user_notity_content, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // A null field shows as empty, so a recycled row keeps nothing of the message it held.
        final MessageDTO messageDTO = mDatas.get(position);
        //设置view的部件上的数据
        holder.tvNotityNick.setText(messageDTO.getTitle());
        holder.tvNotityContent.setText(messageDTO.getContent());
        holder.tvNotityDate.setText(messageDTO.getSubTime());
        // A new listener is set on every bind, so the captured message always matches the current
        // position and replaces the one from the row's earlier use.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(messageDTO.getUrlType(),messageDTO.getLinkUrl());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the shared list's size each time, so the owner's changes show up once it calls
        // notifyDataSetChanged.
        return mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        //定义控件
       private TextView tvNotityNick;
       private TextView tvNotityDate;
       private TextView tvNotityContent;

        public ViewHolder(View itemView) {
            super(itemView);
              tvNotityNick = itemView.findViewById(R.id.tv_notity_nick);
              tvNotityDate = itemView.findViewById(R.id.tv_notity_time);
              tvNotityContent = itemView.findViewById(R.id.tv_notity_content);
        }
    }

    /**
     * Receives the message's url type and link exactly as read from the stored record; either can
     * be null.
     */
    public interface OnItemClickListener {
        void onItemClick(String msgActionType,String linkUrl);
    }


}
