/*
 * Shows a list of nearby stores, each merged with goods data fetched from the server. The
 * constructor and resetData both sort the incoming store list in place and then call getECommData,
 * which posts the stores' shop app ids in that sorted order. When the reply arrives, when the
 * request fails, or when the list is empty, handleUIShow builds row beans through handleData. The
 * first render creates the adapter and click handler, and later renders only replace the adapter's
 * data. Goods are matched to stores purely by index, and isUISuccess keeps item clicks ignored
 * from each reset until the next render.
 */
package com.jh.smartecommercehomecomponent.view;

import android.content.Context;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.app.util.BaseToast;
import com.jh.common.app.application.AppSystem;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhtool.netwok.CommonHttpTask;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.interfaces.IStartLiveInterface;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.jh.qgp.network.helper.NetWorkPostHelper;
import com.jh.qgp.network.okhttp.response.GsonResponseHandler;
import com.jh.smartecommercehomecomponent.R;
import com.jh.smartecommercehomecomponent.adapter.SmartMapRecommendShopAdapter;
import com.jh.smartecommercehomecomponent.bean.MapRecommendStoreGoods;
import com.jh.smartecommercehomecomponent.bean.SmartMapRecommendShopBean;
import com.jh.smartecommercehomecomponent.mvp.utils.Conf;
import com.jh.smartecommhomecomponentinterface.bean.GetStoreListDto;
import com.jh.smartecommhomecomponentinterface.callback.ISmartMapRecommendShopView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 首页 附近商铺
 */
public class SmartMapRecommendShopView extends LinearLayout implements ISmartMapRecommendShopView {

    private BottomListAdapterView bl_shop_list;
    private SmartMapRecommendShopAdapter mAdapter;
    private Context mContext;
    private CommonHttpTask mTask;
    /**
     * Reused across requests and cleared before each fill, so it holds only the ids of the current
     * store list, in sorted order.
     */
    private List<String> mShopAppIds = new ArrayList<>();

    /**
     * Goods entries, index-aligned with mStoreList. This stays null until a reply succeeds for the
     * current list, so a failed request renders the stores without goods.
     */
    List<MapRecommendStoreGoods> mMapRecommendStoreGoodsBeans;

    /**
     * False from construction or resetData until the next handleUIShow finishes; the click
     * listener does nothing while it is false.
     */
    private boolean isUISuccess = false;

    /**
     * Held by reference and sorted in place, so the caller's list is reordered too;
     * GetStoreListDto must be Comparable for the sort to compile.
     */
    private List<GetStoreListDto> mStoreList;

    public SmartMapRecommendShopView(Context context, List<GetStoreListDto> item) {
        super(context);
        isUISuccess = false;
        mContext = context;
        mStoreList = item;
        // Sorting must happen before getECommData, because the ids are sent in this order and the
        // reply is read back by position.
        Collections.sort(mStoreList);
        initView();
        getECommData();
    }

    private void initView() {
        // Passing attachToRoot as true makes the inflated views children of this layout, so the
        // findViewById below can find the list.
        LayoutInflater.from(mContext).inflate(R.layout.lay_map_recommend_shop, this, true);
        bl_shop_list = findViewById(R.id.bl_shop_list);
        
        TextView footerView = new TextView(mContext);
        footerView.setText("没有更多了");
        footerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        footerView.setGravity(Gravity.CENTER);
        footerView.setPadding(0, TextUtil.dp2px(mContext, 10), 0, TextUtil.dp2px(mContext, 10));
        // The footer sits after the data rows, at position equal to the data size.
        bl_shop_list.addFooterView(footerView);
    }

    /**
     * 获取电商商品列表
     */
    private void getECommData() {
        // With an empty list no request is sent, and the list shows no rows at once.
        if (mStoreList != null && mStoreList.size() > 0) {
            mShopAppIds.clear();
            // Clearing the old goods means a failed request for the new list renders plain stores
            // instead of goods from the previous list.
            mMapRecommendStoreGoodsBeans = null;
            for (int i = 0; i < mStoreList.size(); i++) {
                mShopAppIds.add(mStoreList.get(i).getShopAppId());
            }

            Map<String, Object> map = new ArrayMap<>();
            map.put("ShopAppIds", mShopAppIds);
            // A reply for a store list that resetData has since replaced is dropped.
            final List<GetStoreListDto> stores = mStoreList;
            NetWorkPostHelper.getInstance().postJsonObject(Conf.getMapRecommendStoreGoods(), map).enqueue(new GsonResponseHandler<List<MapRecommendStoreGoods>>() {

                @Override
                public void onFailure(int statusCode, String error) {
                    if (stores != mStoreList) return;
                    handleUIShow();
                }

                @Override
                public void onSuccess(int statusCode, List<MapRecommendStoreGoods> mapRecommendStoreGoodsBeans) {
                    if (stores != mStoreList) return;
                    mMapRecommendStoreGoodsBeans = mapRecommendStoreGoodsBeans;

                    handleUIShow();
                }
            });
        } else {
            handleUIShow();
        }
    }

