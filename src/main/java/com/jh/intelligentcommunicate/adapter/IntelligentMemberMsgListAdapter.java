/*
 * Binds member-message rows into a list and handles the two actions on each row. Tapping the
 * content opens the detail screen for that row's ship id. The delete button asks for confirmation
 * before it posts a delete request. The confirm handler closes the row's swipe menu and builds the
 * request from ParamsUtils session values plus the item's ship id. On a successful server reply it
 * removes the item from the adapter's data and redraws the list, and the server's message is
 * toasted whether or not the delete worked.
 */
package com.jh.intelligentcommunicate.adapter;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jh.common.dialog.CommonDialogBuilder;
import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.activitys.IntelligentMemberMsgDetailActivity;
import com.jh.intelligentcommunicate.dto.request.DelMemberListReq;
import com.jh.intelligentcommunicate.dto.result.DelMemberListRes;
import com.jh.intelligentcommunicate.dto.result.GetMemberMsgListRes;
import com.jh.intelligentcommunicate.utils.HttpUtils;
import com.jh.intelligentcommunicate.utils.ParamsUtils;
import com.jh.jhstyle.view.JHSwipeMenuLayout;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.jhtool.toast.JHToastUtils;

import java.util.List;

/**
 * Items are the DataDTO entries of the message-list reply. The caller supplies the row layout,
 * which must contain every view id that convert looks up.
 */
public class IntelligentMemberMsgListAdapter extends BaseQuickAdapter<GetMemberMsgListRes.DataDTO, BaseViewHolder> {
    public IntelligentMemberMsgListAdapter(int layoutResId, List<GetMemberMsgListRes.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMemberMsgListRes.DataDTO item) {
        TextView tvTitle = helper.getView(R.id.intelligent_tv_title);
        tvTitle.setText(item.getTitle());
        TextView tvTime = helper.getView(R.id.intelligent_tv_time);
        tvTime.setText(item.getSubTime());
        TextView tvContent = helper.getView(R.id.intelligent_tv_content);
        tvContent.setText(item.getContent());
        TextView tvReceiveNum = helper.getView(R.id.intelligent_tv_receive_num);
        // Builds the recipient label from the send count; for example, a sendnum of 12 shows as
        // 接收对象： 12人.
        tvReceiveNum.setText("接收对象： "+item.getSendnum()+"人");
        // Listeners are attached again on every bind, so a recycled row always acts on the item it
        // currently shows.
        helper.getView(R.id.btn_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogBuilder builder=new CommonDialogBuilder(mContext);
                builder.setMessage("确定删除信息");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The swipe menu is closed before the request is sent, so the row ends up
                        // collapsed whether the request later succeeds or fails.
                        JHSwipeMenuLayout swipeMenu = helper.getView(R.id.intelligent_container);
                        swipeMenu.quickClose();
                        dialog.dismiss();
                        DelMemberListReq delMemberListReq = new DelMemberListReq();
                        delMemberListReq.setAppId(ParamsUtils.getAppId());
                        delMemberListReq.setUserId(ParamsUtils.getUserId());
                        delMemberListReq.setStoreId(ParamsUtils.getStoreId());
                        delMemberListReq.setShipId(item.getShipId());
                        HttpRequestUtils.postHttpData(delMemberListReq, HttpUtils.DelMemberList(), new ICallBack<DelMemberListRes>() {
                            @Override
                            public void success(DelMemberListRes res) {
                                // A null reply is shown as a network error. A non-null reply
                                // always toasts the server's message, and only an IsSuccess reply
                                // removes the row.
                                if (res != null) {
                                    JHToastUtils.showShortToast(res.getMessage());
                                    if (res.isIsSuccess()) {
                                        // Removes the captured item from mData, then redraws the
                                        // whole list rather than a single position.
                                        mData.remove(item);
                                        notifyDataSetChanged();
                                    }
                                } else {
                                    JHToastUtils.showShortToast("网络错误");
                                }
                            }

                            @Override
                            public void fail(String message, boolean isNetWorkOff) {
                                // A failure only shows a toast, and the row stays in the list.
                                JHToastUtils.showShortToast(message);
                            }
                        }, DelMemberListRes.class);
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        });
        helper.getView(R.id.intelligent_ctl_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntelligentMemberMsgDetailActivity.startActivity(mContext,item.getShipId());
            }
        });
    }
}
