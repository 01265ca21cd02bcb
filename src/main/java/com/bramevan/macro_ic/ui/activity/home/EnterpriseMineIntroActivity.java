/*
 * Shows a company's profile as a web page placed as the header of a vertical RecyclerView, titled
 * with the company name from the launching intent. initEveryView reads the elegant_id and
 * company_name extras before building the list, because the web view's URL is fixed when it is
 * created. Page progress drives the pg_info progress bar. The loading pager is set to success at
 * once, since nothing else is fetched here. The web view is detached and destroyed in onDestroy.
 */
package com.bramevan.macro_ic.ui.activity.home;

import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.just.agentweb.AgentWebView;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.utils.UIUtils;

//公司信息
public class EnterpriseMineIntroActivity extends BaseActivity {
    TextView tv_title;
    ImageView iv_back;

    ProgressBar mprgbar;
    RecyclerView mRecyler;


    private String elegant_id;
    private String company_name;
    private BaseQuickAdapter<String, BaseViewHolder> plAdapter;
    private AgentWebView webView;

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        elegant_id = getIntent().getStringExtra("elegant_id");
        company_name = getIntent().getStringExtra("company_name");
        // Falls back to a fixed title when no company name came with the intent.
        if (!UIUtils.isEmpty(company_name)) {
            tv_title.setText(company_name);
        } else {
            tv_title.setText("企业简介");
        }
        initRecyler();
    }

    private void initRecyler() {
        // Items bind nothing, and this class adds no item data, so the list shows only the header.
        plAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.infomation_item_pl) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {


            }
        };
        // 网页作为列表的头部显示
        webView = initAgentWebView();
        // Index 0 puts the page first in the header area; the adapter holds the view from here
        // until onDestroy removes it from its parent.
        plAdapter.addHeaderView(webView, 0);
        plAdapter.isFirstOnly(false);
        plAdapter.openLoadAnimation(1);
        mRecyler.setHasFixedSize(true);
        LinearLayoutManager mManager = new LinearLayoutManager(this);
        mManager.setOrientation(LinearLayoutManager.VERTICAL);
        mManager.setSmoothScrollbarEnabled(true);
        mManager.setAutoMeasureEnabled(true);
        mRecyler.setLayoutManager(mManager);
        mRecyler.setAdapter(plAdapter);
    }

    private AgentWebView initAgentWebView() {
        AgentWebView webView = new AgentWebView(this);
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setJavaScriptEnabled(true);
        // Single-column layout together with the wide viewport and overview mode below fits the
        // page to the screen width.
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDomStorageEnabled(true);//启用DOM存储API
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // Full width and content height let the list size the header row to the rendered page
        // rather than to the screen.
        webView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));


        // Example: elegant_id "42" gives Api.HOME_COMPANY_LIST_DETAIL + "?elegant_id=42"; a
        // missing extra is null, and Java string concatenation yields "?elegant_id=null".
        String del_url = Api.HOME_COMPANY_LIST_DETAIL + "?elegant_id=" + elegant_id;
        Log.e("url", "del:" + del_url);
        webView.loadUrl(del_url);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Log.e("url", "del:" + error);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                // At 100 the bar is hidden. Any lower value shows the bar again if it was hidden
                // and sets its level; for example, 40 shows the bar filled to 40.
                if (newProgress == 100) {
                    view.setVisibility(View.VISIBLE);
                    mprgbar.setVisibility(View.GONE);
                } else {
                    if (mprgbar.getVisibility() == View.GONE) {
                        mprgbar.setVisibility(View.VISIBLE);
                    }
                    mprgbar.setProgress(newProgress);
                }

            }
        });
        return webView;
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
    }

    @Override
    protected void loadData() {
        // No request is made here, so the loading pager switches to its success layout straight
        // away and the web view loads the page by itself.
        setState(LoadingPager.LoadResult.success);
    }

    public void onClinkView(View v) {
        switch (v.getId()) {
            // The toolbar back icon closes the screen; the binding class routes its clicks here.
            case R.id.tool_bar_iv:
                finish();
                break;
        }
    }


    public void onSuccess(String str, String all_page, String all_count) {
        setState(LoadingPager.LoadResult.success);

    }


    /*
     * 显示错误界面
     * */
    public void onError() {
        setState(LoadingPager.LoadResult.error);

    }

    /*
     * 显示空界面
     * */
    public void onEmpty() {
        setState(LoadingPager.LoadResult.empty);

    }

    @Override
    protected int getSuccessView() {
        return R.layout.activity_enterprise_intro;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onDestroy() {
        // Removing the web view from the list before destroy() keeps a destroyed view out of the
        // hierarchy. Nulling the field stops any later use, and both steps run before
        // super.onDestroy.
        if (webView != null) {
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
