/*
 * Shows a web page for an organization inside a MywebView, with a toolbar, a join row and an
 * options dialog. loadData reads the "id" and "title" extras, sets the title and loads a URL built
 * from Api plus the id. onClick handles the back arrow, the options dialog codes and the join row.
 * onKeyDown steps back through the web history before it closes the screen. ButterKnife binds the
 * view fields in onCreate.
 */
package com.bramevan.macro_ic.ui.activity.home;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.ui.activity.mine.rz.RzFgrsBaseActivity;
import com.bramevan.macro_ic.utils.ClipboardCopyUtils;
import com.bramevan.macro_ic.utils.DialogUtils;
import com.bramevan.macro_ic.utils.ShareUtils;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;
import com.bramevan.macro_ic.webview.MywebView;

public class OrganizationInfoActivity extends BaseActivity {
  /**
   * Key of the link extra used by the open-in-browser and copy options; loadData reads "id" and
   * "title" instead.
   */
  public static final String URL = "URL";
  public static final String TITLE = "TITLE";
  private String title;
  private String mId;
  MywebView mWebView;
  TextView toolBarTitle;
  ImageView ivBack;
  ImageView ivShare;
  ImageView toolBarright;
  LinearLayout llJoin;//我要加入


  @Override
  protected void loadData() {
    // The pager switches to success immediately and does not wait for the page to finish loading.
    setState(LoadingPager.LoadResult.success);
    mId = getIntent().getStringExtra("id");
    title = getIntent().getStringExtra("title");
    ivBack.setOnClickListener(this);
    toolBarTitle.setText(title);
    toolBarright.setImageResource(R.mipmap.ic_more);
    // The right-hand icon is set but hidden; onClick opens the options dialog for iv_toobar_right
    // instead.
    toolBarright.setVisibility(View.GONE);

    // The constitution URL is the default, and only the exact title "商会简介" switches to the
    // introduce URL. String concatenation turns a null id into the text "null".
    String requestUrl = Api.CommerceConstitution + mId;
    if (!TextUtils.isEmpty(title)) {
      if ("商会简介".equals(title)) {
        requestUrl = Api.getCommerceIntroduce + mId;
      }
    }

    mWebView.loadUrl(requestUrl);

  }


  @Override
  protected void initEveryView() {
    super.initEveryView();

    llJoin.setOnClickListener(this);
  }

  @Override
  protected void initShow() {
    super.initShow();

    show();
  }

  private void setWeb(String url) {
    WebSettings settings = mWebView.getSettings();
    settings.setJavaScriptEnabled(true);  //这一句 false为禁用  true为启用
    settings.setDomStorageEnabled(true);
    settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    settings.setDefaultTextEncodingName("UTF-8");
    settings.setLoadsImagesAutomatically(true);
    settings.setSupportZoom(true);
    if (Build.VERSION.SDK_INT >= 21) {
      settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
    }
    mWebView.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
      }

      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
      }

      @Override
      public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // the default handling cancels the load on certificate errors
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
      }
    });
    mWebView.loadUrl(url);
    mWebView.setOnKeyListener(new View.OnKeyListener() {
      @Override
      public boolean onKey(View v, int keyCode, KeyEvent event) {
        if ((event.getAction() == KeyEvent.ACTION_DOWN)
            && (keyCode == KeyEvent.KEYCODE_BACK)) {
          if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
          }
        }
        return false;
      }
    });
  }


  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back first walks the web history: after following one link, the first press returns to the
    // start page and the second closes the screen. Returning true stops the default back handling.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (mWebView.canGoBack()) {
        mWebView.goBack();
      } else {
        finish();
      }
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
        // The dialog reports the chosen option as a string code; codes other than "1" to "4" do
        // nothing.
        DialogUtils.showOptionDialog(OrganizationInfoActivity.this, new DialogUtils.OnResultCallback() {
          @Override
          public void onSuccess(String content) {
            switch (content) {
              case "1":
                ShareUtils.weixinShare(OrganizationInfoActivity.this, "1");
                break;
              case "2":
                //跳转手机浏览器访问

                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // Hands the URL extra to whatever app handles ACTION_VIEW for it.
                intent.setData(Uri.parse(getIntent().getStringExtra(URL)));
                startActivity(intent);
                break;
              case "3":
                //刷新
                mWebView.reload();

                break;
              case "4":
                //复制链接
                if (!UIUtils.isEmpty(getIntent().getStringExtra(URL))) {
                  ClipboardCopyUtils.copyUrl(getIntent().getStringExtra(URL));
                  ToastUtil.showToast("链接复制成功");
                }

                break;
            }

          }
        });
        break;
      case R.id.ll_join:
        startActivity(new Intent(OrganizationInfoActivity.this, RzFgrsBaseActivity.class));
        //我要加入
        break;
    }
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Binding after super.onCreate assigns the view fields that loadData, initEveryView and
    // onClick rely on.
    ButterKnife.bind(this);

  }

  @Override
  protected int getSuccessView() {
    return R.layout.activity_organization_info;
  }

}
