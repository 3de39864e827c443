/*
 * Collects a phone number, an optional birthday and a gender, then asks
 * IntelligentAddMemberPresenter to register the member. A text watcher copies the trimmed phone
 * input into a field on every edit and restyles the confirm button, which submits only when that
 * number has exactly 11 characters. The birthday comes from a date-picker dialog that reports back
 * through onDateChoice. Gender comes from two radio buttons that store "1" or "2". submitData
 * opens a progress dialog, and the view callbacks RegMemberSuccess and RegMemberFail each close
 * it.
 */
package com.jh.intelligentcommunicate.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.jh.common.dialog.ProgressDialog;
import com.jh.fragment.JHFragmentActivity;
import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.dto.result.RegMemberRes;
import com.jh.intelligentcommunicate.interfaces.IIntelligentAddMemberView;
import com.jh.intelligentcommunicate.presenter.IntelligentAddMemberPresenter;
import com.jh.intelligentcommunicate.utils.ProgressDialogUtils;
import com.jh.jhstyle.view.JHTitleBar;
import com.jh.jhtool.toast.JHToastUtils;
import com.jh.publicintelligentsupersion.interfaces.OnDateTimeChoiceListener;
import com.jh.publicintelligentsupersion.model.DataString;
import com.jh.publicintelligentsupersion.model.PatrolDateTime;
import com.jh.publicintelligentsupersion.utils.PatrolDateTimeDialogUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 添加会员管理
 */
public class IntelligentAddMemberActivity extends JHFragmentActivity implements View.OnClickListener, IIntelligentAddMemberView, OnDateTimeChoiceListener {

    private JHTitleBar intelligent_title;
    private EditText intelligent_et_phone_num;
    private TextView intelligent_tv_birthday;
    private RadioButton intelligent_rb_boy, intelligent_rb_girl;
    private TextView intelligent_tv_confirm;
    private ProgressDialog dialog;
    private IntelligentAddMemberPresenter presenter;

