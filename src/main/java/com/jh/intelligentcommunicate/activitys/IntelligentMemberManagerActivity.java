/*
 * Shows a store's member-card dashboard: a header with the store name, a blurred card background,
 * the store avatar and four totals. The totals come from two independent presenter requests made
 * in onCreate. getValueCardManageSuccess fills the recharge and balance totals, and
 * getMemberStatSuccess fills the member count and the near count. Each callback writes its own
 * views, so the replies may arrive in either order. Both failure callbacks are empty, which leaves
 * the laid-out text in place. Two rows open the add-member form and the message list.
 */
package com.jh.intelligentcommunicate.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.common.dialog.ProgressDialog;
import com.jh.fragment.JHFragmentActivity;
import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.dto.result.GetMemberStatRes;
import com.jh.intelligentcommunicate.dto.result.GetValueCardManageRes;
import com.jh.intelligentcommunicate.interfaces.IIntelligentMemberManagerView;
import com.jh.intelligentcommunicate.presenter.IntelligentMemberManagerPresenter;
import com.jh.intelligentcommunicate.utils.BlurBitmapUtil;
import com.jh.intelligentcommunicate.utils.ParamsUtils;
import com.jh.intelligentcommunicate.utils.ProgressDialogUtils;
import com.jh.intelligentcommunicate.views.RoundImageView;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.jhstyle.view.JHTitleBar;

/**
 * 智能沟通 会员管理
 */
public class IntelligentMemberManagerActivity extends JHFragmentActivity implements IIntelligentMemberManagerView, View.OnClickListener {
    private JHTitleBar intelligent_title;
    private TextView intelligent_tv_member_total;
    private TextView intelligent_tv_recharge_total;
    private TextView intelligent_tv_raise_total;
    private TextView intelligent_tv_balance_total;
    private ImageView intelligent_img_member_card_logo;
    private RoundImageView intelligent_img_member_card;
    private TextView intelligent_tv_name;
    private TextView intelligent_tv_balance;
    private LinearLayout intelligent_ll_add_member;
    private LinearLayout intelligent_ll_send_msg;

    private IntelligentMemberManagerPresenter presenter;
    private ProgressDialog dialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // fillData runs last because it needs the presenter created in initData; it runs only
        // here, so the totals load once per creation.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intelligent_member_manage);
        initView();
        initData();
        initEvent();
        fillData();
    }

    /**
     * Opens the dashboard with no extras.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, IntelligentMemberManagerActivity.class));
    }

    private void initView() {
        intelligent_title = findViewById(R.id.intelligent_title);
        intelligent_tv_member_total = findViewById(R.id.intelligent_tv_member_total);
        intelligent_tv_recharge_total = findViewById(R.id.intelligent_tv_recharge_total);
        intelligent_tv_raise_total = findViewById(R.id.intelligent_tv_raise_total);
        intelligent_tv_balance_total = findViewById(R.id.intelligent_tv_balance_total);
        intelligent_img_member_card_logo = findViewById(R.id.intelligent_img_member_card_logo);
        intelligent_img_member_card = findViewById(R.id.intelligent_img_member_card);
        intelligent_tv_name = findViewById(R.id.intelligent_tv_name);
        intelligent_tv_balance = findViewById(R.id.intelligent_tv_balance);
        intelligent_ll_add_member = findViewById(R.id.intelligent_ll_add_member);
        intelligent_ll_send_msg = findViewById(R.id.intelligent_ll_send_msg);
    }

    private void initData() {
        intelligent_title.setTitleText("会员管理");
        presenter = new IntelligentMemberManagerPresenter(this);
        dialog = ProgressDialogUtils.getDialog(IntelligentMemberManagerActivity.this, "加载中...");

        //首先设置名称
        intelligent_tv_name.setText(ParamsUtils.getStoreName() + "会员卡");

        //显示会员卡背景
        Bitmap store_img = ((BitmapDrawable) getResources().getDrawable(R.drawable.icon_intelligent_member_manager_card_bg)).getBitmap();
        // The card background is the bundled image blurred with radius 25, computed synchronously
        // on the UI thread during creation.
        Bitmap bitmap = BlurBitmapUtil.blurBitmap(IntelligentMemberManagerActivity.this, store_img, 25);
        intelligent_img_member_card.setImageBitmap(bitmap);

        //展示会员卡头像
        JHImageLoader.with(this)
                .url(ParamsUtils.getStoreUrl())
                .asCircle()
                .scale(1)
                .placeHolder(R.drawable.icon_intelligent_member_manager_card_head_bg)
                .error(R.drawable.icon_intelligent_member_manager_card_head_bg)
                .into(intelligent_img_member_card_logo);
    }

    private void initEvent() {
        intelligent_title.setOnViewClick(new JHTitleBar.OnViewClickListener() {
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
        intelligent_ll_add_member.setOnClickListener(this);
        intelligent_ll_send_msg.setOnClickListener(this);
    }

    /**
     * The two requests do not depend on each other, and neither callback relies on the other
     * having run.
     */
    private void fillData() {
        //获取会员卡数据
        presenter.getValueCardManage();

        //获取会员数
        presenter.getMemberStat();
    }


    @Override
    public void getValueCardManageSuccess(GetValueCardManageRes valueCardManageRes) {
        // A null response is ignored, so the two totals keep their previous text.
        if (valueCardManageRes != null) {
            intelligent_tv_recharge_total.setText(valueCardManageRes.getTotalRechargeAmount());
            intelligent_tv_balance_total.setText(valueCardManageRes.getTotalBalance());
        }
    }

    /**
     * A failure is silently ignored; no message is shown.
     */
    @Override
    public void getValueCardManageFail(String msg) {

    }

    @Override
    public void getMemberStatSuccess(GetMemberStatRes memberStat) {
        // Both the response and its data must be non-null before either count is written.
        if (memberStat != null&&memberStat.getData() != null) {
            intelligent_tv_raise_total.setText(memberStat.getData().getNearcount());
            intelligent_tv_member_total.setText(memberStat.getData().getMembercount());
        }

    }

    /**
     * A failure is silently ignored here too, leaving the member counts unchanged.
     */
    @Override
    public void getMemberStatFail(String msg) {

    }

    @Override
    public void onClick(View v) {
        // Neither child screen receives any data from this one.
        if (v.getId() == R.id.intelligent_ll_add_member) {
            IntelligentAddMemberActivity.startActivity(IntelligentMemberManagerActivity.this);
        } else if (v.getId() == R.id.intelligent_ll_send_msg) {
            IntelligentMemberMsgListActivity.startActivity(IntelligentMemberManagerActivity.this);
        }
    }
}