    /**
     * Returns null only when there is no store list; otherwise it returns one bean per store in
     * sorted order. The distance string is treated as metres, divided by 1000 and formatted to two
     * decimals, so "1234" becomes 1.234 and shows as 1.23 inside the label.
     */
    private List<SmartMapRecommendShopBean> handleData() {
        if (mStoreList == null) {
            return null;
        }
        List<SmartMapRecommendShopBean> list = new ArrayList<>();
        int size = mStoreList.size();
        for (int i = 0; i < size; i++) {

            SmartMapRecommendShopBean itemBean = new SmartMapRecommendShopBean();
            itemBean.setShopName(mStoreList.get(i).getStoreName());
            itemBean.setShopImg(mStoreList.get(i).getStoreImg());
            itemBean.setStoreId(mStoreList.get(i).getStoreId());
            itemBean.setShopAddress(mStoreList.get(i).getStoreAddress());

            itemBean.setShopAppId(mStoreList.get(i).getShopAppId());
            itemBean.setOrdinateLat(mStoreList.get(i).getOrdinateLat());
            itemBean.setOrdinateLon(mStoreList.get(i).getOrdinateLon());
            itemBean.setStoreSecTypeId(mStoreList.get(i).getStoreSecTypeId());
            itemBean.setShopDistance(
                    "距您" + String.format("%.2f", (Double.parseDouble(mStoreList.get(i).getStoreDistance()) / 1000)) + "千米");
            itemBean.setShopAkName("安康指数");
            itemBean.setShopAkIndex("" + mStoreList.get(i).getStoreAkIndex());
            itemBean.setShopCameraState("" + mStoreList.get(i).getStoreCameraState());
            itemBean.setShopVr(mStoreList.get(i).getStoreVr());

            // Goods are attached only when the reply has an entry at index i. For example, with 5
            // stores and 3 goods entries, stores 3 and 4 get no coupons, products, tag or shop id.
            if (mMapRecommendStoreGoodsBeans!=null&&mMapRecommendStoreGoodsBeans.size() > i){
                itemBean.setCoupons(mMapRecommendStoreGoodsBeans.get(i).getDiscounts());
                itemBean.setProducts(mMapRecommendStoreGoodsBeans.get(i).getProducts());
                itemBean.setTag(mMapRecommendStoreGoodsBeans.get(i).getTag());
                itemBean.setShopId(mMapRecommendStoreGoodsBeans.get(i).getId());
            }

            list.add(itemBean);
        }

        return list;
    }

    /**
     * 更新
     */
    private void handleUIShow() {
        // The adapter and listener are created once; the listener reads mAdapter.getData() at
        // click time, so it always sees the latest rows after setNewData.
        if (mAdapter == null) {
            mAdapter = new SmartMapRecommendShopAdapter(handleData(), mContext);
            bl_shop_list.setAdapter(mAdapter);
            bl_shop_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        // The size check skips the footer row, since its position equals the data
                        // size. Any exception, such as from parseInt on the camera state, is
                        // swallowed.
                        if (isUISuccess && mAdapter.getData().size() > position) {
                            SmartMapRecommendShopBean data = mAdapter.getData().get(position);
                            // The store-detail screen is reached through an implementation looked
                            // up on every click; when none is registered, a toast is shown
                            // instead.
                            IStartLiveInterface iStartLiveInterface = (IStartLiveInterface) ImplerControl.
                                    getInstance().getImpl(LiveContants.LIVECOMCONTANTS, "IStartLiveInterface", null);

                            if (iStartLiveInterface != null) {
                                // 跳商铺
                                iStartLiveInterface.startLiveStoreDetailActivityNew
                                        (AppSystem.getInstance().getAppId(), data.getStoreId(),
                                                data.getShopAppId(), data.getOrdinateLat(), data.getOrdinateLon(),
                                                data.getShopImg(), Integer.parseInt(data.getShopCameraState()),
                                                data.getShopName(), 0, data.getStoreSecTypeId());

                            } else {
                                BaseToast.getInstance(mContext, "暂不支持此功能").show();
                            }
                        }
                    }catch (Exception e){

                    }
                }
            });
        } else {
            mAdapter.setNewData(handleData());
        }
        // This is set on every render path, including after a failed request and for an empty
        // list.
        isUISuccess = true;
    }

    @Override
    public void resetData(List<GetStoreListDto> item) {
        isUISuccess = false;
        mStoreList = item;
        Collections.sort(mStoreList);
        getECommData();
    }
}
