/*
 * Shows a web page whose address and title callers pass as the URL and TITLE extras. The page
 * opens in a WebView that gets the app's shared settings first. loadData marks the screen loaded
 * and wires the toolbar: back closes the screen, and the right icon opens an option dialog. The
 * dialog can share, open the original address in another app, reload, or copy the link. The back
 * key moves back through the page history and closes the screen once no earlier page is left.
 */
package com.bramevan.macro_ic.ui.activity.home.UpData;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.utils.ClipboardCopyUtils;
import com.bramevan.macro_ic.utils.DialogUtils;
import com.bramevan.macro_ic.utils.ShareUtils;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;
import com.bramevan.macro_ic.utils.WebViewUtils;

public class WebShopUrlActivity extends BaseActivity {

    WebView mWebView;
    TextView toolBarTitle;
    ImageView ivBack;
    ImageView ivShare;
    ImageView ivBarTitleRight;

    /**
     * Intent extra keys that callers must use for the toolbar title and the page address.
     */
    public final static String TITLE = "TITLE";
    public final static String URL = "URL";
    @Override
    protected int getSuccessView() {
        return R.layout.activity_web_shop;
    }

    @Override
    protected void loadData() {
        // Nothing is fetched before display, so the content state is set at once and the web view
        // loads on its own.
        setState(LoadingPager.LoadResult.success);
        setWeb(getIntent().getStringExtra(URL));
        ivBack.setOnClickListener(this);
        toolBarTitle.setText(getIntent().getStringExtra(TITLE));
        ivShare.setImageResource(R.mipmap.ic_shengluhao);
        ivShare.setVisibility(View.VISIBLE);
        ivShare.setOnClickListener(this);
        // Only the share icon is shown on the right of the toolbar; the other right-side image is
        // hidden.
        ivBarTitleRight.setVisibility(View.GONE);
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    /*****
     * 设置WebView
     */
    private void setWeb(String url){
        // Settings are applied before loadUrl so they already hold for the first page.
        WebViewUtils.seWebSettingst(mWebView);
       mWebView.loadUrl(url);
       // Handles back while the WebView has focus; returning false when there is no history lets
       // the key reach onKeyDown.
       mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {

                if (event.getAction()==KeyEvent.ACTION_DOWN){
                    if (keyCode==KeyEvent.KEYCODE_BACK){
                        //点击了返回键
                        if(mWebView.canGoBack()){
                            mWebView.goBack();
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back either steps back in page history (consuming the key, so the screen stays) or
        // closes the screen when there is none, then still passes the key to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView.canGoBack ()) {
                mWebView.goBack();
                return true;
            } else {
                finish();
            }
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
                // The dialog reports the chosen option as a string code, and each case below maps
                // one code to one action.
                DialogUtils.showOptionDialog(this, new DialogUtils.OnResultCallback() {
                    @Override
                    public void onSuccess(String data) {
                        switch (data) {
                            case "1":
                                ShareUtils.weixinShare(WebShopUrlActivity.this, "1");
                                break;
                            case "2":
                                Intent intent = new Intent();
                                // The extra's original address is opened, not the page the WebView
                                // has since moved to.
                                intent.setAction("android.intent.action.VIEW");
                                intent.setData(Uri.parse(getIntent().getStringExtra(URL)));
                                startActivity(intent);
                                break;
                            case "3":
                                mWebView.reload();
                                break;
                            case "4":
                                // Copying is skipped for an empty address, and no toast is shown
                                // then.
                                if(!UIUtils.isEmpty(getIntent().getStringExtra(URL))){
                                    ClipboardCopyUtils.copyUrl(getIntent().getStringExtra(URL));
                                    ToastUtil.showToast("链接复制成功");
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
                break;
        }
    }
}
