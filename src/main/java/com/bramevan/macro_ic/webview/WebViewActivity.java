package com.bramevan.macro_ic.webview;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.utils.WebViewUtils;

/**
 * Shows the H5 page of the "weburl" extra under the "title" extra (the ARouter route
 * /WebViewActivity/main). Back steps through the page history, then closes.
 */
public class WebViewActivity extends BaseActivity {

    private MywebView webView;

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
        setState(LoadingPager.LoadResult.success);
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        TextView title = (TextView) view.findViewById(R.id.tool_bar_tv_title);
        title.setText(getIntent().getStringExtra("title"));
        view.findViewById(R.id.tool_bar_iv).setOnClickListener(this);
        view.findViewById(R.id.iv_toobar_right).setVisibility(View.GONE);
        webView = (MywebView) view.findViewById(R.id.mBridgeWebView);
        WebViewUtils.seWebSettingst(webView);
        webView.loadUrl(getIntent().getStringExtra("weburl"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tool_bar_iv) {
            finish();
        }
    }
}
