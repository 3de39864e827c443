/*
 * Shows the members of the groups a store administrator manages, after static code has chosen
 * which store app id and org id to work under. startActivity tries the store cached by the picker,
 * then the saved app id, through a permission check. A denial falls back to venueStores, which
 * opens the screen directly, resolves a single store's org id through checkOrg, or opens it with
 * "from" so the user picks a store first. Except on that multi-store path, each launch sets the
 * ParamsUtils app id and org id before starting the activity. Inside the activity each load is a
 * chain: admin settings, then the group list, then the chosen group's members and pending verify
 * count, with results returned through the presenter callbacks. Store-change events rerun the
 * chain, and the title popup, paging and row removal act on the group held in groupIdSelect.
 */
package com.jh.usergroupcomponent.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.common.dialog.ProgressDialog;
import com.jh.common.login.ILoginService;
import com.jh.commonlib.usergroupcomponent.R;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.fragment.JHFragmentActivity;
import com.jh.jhjsoncom.config.ResChangeStore;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.jhtool.utils.AppCommonParamUtils;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.dto.StoreBaseInfo;
import com.jh.liveinterface.interfaces.ISelectStoreCallback;
import com.jh.precisecontrolinterface.constants.PreciseConstants;
import com.jh.precisecontrolinterface.interfaces.IPatrolInspectInterface;
import com.jh.precisecontrolinterface.model.EmptyChoice;
import com.jh.publicintelligentsupersion.tkrefreshlayout.Footer.BallPulseView;
import com.jh.publicintelligentsupersion.tkrefreshlayout.Footer.LoadNonDataView;
import com.jh.publicintelligentsupersion.tkrefreshlayout.RefreshListenerAdapter;
import com.jh.publicintelligentsupersion.tkrefreshlayout.TwinklingRefreshLayout;
import com.jh.publicintelligentsupersion.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.jh.publicintelligentsupersion.utils.PBSharedUtils;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.publicintelligentsupersion.views.PbStateView;
import com.jh.usergroupcomponent.adapter.UserGroupListAdapter;
import com.jh.usergroupcomponent.adapter.UserGroupPopTitleListAdapter;
import com.jh.usergroupcomponent.callbacks.IIsAdminViewCallback;
import com.jh.usergroupcomponent.callbacks.IMyAppGroupViewCallback;
import com.jh.usergroupcomponent.callbacks.IMyGroupUserViewCallback;
import com.jh.usergroupcomponent.callbacks.IRemoveUserFromGroupViewCallback;
import com.jh.usergroupcomponent.callbacks.IVerifyCountViewCallback;
import com.jh.usergroupcomponent.presenter.IsAdminPresenter;
import com.jh.usergroupcomponent.presenter.MyAppGroupListPresenter;
import com.jh.usergroupcomponent.presenter.MyGroupUserListPresenter;
import com.jh.usergroupcomponent.presenter.MyRemoveUserFromGroupPresenter;
import com.jh.usergroupcomponent.presenter.VerifyCountPresenter;
import com.jh.usergroupcomponent.tasks.dto.ResGetOrgIdDto;
import com.jh.usergroupcomponent.tasks.dto.ResultGetGroupUserListDto;
import com.jh.usergroupcomponent.tasks.dto.ResultGetIsAdminDto;
import com.jh.usergroupcomponent.tasks.dto.ResultGetMyAppGroupListDto;
import com.jh.usergroupcomponent.tasks.dto.ResultGetVerifyCountDto;
import com.jh.usergroupcomponent.tasks.dto.ResultRemoveUserFromGroupDto;
import com.jh.usergroupcomponent.tasks.dto.ResultStorePermissionDto;
import com.jh.usergroupcomponent.tasks.dto.ResultVenueDatas;
import com.jh.usergroupcomponent.tasks.dto.requests.ReqStorePermissionDatas;
import com.jh.usergroupcomponent.tasks.dto.requests.ReqVenueDatas;
import com.jh.usergroupcomponent.utils.HttpUtils;
import com.jh.usergroupcomponent.utils.ParamsUtils;
import com.jh.usergroupcomponent.utils.SharedPreferencesUtils;
import com.jh.usergroupcomponent.utils.WebUtils;
import com.jh.usergroupcomponent.view.UserGroupDialogMore;
import com.jh.usergroupcomponent.view.UserGroupDialogNoData;

import java.util.ArrayList;
import java.util.List;

/**
 * @category 联系人页面
 */
