/*
 * Opens the product comment screen through IOpenSmartECommProductDetails and checks its score
 * summary, tag counts, paging, tag filter and refresh. Each step polls with Host.waitUntil because
 * the summary and the list load asynchronously from the server started in setUp.
 */
package com.jh.smartecommproductdetailscomponent;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jh.component.getImpl.ImplerControl;
import com.jh.host.Host;
import com.jh.qgp.view.StarBar;
import com.jh.qgp.view.smartrefreshlayout.layout.SmartRefreshLayout;
import com.jh.smartecommproductdetailscomponent.ui.activitys.SmartECommProductCommentActivity;
import com.jh.smartecommproductdetailscomponentinterface.Content;
import com.jh.smartecommproductdetailscomponentinterface.callback.IOpenSmartECommProductDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmartECommProductCommentTest {
    private IOpenSmartECommProductDetails details;

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        // The component and interface keys come from the Content constants of the details
        // interface.
        details = (IOpenSmartECommProductDetails) ImplerControl.getInstance().getImpl(Content.COMPONENT_NAME, Content.INTERFACE_NAME, null);
    }

    private SmartECommProductCommentActivity open(String productId) {
        // The product id picks which comments the screen loads; the third argument is passed as an
        // empty string.
        details.openSmartECommProductDetailsActivity(Host.hostActivity(), productId, "");
        return Host.nextActivity(SmartECommProductCommentActivity.class);
    }

    @Test
    public void summaryAndCommentsPageFilterByStateAndRefresh() {
        SmartECommProductCommentActivity screen = open("P-apple-1");
        RecyclerView rows = screen.findViewById(R.id.rv_list);
        ViewGroup tags = screen.findViewById(R.id.sfl_tag);
        // Waits on both the 20-row first page and the 6 tags, since they arrive separately.
        Host.waitUntil(() -> rows.getAdapter().getItemCount() == 20 && tags.getChildCount() == 6);
        assertEquals("64%好评", ((TextView) screen.findViewById(R.id.tv_score)).getText().toString());
        assertEquals(3.7f, ((StarBar) screen.findViewById(R.id.rb_bar)).getStar(), 0.01);
        // Tag 3's label carries the same count of 6 that filtering by it produces below.
        assertEquals("差评(6)", ((TextView) tags.getChildAt(3)).getText().toString());

        SmartRefreshLayout refresh = screen.findViewById(R.id.srl_refresh);
        refresh.autoLoadMore();
        // Load-more adds 5 rows for 25 and marks that there is no more data.
        Host.waitUntil(() -> rows.getAdapter().getItemCount() == 25 && refresh.isNoMoreData());

        tags.getChildAt(3).performClick();
        Host.waitUntil(() -> rows.getAdapter().getItemCount() == 6);
        // A second tap on the same tag keeps the filter: the list still holds 6 rows.
        tags.getChildAt(3).performClick();
        Host.waitUntil(() -> tags.getChildAt(3).isShown());
        assertEquals(6, rows.getAdapter().getItemCount());

        refresh.autoRefresh();
        // Refreshing while a tag is selected reloads that filter, so the count stays at 6.
        Host.waitUntil(() -> !refresh.isRefreshing());
        assertEquals(6, rows.getAdapter().getItemCount());
    }

    @Test
    public void aProductWithoutCommentsShowsTheEmptyView() {
        SmartECommProductCommentActivity screen = open("P-rice-1");
        RecyclerView rows = screen.findViewById(R.id.rv_list);
        ViewGroup tags = screen.findViewById(R.id.sfl_tag);
        // A product without comments shows the empty text in the list, and tag 0 reads a count of
        // 0.
        Host.waitUntil(() -> Host.visibleTexts(rows).contains("暂时没有评论哦~") && tags.getChildCount() == 6);
        assertEquals("全部(0)", ((TextView) tags.getChildAt(0)).getText().toString());
    }
}
