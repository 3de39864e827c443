package com.jh.messagecenter;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** Stand-in for the message centre's screen: shows how many were unread and marks them read. */
public class MessageCenterStandInActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("消息中心\n未读 " + new MessageCenterStandIn().getUnReadNum(this));
        setContentView(text);
        MessageCenterStandIn.setUnReadNum(this, 0);
    }
}
