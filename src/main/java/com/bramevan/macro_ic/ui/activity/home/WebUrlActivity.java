package com.bramevan.macro_ic.ui.activity.home;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.utils.ShareUtils;
import com.bramevan.macro_ic.utils.WebViewUtils;
import com.bramevan.macro_ic.webview.MywebView;

/**
 * Shows the web page of the URL extra under the TITLE extra. Back steps through the page
 * history, then closes; the share icon shares the page's link.
 */
public class WebUrlActivity extends BaseActivity {

    MywebView mWebView;
    TextView toolBarTitle;
    ImageView ivBack;
    ImageView ivShare;

    public final static String TITLE = "TITLE";
    public final static String URL = "URL";

    /** The extras that name the page and its title, and whether the page may be shared. */
    protected String urlExtra = URL;
    protected String titleExtra = TITLE;
    protected boolean shares = true;

    @Override
    protected int getSuccessView() {
        return R.layout.activity_web_url;
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    @Override
    protected void loadData() {
        // The page loads itself in the web view; the screen is shown at once.
        setState(LoadingPager.LoadResult.success);
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        toolBarTitle.setText(getIntent().getStringExtra(titleExtra));
        ivBack.setOnClickListener(this);
        ivShare.setVisibility(shares ? View.VISIBLE : View.GONE);
        ivShare.setOnClickListener(this);
        WebViewUtils.seWebSettingst(mWebView);
        mWebView.loadUrl(getIntent().getStringExtra(urlExtra));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tool_bar_iv:
                finish();
                break;
            case R.id.iv_toobar_right:
                new ShareUtils().ShareUtils(this, getIntent().getStringExtra(urlExtra),
                        getIntent().getStringExtra(titleExtra), "", getIntent().getStringExtra(titleExtra));
                break;
            default:
                break;
        }
    }
}
