/*
 * Exercises the user group component: the unread badge started at app init, the starters' network,
 * sign-in and permission checks, the member list with paging, two-step delete and group switching,
 * the web menu and store change, invitation sharing with QR saving, and pushed notices answered
 * through message center events. Screens are reached through ImplerControl and EventControler, and
 * results are read from Robolectric's queues of started activities and services. nextStarted and
 * getNextStartedService remove the head of those queues, so each test reads them in the order
 * things were started, while peek calls only check without removing.
 */
package com.jh.usergroupcomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.common.messagecenter.JHMessage;
import com.jh.common.messagecenter.MessagePacket;
import com.jh.commonlib.usergroupcomponent.R;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.host.Host;
import com.jh.live.StorePickerStandIn;
import com.jh.messagecenter.MessageCenterStandIn;
import com.jh.messagecentercomponentinterface.event.BusinessMessageClickEvent;
import com.jh.messagecentercomponentinterface.event.CommunicateEvent;
import com.jh.messagecentercomponentinterface.event.MessageCenterDeleteEvent;
import com.jh.messagecentercomponentinterface.event.MessageCenterQueryDataEvent;
import com.jh.messagecentercomponentinterface.model.BusinessGroupDTO;
import com.jh.publicintelligentsupersion.tkrefreshlayout.TwinklingRefreshLayout;
import com.jh.share.ShareStandIn;
import com.jh.usergroupcomponent.DependencyManage.StartResponsibleUserGroupListActivity;
import com.jh.usergroupcomponent.DependencyManage.StartSupervisionUserGroupListActivity;
import com.jh.usergroupcomponent.DependencyManage.StartUserGroupListActivity;
import com.jh.usergroupcomponent.activity.UserGroupInviteChannelActivity;
import com.jh.usergroupcomponent.activity.UserGroupInviteShowQRActivity;
import com.jh.usergroupcomponent.activity.UserGroupListActivity;
import com.jh.usergroupcomponent.message.aitivities.NotifyUserContentActivity;
import com.jh.usergroupcomponent.message.shortcutbadger.BadgeIntentService;
import com.jh.usergroupinterface.interfaces.IStartUserGroupInterface;
import com.jh.webview.JHWebViewStandInActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class UserGroupTest {
    private Activity host;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Starts the server before the host activity is created, so startup work that reads counts
        // has a server to answer it.
        Host.startServer();
        app = RuntimeEnvironment.getApplication();
        host = Host.hostActivity();
    }

    private static List<String> texts(View view) {
        return Host.visibleTexts(view);
    }

    /**
     * Returns an empty string when nothing was started, so assertEquals fails with a clear
     * difference rather than a NullPointerException.
     */
    private String nextStarted() {
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? "" : next.getComponent().getClassName();
    }

    private UserGroupListActivity openList() {
        ((IStartUserGroupInterface) ImplerControl.getInstance().getImpl("UserGroupComponent", "IStartUserGroupInterface", null))
                .startUserGroupInterface(host);
        // Starting the list is asynchronous; peek waits for the start without taking it off the
        // queue, so nextActivity can still pick it up.
        Host.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        UserGroupListActivity list = Host.nextActivity(UserGroupListActivity.class);
        Host.waitUntil(() -> members(list).getAdapter() != null && members(list).getAdapter().getItemCount() > 0);
        return list;
    }

    private static RecyclerView members(Activity list) {
        return list.findViewById(R.id.recycleview);
    }

    @Test
    public void appInitBadgesTheUnreadCountAndFollowsTheMessageCentre() {
        // A BadgeIntentService start is already queued before the test acts, carrying the unread
        // count of 3.
        Intent badge = shadowOf(app).getNextStartedService();
        assertEquals(BadgeIntentService.class.getName(), badge.getComponent().getClassName());
        assertEquals(3, badge.getIntExtra("badgeCount", 0));
        // Each CommunicateEvent starts the badge service again with the new count, here 7.
        EventControler.getDefault().post(new CommunicateEvent(7));
        Host.waitUntil(() -> shadowOf(app).peekNextStartedService() != null);
        assertEquals(7, shadowOf(app).getNextStartedService().getIntExtra("badgeCount", 0));
    }

    @Test
    public void theStartersCheckNetworkSignInAndPermission() {
        StartUserGroupListActivity starter = new StartUserGroupListActivity();
        // The general and supervision starters both open the member list; the responsible starter
        // shows the no-permission toast instead.
        starter.viewActivity(host);
        Host.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(UserGroupListActivity.class.getName(), nextStarted());

        new StartSupervisionUserGroupListActivity().viewActivity(host);
        Host.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(UserGroupListActivity.class.getName(), nextStarted());

        new StartResponsibleUserGroupListActivity().viewActivity(host);
        Host.waitUntil(() -> "您没有管理权限无权使用此功能".equals(ShadowToast.getTextOfLatestToast()));

        ILoginService.getIntance().logout();
        starter.viewActivity(host);
        // The sign-in check redirects at once, so no wait is needed before reading the started
        // activity.
        assertEquals(LoginActivity.class.getName(), nextStarted());
        ILoginService.getIntance().login();

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE);
        // With no active network the starter only shows the no-network toast.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        starter.viewActivity(host);
        assertEquals("无网络连接，请检查网络！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theListPagesRemovesAfterTwoTapsSwitchesGroupAndRemembersIt() {
        UserGroupListActivity list = openList();
        View root = list.getWindow().getDecorView();
        assertEquals("东城店员工", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        // The first page holds 20 members; bringing position 19 into view loads the next 5 for 25.
        assertEquals(20, members(list).getAdapter().getItemCount());
        members(list).scrollToPosition(19);
        Host.waitUntil(() -> members(list).getAdapter().getItemCount() == 25);

        members(list).scrollToPosition(1);
        Host.waitUntil(() -> members(list).findViewHolderForAdapterPosition(1) != null);
        View delete = members(list).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.bn_del);
        // The first tap only turns the button into its confirm state.
        delete.performClick();
        assertEquals("确认删除", ((TextView) delete).getText().toString());
        // Rebinding the row resets the button, so a pending confirmation does not survive a
        // rebind.
        members(list).getAdapter().notifyItemChanged(1);
        Host.waitUntil(() -> "删除".equals(((TextView) members(list).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.bn_del)).getText().toString()));
        View again = members(list).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.bn_del);
        // Two taps in a row delete the member, show the success toast and leave 24 rows.
        again.performClick();
        again.performClick();
        Host.waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(24, members(list).getAdapter().getItemCount());

        list.findViewById(R.id.ll_title).performClick();
        PopupWindow groups = shadowOf(app).getLatestPopupWindow();
        RecyclerView groupRows = groups.getContentView().findViewById(R.id.pop_recycleview);
        // The group popup lists 2 groups; picking the second loads its 2 members and shows the
        // count 3 in the window.
        Host.waitUntil(() -> groupRows.getChildCount() == 2);
        groupRows.getChildAt(1).performClick();
        Host.waitUntil(() -> texts(root).contains("西城店员工") && members(list).getAdapter().getItemCount() == 2 && texts(root).contains("3"));
        members(list).scrollToPosition(1);
        Host.waitUntil(() -> members(list).findViewHolderForAdapterPosition(1) != null);
        View notAdmin = members(list).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.bn_del);
        // In that group the user is not an admin, so the two taps end in the admin-only toast.
        notAdmin.performClick();
        notAdmin.performClick();
        Host.waitUntil(() -> "只有管理员可以删除成员".equals(ShadowToast.getTextOfLatestToast()));

        TwinklingRefreshLayout refresh = list.findViewById(R.id.refresh);
        StubServer.setDown(true);
        // With the server down, the refresh header is shown and then hidden once the failed
        // refresh ends.
        refresh.startRefresh();
        View header = refresh.getChildAt(0);
        assertEquals(View.VISIBLE, header.getVisibility());
        Host.waitUntil(() -> header.getVisibility() == View.GONE);
        StubServer.setDown(false);

        UserGroupListActivity reopened = openList();
        // Reopening the list shows the group chosen above, so the choice is remembered across
        // openings.
        Host.waitUntil(() -> "西城店员工".equals(((TextView) reopened.findViewById(R.id.tv_title)).getText().toString()));
    }

    @Test
    public void theWebPagesMenuAndStoreChangeReloadTheNewStoreFromPageOne() {
        UserGroupListActivity list = openList();
        list.findViewById(R.id.rl_message).performClick();
        Intent verify = shadowOf(app).getNextStartedActivity();
        assertEquals(JHWebViewStandInActivity.class.getName(), verify.getComponent().getClassName());

        members(list).scrollToPosition(19);
        // Paging to 25 first shows that the store change below reloads from page one and does not
        // append.
        Host.waitUntil(() -> members(list).getAdapter().getItemCount() == 25);
        list.findViewById(R.id.iv_more).performClick();
        Dialog more = ShadowDialog.getLatestDialog();
        more.findViewById(R.id.rl_create_group).performClick();
        assertEquals(JHWebViewStandInActivity.class.getName(), nextStarted());
        list.findViewById(R.id.iv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_change_group).performClick();
        StorePickerStandIn.PickerActivity picker = Host.nextActivity(StorePickerStandIn.PickerActivity.class);
        // Picking item 1 in the picker changes the title to the new store's group and loads its 2
        // members.
        shadowOf(findList(picker)).performItemClick(1);
        Host.waitUntil(() -> "西城门店组".equals(((TextView) list.findViewById(R.id.tv_title)).getText().toString())
                && members(list).getAdapter().getItemCount() == 2);

        // Built with the from extra set to true, the list opens the store picker at once; picking
        // item 0 finishes it with the no-permission toast.
        UserGroupListActivity picking = Robolectric.buildActivity(UserGroupListActivity.class,
                new Intent(app, UserGroupListActivity.class).putExtra("from", true)).setup().get();
        shadowOf(findList(Host.nextActivity(StorePickerStandIn.PickerActivity.class))).performItemClick(0);
        Host.waitUntil(picking::isFinishing);
        assertEquals("您没有管理权限无权使用此功能", ShadowToast.getTextOfLatestToast());
    }

    private static android.widget.ListView findList(Activity picker) {
        // The picker's ListView is the first child of its content view.
        return (android.widget.ListView) ((android.view.ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void anInvitationSharesTheLinkWithTheInviterAndTheQrIsSaved() {
        UserGroupListActivity list = openList();
        list.findViewById(R.id.iv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_ask_group).performClick();
        // The invitation screen is started with FLAG_ACTIVITY_NEW_TASK.
        assertTrue((shadowOf(app).peekNextStartedActivity().getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        UserGroupInviteChannelActivity channel = Host.nextActivity(UserGroupInviteChannelActivity.class);
        channel.findViewById(R.id.pm_rl_wx).performClick();
        // With nothing able to handle the share intent, the share option only shows the
        // not-installed toast.
        assertEquals("未安装该应用", ShadowToast.getTextOfLatestToast());

        ResolveInfo wechat = new ResolveInfo();
        wechat.activityInfo = new ActivityInfo();
        wechat.activityInfo.packageName = "com.tencent.mm";
        wechat.activityInfo.name = "ShareImgUI";
        Intent send = new Intent(Intent.ACTION_SEND).addCategory(Intent.CATEGORY_DEFAULT).setType("image/*");
        // Registers a handler for an image ACTION_SEND with the default category; after this the
        // same tap starts the share activity.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(send, wechat);
        channel.findViewById(R.id.pm_rl_wx).performClick();
        Intent shared = shadowOf(app).getNextStartedActivity();
        assertEquals(ShareStandIn.SharedActivity.class.getName(), shared.getComponent().getClassName());
        // The shared url carries the group id and the signed-in user's id.
        assertTrue(shared.getStringExtra("url").contains("groupId=G1") && shared.getStringExtra("url").contains("userId=user-001"));

        // External storage is mounted before the QR screen opens, ahead of the save tap.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        channel.findViewById(R.id.pm_rl_qr).performClick();
        UserGroupInviteShowQRActivity qr = Host.nextActivity(UserGroupInviteShowQRActivity.class);
        assertTrue(texts(qr.getWindow().getDecorView()).contains("【东城店员工】"));
        qr.findViewById(R.id.pm_tv_save_to_phone).performClick();
        Host.waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("图片以保存到"));
        // The toast text after the fixed prefix is the folder the image was written to.
        File dir = new File(ShadowToast.getTextOfLatestToast().substring("图片以保存到".length()));
        assertTrue(dir.exists());
    }

    @Test
    public void aPushedNoticeIsStoredCountedListedAndAnsweredToTheMessageCentre() {
        MessageCenterStandIn.deliver(new MessagePacket("102", "1", Arrays.asList(
                new JHMessage("{\"code\":\"c1\",\"title\":\"欢迎加入\",\"content\":\"你已加入东城店员工\",\"urlType\":\"1\",\"linkUrl\":\"http://127.0.0.1:18931/static/ug/notice.html\",\"subTime\":\"1765700000000\"}"),
                new JHMessage("{\"code\":\"c2\",\"title\":\"新成员\",\"content\":\"张伟加入了用户组\",\"urlType\":\"1\",\"linkUrl\":\"\",\"subTime\":\"1765700100000\"}"))));
        MessageCenterStandIn.deliver(new MessagePacket("101", "1", Collections.singletonList(new JHMessage("{\"title\":\"其他业务\"}"))));
        // The notices arrive on type 102, and a separate packet is delivered on type 101; the wait
        // ends once the message center's unread count reaches 5.
        Host.waitUntil(() -> new MessageCenterStandIn().getUnReadNum(app) == 5);

        List<Object> answers = EventControler.getDefault().postSync(new MessageCenterQueryDataEvent(
                Collections.singletonMap("JHUGManagerMessageType", new BusinessGroupDTO("session-001"))));
        // Exactly one handler answers the synchronous query, and its map holds an entry under the
        // component's message type key.
        assertEquals(1, answers.size());
        assertNotNull(((Map<?, ?>) answers.get(0)).get("JHUGManagerMessageType"));

        // postPro returns true when the click is handled; the notice list opens and shows both
        // notices, the later notice first.
        assertTrue(EventControler.getDefault().postPro(new BusinessMessageClickEvent(host, "JHUGManagerMessageType")));
        NotifyUserContentActivity notices = Host.nextActivity(NotifyUserContentActivity.class);
        RecyclerView rows = notices.findViewById(R.id.rv_notity_content);
        Host.waitUntil(() -> rows.getChildCount() == 2);
        assertEquals("新成员", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_notity_nick)).getText().toString());
        // The row whose notice has a link opens the web view.
        rows.getChildAt(1).performClick();
        assertEquals(JHWebViewStandInActivity.class.getName(), nextStarted());

        // Deleting this message type is handled; afterwards the notice list shows its state view,
        // while a delete for another type returns false.
        assertTrue(EventControler.getDefault().postPro(new MessageCenterDeleteEvent("JHUGManagerMessageType")));
        NotifyUserContentActivity.toStartActivity(host);
        NotifyUserContentActivity empty = Host.nextActivity(NotifyUserContentActivity.class);
        Host.waitUntil(() -> empty.findViewById(R.id.stateview).getVisibility() == View.VISIBLE);
        assertFalse(EventControler.getDefault().postPro(new MessageCenterDeleteEvent("other")));
    }
}
