package com.jh.common.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Sign-in stand-in screen: one button signs in the configured user and closes. */
public class LoginActivity extends Activity {
    public static void startLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("请登录 " + ILoginService.getIntance().getAccount());
        Button login = new Button(this);
        login.setText("登录");
        login.setOnClickListener(v -> {
            ILoginService.getIntance().login();
            finish();
        });
        root.addView(title);
        root.addView(login);
        setContentView(root);
    }
}
