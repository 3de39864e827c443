/*
 * Exercises the member-communication screens against the stub server. It covers the overview and
 * its tiles, adding a member, the paged message list with delete, the message detail and its
 * attachments, and sending through the presenter. Each test starts with a reseeded server and a
 * fresh host activity. Screens open through their static starters and Host.nextActivity, and
 * Host.waitUntil guards every value that arrives from the server. Later steps in a test check
 * server state that earlier steps changed, so steps within a test must keep their order.
 */
package com.jh.intelligentcommunicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jh.common.image.imageswitch.ImageShowActivity;
import com.jh.component.getImpl.ImplerControl;
import com.jh.host.Host;
import com.jh.intelligentcommunicate.activitys.FilePreviewWebActivity;
import com.jh.intelligentcommunicate.activitys.IntelligentAddMemberActivity;
import com.jh.intelligentcommunicate.activitys.IntelligentMemberManagerActivity;
import com.jh.intelligentcommunicate.activitys.IntelligentMemberMsgDetailActivity;
import com.jh.intelligentcommunicate.activitys.IntelligentMemberMsgListActivity;
import com.jh.intelligentcommunicate.dto.request.SendMemberMsgReq;
import com.jh.intelligentcommunicate.dto.result.SendMemberMsgRes;
import com.jh.intelligentcommunicate.interfaces.IIntelligentSendMemberMsgView;
import com.jh.intelligentcommunicate.presenter.IntelligentSendMemberMsgPresenter;
import com.jh.live.StorePickerStandIn;
import com.jh.precisecontrolinterface.interfaces.IPatrolInspectInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Calendar;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class IntelligentCommunicateTest {
    /**
     * The host activity is rebuilt before each test and used as the context for every start call.
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        host = Host.hostActivity();
    }

    private IntelligentMemberManagerActivity openOverview() {
        IntelligentMemberManagerActivity.startActivity(host);
        IntelligentMemberManagerActivity screen = Host.nextActivity(IntelligentMemberManagerActivity.class);
        // Both the member total and the balance start as 0 on screen, so waiting until each
        // differs from 0 means the reply has reached both. An overview whose real values are 0
        // would time out here.
        Host.waitUntil(() -> !text(screen, R.id.intelligent_tv_member_total).equals("0"));
        Host.waitUntil(() -> !text(screen, R.id.intelligent_tv_balance_total).equals("0"));
        return screen;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void confirm() {
        // Clicks the positive button of the most recently shown dialog. That dialog must be an
        // AlertDialog, or the cast fails.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void overviewShowsCardAndFiguresItsTilesOpenTheScreensAndPickingTheStoreAgainKeepsThem() {
        IntelligentMemberManagerActivity screen = openOverview();
        assertEquals("东城水果店会员卡", text(screen, R.id.intelligent_tv_name));
        assertEquals("5", text(screen, R.id.intelligent_tv_member_total));
        assertEquals("0", text(screen, R.id.intelligent_tv_raise_total));
        assertEquals("12800.00", text(screen, R.id.intelligent_tv_recharge_total));
        assertEquals("5320.50", text(screen, R.id.intelligent_tv_balance_total));
        // Each tile only has to start its own screen; nextActivity fails if another activity was
        // started.
        screen.findViewById(R.id.intelligent_ll_add_member).performClick();
        Host.nextActivity(IntelligentAddMemberActivity.class);
        screen.findViewById(R.id.intelligent_ll_send_msg).performClick();
        Host.nextActivity(IntelligentMemberMsgListActivity.class);

        ((IPatrolInspectInterface) ImplerControl.getInstance().getImpl("PreciseControlComponent", "IPatrolInspectInterface", null))
                .toChangeStoreActivity(host, "", "", "", 0, null, true);
        Activity picker = Host.nextActivity(StorePickerStandIn.PickerActivity.class);
        // The picker's list is the first child of the content frame, and performItemClick(0)
        // chooses its first store.
        shadowOf((ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).performItemClick(0);
        assertEquals("12800.00", text(openOverview(), R.id.intelligent_tv_recharge_total));
    }

    @Test
    public void addMemberNeedsElevenDigitsCountsTheMemberAndKeepsARejectedForm() {
        IntelligentAddMemberActivity.startActivity(host);
        IntelligentAddMemberActivity form = Host.nextActivity(IntelligentAddMemberActivity.class);
        TextView phone = form.findViewById(R.id.intelligent_et_phone_num);
        View confirm = form.findViewById(R.id.intelligent_tv_confirm);
        // With ten digits, the confirm button keeps its gray background and a click shows no
        // dialog.
        phone.setText("1391234567");
        confirm.performClick();
        assertEquals(R.drawable.shape_intelligent_add_member_confirm_gray_bg, shadowOf(confirm.getBackground()).getCreatedFromResId());
        assertNull(ShadowDialog.getLatestDialog());

        form.findViewById(R.id.intelligent_tv_birthday).performClick();
        DatePicker picker = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker();
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        // Calendar counts months from 0, and so does the picker, so the two month values compare
        // directly. The picker starts one month before today.
        assertEquals(lastMonth.get(Calendar.MONTH), picker.getMonth());
        // updateDate also counts months from 0, so month 4 appears as 05 in 1995-05-20. The text
        // is set only after confirming, hence the wait.
        picker.updateDate(1995, 4, 20);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.waitUntil(() -> "1995-05-20".equals(text(form, R.id.intelligent_tv_birthday)));

        phone.setText("13912345678");
        // Eleven digits switch the button to its active background as soon as the text changes,
        // before any click.
        assertEquals(R.drawable.shape_intelligent_add_member_confirm_bg, shadowOf(confirm.getBackground()).getCreatedFromResId());
        confirm.performClick();
        Host.waitUntil(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful add clears the phone field for the next entry.
        assertEquals("", phone.getText().toString());

        // 13900000001 is already a member, so the add is rejected and the form keeps its input.
        phone.setText("13900000001");
        confirm.performClick();
        Host.waitUntil(() -> "该手机号已是会员".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13900000001", phone.getText().toString());

        IntelligentMemberManagerActivity overview = openOverview();
        // Only the successful add counts: the member total goes from 5 to 6 and the raise total
        // from 0 to 1, while the rejected duplicate adds nothing.
        Host.waitUntil(() -> text(overview, R.id.intelligent_tv_member_total).equals("6"));
        assertEquals("1", text(overview, R.id.intelligent_tv_raise_total));
    }

    @Test
    public void messageListPagesDeletesAfterConfirmAndOpensTheDetail() {
        IntelligentMemberMsgListActivity.startActivity(host);
        IntelligentMemberMsgListActivity list = Host.nextActivity(IntelligentMemberMsgListActivity.class);
        RecyclerView rows = list.findViewById(R.id.intelligent_rv_msg);
        // The first page holds 10 rows with the newest first. The wait also needs a laid-out child
        // before any row is read.
        Host.waitUntil(() -> rows.getAdapter().getItemCount() == 10 && rows.getChildCount() > 0);
        assertEquals("会员活动第12期", ((TextView) rows.getChildAt(0).findViewById(R.id.intelligent_tv_title)).getText().toString());
        assertEquals("接收对象： 5人", ((TextView) rows.getChildAt(0).findViewById(R.id.intelligent_tv_receive_num)).getText().toString());
        // Scrolling to the page's last row loads the next page, which brings the count to 12.
        rows.scrollToPosition(9);
        Host.waitUntil(() -> rows.getAdapter().getItemCount() == 12);

        rows.scrollToPosition(0);
        Host.waitUntil(() -> rows.getChildAt(0) != null);
        // The delete takes effect only after the dialog is confirmed; the list then drops to 11
        // rows and a toast confirms it.
        rows.getChildAt(0).findViewById(R.id.btn_del).performClick();
        confirm();
        Host.waitUntil(() -> rows.getAdapter().getItemCount() == 11);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());

        // Reopening the list proves the delete reached the server, because the newest row is now
        // 第11期. Clicking it passes S001-msg-11 as the shipId extra to the detail screen.
        IntelligentMemberMsgListActivity.startActivity(host);
        IntelligentMemberMsgListActivity again = Host.nextActivity(IntelligentMemberMsgListActivity.class);
        RecyclerView rowsAgain = again.findViewById(R.id.intelligent_rv_msg);
        Host.waitUntil(() -> rowsAgain.getChildCount() > 0);
        assertEquals("会员活动第11期", ((TextView) rowsAgain.getChildAt(0).findViewById(R.id.intelligent_tv_title)).getText().toString());
        rowsAgain.getChildAt(0).findViewById(R.id.intelligent_ctl_content).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(IntelligentMemberMsgDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("S001-msg-11", detail.getStringExtra("shipId"));
    }

    @Test
    public void detailShowsTheMessageAndOpensItsAttachments() {
        // Mounted external storage and both storage permissions are set before the attachment
        // opens, because the preview below reads a file written on this device.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        IntelligentMemberMsgDetailActivity.startActivity(host, "S001-msg-12");
        IntelligentMemberMsgDetailActivity detail = Host.nextActivity(IntelligentMemberMsgDetailActivity.class);
        Host.waitUntil(() -> text(detail, R.id.intelligent_tv_msg_title).length() > 0);
        assertEquals("会员活动第12期", text(detail, R.id.intelligent_tv_msg_title));
        assertEquals("活动说明.txt", text(detail, R.id.intelligent_tv_adjunct_name));
        detail.findViewById(R.id.intelligent_ctl_adjunct).performClick();
        // The text attachment opens only after a confirmation. Once intelligent_fl_upload is gone,
        // FilePreviewWebActivity receives a file path that must hold data.
        confirm();
        Host.waitUntil(() -> detail.findViewById(R.id.intelligent_fl_upload).getVisibility() == View.GONE);
        Intent preview = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FilePreviewWebActivity.class.getName(), preview.getComponent().getClassName());
        assertTrue(new File(preview.getStringExtra("filePath")).length() > 0);

        // Message 11's attachment opens ImageShowActivity straight away, with no dialog.
        IntelligentMemberMsgDetailActivity.startActivity(host, "S001-msg-11");
        IntelligentMemberMsgDetailActivity image = Host.nextActivity(IntelligentMemberMsgDetailActivity.class);
        Host.waitUntil(() -> text(image, R.id.intelligent_tv_adjunct_name).length() > 0);
        image.findViewById(R.id.intelligent_ctl_adjunct).performClick();
        Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ImageShowActivity.class.getName(), viewer.getComponent().getClassName());

        // An unknown message id makes the state view visible instead of the content.
        IntelligentMemberMsgDetailActivity.startActivity(host, "no-such-message");
        IntelligentMemberMsgDetailActivity missing = Host.nextActivity(IntelligentMemberMsgDetailActivity.class);
        Host.waitUntil(() -> missing.findViewById(R.id.intelligent_state).getVisibility() == View.VISIBLE);
    }

    @Test
    public void sentMessageJoinsTheListAndARejectedOneReachesTheCaller() {
        // A one-slot array lets the anonymous callback store the reply for the test to read.
        // Failures are not recorded, so both outcomes below must arrive through
        // sendMemberMsgSuccess.
        SendMemberMsgRes[] heard = new SendMemberMsgRes[1];
        IIntelligentSendMemberMsgView caller = new IIntelligentSendMemberMsgView() {
            @Override
            public void sendMemberMsgSuccess(SendMemberMsgRes res) {
                heard[0] = res;
            }

            @Override
            public void sendMemberMsgFail(String errMsg) {
            }
        };
        IntelligentSendMemberMsgPresenter presenter = new IntelligentSendMemberMsgPresenter(caller);
        // Content without a title gets a reply with success false and a message, delivered through
        // sendMemberMsgSuccess.
        presenter.setContent("新品到店");
        presenter.sendMemberMsg();
        Host.waitUntil(() -> heard[0] != null);
        assertFalse(heard[0].isIsSuccess());
        assertEquals("请填写标题和内容", heard[0].getMessage());

        // The slot is cleared so the next wait sees only the second reply.
        heard[0] = null;
        SendMemberMsgReq.AttachListDTO attach = new SendMemberMsgReq.AttachListDTO();
        attach.setAttachName("新品.png");
        attach.setAttachLink("https://127.0.0.1:18931/FileSV.svc/GetFile?fileURL=poster.png");
        attach.setAttachType("2");
        presenter.setTitle("新品通知");
        presenter.setAttachList(Collections.singletonList(attach));
        presenter.sendMemberMsg();
        Host.waitUntil(() -> heard[0] != null);
        assertTrue(heard[0].isIsSuccess());
        // The sent message must appear at the top of a freshly opened list, proving that the
        // server stored it.
        IntelligentMemberMsgListActivity.startActivity(host);
        IntelligentMemberMsgListActivity list = Host.nextActivity(IntelligentMemberMsgListActivity.class);
        RecyclerView rows = list.findViewById(R.id.intelligent_rv_msg);
        Host.waitUntil(() -> rows.getChildCount() > 0);
        assertEquals("新品通知", ((TextView) rows.getChildAt(0).findViewById(R.id.intelligent_tv_title)).getText().toString());
        rows.getChildAt(0).findViewById(R.id.intelligent_ctl_content).performClick();
        IntelligentMemberMsgDetailActivity detail = Host.nextActivity(IntelligentMemberMsgDetailActivity.class);
        Host.waitUntil(() -> text(detail, R.id.intelligent_tv_adjunct_name).length() > 0);
        detail.findViewById(R.id.intelligent_ctl_adjunct).performClick();
        String image = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringArrayListExtra("urls").get(0);
        // The viewer gets a thumbnail URL built from the attachment link:
        // GetFile?fileURL=poster.png becomes GetImageThumbnail?imgURL=poster.png&width=…. Only
        // this prefix is compared, because the width is not fixed by the test.
        assertTrue(image, image.startsWith("https://127.0.0.1:18931/FileSV.svc/GetImageThumbnail?imgURL=poster.png&width="));
    }
}
