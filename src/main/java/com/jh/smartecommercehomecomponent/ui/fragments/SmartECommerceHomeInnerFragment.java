/*
 * Shows one paged product list inside a SmartECommerceHomeFragment for the code passed to
 * newInstance. loadData and refreshData reset the page counter to 1 and ask the presenter for that
 * page. The presenter answers through handleProductListMet, which fills or extends a two-column
 * staggered grid and drives load-more. The pager field is shared between the load-more listener,
 * which steps it forward, and the response handler, which steps it back when a page fails or comes
 * back empty. The parent fragment must be a SmartECommerceHomeFragment, because its refresh layout
 * is read on each load and each response.
 */
package com.jh.smartecommercehomecomponent.ui.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jh.app.util.BaseToast;
import com.jh.authoritycomponentinterface.event.UserTypeAndRoleEvent;
import com.jh.basic.LazyBaseFragment;
import com.jh.common.dialog.ProgressDialog;
import com.jh.eventControler.EventControler;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.net.NetStatus;
import com.jh.qgp.event.HandleSmartShopCartNumEvent;
import com.jh.qgp.net.SmartECommAddCartUtils;
import com.jh.qgp.utils.SmartBuriedPointHelperKt;
import com.jh.smartecommercehomecomponent.R;
import com.jh.smartecommercehomecomponent.adapter.HomeProductListAdapter;
import com.jh.smartecommercehomecomponent.bean.ProductListBean;
import com.jh.smartecommercehomecomponent.bean.ProductSkuBean;
import com.jh.smartecommercehomecomponent.databinding.FragmentSmartECommerceHomeInnerBinding;
import com.jh.smartecommercehomecomponent.mvp.imodel.SmartECommerceHomeInnerModel;
import com.jh.smartecommercehomecomponent.mvp.iview.SmartECommerceHomeInnerView;
import com.jh.smartecommercehomecomponent.mvp.modelimpl.SmartECommerceHomeInnerModelImpl;
import com.jh.smartecommercehomecomponent.mvp.presenterimpl.SmartECommerceHomeInnerPresenterImpl;
import com.jh.smartecommercehomecomponent.mvp.utils.Util;
import com.jh.smartecommercehomecomponent.view.SelectProSkuDialogImpl;

/**
 * The create* overrides below build the model, view and presenter, and the view is this fragment
 * itself.
 */
public class SmartECommerceHomeInnerFragment extends LazyBaseFragment<SmartECommerceHomeInnerModel, SmartECommerceHomeInnerView, SmartECommerceHomeInnerPresenterImpl> implements SmartECommerceHomeInnerView {

    private static final String ARG_CODE = "code";
    /**
     * Sent with every product-list request; it stays null when no arguments are set.
     */
    private String code;
    private RecyclerView rv_product;
    private FragmentSmartECommerceHomeInnerBinding mBind;
    public SmartECommerceHomeInnerFragment() {

    }
    /**
     * Stores code in the argument bundle so that it is kept with the fragment and read back in
     * onCreate.
     */
    public static SmartECommerceHomeInnerFragment newInstance(String code) {
        SmartECommerceHomeInnerFragment fragment = new SmartECommerceHomeInnerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CODE, code);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            code = getArguments().getString(ARG_CODE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // This registration is paired with the unregister in onDestroyView, so events reach
        // onEventMainThread only while a view exists.
        EventControler.getDefault().register(this);
        // An inflation failure is swallowed. mBind then stays null, initView leaves rv_product
        // unset, no view is returned and loadData returns early.
        try {
            mBind=FragmentSmartECommerceHomeInnerBinding.inflate(inflater,container,false);
        } catch (Exception e) {
        }
        initView() ;
        return mBind !=null ? mBind.getRoot() : null ;
    }
    /**
     * Last page number requested. Page 1 replaces the list instead of appending to it.
     */
    private int pager = 1;
    private void initView() {
        if(mBind != null){
            rv_product = mBind.rvProduct;
        }
    }

