package com.jh.smartecommproclassifycomponent.ui.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jh.app.util.BaseToast;
import com.jh.basic.BaseMvpFragment;
import com.jh.common.dialog.ProgressDialog;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.messagecentercomponentinterface.event.CommunicateEvent;
import com.jh.messagecentercomponentinterface.interfaces.IMessageCenterInterface;
import com.jh.messagecentercomponentinterface.interfaces.MessageCenterConstants;
import com.jh.qgp.event.HandleSmartShopCartNumEvent;
import com.jh.qgp.net.SmartECommAddCartUtils;
import com.jh.qgp.utils.HandleSmartEmptyLayHelperKt;
import com.jh.qgp.utils.SmartBuriedPointHelperKt;
import com.jh.qgp.utils.ViewUtils;
import com.jh.qgp.view.BadgeView;
import com.jh.qgp.view.smartrefreshlayout.layout.SmartRefreshLayout;
import com.jh.qgp.view.smartrefreshlayout.layout.api.RefreshLayout;
import com.jh.qgp.view.smartrefreshlayout.layout.listener.OnLoadMoreListener;
import com.jh.smartecommproclassifycomponent.R;
import com.jh.smartecommproclassifycomponent.adapter.SmartECommProClassifyAdapter;
import com.jh.smartecommproclassifycomponent.adapter.SmartECommProListAdapter;
import com.jh.smartecommproclassifycomponent.bean.SmartECommProClassifyBean;
import com.jh.smartecommproclassifycomponent.bean.SmartECommProListBean;
import com.jh.smartecommproclassifycomponent.mvp.imodel.SmartECommProClassifyModel;
import com.jh.smartecommproclassifycomponent.mvp.iview.SmartECommProClassifyView;
import com.jh.smartecommproclassifycomponent.mvp.modelimpl.SmartECommProClassifyModelImpl;
import com.jh.smartecommproclassifycomponent.mvp.presenterimpl.SmartECommProClassifyPresenterImpl;
import com.jh.smartecommproductdetailscomponentinterface.Content;
import com.jh.smartecommproductdetailscomponentinterface.callback.IOpenSmartECommProductDetails;
import com.jh.smartecommsearchinterface.callback.IOpenSmartECommSearch;
import com.jh.system.application.AppSystem;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a three-level category tree: first and second levels in the expandable list on the left,
 * third level in a popup opened from tv_classify, and a paged product list for the current
 * category and sort on the right.
 */
public class SmartECommProClassifyFragment extends BaseMvpFragment<SmartECommProClassifyModel, SmartECommProClassifyView, SmartECommProClassifyPresenterImpl> implements SmartECommProClassifyView, View.OnClickListener {
    private static final String ARG_CLASS_NAME = "param1";
    private static final String ARG_IS_MAIN_SOURCE = "param2";
    private static final String ARG_CODE = "param3";
    private ExpandableListView elv_class_name;
    private ProgressDialog mProgressDialog;
    private ImageView iv_back;
    private TextView tv_search, tv_classify, tv_sale, tv_price;
    private LinearLayout ll_select_lay, ll_notice;
    private ViewStub vs_empty;
    private RecyclerView rv_list;
    private SmartRefreshLayout srl_refresh;
    private SmartECommProListAdapter smartECommProListAdapter;
    /**
     * Each of these three is -1 while nothing is selected at its level. Otherwise it indexes into
     * classifyList, the group's children, or that child's children.
     */
    private int selectGroupPosition = -1;
    private int selectChildPosition = -1;
    private int selectThirdPosition = -1;
    /**
     * Always starts with a "全部" entry with an empty id, followed by the third-level children of
     * the selected second-level category. Index 0 therefore means "全部", and third-level item n
     * sits at index n + 1.
     */
    private List<SmartECommProClassifyBean> classifyBeanList = new ArrayList<>();
    /**
     * The first page is 1. A reply shorter than limit ends paging; with limit 10, a reply of 7
     * items marks no more data.
     */
    private int page = 1;
    private int limit = 10;
    private String classifyId;
    private String code;
    private String sort;
    private String className;
    private boolean isMainSource;
    private SmartECommProClassifyAdapter mSmartECommProClassifyAdapter;
    private BadgeView badgeView;

