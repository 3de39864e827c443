/*
 * Checks the store risk-level screen against the stub server. A store with two rating records
 * lists both, a store with none shows the empty view, and tapping a record opens a web view whose
 * target depends on the record's rate type. Every test opens the screen through the Kotlin
 * companion starter from the host activity, then waits for the list to be laid out.
 */
package com.jh.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jh.host.Host;
import com.jh.live.activitys.StoreRiskLevelActivity;
import com.jh.webview.JHWebViewStandInActivity;
import com.jinher.commonlib.livecom.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoreRiskLevelActivityTest {
    @Before
    public void setUp() throws Exception {
        Host.startServer();
    }

    /**
     * Starts the screen through the companion object's starter and returns the activity that Host
     * picks up from that start.
     */
    private StoreRiskLevelActivity open(String storeId) {
        StoreRiskLevelActivity.Companion.startActivity(Host.hostActivity(), storeId);
        return Host.nextActivity(StoreRiskLevelActivity.class);
    }

    @Test
    public void listsTheStoresRatingRecords() {
        StoreRiskLevelActivity screen = open("S001");
        RecyclerView list = screen.findViewById(R.id.rcy_risk_level);
        // Waits for two laid-out rows rather than adapter data alone, since later clicks need real
        // child views.
        Host.waitUntil(() -> list.getChildCount() == 2);
        assertEquals(View.GONE, screen.findViewById(R.id.cl_level_no_data).getVisibility());
        assertTrue(Host.visibleTexts(list).containsAll(java.util.Arrays.asList("A级 低风险", "B级 中风险")));
    }

    @Test
    public void aStoreWithNoRecordsShowsTheNoDataView() {
        // S999 has no records in the stub data, so the no-data view must show and the list stays
        // empty.
        StoreRiskLevelActivity screen = open("S999");
        Host.waitUntil(() -> screen.findViewById(R.id.cl_level_no_data).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rcy_risk_level)).getChildCount());
    }

    @Test
    public void aRecordOpensTheFormForRateTypesOneAndFiveAndItsLinkOtherwise() {
        StoreRiskLevelActivity screen = open("S001");
        RecyclerView list = screen.findViewById(R.id.rcy_risk_level);
        Host.waitUntil(() -> list.getChildCount() == 2);

        // Row 0 has a rate type that opens the form. Its URL is built from the record's business
        // and form ids plus org, session, store and user values; startsWith allows further
        // trailing parameters.
        list.getChildAt(0).performClick();
        Intent form = shadowOf((Activity) screen).getNextStartedActivity();
        assertEquals(JHWebViewStandInActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("评定记录", form.getStringExtra("title"));
        String url = form.getStringExtra("url");
        assertTrue(url, url.startsWith("http://127.0.0.1:18931/jc6/OAPlus/view/JForm/form.html?businessId=B100&formId=F100"
                + "&curChangeOrg=org-001&changeOrg=org-001&orgId=org-001&sessionId=session-001&storeId=S001&userId=user-001"));

        // Row 1 has another rate type, so its own link is opened unchanged.
        list.getChildAt(1).performClick();
        Intent link = shadowOf((Activity) screen).getNextStartedActivity();
        assertEquals("http://127.0.0.1:18931/rate/R200.html", link.getStringExtra("url"));
    }
}
