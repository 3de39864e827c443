/*
 * Starts the stub server on the port named by the app's address settings. It pumps the Robolectric
 * main looper while polling a condition, builds activities, and walks a view tree for its visible
 * texts. Tests call startServer before any HTTP traffic. They then use hostActivity as the context
 * for opening components, and nextActivity to build the activity that opening asked for.
 */
package com.jh.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.jh.common.app.application.AddressConfig;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StubServer;

/** What the tests and the start command share: the server, waiting for replies, screens. */
public final class Host {
    private Host() {
    }

    /** Starts (or reseeds) the server stand-in on the port the address settings name. */
    public static void startServer() throws Exception {
        // Only the port is taken from the ShopGoodsAddress URL; URI.getPort returns -1 when the
        // URL names none.
        StubServer.start(URI.create(AddressConfig.getInstance().getAddress("ShopGoodsAddress")).getPort());
    }

    /** Runs the main looper until the condition holds (HTTP replies arrive from a worker thread). */
    public static void waitUntil(BooleanSupplier condition) {
        // The 10-second deadline is in wall time. Each round idles the looper 20 ms so posted and
        // delayed main-thread messages run, then checks the condition. It then sleeps 20 ms of
        // real time so worker threads can deliver their replies.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The host's own screen, the context from which it opens the components. */
    public static Activity hostActivity() {
        // setup takes the activity through create, start, resume and visible, so its views are
        // laid out before any test touches them.
        return Robolectric.buildActivity(HostActivity.class).setup().get();
    }

    /** Creates, starts and shows the activity that the app last asked to start. */
    public static <T extends Activity> T nextActivity(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // This consumes the next started intent and fails if there is none or it names another
        // class. The intent is passed on so that its extras reach the built activity.
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The texts of the shown TextViews under root, in layout order. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false when this view or any ancestor is hidden, so a whole hidden branch is
        // skipped. TextViews with empty text are skipped too.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
