package com.bramevan.macro_ic.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments. Each time the fragment makes its view, a new LoadingPager is the
 * view: init() runs, then the load starts (loading page, then load()). load() (or the presenter
 * it starts) answers with setState: the first success inflates getSuccessView(), binds Butter
 * Knife to it and runs initEveryView().
 */
public abstract class BaseFragment extends Fragment {

    protected Activity mActivity;

    private LoadingPager loadingPager;
    private ProgressDialog progressDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        loadingPager = new LoadingPager(mActivity) {
            @Override
            protected void onLoad() {
                load();
            }

            @Override
            protected View onCreateSuccessView() {
                return inflater.inflate(getSuccessView(), this, false);
            }

            @Override
            protected void onSuccessViewCreated(View successView) {
                ButterKnife.bind(BaseFragment.this, successView);
                initEveryView();
            }
        };
        init();
        show();
        return loadingPager;
    }

    /**
     * Runs before the first load of each view, e.g. to create the presenter.
     */
    protected void init() {
    }

    /**
     * Loads the page's data and ends with setState.
     */
    protected abstract void load();

    /**
     * The layout of the success view.
     */
    protected abstract int getSuccessView();

    /**
     * Sets up the success view, once per view, right after it is built and bound.
     */
    protected void initEveryView() {
    }

    /**
     * Shows the loading page and runs load().
     */
    public void show() {
        loadingPager.show();
    }

    public void setState(LoadingPager.LoadResult result) {
        loadingPager.setState(result);
    }

    /**
     * The text the empty page shows.
     */
    public void setEmptyTitle(String title) {
        loadingPager.setEmptyTitle(title);
    }

    public void showProgressDialog(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mActivity);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(message);
        if (!progressDialog.isShowing() && !mActivity.isFinishing()) {
            progressDialog.show();
        }
    }

    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Hides the soft keyboard of the host activity.
     */
    public void finishhideSoftBoard() {
        View focus = mActivity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    @Override
    public void onDestroyView() {
        hideProgressDialog();
        super.onDestroyView();
    }
}
