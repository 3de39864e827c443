/*
 * Builds the shop home screen. onCreateView inflates the layout, wires the refresh and back
 * controls, then calls loadTabs, which fetches the category list asynchronously and fills the
 * pager once it arrives. The tabs list is the shared state: loadTabs fills it, the pager adapter
 * reads fragments from it by position, and the refresh listener forwards a pull to the fragment at
 * the pager's current item. Until the categories arrive the list is empty, so a pull ends at once.
 */
package com.jh.smartecommercehomecomponent.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.jh.common.app.application.AppSystem;
import com.jh.common.app.application.AddressConfig;
import com.jh.qgp.network.helper.NetWorkGetHelper;
import com.jh.qgp.network.okhttp.response.GsonResponseHandler;
import com.jh.qgp.view.smartrefreshlayout.layout.SmartRefreshLayout;
import com.jh.smartecommercehomecomponent.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 电商首页: one tab per top category (code), each a SmartECommerceHomeInnerFragment child; the
 * pull-to-refresh reloads the shown tab from page 1.
 */
public class SmartECommerceHomeFragment extends Fragment {
    /**
     * Key for the back-button flag. newInstance writes it and onCreateView reads it through
     * requireArguments, so the fragment must be built with newInstance or that read throws.
     */
    private static final String ARG_MAIN = "isMainSource";
    private SmartRefreshLayout refreshLayout;
    /**
     * Child fragments in tab order, so index i matches pager position i and titles[i]. It stays
     * empty if the category request fails or returns nothing.
     */
    private final List<SmartECommerceHomeInnerFragment> tabs = new ArrayList<>();

    /** isMainSource: the home is a main tab of the app, so there is no back button. */
    public static SmartECommerceHomeFragment newInstance(boolean isMainSource) {
        SmartECommerceHomeFragment fragment = new SmartECommerceHomeFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_MAIN, isMainSource);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Null until onCreateView has run.
     */
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_smart_e_commerce_home, container, false);
        refreshLayout = view.findViewById(R.id.srl_home);
        // Load-more is off, so the outer layout only ever raises the refresh callback below.
        refreshLayout.setEnableLoadMore(false);
        ViewPager pager = view.findViewById(R.id.vp_home);
        refreshLayout.setOnRefreshListener(layout -> {
            // Before the categories load there is no tab to hand the refresh to, so it is finished
            // here; otherwise the spinner would keep running.
            if (tabs.isEmpty()) {
                layout.finishRefresh();
            } else {
                // getCurrentItem indexes tabs directly, which holds because the adapter's
                // positions are the list's indices.
                tabs.get(pager.getCurrentItem()).refreshData();
            }
        });
        View back = view.findViewById(R.id.iv_back);
        // Hidden when the home is itself a main tab. Otherwise the button closes the hosting
        // activity.
        back.setVisibility(requireArguments().getBoolean(ARG_MAIN) ? View.GONE : View.VISIBLE);
        back.setOnClickListener(v -> requireActivity().finish());
        loadTabs(view.findViewById(R.id.stl_home), pager);
        return view;
    }

    /** The tabs are the top categories of the app. */
    private void loadTabs(SlidingTabLayout tabLayout, ViewPager pager) {
        // The category endpoint is built on the configured goods-server address and scoped by the
        // app id.
        String url = AddressConfig.getInstance().getAddress("ShopGoodsAddress") + "api/Categories/all?appId=" + AppSystem.getInstance().getAppId();
        // The request is tagged with this fragment so it can be cancelled by tag. On failure
        // nothing happens, so the pager keeps no adapter and the tab bar stays empty.
        NetWorkGetHelper.getInstance().getJsonObject(url, null).tag(this).enqueue(new GsonResponseHandler<List<Category>>() {
            @Override
            public void onFailure(int statusCode, String error) {
            }

            @Override
            public void onSuccess(int statusCode, List<Category> categories) {
                // The response can arrive after the fragment is detached. isAdded guards the
                // getChildFragmentManager call below, which throws when the fragment is not
                // attached.
                if (!isAdded() || categories == null || categories.isEmpty()) {
                    return;
                }
                String[] titles = new String[categories.size()];
                for (int i = 0; i < categories.size(); i++) {
                    titles[i] = categories.get(i).name;
                    // Each tab gets its category code. For example, three categories give a titles
                    // array of length 3 and three fragments at positions 0 to 2.
                    tabs.add(SmartECommerceHomeInnerFragment.newInstance(categories.get(i).code));
                }
                // The child fragment manager is used because the pages live inside this fragment.
                // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible tab resumed;
                // off-screen tabs stay started but not resumed.
                pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                    @NonNull
                    @Override
                    public Fragment getItem(int position) {
                        // Returns the instance built earlier. FragmentPagerAdapter only asks for a
                        // position when it has no fragment attached for it yet.
                        return tabs.get(position);
                    }

                    @Override
                    public int getCount() {
                        return tabs.size();
                    }
                });
                // The titles are passed explicitly, in the same order as the adapter's pages, so
                // tab i labels page i.
                tabLayout.setViewPager(pager, titles);
            }
        });
    }

    /** A top category: its name (the tab title) and code. */
    private static class Category {
        String name;
        String code;
    }
}
