package com.jh.basic;

/** Stand-in for the maker's MVP view contract. */
public interface IView {
    void showToast(String msg);

    void showProgress();

    void hideProgress();
}
