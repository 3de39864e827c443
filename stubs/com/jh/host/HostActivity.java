package com.jh.host;

import android.app.Activity;

/** Host stand-in: the host's own screen, from which it opens a component's screens. */
public class HostActivity extends Activity {
}