    public SmartECommProClassifyFragment() {
    }

    /**
     * className preselects a category by name at any of the three levels. isMainSource hides the
     * back button.
     */
    public static SmartECommProClassifyFragment newInstance(String className, String code, boolean isMainSource) {
        SmartECommProClassifyFragment fragment = new SmartECommProClassifyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CLASS_NAME, className);
        args.putString(ARG_CODE, code);
        args.putBoolean(ARG_IS_MAIN_SOURCE, isMainSource);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            className = getArguments().getString(ARG_CLASS_NAME);
            isMainSource = getArguments().getBoolean(ARG_IS_MAIN_SOURCE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView must run before initData and the requests, because those use rv_list,
        // srl_refresh and ll_notice. The subscription here is undone in onDestroyView, so each
        // created view registers once and unregisters once.
        View view = inflater.inflate(R.layout.fragment_smart_e_comm_pro_classify, container, false);
        EventControler.getDefault().register(this);
        initView(view);
        initData();
        getUnreadMsg();
        // The category request comes last. Its reply reaches handleProClassifyList, which needs
        // the views set up above.
        presenter.getProClassifyMet(null, AppSystem.getInstance().getAppId(), null);
        return view;
    }

    private void initView(View view) {
        elv_class_name = view.findViewById(R.id.elv_class_name);
        iv_back = view.findViewById(R.id.iv_back);
        tv_classify = view.findViewById(R.id.tv_classify);
        ll_select_lay = view.findViewById(R.id.ll_select_lay);
        rv_list = view.findViewById(R.id.rv_list);
        tv_sale = view.findViewById(R.id.tv_sale);
        tv_price = view.findViewById(R.id.tv_price);
        ll_notice = view.findViewById(R.id.ll_notice);
        srl_refresh = view.findViewById(R.id.srl_refresh);
        vs_empty = view.findViewById(R.id.vs_empty);
        tv_search = view.findViewById(R.id.tv_search);
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (isMainSource) {
            iv_back.setVisibility(View.GONE);
        } else {
            iv_back.setVisibility(View.VISIBLE);
        }
        tv_classify.setOnClickListener(this);
        tv_sale.setOnClickListener(this);
        tv_price.setOnClickListener(this);
        ll_notice.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        tv_search.setOnClickListener(this);
    }

