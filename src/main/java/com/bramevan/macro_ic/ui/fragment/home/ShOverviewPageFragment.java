/*
 * Shows one of two web pages in a WebView, picked by a state string passed in the fragment
 * arguments. newInstance packs the state and both URLs into a Bundle. load reads them back and
 * reports success, so the base class can show the success layout. initEveryView then sets up the
 * WebView and loads the chosen URL; it reads state, so load must have run before it.
 * ShOverviewPageFragment_ViewBinding fills the view fields, and onDestroyView tears the WebView
 * down.
 */
package com.bramevan.macro_ic.ui.fragment.home;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.FrameLayout;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseFragment;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.webview.MywebView;

public class ShOverviewPageFragment extends BaseFragment {

    MywebView mywebView;
    FrameLayout frameLayout;
    private String shzcurl;
    private String shgkurl;
    private String state;

    /**
     * The values travel in a Bundle so they survive the system recreating the fragment; the three
     * key names must match the ones read back in load.
     */
    public static ShOverviewPageFragment newInstance(String state, String shgkurl, String shzcurl) {
        ShOverviewPageFragment fragment = new ShOverviewPageFragment();
        Bundle args = new Bundle();
        args.putString("state", state);
        args.putString("shgkurl", shgkurl);
        args.putString("shzcurl", shzcurl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getSuccessView() {
        return R.layout.fragment_company_intro;
    }

    @Override
    protected void load() {
        shgkurl = getArguments().getString("shgkurl");
        shzcurl = getArguments().getString("shzcurl");
        state = getArguments().getString("state");
        // Loading is reported as finished at once, because the page content is fetched by the
        // WebView and not by a request made in this method.
        setState(LoadingPager.LoadResult.success);
    }

    @Override
    protected void init() {
        show();
    }

    @Override
    protected void initEveryView() {
        initWebView();
    }

    private void initWebView() {
        // Network loads, images, JavaScript and DOM storage are enabled so the remote page can
        // run, while access from file URLs stays off.
        mywebView.getSettings().setBlockNetworkImage(false);
        mywebView.getSettings().setBlockNetworkLoads(false);
        mywebView.getSettings().setJavaScriptEnabled(true);
        mywebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mywebView.getSettings().setUseWideViewPort(true);
        mywebView.getSettings().setLoadWithOverviewMode(true);
        mywebView.getSettings().setDomStorageEnabled(true);
        mywebView.getSettings().setAllowFileAccess(true);
        mywebView.getSettings().setAllowFileAccessFromFileURLs(false);
        mywebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // LOAD_NO_CACHE, together with the clearCache call below, makes each load fetch the page
        // fresh instead of from an earlier copy.
        mywebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //开启混合模式，同时加载Http和Https内容
            mywebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mywebView.setLayerType(View.LAYER_TYPE_NONE, null);
        mywebView.clearCache(true);
        mywebView.clearHistory();
        mywebView.getSettings().setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= 21) {
            mywebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mywebView.getSettings().setJavaScriptEnabled(true);
        mywebView.getSettings().setBlockNetworkImage(false);
        // Only the exact state string "商会概况" loads shgkurl, and any other value loads shzcurl;
        // state must be non-null because equals is called on it.
        if (state.equals("商会概况")) {
            mywebView.loadUrl(shgkurl);
        } else {
            mywebView.loadUrl(shzcurl);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mywebView != null) {
            mywebView.clearHistory();
            mywebView.clearCache(true);
            mywebView.removeAllViews();
            // The WebView is removed from frameLayout before destroy, because a WebView should be
            // detached from the view hierarchy before it is destroyed; setting the field to null
            // makes a later call skip the whole block.
            frameLayout.removeView(mywebView);
            mywebView.destroy();
            mywebView = null;
        }
    }

}
