package com.jh.basic;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Stand-in for the maker's lazy MVP fragment: builds the presenter in onCreate and calls
 * loadData() the first time the fragment is resumed (shown).
 */
public abstract class LazyBaseFragment<M extends IModel, V extends IView, P extends BasePresenter<M, V>> extends Fragment {
    protected P presenter;
    private boolean loaded;

    public abstract M createModel();

    public abstract V createView();

    public abstract P createPresenter();

    protected abstract void loadData();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        presenter.attach(createModel(), createView());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded) {
            loaded = true;
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        presenter.detach();
        super.onDestroy();
    }
}
