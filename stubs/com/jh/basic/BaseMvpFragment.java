package com.jh.basic;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/** Stand-in for the maker's MVP fragment: builds the presenter in onCreate, before any view. */
public abstract class BaseMvpFragment<M extends IModel, V extends IView, P extends BasePresenter<M, V>> extends Fragment {
    protected P presenter;

    public abstract M createModel();

    public abstract P createPresenter();

    public abstract V createView();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        presenter.attach(createModel(), createView());
    }

    @Override
    public void onDestroy() {
        presenter.detach();
        super.onDestroy();
    }
}
