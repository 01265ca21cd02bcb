/*
 * Shows an institution introduction page in a web view inside a loading-pager fragment.
 * newInstance packs state and description into the arguments, and initEveryView reads them back
 * and configures the web view. The web view's URL carries the institution id that load() takes
 * from preferences under childinstitution_id before it reports success. onDestroyView detaches and
 * destroys the web view and nulls the field.
 */
package com.bramevan.macro_ic.ui.fragment.home;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseFragment;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.webview.MywebView;

public class CompanyIntroFragment extends BaseFragment {
    @BindView(R.id.activity_web_fl)
    FrameLayout frameLayout;
    @BindView(R.id.activity_web_mywv)
    MywebView mywebView;
    private String state;
    private String industry_id, institution_describe;

    /**
     * The values travel in the arguments bundle so they survive fragment recreation; initEveryView
     * reads them back under the same keys.
     */
    public static CompanyIntroFragment newInstance(String user_id, String state, String institution_describe) {
        CompanyIntroFragment newFragment = new CompanyIntroFragment();
        Bundle bundle = new Bundle();
        bundle.putString("state", state);
        bundle.putString("institution_describe", institution_describe);

        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    protected int getSuccessView() {
        return R.layout.fragment_company_intro;
    }

    @Override
    protected void init() {
        super.init();

    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        institution_describe = getArguments().getString("institution_describe");
        state = getArguments().getString("state");
        initWebView();
    }

    @Override
    protected void load() {
        // Falls back to an empty string when the key is absent, so the page URL then ends with
        // institution_id= and no value.
        industry_id = PrefUtils.getprefUtils().getString("childinstitution_id", "");
        setState(LoadingPager.LoadResult.success);
    }

    private void initWebView() {
        mywebView.getSettings().setBlockNetworkImage(false);
        mywebView.getSettings().setBlockNetworkLoads(false);

        mywebView.getSettings().setJavaScriptEnabled(true);
        mywebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //将图片调整到适合webView的大小
        mywebView.getSettings().setUseWideViewPort(true);
        mywebView.getSettings().setLoadWithOverviewMode(true);
        mywebView.getSettings().setDomStorageEnabled(true);
        mywebView.getSettings().setAllowFileAccess(true);
        mywebView.getSettings().setAllowFileAccessFromFileURLs(true);
        //设置 缓存模式
        mywebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mywebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mywebView.setLayerType(View.LAYER_TYPE_NONE, null);
        // Together with LOAD_NO_CACHE, clearing the cache and history makes each load fetch the
        // page from the network and leaves no back stack from an earlier page.
        mywebView.clearCache(true);
        mywebView.clearHistory();
        mywebView.getSettings().setDomStorageEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mywebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mywebView.getSettings().setJavaScriptEnabled(true);

        mywebView.getSettings().setBlockNetworkImage(false);

        // The query uses whatever industry_id holds at this moment, so it carries the preference
        // value only if load() has already run.
        mywebView.loadUrl(Api.BASEURL + "/app/v1/topicEvaluate/getInstitutionIntroduce?institution_id=" + industry_id);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mywebView != null) {
            mywebView.clearHistory();
            mywebView.clearCache(true);
            mywebView.removeAllViews();
            // The view is removed from its FrameLayout before destroy(), so the parent no longer
            // holds a destroyed view; setting the field to null makes the null check skip this
            // block on any later call.
            frameLayout.removeView(mywebView);
            mywebView.destroy();
            mywebView=null;
        }


    }
}
