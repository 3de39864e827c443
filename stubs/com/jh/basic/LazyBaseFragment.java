package com.jh.basic;

/**
 * Stand-in for the maker's lazy MVP fragment: the MVP fragment (presenter built in onCreate) that
 * calls loadData() the first time each view it creates is resumed (shown).
 */
public abstract class LazyBaseFragment<M extends IModel, V extends IView, P extends BasePresenter<M, V>> extends BaseMvpFragment<M, V, P> {
    private boolean loaded;

    protected abstract void loadData();

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded) {
            loaded = true;
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        loaded = false;
    }
}
