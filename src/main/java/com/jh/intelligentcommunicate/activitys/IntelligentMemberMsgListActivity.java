/*
 * onCreate wires the title bar, the adapter and the scroll listener, then asks for page 1. Every
 * request goes through loadPage, which the loading and lastPage flags gate and the two reply
 * callbacks update. A good reply appends its items, advances pageIndex and decides whether more
 * pages exist; a failure only clears loading.
 */
package com.jh.intelligentcommunicate.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jh.fragment.JHFragmentActivity;
import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.adapter.IntelligentMemberMsgListAdapter;
import com.jh.intelligentcommunicate.dto.result.GetMemberMsgListRes;
import com.jh.intelligentcommunicate.interfaces.IIntelligentMemberMsgListView;
import com.jh.intelligentcommunicate.presenter.IntelligentMemberMsgListPresenter;
import com.jh.jhstyle.view.JHTitleBar;
import com.jh.jhtool.toast.JHToastUtils;

import java.util.ArrayList;

/**
 * 会员消息列表: the messages sent to members, ten a page; the end of the list loads the next page.
 */
public class IntelligentMemberMsgListActivity extends JHFragmentActivity implements IIntelligentMemberMsgListView {
    private IntelligentMemberMsgListPresenter presenter;
    private IntelligentMemberMsgListAdapter adapter;
    private TextView intelligent_tv_no_data;
    /**
     * Next page to ask for. It only advances after a good reply, so a failed page is retried
     * rather than skipped.
     */
    private int pageIndex = 1;
    /**
     * Set while a request is out, so the scroll listener cannot send the same page twice.
     */
    private boolean loading;
    private boolean lastPage;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, IntelligentMemberMsgListActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intelligent_member_msg_list);
        JHTitleBar title = findViewById(R.id.intelligent_title);
        title.setTitleText("会员消息");
        title.setOnViewClick(new JHTitleBar.OnViewClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onCenterClick() {
            }

            @Override
            public void onRightClick() {
            }
        });
        intelligent_tv_no_data = findViewById(R.id.intelligent_tv_no_data);
        RecyclerView list = findViewById(R.id.intelligent_rv_msg);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new IntelligentMemberMsgListAdapter(R.layout.item_intelligent_member_msg, new ArrayList<>());
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // False once the list cannot move further down, which is at its end. A first page
                // too short to fill the screen also leaves it unable to scroll.
                if (!recyclerView.canScrollVertically(1)) {
                    loadPage();
                }
            }
        });
        presenter = new IntelligentMemberMsgListPresenter(this);
        // Runs after the adapter exists, since the reply appends into it.
        loadPage();
    }

    private void loadPage() {
        if (loading || lastPage) {
            return;
        }
        loading = true;
        presenter.getMemberMsgList(pageIndex);
    }

    @Override
    public void getMemberMsgListSuccess(GetMemberMsgListRes res) {
        loading = false;
        if (res == null || !res.isIsSuccess()) {
            getMemberMsgListFail(res == null ? "网络错误" : res.getMessage());
            return;
        }
        if (res.getData() != null) {
            adapter.addData(res.getData());
        }
        // A short page ends paging: a page of 7 items sets lastPage. A full page of 10 leaves it
        // open, and the next reply with fewer than 10 items, or none, closes it.
        lastPage = res.getData() == null || res.getData().size() < 10;
        pageIndex++;
        // Shown only when no page so far has added anything.
        intelligent_tv_no_data.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getMemberMsgListFail(String errMsg) {
        // Also reached from the success callback when the reply is missing or reports failure, so
        // the empty-view check runs for both.
        loading = false;
        JHToastUtils.showShortToast(errMsg);
        intelligent_tv_no_data.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }
}
