package com.jh.basic;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.jh.common.dialog.ProgressDialog;

/**
 * Stand-in for the maker's MVP activity: builds the presenter in onCreate, before the subclass
 * body, and leaves initView/handleView to the subclass; shows the loading dialog.
 */
public abstract class BaseActivity<M extends IModel, V extends IView, P extends BasePresenter<M, V>> extends FragmentActivity implements IView {
    protected P presenter;
    private ProgressDialog progressDialog;

    public abstract M createModel();

    public abstract V createView();

    public abstract P createPresenter();

    public abstract void initView();

    public abstract void handleView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        presenter.attach(createModel(), createView());
    }

    @Override
    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this, "加载中...", true);
        }
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        presenter.detach();
        super.onDestroy();
    }
}
