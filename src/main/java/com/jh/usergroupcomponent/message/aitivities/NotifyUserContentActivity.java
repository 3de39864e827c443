/*
 * Shows the current user's stored notification messages in a list. On create it wires the adapter
 * to a list that the presenter fills through refreshData, and asks the presenter to load from the
 * database. It registers for refresh events that repeat that load and unregisters on destroy. When
 * opened with a flag marking a message notification, it also clears the unread count through the
 * message-center component. It then asks a reminder component, when one is found, to cancel its
 * notification. Row taps go to the presenter with the message's url type and link.
 */
package com.jh.usergroupcomponent.message.aitivities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jh.commonlib.usergroupcomponent.R;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.fragment.JHFragmentActivity;
import com.jh.messagecentercomponentinterface.interfaces.IMessageCenterInterface;
import com.jh.messagecentercomponentinterface.interfaces.MessageCenterConstants;
import com.jh.publicintelligentsupersion.utils.RecycleViewDivider;
import com.jh.publicintelligentsupersion.views.PbStateView;
import com.jh.ui.JHTopTitle;
import com.jh.ui.interfaces.IWidget;
import com.jh.usergroupcomponent.message.adapters.NotifyUserContentAdapter;
import com.jh.usergroupcomponent.message.message.MessageDTO;
import com.jh.usergroupcomponent.message.message.MessageUserGroupHandler;
import com.jh.usergroupcomponent.message.modle.OnUserRefreshEvent;
import com.jh.usergroupcomponent.message.presenter.INotiyOrganView;
import com.jh.usergroupcomponent.message.presenter.NotityOrganPresenter;
import com.jh.util.LogUtil;
import com.jinher.commonlib.IMessageNotify;

import java.util.ArrayList;
import java.util.List;

public class NotifyUserContentActivity extends JHFragmentActivity implements INotiyOrganView, NotifyUserContentAdapter.OnItemClickListener {

    private JHTopTitle jhTopTitle;
    private PbStateView placeHolder;
    private RecyclerView rvNotityContent;
    private TextView titleBar;
    private NotityOrganPresenter mNotityPresenter;
    private NotifyUserContentAdapter mNotityContentAdapter;
    private List<MessageDTO> mDatas;

    /**
     * Starts with no extras, so the flag check in initData finds null and leaves the unread count
     * alone.
     */
    public static void toStartActivity(Context context){
        Intent intent = new Intent(context, NotifyUserContentActivity.class);
        context.startActivity(intent);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_content_notity);
        jhTopTitle = findViewById(R.id.topzone);
        rvNotityContent = findViewById(R.id.rv_notity_content);
        placeHolder = findViewById(R.id.stateview);
        // The presenter is created before initAdapter and initData because initData asks it to
        // load at once, and refreshData needs the adapter already set.
        mNotityPresenter = new NotityOrganPresenter(this,this);
        initAdapter();
        initListener();
        initData();
        // Registration comes after the first load; later events repeat the same database query.
        EventControler.getDefault().register(this);
    }

    /**
     * Handles refresh events delivered through the event controller by reloading from the
     * database. The null checks cover an event that arrives before both fields are set.
     */
    public void onEventMainThread(OnUserRefreshEvent event) {
        LogUtil.println("OnCommunicateRefreshEvent-----");
        if (mNotityContentAdapter != null && mNotityPresenter != null) {
            mNotityPresenter.getDataBaseData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the controller from delivering events to an activity that has been
        // destroyed.
        EventControler.getDefault().unregister(this);
    }
    private void initData() {
        jhTopTitle.setText(0, getString(R.string.user_notity_content));

        IWidget leftImg = jhTopTitle.getWidget(1);
        leftImg.setVisible(View.VISIBLE);
        // The back widget closes this screen.
        leftImg.setOnJHClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        leftImg.setOnDefaultClickListener(0);
        IWidget rightText = jhTopTitle.getWidget(-1);
        rightText.setVisible(View.GONE);
        mNotityPresenter.getDataBaseData();
        // The flag comes from whoever started the screen and is compared ignoring case; a missing
        // extra skips the unread clearing.
        String type = getIntent().getStringExtra("flag");
        if (type != null && type.equalsIgnoreCase("messageNotify")) {
        //清除未读消息
            IMessageCenterInterface iMessage = (IMessageCenterInterface) ImplerControl.getInstance().getImpl(MessageCenterConstants.ComponentName, "IMessageCenterInterface", null);
            // The component lookup may yield null, and clearing is then skipped.
            if (iMessage != null) {
                iMessage.ClearUnReadNum(this, MessageUserGroupHandler.MESSAGE_USER_ID);
            }
        }
        IMessageNotify mNotify = (IMessageNotify) ImplerControl.getInstance().getImpl("MessageRemind", "IMessageNotify", null);
        if (null != mNotify) {
            mNotify.cancelNotify();
        }
    }

    private void initListener() {
    }

    private void initAdapter() {
        mDatas = new ArrayList<>();
        rvNotityContent.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 2, this.getResources().getColor(R.color.user_group_EEEEEE)));
        // The adapter shares this same list instance, so refreshData must change mDatas in place
        // rather than replace it.
        mNotityContentAdapter = new NotifyUserContentAdapter(this, mDatas,this);
        rvNotityContent.setLayoutManager(new LinearLayoutManager(this));
        rvNotityContent.setAdapter(mNotityContentAdapter);
    }


    @Override
    public void refreshData(List<MessageDTO> data) {
        // Clearing first means a null or empty result empties the screen instead of leaving old
        // rows.
        mDatas.clear();
        if (data != null && data.size() > 0) {
            mDatas.addAll(data);
        }
        mNotityContentAdapter.notifyDataSetChanged();
    }

    @Override
    public void setNetState(boolean isState, boolean isNetState) {
        // isState true hides the list and shows the placeholder, and isNetState then chooses the
        // no-network view over the no-data view; false shows the list again.
        if (isState) {
            rvNotityContent.setVisibility(View.GONE);
            placeHolder.setVisibility(View.VISIBLE);
            if (isNetState) {
                placeHolder.setNoNetWorkShow(true);
            } else {
                placeHolder.setNoDataShow(false);
            }
        } else {
            rvNotityContent.setVisibility(View.VISIBLE);
            placeHolder.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(String msgActionType,String linkUrl) {
        // Leaves it to the presenter to decide what to open from the url type and link.
        mNotityPresenter.goToExamp(this,msgActionType,linkUrl);
    }
}
