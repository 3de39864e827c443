/*
 * Mediates between the classify screen and the model. It requests the category list and product
 * pages, and drops replies that arrive after the view is destroyed or that belong to an outdated
 * product request. It also owns the category-picker popup, which is built on the first
 * openPopWindow call and reused afterwards. hidePopWindow and the dismiss listener restore the
 * down arrow on the category label.
 */
package com.jh.smartecommproclassifycomponent.mvp.presenterimpl;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jh.basic.BasePresenter;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.qgp.view.FixedPopupWindow;
import com.jh.qgp.view.flowlayout.SmartFlowLayout;
import com.jh.qgp.view.flowlayout.SmartTagAdapter;
import com.jh.qgp.view.flowlayout.SmartTagFlowLayout;
import com.jh.smartecommproclassifycomponent.R;
import com.jh.smartecommproclassifycomponent.bean.SmartECommProClassifyBean;
import com.jh.smartecommproclassifycomponent.bean.SmartECommProListBean;
import com.jh.smartecommproclassifycomponent.mvp.imodel.SmartECommProClassifyModel;
import com.jh.smartecommproclassifycomponent.mvp.iview.SmartECommProClassifyView;

import java.util.List;

public class SmartECommProClassifyPresenterImpl extends BasePresenter<SmartECommProClassifyModel, SmartECommProClassifyView> {
    //分类选择弹出框
    private FixedPopupWindow fixedPopupWindow;
    /**
     * Set once the view is destroyed and never reset, so any reply arriving afterwards is dropped.
     */
    private boolean isDestroy;
    /** Counts product list requests; only the newest one's reply reaches the view. */
    private int latestRequest;
    //分类标签适配器
    private ClassifyTagAdapter classifyTagAdapter;
    //分类名称
    private TextView tvClassify;

    /**
     * 销毁界面时关闭网络请求
     */
    @Override
    protected void onViewDestroy() {
        // The flag is set before cancelling, so replies already on their way are still ignored.
        isDestroy = true;
        if (model != null) model.cancelRequest();
    }

