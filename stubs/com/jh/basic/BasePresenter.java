package com.jh.basic;

/**
 * Stand-in for the maker's MVP presenter: the base screen attaches the model and the view before
 * its first call and calls onViewDestroy when the screen goes.
 */
public abstract class BasePresenter<M extends IModel, V extends IView> {
    protected M model;
    private V view;

    public void attach(M model, V view) {
        this.model = model;
        this.view = view;
    }

    public V getView() {
        return view;
    }

    protected void onViewDestroy() {
    }

    public void detach() {
        onViewDestroy();
    }
}
