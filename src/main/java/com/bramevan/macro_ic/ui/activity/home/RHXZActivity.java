/*
 * Shows a web page from Api.BASEURL with a join button that starts a membership check.
 * RHXZActivity_ViewBinding assigns the views, initPresenter creates the presenter, and
 * initEveryView wires clicks and loads the page. A tap on tv_jrsh resets three membership prefs,
 * then either opens LoginActivity or passes the stored user_id to the presenter. getUsertype,
 * checkJoinState and onError then write prefs, start one of the Rz screens, or switch the loading
 * pager to its error state.
 */
package com.bramevan.macro_ic.ui.activity.home;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.mine.rzimp.RHXZActivityPresenterinterImp;
import com.bramevan.macro_ic.ui.activity.mine.LoginActivity;
import com.bramevan.macro_ic.ui.activity.mine.rz.RzFaildActivity;
import com.bramevan.macro_ic.ui.activity.mine.rz.RzFgrsActivity;
import com.bramevan.macro_ic.ui.activity.mine.rz.RzSuccessActivity;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.UIUtils;
import com.bramevan.macro_ic.webview.MywebView;

public class RHXZActivity extends BaseActivity {
    /**
     * The views are package-private so RHXZActivity_ViewBinding, in the same package, can assign
     * them; iv_back is the view with id tool_bar_iv that onClick matches.
     */
    ImageView iv_back;
    TextView tv_title;
    FrameLayout frameLayout;
    MywebView mywebView;
    TextView tv_jrsh;

    /**
     * Created in initPresenter; onClick and the non-empty path of getUsertype dereference it, so
     * it must exist before either runs.
     */
    private RHXZActivityPresenterinterImp presenter;

    @Override
    protected int getSuccessView() {
        return R.layout.activity_rhxz;
    }

    @Override
    protected void loadData() {
        // Reports success at once, so the success layout shows without waiting for any data.
        setState(LoadingPager.LoadResult.success);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_jrsh:
                    Intent intent = new Intent();
                    // These three prefs are reset before any check, so every later branch starts
                    // from isMember "0" with memberType and shType empty.
                    PrefUtils.getprefUtils().putString("isMember", "0");    //非商会
                    PrefUtils.getprefUtils().putString("memberType", ""); //商会类型
                    PrefUtils.getprefUtils().putString("shType", "");  //审核状态
                    // The null default makes a missing user_id count as empty, which sends the
                    // user to LoginActivity instead of the presenter.
                    if(!UIUtils.isEmpty(PrefUtils.getprefUtils().getString("user_id",null))) {
                        presenter.getPower(PrefUtils.getprefUtils().getString("user_id", ""));
                        presenter.checkrz(PrefUtils.getprefUtils().getString("user_id", ""));
                    }else{
                        intent.setClass(RHXZActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }

                break;
            // tool_bar_iv is the id bound to iv_back, so the back icon closes the screen.
            case R.id.tool_bar_iv:
                finish();
                break;
        }
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        tv_title.setText("加入商会");
        // Both listeners are this activity, so the id switch in onClick handles both taps.
        iv_back.setOnClickListener(this);
        tv_jrsh.setOnClickListener(this);
        initWebView();
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        presenter = new RHXZActivityPresenterinterImp(this);
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    private  void initWebView(){
        mywebView.getSettings().setBlockNetworkImage(false);
        //设置为false，能够显示网络图像
        mywebView.getSettings().setBlockNetworkLoads(false);
        //支持js
        // 启用js脚本
        mywebView.getSettings().setJavaScriptEnabled(true);
        //设置自适应屏幕，两者合用
        mywebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //自适应屏幕
        mywebView.getSettings().setUseWideViewPort(true);
        //自适应屏幕
        mywebView.getSettings().setLoadWithOverviewMode(true);
        //开启DOM storage(就是localStorage)的api
        mywebView.getSettings().setDomStorageEnabled(true);
        mywebView.getSettings().setAllowFileAccess(true);
        mywebView.getSettings().setAllowFileAccessFromFileURLs(true);
        //不使用缓存
        mywebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        //允许http与https混合内容
        if (Build.VERSION.SDK_INT >= 21) {
            mywebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mywebView.setLayerType(View.LAYER_TYPE_NONE, null);

        //清空所有缓存
        mywebView.clearCache(true);
        mywebView.clearHistory();

        mywebView.getSettings().setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= 21) {
            mywebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //开启js执行权限
        mywebView.getSettings().setJavaScriptEnabled(true);
        //设置 https内嵌了http 可以加载图片
        mywebView.getSettings().setBlockNetworkImage(false);
        // The address is Api.BASEURL plus a fixed path, and every setting above is applied before
        // loadUrl, so the first load already uses them.
        String url = Api.BASEURL + "/app/v1/commonMember/toMemberTipMobilePage" ;
        mywebView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleanup is skipped once the field is null, as it is after this block or after the
        // binding's unbind clears it.
        if (mywebView != null) {
            mywebView.clearHistory();
            mywebView.clearCache(true);
            mywebView.removeAllViews();
            frameLayout.removeView(mywebView);
            mywebView.destroy();
            mywebView = null;
        }
    }

    /**
     * A non-empty str clears shType, sets isMember to "0" and sends checkDate for the stored
     * user_id; an empty one sets isMember to "0" and opens RzFgrsActivity directly.
     */
    public void getUsertype(String str){
        if(!UIUtils.isEmpty(str)){
            PrefUtils.getprefUtils().putString("shType", "");
            PrefUtils.getprefUtils().putString("isMember", "0");
            presenter.checkDate(PrefUtils.getprefUtils().getString("user_id", ""));
        }else{
            PrefUtils.getprefUtils().putString("isMember", "0");
            Intent intent = new Intent();
            intent.setClass(RHXZActivity.this, RzFgrsActivity.class);
            startActivity(intent);
        }
    }

    public  void onError(){
        setState(LoadingPager.LoadResult.error);
    }

    /**
     * The "" + prefix keeps this non-null: a null pref becomes the text "null", which falls
     * through to the final else.
     */
    private String state = "";

    public void checkJoinState(String code){
        Intent intent = new Intent();
        // Only code "1" consults the stored status; any other code sets isMember to "0" and opens
        // RzFgrsActivity. onClick empties shType, so a status branch matches only if shType was
        // written again after that tap. Example: code "1" with shType "HYSP-02" sets isMember to
        // "2" and opens RzSuccessActivity, while shType "" opens RzFgrsActivity.
        if(code.equals("1")){
            state = "" + PrefUtils.getprefUtils().getString("shType", "");
            if(state.equals("HYSP-01")){
                //审核中
                intent.setClass(RHXZActivity.this, RzFgrsActivity.class);
                startActivity(intent);
            }else  if(state.equals("HYSP-02")){
                //审核通过
                PrefUtils.getprefUtils().putString("isMember","2");
                intent.setClass(RHXZActivity.this, RzSuccessActivity.class);
                startActivity(intent);
            }else  if(state.equals("HYSP-03")){
                //审核未通过
                intent.setClass(RHXZActivity.this, RzFaildActivity.class);
                // The stored reason pref goes on as the "reason" extra, with "" as the default.
                intent.putExtra("reason",PrefUtils.getprefUtils().getString("reason",""));
                startActivity(intent);
            }else{
                intent.setClass(RHXZActivity.this, RzFgrsActivity.class);
                startActivity(intent);
            }
        }else{
            PrefUtils.getprefUtils().putString("isMember","0");
            intent.setClass(RHXZActivity.this, RzFgrsActivity.class);
            startActivity(intent);
        }
    }
}