    /**
     * Holds the trimmed phone text after each edit; it stays null until the first edit, which
     * TextUtils.isEmpty covers in both checks.
     */
    private String phone;
    /**
     * Stays null until a date is picked, so a member can be submitted without a birthday; after a
     * successful registration it becomes an empty string.
     */
    private String birth;
    /**
     * Starts as "1", the value the boy button sets, so submitting without tapping either radio
     * sends "1".
     */
    private String sex = "1";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intelligent_add_member_manage);
        initView();
        initData();
        initEvent();
    }

    /**
     * Launches the form with no extras; it needs no input from the caller.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, IntelligentAddMemberActivity.class));
    }

    private void initView() {
        intelligent_title = findViewById(R.id.intelligent_title);
        intelligent_et_phone_num = findViewById(R.id.intelligent_et_phone_num);
        intelligent_tv_birthday = findViewById(R.id.intelligent_tv_birthday);
        intelligent_rb_boy = findViewById(R.id.intelligent_rb_boy);
        intelligent_rb_girl = findViewById(R.id.intelligent_rb_girl);
        intelligent_tv_confirm = findViewById(R.id.intelligent_tv_confirm);
    }

    private void initData() {
        intelligent_title.setTitleText("添加会员");
        presenter = new IntelligentAddMemberPresenter(this);
        dialog = ProgressDialogUtils.getDialog(IntelligentAddMemberActivity.this, "加载中...");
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
        intelligent_et_phone_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means an entry such as " 12345678901 " still counts as 11 characters.
                phone = intelligent_et_phone_num.getText().toString().trim();
                displayButtonStatus();
            }
        });
        intelligent_rb_boy.setOnClickListener(this);
        intelligent_rb_girl.setOnClickListener(this);
        intelligent_tv_confirm.setOnClickListener(this);
        intelligent_tv_birthday.setOnClickListener(this);
    }

    private void submitData() {
        // Uses the same 11-character rule as displayButtonStatus; any other length makes the tap
        // do nothing, with no message.
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            if (dialog != null) {
                dialog.show();
            }
            presenter.regMember(phone, birth, sex);
        }
    }

    /**
     * 选择时间
     */
    private void choiceDate() {
        // Parses the fixed earliest selectable date with the default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        PatrolDateTime patrolDateTime = new PatrolDateTime("0", calendar, null);
        calendar.setTime(new Date());
        // Latest selectable birthday, and the one first shown, is one month before now, in the
        // device time.
        calendar.add(Calendar.MONTH, -1);
        // Calendar.add clamps the day to the target month, so on 31 March the latest date becomes
        // the last day of February.
        Date lastMonth = calendar.getTime();
        patrolDateTime.setMaxChoiceTime(lastMonth.getTime());
        patrolDateTime.setDefaultChoiceTime(lastMonth.getTime());
        Date minDate = null;
        try {
            minDate = formatter.parse("1901-01-01");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The earliest choice is midnight of 1901-01-01 in the default time zone.
        Calendar minCalendar = Calendar.getInstance();
        minCalendar.setTime(minDate);
        patrolDateTime.setMinChoiceTime(minCalendar.getTimeInMillis());
        PatrolDateTimeDialogUtil dateTimeDialogUtil = new PatrolDateTimeDialogUtil();
        // The activity is passed both as the context and as the OnDateTimeChoiceListener, so the
        // chosen date arrives in onDateChoice.
        dateTimeDialogUtil.showPatrolPow(this, this, patrolDateTime, R.color.color_1377E3);
    }

    /**
     * 设置按钮颜色
     */
    private void displayButtonStatus() {
        // Only the background changes; the button stays clickable, which is why submitData repeats
        // the length check.
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            intelligent_tv_confirm.setBackgroundResource(R.drawable.shape_intelligent_add_member_confirm_bg);
        } else {
            intelligent_tv_confirm.setBackgroundResource(R.drawable.shape_intelligent_add_member_confirm_gray_bg);
        }
    }

    @Override
    public void onClick(View v) {
        // The gender codes are kept as strings and passed unchanged to regMember.
        if (v.getId() == R.id.intelligent_rb_boy) {
            intelligent_rb_boy.setChecked(true);
            sex = "1";
        } else if (v.getId() == R.id.intelligent_rb_girl) {
            intelligent_rb_girl.setChecked(true);
            sex = "2";
        } else if (v.getId() == R.id.intelligent_tv_confirm) {
            submitData();
        } else if (v.getId() == R.id.intelligent_tv_birthday) {
            choiceDate();
        }
    }

    @Override
    public void RegMemberSuccess(RegMemberRes regMemberRes) {
        // The dialog is dismissed before the result is inspected, so it closes whether or not the
        // server accepted.
        if (null != dialog) {
            dialog.dismiss();
        }
        // The server's message is shown as a toast for both accepted and rejected registrations.
        JHToastUtils.showShortToast(regMemberRes.getMessage());
        if (!regMemberRes.isIsSuccess()) {
            return;
        }
        // A registration the server accepted clears the form for the next entry; a rejected one
        // keeps it. The chosen gender and radio state are kept.
        phone = "";
        birth = "";
        intelligent_tv_birthday.setText("");
        // Clearing the EditText also fires afterTextChanged, which re-reads phone as empty and
        // restyles the button.
        intelligent_et_phone_num.setText("");
        displayButtonStatus();
    }

    @Override
    public void RegMemberFail(String msg) {
        if (null != dialog) {
            dialog.dismiss();
        }
        // The failure text is shown unchanged; the form keeps its entries.
        JHToastUtils.showShortToast(msg);
    }

    @Override
    public void onDateChoice(DataString dataString) {
        // The picker's string is stored and displayed unchanged, and that same text is later sent
        // as the birthday.
        birth = dataString.getStr();
        intelligent_tv_birthday.setText(dataString.getStr());
    }
}