    /*  智能电商商品分类列表接口 */
    @SuppressWarnings("unchecked")
    public void getProClassifyMet(String storeId, String appId, String roleCode) {
        model.getProClassifyMet(storeId, appId, roleCode, new ICallBack<List<SmartECommProClassifyBean>>() {
            @Override
            public void success(List<SmartECommProClassifyBean> smartECommProClassifyBeans) {
                if (!isDestroy) {
                    // Success always carries true, even when the list is empty.
                    getView().handleProClassifyList(smartECommProClassifyBeans, true);
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (!isDestroy) getView().handleProClassifyList(null, false);
            }
        });
    }

    //打开分类选择弹出框
    public void openPopWindow(Context mContext, View parentView, final List<SmartECommProClassifyBean> mList, String categoryId, int selectedPosition, final TextView tvClassify) {
        // The first call creates the content view, adapter, listeners and window using this call's
        // list and label. Later calls only refresh the adapter, so they must pass the same list
        // object for the tags and the click handling to reflect new data.
        if (fixedPopupWindow == null) {//创建展示框ContentView
            this.tvClassify = tvClassify;
            View popContentView = LayoutInflater.from(mContext).inflate(R.layout.lay_smart_ecomm_classify_name_third, null);
            View mVCancelTouch = popContentView.findViewById(R.id.v_cancel);
            SmartTagFlowLayout mSflTag = popContentView.findViewById(R.id.sfl_tag);
            mVCancelTouch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    fixedPopupWindow.dismiss();
                }
            });
            classifyTagAdapter = new ClassifyTagAdapter(mList, mContext);
            mSflTag.setAdapter(classifyTagAdapter);
            mSflTag.setOnTagClickListener(new SmartTagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, SmartFlowLayout parent) {
                    // Uses the mList captured on the first call, indexed directly by position.
                    // handleSelectClassify receives the tapped index minus one, together with that
                    // entry's id and code.
                    tvClassify.setText(mList.get(position).getName());
                    fixedPopupWindow.dismiss();
                    getView().handleSelectClassify(position - 1, mList.get(position).getId(), mList.get(position).getCode());
                    return false;
                }
            });
            // The width is taken from parentView now, so parentView needs to be laid out before
            // the first call.
            fixedPopupWindow = new FixedPopupWindow(popContentView, parentView.getWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
            fixedPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Runs on every dismissal (cancel area, tag tap or hidePopWindow) and restores
                    // the down arrow.
                    tvClassify.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_orange_arrow_down, 0);
                }
            });
        } else classifyTagAdapter.notifyDataChanged();
        // Reapplied on every call, so the highlight follows selectedPosition even after a data
        // refresh.
        classifyTagAdapter.setSelectedList(selectedPosition);
        // Acts as a toggle: a call while the popup is showing closes it; otherwise the arrow flips
        // up and the popup drops below parentView.
        if (fixedPopupWindow.isShowing()) fixedPopupWindow.dismiss();
        else {
            tvClassify.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_orange_arrow_up, 0);
            fixedPopupWindow.showAsDropDown(parentView);
        }
    }

    //隐藏分类选择弹出框
    public void hidePopWindow() {
        if (null != fixedPopupWindow && fixedPopupWindow.isShowing()) {
            tvClassify.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_orange_arrow_down, 0);
            fixedPopupWindow.dismiss();
        }
    }

    /*  智能电商商品列表接口 */
    @SuppressWarnings("unchecked")
    public void getProListMet(String code, String categoryId, int page, String sorting, int pageSize) {
        // Only page 1 shows the progress indicator; every matching reply hides it.
        if (page == 1) getView().showProgress();
        // A sort or category change while a later page is loading makes that page's reply stale.
        final int request = ++latestRequest;
        model.getProListMet(code, categoryId, page, sorting, pageSize, new ICallBack<SmartECommProListBean>() {
            @Override
            public void success(SmartECommProListBean smartECommProListBean) {
                if (!isDestroy && request == latestRequest) {
                    getView().hideProgress();
                    // An empty items list becomes null, the same value the view gets on failure.
                    if (smartECommProListBean.getItems().size() > 0)
                        getView().handleProList(smartECommProListBean.getItems());
                    else
                        getView().handleProList(null);
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (!isDestroy && request == latestRequest) {
                    getView().hideProgress();
                    getView().handleProList(null);
                }
            }
        });
    }

    //分类标签适配器
    private class ClassifyTagAdapter extends SmartTagAdapter<SmartECommProClassifyBean> {
        private Context mContext;

        public ClassifyTagAdapter(List<SmartECommProClassifyBean> datas, Context mContext) {
            super(datas);
            this.mContext = mContext;
        }

        @Override
        public View getView(SmartFlowLayout parent, int position, SmartECommProClassifyBean mBean) {
            TextView mTv = new TextView(mContext);
            mTv.setText(mBean.getName());
            mTv.setTextColor(Color.parseColor("#2F3856"));
            // 10dp horizontal and 7dp vertical padding, converted to pixels for the device
            // density.
            mTv.setPadding(dip2px(mContext, 10), dip2px(mContext, 7), dip2px(mContext, 10), dip2px(mContext, 7));
            mTv.setTextSize(13);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.rightMargin = dip2px(mContext, 12);
            lp.topMargin = dip2px(mContext, 15);
            mTv.setLayoutParams(lp);
            // Matches the style unSelected restores, so a tag looks the same before and after
            // deselection.
            mTv.setBackgroundResource(R.drawable.shape_solid_f4f4f4_corner_40);
            return mTv;
        }

        @Override
        public void unSelected(int position, View view) {
            TextView mTvClassify = (TextView) view;
            mTvClassify.setBackgroundResource(R.drawable.shape_solid_f4f4f4_corner_40);
            mTvClassify.setTextColor(Color.parseColor("#2F3856"));
        }

        @Override
        public void onSelected(int position, View view) {
            // onSelected and unSelected swap background and text colour between the two tag
            // styles.
            TextView mTvClassify = (TextView) view;
            mTvClassify.setBackgroundResource(R.drawable.shape_solid_ffefe8_stroke_f76b2d_corner_40);
            mTvClassify.setTextColor(Color.parseColor("#F76B2D"));
        }
    }

    /**
     * 方法描述：根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    private int dip2px(Context context, float dpValue) {
        // Rounds to the nearest pixel: at density 2.75, 10dp gives 27.5 + 0.5 = 28.0, cast to 28.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