    /**
     * Starts over at page 1, and does nothing without a binding or a network connection.
     */
    @Override
    protected void loadData() {
        if (mBind == null) {
            return;
        }
        if (!NetStatus.hasNet(getActivity())) {
            return;
        }
        // The loading dialog shows unless the parent's pull-to-refresh already shows the load.
        if (((SmartECommerceHomeFragment)getParentFragment()).getRefreshLayout()!=null){
            if (!((SmartECommerceHomeFragment) getParentFragment()).getRefreshLayout().isRefreshing()) showProgress();
        }
        pager=1;
        presenter.getProductListMet(code,pager);
        // Each call installs a new two-column vertical staggered grid manager, replacing any
        // previous one.
        rv_product.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
    }
    @Override
    public SmartECommerceHomeInnerModel createModel() {
        return new SmartECommerceHomeInnerModelImpl();
    }

    @Override
    public SmartECommerceHomeInnerView createView() {
        return this;
    }

    @Override
    public SmartECommerceHomeInnerPresenterImpl createPresenter() {
        return new SmartECommerceHomeInnerPresenterImpl();
    }
    private HomeProductListAdapter mHomeProductListAdapter;
    /**
     * 处理商品列表请求
     *
     * @param bean
     */
    @Override
    public void handleProductListMet(ProductListBean bean, boolean isSuccess) {
        Log.e("kkk","------");
        // The progress dialog is hidden on success and on failure alike, since either one ends the
        // request.
        hideProgress();
        // A null bean is handled the same way as a failed request.
        if (bean !=null&&isSuccess) {
            Log.e("kkk","11111111");
            if (((SmartECommerceHomeFragment)getParentFragment()).getRefreshLayout() != null &&((SmartECommerceHomeFragment)getParentFragment()).getRefreshLayout().isRefreshing()) {
                ((SmartECommerceHomeFragment)getParentFragment()).getRefreshLayout().finishRefresh();
            }
            // The adapter and its listeners are created on the view's first successful response.
            // Later pages reuse them.
            if(mHomeProductListAdapter == null){
                mHomeProductListAdapter = new HomeProductListAdapter(null, getActivity());
                rv_product.setAdapter(mHomeProductListAdapter);
                mHomeProductListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        // Load-more moves the shared pager forward before it requests; the
                        // response handler steps it back if that page fails or is empty.
                        pager++;
                        presenter.getProductListMet(code,pager);
                    }
                },rv_product);
                mHomeProductListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // The item is read by position from the adapter's current data.
                        ProductListBean.ItemsBean item = (ProductListBean.ItemsBean) adapter.getData().get(position);
                        // A single-SKU product with the cart disabled only gets a toast. Multi-SKU
                        // products always go to the cart helper, whatever their disableCar flag.
                        if (!item.isIsMultiSku() && item.isDisableCar()) {
                            BaseToast.getInstance(getActivity(), "仅支持立即购买").show();
                        } else {
                            // The product's minimum order quantity is passed twice, as the fourth
                            // and seventh arguments, and the fail callback does nothing.
                            SmartECommAddCartUtils.addSmartECommAddCart(getActivity(), item.isIsMultiSku(), item.getId(), item.getMiniOrderQuantity(),null, item.getPicture(),item.getMiniOrderQuantity(), new ICallBack<Boolean>() {

                                @Override
                                public void success(Boolean flag) {
                                    if (flag) {
                                        // Only a true result posts the cart-count event for its
                                        // listeners.
                                        HandleSmartShopCartNumEvent event = new HandleSmartShopCartNumEvent(-1, "2");
                                        EventControler.getDefault().post(event);
                                    }
                                }

                                @Override
                                public void fail(String error, boolean flag) {
                                }
                            });

                        }
                        // The tracking point is logged after either branch, including the toast
                        // case.
                        SmartBuriedPointHelperKt.smartBuriedPoint("module_zhihuidianshang", "page_shouye", "click_btn_list_jiagou");
                    }
                });
                /**
                 * item商品
                 */
                mHomeProductListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Reads the tapped item by position from the current list and opens it by
                        // id, name and link.
                        ProductListBean.ItemsBean item = mHomeProductListAdapter.getData().get(position);
                        Util.openPath(getActivity(), 1, item.getId(), item.getName(), item.getLink(), null, null);
                        SmartBuriedPointHelperKt.smartBuriedPoint("module_zhihuidianshang", "page_shouye", "click_btn_list_xiangqing");
                    }
                });
            }
            // Ends the load-more in progress before the new page decides whether more can be
            // loaded.
            mHomeProductListAdapter.loadMoreComplete();
            // Page 1 replaces the list. An empty first page clears it, turns off load-more and
            // shows the empty layout.
            if(pager==1){
                if(bean.getItems()!=null&&bean.getItems().size()>0){
                    mHomeProductListAdapter.setNewData(bean.getItems());
                }else{
                    mHomeProductListAdapter.setNewData(null);
                    mHomeProductListAdapter.setEnableLoadMore(false);
                    mHomeProductListAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.lay_empty_data,null));
                }
            }else{
                if(bean.getItems()!=null&&bean.getItems().size()>0){
                    // A page shorter than 20 items is taken as the last one. For example, page 3
                    // returning 12 items appends them and ends load-more, while a page of 20 items
                    // is appended and keeps load-more on.
                    if(bean.getItems().size()<20){
                        mHomeProductListAdapter.loadMoreEnd();
                    }else{
                        mHomeProductListAdapter.setEnableLoadMore(true);
                    }
                    mHomeProductListAdapter.addData(bean.getItems());
                }else{
                    // An empty later page does not count, so pager goes back, for example from 4
                    // to 3. Load-more then ends until a refresh restarts at page 1.
                    pager--;
                    mHomeProductListAdapter.loadMoreEnd();
                }
            }

        } else {
            Log.e("kkk","22222222");
            // A failed load-more undoes its pager step (page 1 stays 1) and marks load-more as
            // failed, which lets the user retry; a pull-to-refresh that asked for it ends too.
            if (((SmartECommerceHomeFragment)getParentFragment()).getRefreshLayout() != null) ((SmartECommerceHomeFragment)getParentFragment()).getRefreshLayout().finishRefresh();
            if (pager > 1) pager--;
            if(mHomeProductListAdapter!=null){
                mHomeProductListAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void handleProductSkuMet(ProductSkuBean bean, boolean isSuccess) {
        // Shows the SKU picker only for a non-null bean from a successful request; failures show
        // nothing.
        if (bean !=null&&isSuccess) {
            showProSkuDialog(bean);
        }
    }

    @Override
    public void showProgress() {
        // The dialog is created once, on first use, and reused by later loads.
        if(mProgressDialog == null){
            mProgressDialog = new ProgressDialog(getActivity(), "加载中...", true);
        }
        mProgressDialog.show();
    }
    private ProgressDialog mProgressDialog;

    @Override
    public void hideProgress() {
        // The isShowing check lets this run after every response, even when no dialog was shown,
        // as during a pull-to-refresh.
        if(mProgressDialog != null && mProgressDialog.isShowing()){
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void showToast(String msg) {

    }
    /**
     * 显示商品规格弹窗
     *
     * @param bean
     */
    private void showProSkuDialog(ProductSkuBean bean) {
        new SelectProSkuDialogImpl(getActivity(),bean).show();
    }
    /**
     * Restarts at page 1 without a progress dialog or a network check, and the response replaces
     * the list.
     */
    public void refreshData(){
        pager=1;
        presenter.getProductListMet(code,pager);
    }

    /**
     * Delivered through the EventControler registration. A change of user type or role reloads the
     * list from page 1.
     */
    public void onEventMainThread(UserTypeAndRoleEvent event) {
        refreshData();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventControler.getDefault().unregister(this);
        if(mBind != null){
            mBind = null ;
        }
        // A recreated view builds its own adapter and load-more binding on its first page.
        mHomeProductListAdapter = null;
    }
}
