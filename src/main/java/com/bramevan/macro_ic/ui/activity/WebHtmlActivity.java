/*
 * Shows one of two bundled HTML pages in a web view with a matching toolbar title. The start
 * helper passes a path as the "name" extra, but only its emptiness matters: a non-empty value
 * selects the title 用户协议 and shengming.html, and a missing or empty one selects 隐私政策 and
 * yinsi.html. loadData reports success at once, so the page is set up in initEveryView, where
 * settings are applied before the page is loaded.
 */
package com.bramevan.macro_ic.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.webview.MywebView;

//隐私政策和用户协议
public class WebHtmlActivity extends BaseActivity {
    protected MywebView activityWebMywv;
    protected TextView toolBarTvTitle;


    /**
     * Any non-empty path opens the agreement page; the text itself is not read beyond the
     * emptiness test.
     */
    public static void start(Activity context, String path) {
        Intent intent = new Intent(context, WebHtmlActivity.class);
        intent.putExtra("name", path);
        context.startActivity(intent);
    }

    @Override
    protected int getSuccessView() {
        return R.layout.activity_web_view;
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    protected void loadData() {
        setState(LoadingPager.LoadResult.success);
    }
    @Override
    protected void initShow() {
        super.initShow();
        show();
    }
    @Override
    protected void initEveryView() {
        super.initEveryView();

        String name = getIntent().getStringExtra("name");
        // Uses the same emptiness test as the URL choice below, so the title always matches the
        // page.
        if (!TextUtils.isEmpty(name)) {
            toolBarTvTitle.setText("用户协议");
        } else {
            toolBarTvTitle.setText("隐私政策");
        }
        WebSettings settings = activityWebMywv.getSettings();
        //设置支持JavaScript
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        // 设置默认的编码以解决乱码
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setLoadsImagesAutomatically(true);
        //设置字体大小
        settings.setDefaultFontSize(26);
        settings.setTextSize(WebSettings.TextSize.LARGEST);

        settings.setUseWideViewPort(true);
        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }


        activityWebMywv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link in this view and returning true keeps navigation inside the
                // activity instead of handing the URL to another app.
                view.loadUrl(url);
                return true;
            }
        });

        if (!TextUtils.isEmpty(name)) {
            //从资产目录下的文件路径。
            activityWebMywv.loadUrl("file:///android_asset/shengming.html");
        } else {
            //从资产目录下的文件路径
            activityWebMywv.loadUrl("file:///android_asset/yinsi.html");

        }
    }
}