    private void initData() {
        smartECommProListAdapter = new SmartECommProListAdapter(null, getActivity(), ViewUtils.getWidth(getActivity()));
        rv_list.setAdapter(smartECommProListAdapter);
        srl_refresh.setEnableLoadMore(true);
        //handle 禁用刷新功能
        srl_refresh.setEnableRefresh(false);
        srl_refresh.setEnableFooterFollowWhenNoMoreData(true);
        srl_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request, so handleProList sees a value above 1 and
                // appends instead of replacing.
                page = page + 1;
                presenter.getProListMet(code, classifyId, page, sort, limit);
            }
        });

        smartECommProListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SmartECommProListBean.ItemsBean itemsBean = (SmartECommProListBean.ItemsBean) adapter.getData().get(position);
                IOpenSmartECommProductDetails iOpenSmartECommProductDetails = (IOpenSmartECommProductDetails) ImplerControl.getInstance().getImpl(Content.COMPONENT_NAME, Content.INTERFACE_NAME, null);
                if (iOpenSmartECommProductDetails != null) {
                    iOpenSmartECommProductDetails.openSmartECommProductDetailsActivity(getActivity(), itemsBean.getId(), "");
                } else {
                    BaseToast.getInstance(getActivity(), "暂不支持功能").show();
                }
                // This tracking event fires whether or not the details component was found.
                SmartBuriedPointHelperKt.smartBuriedPoint("module_zhihuidianshang", "page_shangpinfenlei", "click_btn_list_fenleishangpin");
            }
        });
        smartECommProListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SmartECommProListBean.ItemsBean itemsBean = (SmartECommProListBean.ItemsBean) adapter.getData().get(position);
                // Adding to the cart is allowed for multi-SKU items or items whose cart is not
                // disabled; anything else gets a "buy now only" toast. The minimum order quantity
                // is passed in both quantity slots, and a failed add is ignored.
                if (itemsBean.isIsMultiSku() || !itemsBean.isDisableCar()) {
                    SmartECommAddCartUtils.addSmartECommAddCart(getActivity(), itemsBean.isIsMultiSku(), itemsBean.getId(), itemsBean.getMiniOrderQuantity(), null, itemsBean.getPicture(), itemsBean.getMiniOrderQuantity(), new ICallBack<Boolean>() {
                        @Override
                        public void success(Boolean newResult) {
                            if (newResult){
                                EventControler.getDefault().post(new HandleSmartShopCartNumEvent(-1, "2"));
                            }
                        }

                        @Override
                        public void fail(String errorCode, boolean netError) {

                        }
                    });
                } else {
                    BaseToast.getInstance(getActivity(), "仅支持立即购买").show();
                }
            }
        });

    }

    @Override
    public SmartECommProClassifyModel createModel() {
        return new SmartECommProClassifyModelImpl();
    }

    @Override
    public SmartECommProClassifyPresenterImpl createPresenter() {
        return new SmartECommProClassifyPresenterImpl();
    }

    /**
     * Chooses the initial selection and the first product request, then wires the list listeners.
     * The listeners capture classifyList, so later clicks index into this same list.
     */
    @Override
    public void handleProClassifyList(List<SmartECommProClassifyBean> classifyList, boolean isSuccess) {
        //初始化大分类
        if (classifyList != null && classifyList.size() > 0) {
            ll_select_lay.setVisibility(View.VISIBLE);
            // The search walks groups in order. A group whose own name matches wins at once and
            // selects its first child if it has one. Otherwise that group's second and third
            // levels are searched before moving on to the next group. The labelled break leaves
            // both loops. For example, a match on the fourth third-level item under child 1 of
            // group 2 gives (2, 1, 3).
            if (!TextUtils.isEmpty(className)) {
                search:
                for (int i = 0; i < classifyList.size(); i++) {
                    if (className.equals(classifyList.get(i).getName())) {
                        selectGroupPosition = i;
                        if (classifyList.get(i).getChildren().size() > 0) {
                            selectChildPosition = 0;
                        }
                        break;
                    } else {
                        for (int j = 0; j < classifyList.get(i).getChildren().size(); j++) {
                            if (className.equals(classifyList.get(i).getChildren().get(j).getName())) {
                                selectGroupPosition = i;
                                selectChildPosition = j;
                                break search;
                            }
                            for (int k = 0; k < classifyList.get(i).getChildren().get(j).getChildren().size(); k++) {
                                if (className.equals(classifyList.get(i).getChildren().get(j).getChildren().get(k).getName())) {
                                    selectGroupPosition = i;
                                    selectChildPosition = j;
                                    selectThirdPosition = k;
                                    break search;
                                }
                            }
                        }
                    }
                }
            } else {
                selectGroupPosition = 0;
                if (classifyList.get(0).getChildren().size() > 0) {
                    selectChildPosition = 0;
                }
            }
            // With no name match, the selection falls back to the first group and its first child,
            // the same as when no className was given.
            if (selectGroupPosition == -1) {
                selectGroupPosition = 0;
                if (classifyList.get(0).getChildren().size() > 0) {
                    selectChildPosition = 0;
                }
            }
            classifyBeanList.clear();
            SmartECommProClassifyBean classifyBean = new SmartECommProClassifyBean();
            classifyBean.setId("");
            classifyBean.setName("全部");
            classifyBeanList.add(classifyBean);
            // When the chosen group has no children, selectChildPosition stays -1 and the popup
            // list holds only "全部".
            if (selectChildPosition >= 0 && classifyList.get(selectGroupPosition).getChildren().get(selectChildPosition).getChildren().size() > 0) {
                classifyBeanList.addAll(classifyList.get(selectGroupPosition).getChildren().get(selectChildPosition).getChildren());
            }
            if (selectGroupPosition >= 0 && selectChildPosition >= 0 && selectThirdPosition >= 0) {
                tv_classify.setText(classifyList.get(selectGroupPosition).getChildren().get(selectChildPosition).getChildren().get(selectThirdPosition).getName());
            } else {
                tv_classify.setText("全部");
            }
            // classifyId is taken from the deepest selected level, third, then second, then the
            // group; code from the second level, or the group when there is none.
            if (selectGroupPosition >= 0 && selectChildPosition >= 0 && selectThirdPosition >= 0) {
                classifyId = classifyList.get(selectGroupPosition).getChildren().get(selectChildPosition).getChildren().get(selectThirdPosition).getId();
                code = classifyList.get(selectGroupPosition).getChildren().get(selectChildPosition).getCode();
            } else if (selectGroupPosition >= 0 && selectChildPosition >= 0) {
                classifyId = classifyList.get(selectGroupPosition).getChildren().get(selectChildPosition).getId();
                code = classifyList.get(selectGroupPosition).getChildren().get(selectChildPosition).getCode();
            } else {
                classifyId = classifyList.get(selectGroupPosition).getId();
                code = classifyList.get(selectGroupPosition).getCode();
            }
            mSmartECommProClassifyAdapter = new SmartECommProClassifyAdapter(getActivity(), classifyList, selectGroupPosition, selectChildPosition);
            elv_class_name.setAdapter(mSmartECommProClassifyAdapter);
            elv_class_name.setGroupIndicator(null);
            elv_class_name.setChildDivider(null);
            elv_class_name.setDividerHeight(0);
            // The selected group starts expanded and scrolled into view.
            elv_class_name.expandGroup(selectGroupPosition);
            elv_class_name.setSelection(selectGroupPosition);
            //展开一个分组的时候，另一个分组会自动关闭
            elv_class_name.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                @Override
                public void onGroupExpand(int groupPosition) {
                    // Only one group stays expanded at a time. Expanding one collapses all others.
                    for (int i = 0; i < mSmartECommProClassifyAdapter.getGroupCount(); i++) {
                        if (i != groupPosition) {
                            elv_class_name.collapseGroup(i);
                        }
                    }
                }
            });
            //用户收缩了选中的一级分类  handle要改成选中状态
            elv_class_name.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
                @Override
                public void onGroupCollapse(int groupPosition) {
                    // The selected group is reopened whenever it collapses, so its children stay
                    // visible. This also covers a tap on the selected group, which the click
                    // listener lets through to the default toggle.
                    if (groupPosition == selectGroupPosition && !elv_class_name.isGroupExpanded(groupPosition)) {
                        elv_class_name.expandGroup(groupPosition);
                    }
                }
            });
            //设置分组项点击监听事件
            elv_class_name.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    // A tap on the group already selected changes nothing but still sends
                    // tracking. Returning false keeps the list's own expand and collapse handling.
                    if (selectGroupPosition != groupPosition) {
                        selectGroupPosition = groupPosition;
                        if (classifyList.get(selectGroupPosition).getChildren().size() > 0) {
                            selectChildPosition = 0;
                            classifyId = classifyList.get(selectGroupPosition).getChildren().get(selectChildPosition).getId();
                            code = classifyList.get(selectGroupPosition).getChildren().get(selectChildPosition).getCode();
                        } else {
                            // For a group without children, the group itself supplies classifyId
                            // and code.
                            selectChildPosition = -1;
                            classifyId = classifyList.get(selectGroupPosition).getId();
                            code = classifyList.get(selectGroupPosition).getCode();
                        }
                        mSmartECommProClassifyAdapter.setRefreshUI(selectGroupPosition, selectChildPosition);
                        // Switching groups clears the third-level choice and the sort, restores
                        // the sort button colours, rebuilds the popup list, and restarts paging
                        // from page 1 with no-more-data cleared. Without the reset, load more
                        // would stay blocked after a short last page.
                        selectThirdPosition = -1;
                        tv_classify.setText("全部");
                        //关闭弹框
                        presenter.hidePopWindow();
                        //默认筛选,恢复样式
                        sort = null;
                        tv_price.setTextColor(Color.parseColor("#2F3856"));
                        tv_price.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_price_normal, 0);
                        tv_price.setSelected(false);
                        tv_sale.setTextColor(Color.parseColor("#2F3856"));
                        tv_sale.setSelected(false);

                        classifyBeanList.clear();
                        SmartECommProClassifyBean classifyBean = new SmartECommProClassifyBean();
                        classifyBean.setId("");
                        classifyBean.setName("全部");
                        classifyBeanList.add(classifyBean);
                        if (selectChildPosition >= 0 && classifyList.get(selectGroupPosition).getChildren().get(selectChildPosition).getChildren().size() > 0) {
                            classifyBeanList.addAll(classifyList.get(selectGroupPosition).getChildren().get(selectChildPosition).getChildren());
                        }
                        //更新列表
                        srl_refresh.setEnableLoadMore(true);
                        srl_refresh.resetNoMoreData();
                        page = 1;
                        presenter.getProListMet(code, classifyId, page, sort, limit);
                    }
                    SmartBuriedPointHelperKt.smartBuriedPoint("module_zhihuidianshang", "page_shangpinfenlei", "click_btn_list_qiehuanfenlei");
                    return false;
                }
            });
            //设置子项点击监听事件
            elv_class_name.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                    // Runs only when the second-level choice actually changes. It resets the third
                    // level, sort, popup list and paging in the same way as a group switch.
                    if (selectGroupPosition != groupPosition || selectChildPosition != childPosition) {
                        selectGroupPosition = groupPosition;
                        selectChildPosition = childPosition;
                        mSmartECommProClassifyAdapter.setRefreshUI(selectGroupPosition, selectChildPosition);
                        classifyId = classifyList.get(selectGroupPosition).getChildren().get(selectChildPosition).getId();
                        code = classifyList.get(selectGroupPosition).getChildren().get(selectChildPosition).getCode();
                        selectThirdPosition = -1;
                        tv_classify.setText("全部");
                        //关闭弹框
                        presenter.hidePopWindow();
                        //默认筛选,恢复样式
                        sort = null;
                        tv_price.setTextColor(Color.parseColor("#2F3856"));
                        tv_price.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_price_normal, 0);
                        tv_price.setSelected(false);
                        tv_sale.setTextColor(Color.parseColor("#2F3856"));
                        tv_sale.setSelected(false);

                        classifyBeanList.clear();
                        SmartECommProClassifyBean classifyBean = new SmartECommProClassifyBean();
                        classifyBean.setId("");
                        classifyBean.setName("全部");
                        classifyBeanList.add(classifyBean);
                        // No selectChildPosition >= 0 guard is needed here, because a clicked
                        // child always has a valid index.
                        if (classifyList.get(selectGroupPosition).getChildren().get(selectChildPosition).getChildren().size() > 0) {
                            classifyBeanList.addAll(classifyList.get(selectGroupPosition).getChildren().get(selectChildPosition).getChildren());
                        }
                        //更新列表
                        srl_refresh.setEnableLoadMore(true);
                        srl_refresh.resetNoMoreData();
                        page = 1;
                        presenter.getProListMet(code, classifyId, page, sort, limit);
                    }
                    SmartBuriedPointHelperKt.smartBuriedPoint("module_zhihuidianshang", "page_shangpinfenlei", "click_btn_list_qiehuanfenlei");
                    return false;
                }
            });
            // First product request for the initial selection, from page 1 also when a recreated
            // view finds page raised by earlier load-mores.
            page = 1;
            presenter.getProListMet(code, classifyId, page, sort, limit);
        } else {
            // An empty or null category list shows the empty layout instead of the tree and list.
            vs_empty.inflate();
        }
    }

    /**
     * Called with a third-level index, where -1 is "全部" (the presenter passes the popup position
     * minus one). Picking the same one again does nothing. A non-empty typeCode becomes code, so
     * later pages and sorts ask for the same category; "全部" then brings the earlier code back.
     */
    @Override
    public void handleSelectClassify(int position, String itemCode, String typeCode) {
        if (position != selectThirdPosition) {
            selectThirdPosition = position;
            classifyId = itemCode;
            srl_refresh.setEnableLoadMore(true);
            srl_refresh.resetNoMoreData();
            page = 1;
            if (TextUtils.isEmpty(typeCode)) {
                presenter.getProListMet(code, classifyId, page, sort, limit);
            } else {
                // "全部" keeps the code that was in use before the first third-level pick.
                if (TextUtils.isEmpty(classifyBeanList.get(0).getCode())) classifyBeanList.get(0).setCode(code);
                code = typeCode;
                presenter.getProListMet(typeCode, classifyId, page, sort, limit);
            }
        }
    }

    /**
     * Page 1 replaces the adapter data and later pages append. A reply with fewer than limit items
     * stops further load more.
     */
    @Override
    public void handleProList(List<SmartECommProListBean.ItemsBean> list) {
        if (list != null) {
            if (page == 1) {
                smartECommProListAdapter.setNewData(list);
                if (list.size() <= 0) {
                    smartECommProListAdapter.setEmptyView(HandleSmartEmptyLayHelperKt.getEmptyLay(getActivity(), "抱歉，没有找到商品", R.drawable.icon_online_retailer_no_data1));
                }
            } else {
                smartECommProListAdapter.addData(list);
            }
            if (list.size() < limit) {
                srl_refresh.finishLoadMoreWithNoMoreData();
            } else {
                srl_refresh.finishLoadMore();
                srl_refresh.setEnableLoadMore(true);
            }
        } else {
            // A null reply on page 1 clears the list and shows the empty view. On later pages it
            // only ends the loading footer.
            if (page == 1) {
                smartECommProListAdapter.setNewData(null);
                smartECommProListAdapter.setEmptyView(HandleSmartEmptyLayHelperKt.getEmptyLay(getActivity(), "抱歉，没有找到商品", R.drawable.icon_online_retailer_no_data1));
            }
            srl_refresh.finishLoadMore();
        }
    }

    @Override
    public void showToast(String msg) {
        BaseToast.getInstance(getActivity(), msg).show();
    }

    @Override
    public void showProgress() {
        // The dialog is created on first use and reused afterwards.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getActivity(), "加载中...", true);
        }
        mProgressDialog.show();
    }

    @Override
    public void hideProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_classify) {
            SmartBuriedPointHelperKt.smartBuriedPoint("module_zhihuidianshang", "page_shangpinfenlei", "click_btn_list_mojifenleishaixuan");
            // The +1 turns the third-level index into an index of classifyBeanList, whose slot 0
            // is "全部". With nothing selected, -1 becomes 0.
            presenter.openPopWindow(getActivity(), ll_select_lay, classifyBeanList, classifyId, selectThirdPosition + 1, tv_classify);
        } else if (id == R.id.tv_sale) {
            // Sales and price sorting exclude each other, so the price button is reset first.
            // Sales toggles between "salesVolume desc" and no sort.
            presenter.hidePopWindow();
            tv_price.setTextColor(Color.parseColor("#2F3856"));
            tv_price.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_price_normal, 0);
            tv_price.setSelected(false);
            if (tv_sale.isSelected()) {
                tv_sale.setSelected(false);
                sort = null;
                tv_sale.setTextColor(Color.parseColor("#2F3856"));
            } else {
                tv_sale.setSelected(true);
                sort = "salesVolume desc";
                tv_sale.setTextColor(Color.parseColor("#F76B2D"));
            }
            // Any sort change restarts from page 1 and clears no-more-data, so load more works
            // again.
            srl_refresh.setEnableLoadMore(true);
            srl_refresh.resetNoMoreData();
            page = 1;
            presenter.getProListMet(code, classifyId, page, sort, limit);
        } else if (id == R.id.tv_price) {
            presenter.hidePopWindow();
            tv_sale.setSelected(false);
            tv_sale.setTextColor(Color.parseColor("#2F3856"));
            // Price never turns off once on. The first tap sorts ascending ("price"), and later
            // taps alternate between "price desc" and "price". Only a sales tap or a category
            // change clears it.
            if (!tv_price.isSelected()) {
                tv_price.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_price_up, 0);
                sort = "price";
            } else if ("price".equals(sort)) {
                tv_price.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_price_down, 0);
                sort = "price desc";
            } else {
                tv_price.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_price_up, 0);
                sort = "price";
            }
            tv_price.setSelected(true);
            tv_price.setTextColor(Color.parseColor("#F76B2D"));
            srl_refresh.setEnableLoadMore(true);
            srl_refresh.resetNoMoreData();
            page = 1;
            presenter.getProListMet(code, classifyId, page, sort, limit);
        } else if (id == R.id.iv_back) {
            getActivity().finish();
        } else if (id == R.id.ll_notice) {
            //handle 去消息中心，统一模块化
            if (!ILoginService.getIntance().isUserLogin()) {
                LoginActivity.startLogin(getActivity());
                return;
            }
            IMessageCenterInterface iMessageCenterInterface = (IMessageCenterInterface) ImplerControl.getInstance().getImpl(MessageCenterConstants.ComponentName, "IMessageCenterInterface", null);
            if (iMessageCenterInterface != null) {
                iMessageCenterInterface.startMsgCenterActivity(getActivity());
            } else {
                Toast.makeText(getActivity(), "应用未开通智慧沟通功能", Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.tv_search) {
            IOpenSmartECommSearch iOpenSmartECommSearch = (IOpenSmartECommSearch) ImplerControl.getInstance().getImpl("SmartECommSearch", "ISmartECommSearch", null);
            if (iOpenSmartECommSearch != null) {
                iOpenSmartECommSearch.openSmartECommSearchActivity(getActivity(), "", "");
            } else {
                BaseToast.getInstance(getActivity(), "暂不支持功能").show();
            }
        }
    }

    /**
     * 获取未读消息
     */
    private void getUnreadMsg() {
        // The badge appears only when the message centre component is available. It is created
        // once and shared with onEventMainThread, which builds it with the same style if it runs
        // first.
        IMessageCenterInterface messageCenterInterface = getMessage();
        if (null != messageCenterInterface) {
            int unReadNum = messageCenterInterface.getUnReadNum(getActivity());
            if (null == badgeView) {
                badgeView = new BadgeView(getActivity());
                badgeView.setTargetView(ll_notice);
                badgeView.setBadgeGravity(Gravity.RIGHT);
                badgeView.setBackground(9, Color.parseColor("#F76B2D"));
            }
            badgeView.setBadgeCount(unReadNum);
        }
    }

    private IMessageCenterInterface getMessage() {
        return (IMessageCenterInterface) ImplerControl.getInstance().
                getImpl(MessageCenterConstants.ComponentName,
                        "IMessageCenterInterface",
                        null);
    }

    /**
     * Invoked through EventControler, registered in onCreateView, with the unread count in
     * event.mum. The badge is updated only while ll_notice is visible.
     */
    public void onEventMainThread(CommunicateEvent event) {
        if (ll_notice.getVisibility() == View.VISIBLE) {
            if (null == badgeView) {
                badgeView = new BadgeView(getActivity());
                badgeView.setTargetView(ll_notice);
                badgeView.setBadgeGravity(Gravity.RIGHT);
                badgeView.setBackground(9, Color.parseColor("#F76B2D"));
            }
            badgeView.setBadgeCount(event.mum);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //取消消息订阅
        EventControler.getDefault().unregister(this);
        // A recreated view gets a badge of its own.
        badgeView = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the leave event in onPause, so every visible stretch of the page is tracked
        // as one enter and one leave.
        SmartBuriedPointHelperKt.smartBuriedPoint("module_zhihuidianshang", "page_shangpinfenlei", "shangpinfenlei_list_jinru");
    }

    @Override
    public void onPause() {
        super.onPause();
        SmartBuriedPointHelperKt.smartBuriedPoint("module_zhihuidianshang", "page_shangpinfenlei", "shangpinfenlei_list_likai");
    }

    @Override
    public SmartECommProClassifyView createView() {
        return this;
    }
}