public class UserGroupListActivity extends JHFragmentActivity implements View.OnClickListener,
         IIsAdminViewCallback, IMyAppGroupViewCallback,
        IMyGroupUserViewCallback, IVerifyCountViewCallback, IRemoveUserFromGroupViewCallback {
    /**
     * Each presenter is built with this activity as both context and view callback, so its results
     * come back through the matching request...Success and request...Fail methods below.
     */
    private IsAdminPresenter isAdminPresenter;
    private VerifyCountPresenter verifyCountPresenter;
    private MyAppGroupListPresenter myAppGroupListPresenter;
    private MyGroupUserListPresenter myGroupUserListPresenter;
    private MyRemoveUserFromGroupPresenter myRemoveUserFromGroupPresenter;
    private RecyclerView pop_recycleview;
    private TwinklingRefreshLayout refresh;
    private PbStateView placeHolder;
    private RecyclerView recycleview;
    private ImageView iv_back;
    private ImageView iv_more;
    private ImageView iv_title;
    private TextView tv_title;
    private TextView tv_verity_count;
    private RelativeLayout rl_title;
    private RelativeLayout rl_message;
    private LinearLayout ll_title;
    /**
     * The group whose members are shown. It is set from the group list or a popup tap, and is then
     * used for member paging, removal, the verify count, invites and the verify list URL. It stays
     * null until the group list arrives.
     */
    private String groupIdSelect;
    private String groupNameSelect;
    private String groupQrCodeImageSelect;
    /**
     * This is the list handed to UserGroupListAdapter. The code clears, fills and trims it in
     * place and then notifies the adapter, rather than assigning a new list.
     */
    List<ResultGetGroupUserListDto.GroupUserBean.GroupUserDetail> groupUserDetails = new ArrayList<>();
    private UserGroupPopTitleListAdapter userGroupPopTitleListAdapter;
    private UserGroupListAdapter userGroupListAdapter;
    private View pop_view_shape;
    private PopupWindow mTitlePopupWindow;
    /**
     * Built in initMorePopupWindow each time a non-empty group list arrives. The more button does
     * nothing while it is null.
     */
    private UserGroupDialogMore dialog;
    /**
     * Whether the selected group uses membership verification. setRlMessageIsShow shows the verify
     * entry only when it is true, and an empty group list forces it to false.
     */
    private boolean isVerify = true;
    private List<ResultGetMyAppGroupListDto.MyAppGroup> myAppGroups;
    /**
     * Position of the row whose removal request is pending. onDelMenu sets it, and
     * requestRemoveUserFromGroupSuccess removes that position.
     */
    private int posDel = 0;
    /**
     * 1 means the next member page replaces the list (first load or pull to refresh). 2 means it
     * is appended (load more). With any other value neither branch in requestGroupUserDataSuccess
     * runs.
     */
    private int refreshBehavior = 1;
    /**
     * One-based member page number. Load more increments it, and refresh, group switches and store
     * changes set it back to 1.
     */
    private int mPageIndex = 1;
    /**
     * Set when the user leaves for another screen from the dialogs or the verify list. onResume
     * then clears it and reloads the whole admin chain.
     */
    private boolean isLeave = false;
    private UserGroupDialogNoData userGroupDialogNoData;
    /**
     * URL settings from the admin response. They supply the invite and verify list links and are
     * passed to both dialogs. Null until admin data arrives.
     */
    private ResultGetIsAdminDto.ResultGetIsAdminBean.ResultGetIsAdminUgmAppUrl resultGetIsAdminUgmAppUrl;
    /**
     * Static, so every instance and the static launch code share it. It is looked up through
     * ImplerControl on first use and stays null if no implementation is registered, in which case
     * the lookup is tried again on the next call.
     */
    private static ISelectStoreCallback iSelectStoreCallback;
    /**
     * The key is built on each call from the current user id. It stores the last store app id
     * chosen on this screen.
     */
    private static String changeStoreAppIdKey() {
        // For example, user id "u1" gives the key "current_changed_store_appidu1", so each user
        // keeps a separate saved store.
        return "current_changed_store_appid" + ILoginService.getIntance().getLastUserId();
    }

    /**
     * Built like the app id key above. It stores the org id resolved for the saved store app id.
     */
    private static String changeStoreOrgIdKey() {
        return "current_changed_store_orgid" + ILoginService.getIntance().getLastUserId();
    }
    /**
     * Taken from the admin response and passed to the more dialog when it is built.
     */
    private boolean isOrgAdmin;
    /**
     * Defaults to true. An intent extra "showChangeStore" can turn it off, and the value is passed
     * to the more dialog.
     */
    private boolean showChangeStore = true;

    /**
     * Entry point. The store cached by the store picker is checked first. Without one, the app id
     * saved under changeStoreAppIdKey() is used instead. The same progress dialog is handed down
     * every branch, and whichever branch ends the flow dismisses it.
     */
    public static void startActivity(final Context context) {
        final ProgressDialog dialog = ProgressDialogUtils.getDialog(context, "加载中...");
        dialog.show();
        // A non-null result from the picker cache makes it the first candidate. Because isCach is
        // true, a denied cached store falls back to venueStores instead of ending with a toast.
        if (getCachStoreInfo() != null) {
            StoreBaseInfo storeBaseInfo = getCachStoreInfo();
            String userId = ILoginService.getIntance().getLastUserId();
            checkChangeStore(context, storeBaseInfo.getShopAppId(), userId,
                    storeBaseInfo.getOrgId(), true, dialog);
        } else {
            checkLocCach(context, dialog);
        }
    }

    /**
     * An empty or missing saved app id means the current app's own id, so no change is needed. The
     * same happens when the saved id equals the current app id. For example, saved "A" with
     * current app "B" sends "A" and its saved org id to the permission check. Otherwise the venue
     * lookup decides.
     */
    public static void checkLocCach(Context context, ProgressDialog dialog) {
        String storeAppId = "";
        String orgId = "";
        boolean needChange = false;
        PBSharedUtils sharedUtils = PBSharedUtils.getInstance();
        storeAppId = sharedUtils.getObject(changeStoreAppIdKey(), null, String.class);
        // The org id is written only by checkOrg, so it can still be null when an app id was saved
        // but its org lookup had not yet succeeded.
        orgId = sharedUtils.getObject(changeStoreOrgIdKey(), null, String.class);
        if (TextUtils.isEmpty(storeAppId)) {
            storeAppId = AppSystem.getInstance().getAppId();
        } else if (!storeAppId.equals(AppSystem.getInstance().getAppId())) {
            needChange = true;
        }

        if (needChange) {
            String userId = ILoginService.getIntance().getLastUserId();
            checkChangeStore(context, storeAppId, userId, orgId, true, dialog);
        } else {
            venueStores(context, dialog);
        }
    }

    /**
     * Returns the stored store for this screen's business type. It returns null when no picker
     * implementation is registered or when the picker returns none.
     */
    public static StoreBaseInfo getCachStoreInfo() {
        if (iSelectStoreCallback == null) {
            iSelectStoreCallback = (ISelectStoreCallback) ImplerControl.getInstance()
                    .getImpl(LiveContants.LIVECOMCONTANTS, "ISelectStoreCallback", null);
        }
        if (iSelectStoreCallback != null) {
            return iSelectStoreCallback.getStoreInfoByType(PreciseConstants.StoreList_BusinessType_YHZ_GLY);
        }
        return null;
    }

    /**
     * Writes the given store back into the picker cache for this screen's business type. It does
     * nothing when no implementation is registered. A denied manual change uses it to restore the
     * earlier store.
     */
    public static void saveCachStoreInfo(StoreBaseInfo info) {
        if (iSelectStoreCallback == null) {
            iSelectStoreCallback = (ISelectStoreCallback) ImplerControl.getInstance()
                    .getImpl(LiveContants.LIVECOMCONTANTS, "ISelectStoreCallback", null);
        }
        if (iSelectStoreCallback != null) {
            iSelectStoreCallback.saveStoreInfoByType(info, PreciseConstants.StoreList_BusinessType_YHZ_GLY);
        }
    }

    /**
     * Posts the app id as JSON and reads the org id from the response data. An empty org id means
     * no admin rights: the toast is shown and nothing launches. Otherwise the org id is stored in
     * ParamsUtils and under changeStoreOrgIdKey, and the screen opens. The dialog is dismissed
     * first on every outcome.
     */
    private static void checkOrg(final Context context, final String appid, final ProgressDialog progressDialog) {
        JsonObject js = new JsonObject();
        js.addProperty("appid", appid);
        HttpRequestUtils.postHttpData(js.toString(), HttpUtils.getOrgIdUrl(), new ICallBack<ResGetOrgIdDto>() {
            @Override
            public void success(ResGetOrgIdDto result) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (TextUtils.isEmpty(result.getData())) {
                    BaseToastV.getInstance(AppSystem.getInstance().getContext()).showToastShort("您没有管理权限无权使用此功能");
                } else {
                    ParamsUtils.setAppid(appid);
                    ParamsUtils.setOrgid(result.getData());
                    PBSharedUtils sharedUtils = PBSharedUtils.getInstance();
                    sharedUtils.saveObject(changeStoreOrgIdKey(), result.getData());
                    context.startActivity(new Intent(context, UserGroupListActivity.class));
                }
            }

            @Override
            public void fail(String failMsg, boolean isShowErrToast) {
                if (null != progressDialog) {
                    progressDialog.dismiss();
                }
                BaseToastV.getInstance(AppSystem.getInstance().getContext()).showToastShort(failMsg);
            }
        }, ResGetOrgIdDto.class);
    }

    /**
     * Asks the server which store app ids this user may administer under the current app and org.
     * Exactly one id is saved and resolved through checkOrg. A null list with the admin flag opens
     * the screen for the current app. A list longer than one opens it with "from" so a store is
     * picked first. Anything else, such as an empty list, shows the permission toast.
     */
    private static void venueStores(final Context context, final ProgressDialog progressDialog) {
        String userId = ILoginService.getIntance().getLastUserId();
        String orgId = AppCommonParamUtils.getOrgId();
        String appId = AppSystem.getInstance().getAppId();
        ReqVenueDatas reqVenueDatas = new ReqVenueDatas();
        reqVenueDatas.setOrgId(orgId);
        reqVenueDatas.setUserId(userId);
        reqVenueDatas.setShopAppId(appId);
        HttpRequestUtils.postHttpData(reqVenueDatas, HttpUtils.getAppIdUrl(), new ICallBack<ResultVenueDatas>() {
            @Override
            public void success(ResultVenueDatas result) {
                if (result != null && result.getData() != null) {
                    if (result.getData().getAppIds() != null && result.getData().getAppIds().size() == 1) {
                        PBSharedUtils sharedUtils = PBSharedUtils.getInstance();
                        // The app id is saved before checkOrg runs. If the org lookup then fails,
                        // the next launch still finds this id in checkLocCach.
                        sharedUtils.saveObject(changeStoreAppIdKey(), result.getData().getAppIds().get(0));
                        checkOrg(context, result.getData().getAppIds().get(0), progressDialog);
                    } else if (result.getData() != null && result.getData().getAppIds() == null && result.getData().isIsAdmin()) {
                        if (null != progressDialog) {
                            progressDialog.dismiss();
                        }
                        ParamsUtils.setAppid(AppSystem.getInstance().getAppId());
                        ParamsUtils.setOrgid(AppCommonParamUtils.getOrgId());
                        context.startActivity(new Intent(context, UserGroupListActivity.class));
                    } else if (result.getData().getAppIds() != null && result.getData().getAppIds().size() > 1) {
                        if (null != progressDialog) {
                            progressDialog.dismiss();
                        }
                        Intent intent = new Intent(context, UserGroupListActivity.class);
                        // onCreate reads this flag and opens the store picker instead of loading
                        // members.
                        intent.putExtra("from", true);
                        context.startActivity(intent);
                    } else {
                        if (null != progressDialog) {
                            progressDialog.dismiss();
                        }
                        BaseToastV.getInstance(AppSystem.getInstance().getContext()).showToastShort("您没有管理权限无权使用此功能");
                    }
                } else {
                    if (null != progressDialog) {
                        progressDialog.dismiss();
                    }
                    BaseToastV.getInstance(AppSystem.getInstance().getContext()).showToastShort("您没有管理权限无权使用此功能");
                }
            }

            @Override
            public void fail(String failMsg, boolean isShowErrToast) {
                if (null != progressDialog) {
                    progressDialog.dismiss();
                }
                BaseToastV.getInstance(AppSystem.getInstance().getContext()).showToastShort(failMsg);
            }
        }, ResultVenueDatas.class);
    }

    /**
     * Asks the permission endpoint whether userId may use appId. On true, ParamsUtils takes appId
     * and the given orgId, the dialog closes and the screen opens. On false or a null result,
     * isCach picks between falling back to venueStores, which takes over the dialog, and a toast.
     * A request failure dismisses the dialog and shows the failure message.
     */
    private static void checkChangeStore(final Context context, final String appId, final String userId, final String orgId, final boolean isCach, final ProgressDialog progressDialog) {
        ReqStorePermissionDatas datas = new ReqStorePermissionDatas();
        datas.setLoginAppId(appId);
        datas.setUserId(userId);
        // A fixed invoke id goes with this request. The request in checkCurrentChangeStore sets
        // none.
        datas.setInvokeId("a4868059-8d07-4688-89b6-2b675349e133");
        HttpRequestUtils.postHttpData(datas, HttpUtils.getPermissionUrl(), new ICallBack<ResultStorePermissionDto>() {
            @Override
            public void success(ResultStorePermissionDto result) {
                if (result != null) {
                    if (result.isData()) {
                        ParamsUtils.setAppid(appId);
                        ParamsUtils.setOrgid(orgId);
                        if (null != progressDialog) {
                            progressDialog.dismiss();
                        }
                        context.startActivity(new Intent(context, UserGroupListActivity.class));
                    } else {
                        if (isCach) {
                            venueStores(context, progressDialog);
                        } else {
                            if (null != progressDialog) {
                                progressDialog.dismiss();
                            }
                            BaseToastV.getInstance(AppSystem.getInstance().getContext()).showToastShort("您没有管理权限无权使用此功能");
                        }
                    }
                } else {
                    if (isCach) {
                        venueStores(context, progressDialog);
                    } else {
                        if (null != progressDialog) {
                            progressDialog.dismiss();
                        }
                        BaseToastV.getInstance(AppSystem.getInstance().getContext()).showToastShort("您没有管理权限无权使用此功能");
                    }
                }
            }

            @Override
            public void fail(String failMsg, boolean isShowErrToast) {
                if (null != progressDialog) {
                    progressDialog.dismiss();
                }
                BaseToastV.getInstance(AppSystem.getInstance().getContext()).showToastShort(failMsg);
            }
        }, ResultStorePermissionDto.class);
    }

    /**
     * Instance variant of the permission check, used for a store change on an open screen, with no
     * progress dialog. When the change is allowed and isCach is false, the new ids go into
     * ParamsUtils and the chain reloads here instead of opening another screen. A request failure
     * only shows its message.
     */
    private void checkCurrentChangeStore(final Context context, final String appId, final String userId, final String orgId, final boolean isCach) {
        ReqStorePermissionDatas datas = new ReqStorePermissionDatas();
        datas.setLoginAppId(appId);
        datas.setUserId(userId);
        HttpRequestUtils.postHttpData(datas, HttpUtils.getPermissionUrl(), new ICallBack<ResultStorePermissionDto>() {
            @Override
            public void success(ResultStorePermissionDto result) {
                if (result != null) {
                    if (result.isData()) {
                        ParamsUtils.setAppid(appId);
                        ParamsUtils.setOrgid(orgId);
                        if (!isCach) {
                            // The new store's members start again at page 1 and replace the list.
                            mPageIndex = 1;
                            refreshBehavior = 1;
                            fillData();
                        } else {
                            context.startActivity(new Intent(context, UserGroupListActivity.class));
                        }
                    } else {
                        if (isCach) {
                            // A null dialog is passed, so the venue lookup runs without a progress
                            // indicator in this path.
                            venueStores(context, null);
                        } else {
                            BaseToastV.getInstance(AppSystem.getInstance().getContext()).showToastShort("您没有管理权限无权使用此功能");
                            // A denial on a screen opened only to pick a store leaves nothing to
                            // show, so the screen closes. After a tap on more, the screen stays on
                            // the old store.
                            if(!manuChangeStore){
                                finish();
                            }else{
                                // tmpInfo was read from the picker cache when more was tapped,
                                // before the new store was picked. Writing it back makes the next
                                // launch start from the store still in effect. It may be null if
                                // nothing was cached.
                                saveCachStoreInfo(tmpInfo);
                            }
                        }
                    }
                } else {
                    if (isCach) {
                        venueStores(context, null);
                    } else {
                        // Unlike the denied case above, a null result here neither closes the
                        // screen nor restores tmpInfo.
                        BaseToastV.getInstance(AppSystem.getInstance().getContext()).showToastShort("您没有管理权限无权使用此功能");
                    }
                }
            }

            @Override
            public void fail(String failMsg, boolean isShowErrToast) {
                BaseToastV.getInstance(AppSystem.getInstance().getContext()).showToastShort(failMsg);
            }
        }, ResultStorePermissionDto.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_group_activity_list);
        // Presenters are created before initData, because the delete callback wired there calls
        // myRemoveUserFromGroupPresenter.
        isAdminPresenter = new IsAdminPresenter(this, this);
        verifyCountPresenter = new VerifyCountPresenter(this, this);
        myAppGroupListPresenter = new MyAppGroupListPresenter(this, this);
        myGroupUserListPresenter = new MyGroupUserListPresenter(this, this);
        myRemoveUserFromGroupPresenter = new MyRemoveUserFromGroupPresenter(this, this);
        if (getIntent() != null && getIntent().hasExtra("from")) {
            this.from = getIntent().getBooleanExtra("from", false);
        }
        // initView must run before initData and registerListener, which use the views it finds.
        initView();
        initData();
        registerListener();
        // With "from" set, no load starts here. The list loads only after onEventMainThread
        // receives a store change, or EmptyChoice closes the screen.
        if (from) {
            IPatrolInspectInterface iPatrolInspectInterface = (IPatrolInspectInterface) ImplerControl.getInstance().getImpl(PreciseConstants.COMPONENTNAME, "IPatrolInspectInterface", null);
            if (iPatrolInspectInterface != null) {
                iPatrolInspectInterface.toChangeStoreActivity(this, "", "", "", 4, PreciseConstants.StoreList_BusinessType_YHZ_GLY, false);
            }
        } else {
            fillData();
        }
        if (getIntent() != null && getIntent().hasExtra("showChangeStore")) {
            // This is read after the first load starts. It still takes effect because the more
            // dialog is built only in the group-list callback.
            showChangeStore = getIntent().getBooleanExtra("showChangeStore", true);
        }
        // Registration lets the onEventMainThread methods receive store-change and empty-choice
        // events. onDestroy unregisters.
        EventControler.getDefault().register(this);

    }

    private void initView() {
        refresh = findViewById(R.id.refresh);
        placeHolder = findViewById(R.id.stateview);
        recycleview = findViewById(R.id.recycleview);
        iv_back = findViewById(R.id.iv_back);
        iv_title = findViewById(R.id.iv_title);
        iv_more = findViewById(R.id.iv_more);
        tv_title = findViewById(R.id.tv_title);
        tv_verity_count = findViewById(R.id.tv_verity_count);
        rl_title = findViewById(R.id.rl_title);
        rl_message = findViewById(R.id.rl_message);
        ll_title = findViewById(R.id.ll_title);
    }

    private void initData() {
        ProgressLayout header = new ProgressLayout(getApplicationContext());
        refresh.setHeaderView(header);
        refresh.setOverScrollRefreshShow(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycleview.setLayoutManager(manager);
        // Deleting a row records its position for the success callback and removes the member from
        // the group currently selected.
        userGroupListAdapter = new UserGroupListAdapter(this, groupUserDetails, new UserGroupListAdapter.OnMenuClickListener() {
            @Override
            public void onDelMenu(int position, String memberId) {
                showLoading("加载中");
                posDel = position;
                myRemoveUserFromGroupPresenter.removeUserFromGroup(groupIdSelect, memberId);
            }
        });
        recycleview.setAdapter(userGroupListAdapter);
    }

    @Override
    public void registerListener() {
        iv_back.setOnClickListener(this);
        ll_title.setOnClickListener(this);
        iv_more.setOnClickListener(this);
        rl_message.setOnClickListener(this);
        // A pull resets to page 1 with replace behaviour. Load more asks for the next page with
        // append behaviour. For example, after pages 1 and 2 are shown, a pull fetches page 1 and
        // replaces both.
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                refreshBehavior = 1;
                mPageIndex = 1;
                if (userGroupListAdapter != null) {
                    myGroupUserListPresenter.getMyGroupUserData(mPageIndex, groupIdSelect);
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                refreshBehavior = 2;
                mPageIndex++;
                if (userGroupListAdapter != null) {
                    myGroupUserListPresenter.getMyGroupUserData(mPageIndex, groupIdSelect);
                }
            }
        });
    }

    /**
     * Shows the loading view and starts the admin, groups and members chain. The view is closed by
     * the member callback, by any failure callback, or when admin data or groups are missing.
     */
    private void fillData() {
        showLoading("加载中");
        isAdminPresenter.getIsAdminData();
    }

    private void initMorePopupWindow() {
        // Rebuilt each time groups load, so it picks up the current admin flag, URL settings and
        // showChangeStore.
        dialog = new UserGroupDialogMore(this, isOrgAdmin, resultGetIsAdminUgmAppUrl, R.style.Dialog, showChangeStore);
        dialog.setGroupId(groupIdSelect);
        dialog.setOnClickListener(new UserGroupDialogMore.OnClickInviteListener() {
            @Override
            public void clickInvite() {
                // The invite link comes from the admin URL settings together with the selected
                // group's id, name and QR image.
                UserGroupInviteChannelActivity.startActivity(groupIdSelect, groupNameSelect, resultGetIsAdminUgmAppUrl.getInviteNoLoginUrl(), groupQrCodeImageSelect);
            }
        });
        dialog.setOnLeaveListener(new UserGroupDialogMore.OnLeaveListener() {
            @Override
            public void leave() {
                // Leaving through the dialog makes onResume reload everything on return.
                isLeave = true;
            }
        });
    }
    /**
     * Set once the user taps more. After that, EmptyChoice no longer closes the screen, and a
     * denied change restores tmpInfo instead of finishing. A store picked when the screen opened
     * only to pick one leaves it unset, so a denial of that store closes the screen.
     */
    private boolean manuChangeStore=false;
    private StoreBaseInfo tmpInfo;
    /**
     * A store change from the picker is checked for this user. isCach is false, so an allowed
     * store reloads this screen in place.
     */
    public void onEventMainThread(ResChangeStore.DataBean bean) {
        if (bean != null) {
            checkCurrentChangeStore(this, bean.getStoreAppId(), ILoginService.getIntance().getLastUserId(),
                    bean.getOrgId(), false);
        }
    }
    public void onEventMainThread(EmptyChoice emptyChoice) {
        if(!manuChangeStore){
            finish();
        }
    }
    /**
     * Builds the drop-down that lists the groups. A tap moves the selection, saves the group id
     * and reloads page 1 of members and the verify count for the chosen group.
     */
    private void initTitlePopupWindow() {
        View titlePopView = View.inflate(this, R.layout.user_group_pop_title, null);
        mTitlePopupWindow = new PopupWindow(titlePopView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mTitlePopupWindow.setTouchable(true);
        pop_recycleview = titlePopView.findViewById(R.id.pop_recycleview);
        pop_view_shape = titlePopView.findViewById(R.id.pop_view_shape);
        pop_view_shape.setOnClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        pop_recycleview.getItemAnimator().setChangeDuration(300);
        pop_recycleview.setLayoutManager(manager);
        pop_recycleview.setHasFixedSize(true);
        userGroupPopTitleListAdapter = new UserGroupPopTitleListAdapter(this);
        pop_recycleview.setAdapter(userGroupPopTitleListAdapter);
        userGroupPopTitleListAdapter.setOnClickItemListener(new UserGroupPopTitleListAdapter.OnClickItemListener() {
            @Override
            public void click(int position) {
                if (mTitlePopupWindow.isShowing()) {
                    mTitlePopupWindow.dismiss();
                }
                if (mTitlePopupWindow.isShowing()) {
                    iv_title.setImageDrawable(getResources().getDrawable(R.drawable.user_group_title_up));
                } else {
                    iv_title.setImageDrawable(getResources().getDrawable(R.drawable.user_group_title_down));
                }
                // All flags are cleared first so that only the tapped group is marked selected.
                for (ResultGetMyAppGroupListDto.MyAppGroup myAppGroup : myAppGroups) {
                    myAppGroup.setSelect(false);
                }
                myAppGroups.get(position).setSelect(true);
                userGroupPopTitleListAdapter.setData(myAppGroups);
                groupIdSelect = myAppGroups.get(position).getId();
                groupNameSelect = myAppGroups.get(position).getName();
                groupQrCodeImageSelect = myAppGroups.get(position).getQrCodeImage();
                isVerify = myAppGroups.get(position).isVerify();
                setRlMessageIsShow();
                dialog.setGroupId(groupIdSelect);
                tv_title.setText(groupNameSelect);
                showLoading("加载中");
                // Saved so that requestMyAppGroupDataSuccess selects this group again on the next
                // load.
                SharedPreferencesUtils.saveGroupId(getApplicationContext(), groupIdSelect);
                // Old rows are cleared before the request, so another group's members are not
                // shown during the load.
                groupUserDetails.clear();
                userGroupListAdapter.notifyDataSetChanged();
                mPageIndex = 1;
                myGroupUserListPresenter.getMyGroupUserData(mPageIndex, groupIdSelect);
                verifyCountPresenter.getVerifyCountData(groupIdSelect);
            }
        });
        userGroupPopTitleListAdapter.setData(myAppGroups);
    }

    private void setRlMessageIsShow() {
        if (isVerify) {
            rl_message.setVisibility(View.VISIBLE);
        } else {
            rl_message.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes the group drop-down and only otherwise leaves the screen, just like
        // the back icon.
        if (mTitlePopupWindow != null && mTitlePopupWindow.isShowing()) {
            mTitlePopupWindow.dismiss();
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // No loading view is shown for this reload. The admin call restarts the chain, which
        // replaces page 1.
        if (isLeave) {
            isLeave = false;
            mPageIndex = 1;
            refreshBehavior = 1;
            isAdminPresenter.getIsAdminData();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            if (mTitlePopupWindow != null && mTitlePopupWindow.isShowing()) {
                mTitlePopupWindow.dismiss();
            } else {
                finish();
            }
        } else if (v.getId() == R.id.ll_title) {
            // The drop-down exists only after a non-empty group list has loaded, so earlier taps
            // are ignored.
            if (mTitlePopupWindow == null) {
                return;
            }
            if (mTitlePopupWindow.isShowing()) {
                mTitlePopupWindow.dismiss();
                iv_title.setImageDrawable(getResources().getDrawable(R.drawable.user_group_title_down));
            } else {
                mTitlePopupWindow.showAsDropDown(rl_title);
                iv_title.setImageDrawable(getResources().getDrawable(R.drawable.user_group_title_up));
            }
        } else if (v.getId() == R.id.pop_view_shape) {
            if (mTitlePopupWindow.isShowing()) {
                mTitlePopupWindow.dismiss();
                iv_title.setImageDrawable(getResources().getDrawable(R.drawable.user_group_title_down));
            }
        } else if (v.getId() == R.id.iv_more) {
            // The flag and the snapshot are set before the readiness check, so they take effect
            // even when the dialog is not built yet.
            manuChangeStore=true;
            tmpInfo=getCachStoreInfo();
            if (mTitlePopupWindow == null || dialog == null) {
                return;
            }
            // The more dialog is not opened while the group drop-down is showing.
            if (!mTitlePopupWindow.isShowing()) {
                dialog.show();
            }
        } else if (v.getId() == R.id.rl_message) {
            // The verify list page may approve members, so returning from it reloads the data.
            isLeave = true;
            // For example, this gives base
            // "?userId=U&hideShare=1&groupId=G&appId=A&orgId=O&ParentId=P". Here appId and orgId
            // are the store values in ParamsUtils, and ParentId is the host app's own id.
            WebUtils.jumpweb(this, resultGetIsAdminUgmAppUrl.getMyVerifyListUrl()
                    + "?userId=" + ParamsUtils.getUserId()
                    + "&hideShare=1"
                    + "&groupId=" + groupIdSelect
                    + "&appId=" + ParamsUtils.getAppId()
                    + "&orgId=" + ParamsUtils.getOrgId()
                    + "&ParentId=" + AppSystem.getInstance().getAppId());
        }
    }

    /**
     * True when venueStores opened the screen for a user with several stores.
     */
    private boolean from ;
    @Override
    public void requestIsAdminDataSuccess(ResultGetIsAdminDto resultGetIsAdminDto) {
        if (resultGetIsAdminDto != null && resultGetIsAdminDto.getData() != null) {
            // The group load starts only when admin data is present. With null data the chain
            // stops here and the loading view closes.
            resultGetIsAdminUgmAppUrl = resultGetIsAdminDto.getData().getUgmAppUrlSettings();
            isOrgAdmin = resultGetIsAdminDto.getData().isOrgAdmin();
            myAppGroupListPresenter.getMyAppGroupData();
        } else {
            hideLoading();
        }
    }

    @Override
    public void requestMyAppGroupDataSuccess(ResultGetMyAppGroupListDto resultGetMyAppGroupListDto) {
        myAppGroups = resultGetMyAppGroupListDto.getData();
        if (myAppGroups != null && myAppGroups.size() > 0) {
            String oldGroupId = SharedPreferencesUtils.getGroupId(getApplicationContext());
            groupIdSelect = myAppGroups.get(0).getId();
            groupNameSelect = myAppGroups.get(0).getName();
            isVerify = myAppGroups.get(0).isVerify();
            groupQrCodeImageSelect = myAppGroups.get(0).getQrCodeImage();
            myAppGroups.get(0).setSelect(true);
            if (!TextUtils.isEmpty(oldGroupId)) {
                for (int i = 0; i < myAppGroups.size(); i++) {
                    if (myAppGroups.get(i).getId().equals(oldGroupId)) {
                        groupIdSelect = myAppGroups.get(i).getId();
                        groupNameSelect = myAppGroups.get(i).getName();
                        groupQrCodeImageSelect = myAppGroups.get(i).getQrCodeImage();
                        myAppGroups.get(0).setSelect(false);
                        myAppGroups.get(i).setSelect(true);
                        isVerify = myAppGroups.get(i).isVerify();
                        break;
                    }
                }
            }
            this.recycleview.setVisibility(View.VISIBLE);
            setRlMessageIsShow();
            tv_title.setText(groupNameSelect);
            initTitlePopupWindow();
            initMorePopupWindow();
            // Page 1 is requested here whatever mPageIndex holds. refreshBehavior decides whether
            // it replaces or appends.
            myGroupUserListPresenter.getMyGroupUserData(1, groupIdSelect);
            verifyCountPresenter.getVerifyCountData(groupIdSelect);
        } else {
            hideLoading();
            // The no-data dialog is built once and reused on later empty loads. Its cancel closes
            // the screen, and its leave action sets isLeave.
            if (userGroupDialogNoData == null) {
                userGroupDialogNoData = new UserGroupDialogNoData(this, R.style.Dialog, resultGetIsAdminUgmAppUrl);
                userGroupDialogNoData.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // The first back press is swallowed so that back cannot dismiss this
                        // dialog. Repeated key events fall through.
                        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount()
                                == 0) {
                            return true;
                        }
                        return false;
                    }
                });
                userGroupDialogNoData.setOnLeaveListener(new UserGroupDialogNoData.OnLeaveListener() {
                    @Override
                    public void leave() {
                        isLeave = true;
                    }
                });
                userGroupDialogNoData.setOnClickListener(new UserGroupDialogNoData.OnClickCancelListener() {
                    @Override
                    public void clickCancel() {
                        finish();
                    }
                });
            }
            isVerify = false;
            setRlMessageIsShow();
            tv_title.setText("");
            this.recycleview.setVisibility(View.GONE);
            // Once the activity is finishing, the dialog is dropped and not shown on a closing
            // window.
            if (isFinishing()) {
                userGroupDialogNoData = null;
            }
            if (userGroupDialogNoData != null && !userGroupDialogNoData.isShowing()) {
                userGroupDialogNoData.show();
            }
        }
    }

    @Override
    public void requestVerifyCountDataSuccess(ResultGetVerifyCountDto resultGetVerifyCountDto) {
        // Counts above 99 are capped for the badge: 150 shows "99+", while 7 shows "7".
        int verifyCount = resultGetVerifyCountDto.getData();
        if (verifyCount > 99) {
            tv_verity_count.setText("99+");
        } else {
            tv_verity_count.setText(String.valueOf(verifyCount));
        }
    }

    @Override
    public void requestGroupUserDataSuccess(ResultGetGroupUserListDto resultGetGroupUserDto) {
        // The loading view closes before the checks, so an incomplete response also ends it, but
        // the refresh indicators are left as they are.
        hideLoading();
        if (resultGetGroupUserDto != null && resultGetGroupUserDto.isCompleted()) {
            if (resultGetGroupUserDto.getData() != null && resultGetGroupUserDto.getData().getDatas() != null && resultGetGroupUserDto.getData().getDatas().size() > 0) {
                placeHolder.setDataShow(false);
                // On replace, refreshing stops and the old rows are cleared before the new page is
                // added. On append, only the load-more footer stops.
                if (refreshBehavior == 1) {
                    refresh.finishRefreshing();
                    groupUserDetails.clear();
                } else if (refreshBehavior == 2) {
                    refresh.finishLoadmore();
                }
                groupUserDetails.addAll(resultGetGroupUserDto.getData().getDatas());
                userGroupListAdapter.notifyDataSetChanged();
            } else {
                if (refreshBehavior == 1) {
                    refresh.finishRefreshing();
                    placeHolder.setNoDataShow(false);
                } else if (refreshBehavior == 2) {
                    // An empty next page shows the no-more-data footer for one second, then stops
                    // loading more and puts back the pulsing footer for later loads.
                    refresh.setBottomView(new LoadNonDataView(getApplicationContext()));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refresh.finishLoadmore();
                            refresh.setBottomView(new BallPulseView(getApplication()));
                        }
                    }, 1000);
                }
            }
        }
    }

    /**
     * Only the recorded row is removed, and notifyItemRemoved animates that single row instead of
     * redrawing the list. A false result shows the server's exception message instead.
     */
    @Override
    public void requestRemoveUserFromGroupSuccess(ResultRemoveUserFromGroupDto resultRemoveUserFromGroupDto) {
        hideLoading();
        if (resultRemoveUserFromGroupDto.isData()) {
            groupUserDetails.remove(posDel);
            userGroupListAdapter.notifyItemRemoved(posDel);
            Toast.makeText(getApplicationContext(), "删除成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getApplicationContext(), resultRemoveUserFromGroupDto.getExceptionMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void requestIsAdminDataFail(String failMsg, boolean isShowErrToast) {
        // Admin, count and group failures only close the loading view. Their messages are not
        // shown.
        hideLoading();
    }

    @Override
    public void requestVerifyCountDataFail(String failMsg, boolean isShowErrToast) {
        hideLoading();
    }

    @Override
    public void requestMyAppGroupDataFail(String failMsg, boolean isShowErrToast) {
        hideLoading();
    }

    @Override
    public void requestGroupUserDataFail(String failMsg, boolean isShowErrToast) {
        hideLoading();
        // Both indicators are stopped because the same request serves pull to refresh and load
        // more.
        refresh.finishRefreshing();
        refresh.finishLoadmore();
        placeHolder.setNoDataShow(false);
    }

    @Override
    public void requestRemoveUserFromGroupFail(String failMsg, boolean isShowErrToast) {
        hideLoading();
        Toast.makeText(getApplicationContext(), failMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so events no longer reach the destroyed screen.
        EventControler.getDefault().unregister(this);
    }

}
