package com.bramevan.macro_ic.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;

import com.bramevan.macro_ic.utils.AppActivityManager;

import butterknife.ButterKnife;

/**
 * Base of the app's screens. onCreate runs initPresenter(), puts a LoadingPager up as the content
 * and runs initShow(); a screen's initShow() calls show(), which shows the loading page and runs
 * loadData(). loadData() (or the presenter it starts) answers with setState: the first success
 * inflates getSuccessView() into view, binds Butter Knife and runs initEveryView().
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The success view, null until the first setState(success).
     */
    protected View view;

    private LoadingPager loadingPager;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppActivityManager.getInstance().addActivity(this);
        initPresenter();
        loadingPager = new LoadingPager(this) {
            @Override
            protected void onLoad() {
                loadData();
            }

            @Override
            protected View onCreateSuccessView() {
                return LayoutInflater.from(BaseActivity.this).inflate(getSuccessView(), this, false);
            }

            @Override
            protected void onSuccessViewCreated(View successView) {
                view = successView;
                ButterKnife.bind(BaseActivity.this);
                initEveryView();
            }
        };
        setContentView(loadingPager);
        initShow();
    }

    /**
     * Creates the screen's presenter, before anything else runs.
     */
    protected void initPresenter() {
    }

    /**
     * Runs once the pager is the content; screens call show() here.
     */
    protected void initShow() {
    }

    /**
     * Loads the screen's data and ends with setState.
     */
    protected abstract void loadData();

    /**
     * The layout of the success view.
     */
    protected abstract int getSuccessView();

    /**
     * Sets up the success view, once, right after it is built and bound.
     */
    protected void initEveryView() {
    }

    /**
     * Shows the loading page and runs loadData().
     */
    protected void show() {
        loadingPager.show();
    }

    protected void setState(LoadingPager.LoadResult result) {
        loadingPager.setState(result);
    }

    public void showProgressDialog(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(message);
        if (!progressDialog.isShowing() && !isFinishing()) {
            progressDialog.show();
        }
    }

    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        hideProgressDialog();
        AppActivityManager.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
