/*
 * Shows a fixed web page in a WebView below a toolbar whose back icon is hidden. load reports
 * success at once. initEveryView then sets up the WebView, loads the page and makes the back key
 * step back through the page history before it leaves the page.
 */
package com.bramevan.macro_ic.ui.fragment.circle;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseFragment;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.utils.WebViewUtils;

public class NearFragment extends BaseFragment implements View.OnClickListener {
    protected ImageView toolBarIv;
    protected TextView toolBarTvtitle;
    WebView mWebView;
    View statusBar;

    @Override
    protected int getSuccessView() {
        return R.layout.fragment_near;
    }

    @Override
    protected void init() {
        super.init();
    }

    @Override
    protected void load() {
        setState(LoadingPager.LoadResult.success);
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        toolBarIv.setVisibility(View.GONE);
        toolBarTvtitle.setText("附近");
        setWeb("http://wap.shop.example/lustreMall/home?hiddenBack=true");
    }

    @Override
    public void onClick(View view) {

    }

    private void setWeb(String url) {
        // The WebView settings are applied before loadUrl, so they are in effect for the first
        // page.
        WebViewUtils.seWebSettingst(mWebView);

        mWebView.loadUrl(url);
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of back is consumed, and only while the WebView has history;
                // otherwise false lets the back key reach the host as usual.
                if (event.getAction() == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
                    mWebView.goBack();// 返回前一个页面
                    return true;
                }
                return false;
            }
        });
    }

}
