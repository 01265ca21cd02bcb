/*
 * Shows the detail page for one talent record, reached with a "personnel_id" and a "type" extra.
 * getData reads the id and starts the presenter's request, then initTitle sets titles and section
 * visibility from the type. initTabLayout fills the views from a PersonnelInfoEntity it is handed
 * and keeps it in infoDataBean. The click handlers read infoDataBean, so the complaint,
 * reveal-name and contact actions depend on that entity having arrived. The name and contact
 * reveals sit behind a login check and an image-code dialog, and the "2" type shows rich HTML in a
 * WebView.
 */
package com.bramevan.macro_ic.ui.activity.home;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseTypeActivity;
import com.bramevan.macro_ic.bean.PersonnelInfoEntity;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.PersonnelDelPresenterinterImp;
import com.bramevan.macro_ic.ui.activity.mine.LoginActivity;
import com.bramevan.macro_ic.utils.AppUtils;
import com.bramevan.macro_ic.utils.DialogUtils;
import com.bramevan.macro_ic.utils.IntentUtil;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import org.xutils.view.annotation.ContentView;

/**
 * @name 人才详情
 */
@ContentView(R.layout.activity_ren_cai_info)
public class PersonnelDelActivity extends BaseTypeActivity implements View.OnClickListener {
    protected LinearLayout linone;
    protected LinearLayout lintwo;
    private RelativeLayout reLx;
    protected RelativeLayout llRatingBar;
    protected ImageView ivHead;
    /**
     * Text views for the name and for the three titled sections (tvTitle/tvInfo,
     * tvGxTitle/tvGxInfo, tvTjTitle/tvTjInfo). Their captions are relabelled per type in
     * initTitle.
     */
    protected TextView tvName, tvTitle, tvInfo, tvGxTitle, tvGxInfo, tvTjTitle, tvTjInfo;
    protected TextView btLookAll, btLookLx, tvEmail, tvQqWx, tvMobile, tvLxTitle, tvArea;
    protected RelativeLayout bottomPlClick, bottomDzClick, bottomScClick;
    protected ImageView bottomPlImg, bottomDzImg, bottomScImg;
    protected EditText bottomPlEdit;
    protected TextView bottomPlSend;
    protected LinearLayout bottomIconContainer;
    protected LinearLayout linBottom;
    protected LinearLayout linTag;
    protected TextView toolBarTitleLeft, toolBarTvTitle, toolBarTitleRight;
    protected ImageView toolBarIv, ivToobarRight;
    protected RelativeLayout mRelativeLayoutTitle;
    protected SimpleRatingBar ratingBar;

    /**
     * Created in getData, so it is null until getData has run.
     */
    private PersonnelDelPresenterinterImp presenter;
    /**
     * Must be "pl" or "hf" for the send branch to get past the validity check; any other value
     * shows the "数据无效！" toast.
     */
    private String pltype = "pl";
    /**
     * personnel_id holds the id from the intent, and this_type is assigned inside the condition of
     * initTitle. this_type is also passed to the bottom dialog opened from the toolbar's right
     * icon.
     */
    private String personnel_id, this_type;
    private boolean ispl = false;//是否是评论或回复
    /**
     * Visible only for type "2", where it renders the contribution HTML through setWeb.
     */
    protected WebView webView;

    /**
     * Binds every view field by id, so it must run before getData. initTitle and initTabLayout
     * write to these fields and would throw on nulls otherwise.
     */
    @Override
    public void initView() {
        reLx = findViewById(R.id.re_lx);
        tvLxTitle = findViewById(R.id.tv_lx_title);
        tvMobile = findViewById(R.id.tv_mobile);
        tvEmail = findViewById(R.id.tv_email);
        tvQqWx = findViewById(R.id.tv_qq_wx);

        toolBarTitleLeft = findViewById(R.id.tool_bar_title_left);
        toolBarIv = findViewById(R.id.tool_bar_iv);
        toolBarTvTitle = findViewById(R.id.tool_bar_tv_title);
        toolBarTitleRight = findViewById(R.id.tool_bar_title_right);
        ivToobarRight = findViewById(R.id.iv_toobar_right);
        mRelativeLayoutTitle = findViewById(R.id.mRelativeLayout_title);

        ivHead = findViewById(R.id.iv_head);
        tvName = findViewById(R.id.tv_name);
        linTag = findViewById(R.id.lin_tag);
        ratingBar = findViewById(R.id.ratingBar);
        tvArea = findViewById(R.id.tv_area);
        llRatingBar = findViewById(R.id.llRatingBar);
        tvTitle = findViewById(R.id.tv_title);
        tvInfo = findViewById(R.id.tv_info);//人物介绍/推荐单位/基本情况/共享单位
        tvGxTitle = findViewById(R.id.tv_gx_title);
        tvGxInfo = findViewById(R.id.tv_gx_info);//基本情况/行为描述/推荐方向
        tvTjTitle = findViewById(R.id.tv_tj_title);
        tvTjInfo = findViewById(R.id.tv_tj_info);
        linone = findViewById(R.id.linone);
        lintwo = findViewById(R.id.lintwo);

        btLookLx = findViewById(R.id.bt_look_lx);
        btLookAll = findViewById(R.id.bt_look_all);


        bottomPlEdit = findViewById(R.id.bottom_pl_edit);
        bottomPlImg = findViewById(R.id.bottom_pl_img);
        bottomPlClick = findViewById(R.id.bottom_pl_click);
        bottomDzImg = findViewById(R.id.bottom_dz_img);
        bottomDzClick = findViewById(R.id.bottom_dz_click);
        bottomScImg = findViewById(R.id.bottom_sc_img);
        bottomScClick = findViewById(R.id.bottom_sc_click);
        bottomIconContainer = findViewById(R.id.bottom_icon_container);
        bottomPlSend = findViewById(R.id.bottom_pl_send);
        linBottom = findViewById(R.id.bottom_pl);
        webView = findViewById(R.id.webView);

        // Only these five views get this listener here. The bottom bar cases in onClick fire only
        // if their views are wired elsewhere.
        toolBarTvTitle.setOnClickListener(this);
        btLookAll.setOnClickListener(this);
        // The right toolbar icon is forced visible with the "more" image; tapping it opens the
        // type-specific bottom dialog.
        ivToobarRight.setVisibility(View.VISIBLE);
        ivToobarRight.setImageResource(R.mipmap.ic_geng_more);
        ivToobarRight.setOnClickListener(this);
        toolBarIv.setOnClickListener(this);
        btLookLx.setOnClickListener(this);
    }

    @Override
    public void getData() {
        // The empty-string prefix turns a missing extra into the text "null" rather than a null
        // reference. For example, no "personnel_id" gives the string "null", and that is what the
        // presenter requests.
        personnel_id = "" + getIntent().getStringExtra("personnel_id");
        presenter = new PersonnelDelPresenterinterImp(this);
        presenter.intentInfoDel(personnel_id);
        // Runs after the request is started, so the titles can be set while the data is still
        // loading.
        initTitle();
    }

    private void initTitle() {
        // The type extra is read and stored in the same step. A missing or empty extra leaves the
        // layout's default captions and visibility untouched.
        if (!TextUtils.isEmpty(this_type = getIntent().getStringExtra("type"))) {
            switch (this_type) {
                case "2"://人才榜样
                    toolBarTvTitle.setText("人才榜样");
                    tvTitle.setText("人物介绍");
                    tvGxTitle.setText("主要贡献");
                    // Type "2" is the only one that shows the WebView. It hides the plain
                    // contribution text and the bottom comment bar, because contributions arrive
                    // as HTML.
                    webView.setVisibility(View.VISIBLE);
                    tvGxInfo.setVisibility(View.GONE);
                    linBottom.setVisibility(View.GONE);
                    break;
                case "0"://人才红榜
                    toolBarTvTitle.setText("人才红榜");
                    tvTitle.setText("推荐单位");
                    tvGxTitle.setText("基本情况");
                    tvTjTitle.setText("推荐理由");
                    linBottom.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.GONE);
                    break;
                case "1"://人才黑榜
                    toolBarTvTitle.setText("人才黑榜");
                    tvTitle.setText("基本情况");
                    tvGxTitle.setText("行为描述");
                    tvTjTitle.setText("发布单位");
                    linBottom.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.GONE);
                    break;
                case "3"://人才共享
                    toolBarTvTitle.setText("人才共享");
                    tvTitle.setText("共享单位");
                    linBottom.setVisibility(View.VISIBLE);
                    // Type "3" is the only one that shows the rating row and the contact section.
                    llRatingBar.setVisibility(View.VISIBLE);
                    tvLxTitle.setText("联系方式");
                    tvGxTitle.setText("推荐方向");
                    tvTjTitle.setText("推荐理由");
                    reLx.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.GONE);
                    break;
                // Unknown type values fall through here and change nothing.
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // One Intent is built per click and reused by every branch that redirects to
        // LoginActivity.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.tool_bar_iv:
                finish();
                break;
            case R.id.iv_toobar_right:
                // Whatever the dialog returns as a string is dispatched below; "3" opens the
                // complaint screen.
                DialogUtils.showBottomDialog(this, this_type, new DialogUtils.OnResultCallback() {
                    @Override
                    public void onSuccess(String result) {
                        switch (result) {
                            case "3"://投诉
                                // Before initTabLayout has stored an entity, the complaint option
                                // does nothing rather than pass a null name.
                                if (infoDataBean == null) {
                                    break;
                                }
                                // The complaint screen receives the record id as "tid" and the
                                // talent's display name as "name".
                                Bundle bundle = new Bundle();
                                bundle.putString("tid", personnel_id);
                                bundle.putString("name", infoDataBean.getTalent_name());
                                IntentUtil.redirectToNextActivity(PersonnelDelActivity.this, TouSuActivity.class, bundle);
                                break;
                            case "4":
                                break;
                        }
                    }
                });
                break;
            case R.id.bottom_pl_send://发表
                // The keyboard is closed and focus cleared before any check, so it also hides when
                // nothing is sent.
                ispl = false;
                bottomPlEdit.clearFocus();
                AppUtils.closeSoftInput(this);
                // Proceeds only when the button still reads "发表" and the box has text. Only then
                // does a logged-out user get sent to login, and return skips the break.
                if (bottomPlSend.getText().toString().equals("发表") && !UIUtils.isEmpty(bottomPlEdit.getText())) {
                    if (!UIUtils.isLogin()) {
                        intent.setClass(PersonnelDelActivity.this, LoginActivity.class);
                        startActivity(intent);
                        return;
                    }
                    if (UIUtils.isEmpty(bottomPlEdit.getText()) || bottomPlEdit.getText().toString().trim().length() <= 0) {
                        ToastUtil.showToast("请输入评论内容");
                    } else if (!UIUtils.isEmpty(pltype) && pltype.equals("pl") || !UIUtils.isEmpty(pltype) && pltype.equals("hf")) {
                    } else {
                        ToastUtil.showToast("数据无效！");
                    }
                }
                break;
            // Both reveal buttons follow the same pattern: logged-out users go to login, and
            // logged-in users must pass the image-code dialog first.
            case R.id.bt_look_all://查看人才姓名
                if (UIUtils.isLogin()) {
                    DialogUtils.showImgCode(PersonnelDelActivity.this, new DialogUtils.OnResultCallback() {
                        @Override
                        public void onSuccess(String result) {
                            // A non-empty result counts as success. The entity check keeps this
                            // from running before data has loaded.
                            if (!TextUtils.isEmpty(result) && infoDataBean != null) {
                                //验证成功后显示头像和姓名
                                Glide.with(PersonnelDelActivity.this).load(Api.BASEURL + infoDataBean.getHead_img()).into(ivHead);
                                tvName.setText(infoDataBean.getTalent_name());
                            }
                        }
                    });
                } else {
                    intent.setClass(PersonnelDelActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.bt_look_lx://查看完整联系信息
                if (UIUtils.isLogin()) {
                    // On success, this callback reads infoDataBean without checking it for null.
                    DialogUtils.showImgCode(PersonnelDelActivity.this, new DialogUtils.OnResultCallback() {
                        @Override
                        public void onSuccess(String result) {
                            if (!TextUtils.isEmpty(result)) {
                                //验证成功后显示联系方式
                                btLookLx.setVisibility(View.GONE);
                                tvEmail.setText(infoDataBean.getEmail());
                                tvQqWx.setText(infoDataBean.getQq_WX());
                                tvMobile.setText(infoDataBean.getPhone_number());
                            }
                        }
                    });
                } else {
                    intent.setClass(PersonnelDelActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            // Only the login redirect is shown for favourites; a logged-in user falls through to
            // break with no further action.
            case R.id.bottom_sc_click://收藏
                if (!UIUtils.isLogin()) {
                    intent.setClass(PersonnelDelActivity.this, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                break;
        }
    }

    /**
     * Null until initTabLayout runs; onClick callbacks read it.
     */
    PersonnelInfoEntity infoDataBean;

    /**
     * Stores the entity first, then fills the head image, tag chips and type-specific text. Type
     * "2" content goes through setWeb instead of a text view.
     */
    public void initTabLayout(PersonnelInfoEntity infoDataBean) {
        this.infoDataBean = infoDataBean;
        if (!UIUtils.isEmpty(infoDataBean)) {//人才照片
            if (!UIUtils.isEmpty(infoDataBean.getHead_img())) {
                // Type "1" always shows the placeholder head, even when head_img is set, so the
                // photo appears only after the reveal in onClick.
                if (!TextUtils.equals(infoDataBean.getThis_type(), "1")) {
                    Glide.with(this).load(Api.BASEURL + infoDataBean.getHead_img()).into(ivHead);
                } else {
                    ivHead.setImageResource(R.mipmap.img_org_head);
                }
            } else {
                ivHead.setImageResource(R.mipmap.img_org_head);
            }
        }
        // Clears old chips first, so calling this again does not duplicate tags.
        linTag.removeAllViews();
        if (!TextUtils.isEmpty(infoDataBean.getParams_name())) {//标签
            // The comma-separated params_name becomes one chip per piece. For example,
            // "Java,Android" gives two chips, while "a,,b" gives three, the middle one empty,
            // because String.split keeps inner empty strings and drops only trailing ones.
            String[] tags = infoDataBean.getParams_name().split(",");
            if (tags != null && tags.length > 0) {
                for (int i = 0; i < tags.length; i++) {
                    TextView tagTv = new TextView(linTag.getContext());
                    tagTv.setText(tags[i]);
                    // The size is in sp, while the 5 margin and 2 padding below are raw pixels, so
                    // chip spacing does not scale with screen density.
                    tagTv.setTextSize(11);
                    tagTv.setTextColor(linTag.getContext().getResources().getColor(R.color.black));
                    tagTv.setGravity(Gravity.CENTER);
                    tagTv.setBackground(getResources().getDrawable(R.drawable.bg_gray_big_e0));
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, 0, 5, 0);
                    tagTv.setPadding(2, 0, 2, 0);
                    tagTv.setLayoutParams(layoutParams);
                    linTag.addView(tagTv);
                }
            }
        }
        // This second switch on the entity's own type fills the section texts. It can differ from
        // the intent type used by initTitle, which only set the captions.
        if (!TextUtils.isEmpty(infoDataBean.getThis_type())) {//类型
            switch (infoDataBean.getThis_type()) {
                case "2"://人才榜样
                    tvName.setText(infoDataBean.getTalent_name());//人才姓名
                    tvInfo.setText(infoDataBean.getProfile());//人物简介
                    setWeb(infoDataBean.getPerformance());//主要贡献
                    tvTjInfo.setVisibility(View.GONE);//推荐理由
                    break;
                case "0"://人才红榜
                    tvName.setText(infoDataBean.getTalent_name());//人才姓名
                    tvInfo.setText(infoDataBean.getRecommend_company());//推荐单位
                    tvGxInfo.setText(infoDataBean.getBasic_information());//基本情况
                    tvTjInfo.setText(infoDataBean.getReason());//推荐理由
                    tvTjInfo.setVisibility(View.VISIBLE);
                    break;
                case "1"://人才黑榜
                    // The real name stays masked until the user passes the image-code check via
                    // the look-all button shown below.
                    tvName.setText("XXX");//隐藏人才姓名
                    tvInfo.setText(infoDataBean.getBasic_information());//基本情况
                    tvGxInfo.setText(infoDataBean.getReason());//行为描述
                    tvTjInfo.setText(infoDataBean.getRecommend_company());//发布单位
                    btLookAll.setVisibility(View.VISIBLE);//查看人才姓名
                    tvTjInfo.setVisibility(View.VISIBLE);
                    break;
                case "3"://人才共享
                    tvName.setText(infoDataBean.getTalent_name());//人才姓名
                    tvInfo.setText(infoDataBean.getRecommend_company());//共享单位
                    tvGxInfo.setText(infoDataBean.getRecommend_direction());//推荐方向
                    tvTjInfo.setText(infoDataBean.getReason());//推荐理由
                    tvArea.setText(infoDataBean.getLocation());//所在地区
                    // The recommend index sets how many stars the rating bar shows.
                    ratingBar.setRating(infoDataBean.getRecommend_index());//推荐指标
                    btLookLx.setVisibility(View.VISIBLE);//查看联系方式
                    reLx.setVisibility(View.VISIBLE);//联系方式
                    tvTjInfo.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * Configures the WebView and loads an HTML fragment, used only for the type "2" contributions.
     */
    private void setWeb(String html) {
        WebSettings webSettings = webView.getSettings();
        // 设置WebView属性
        webSettings.setJavaScriptEnabled(true);  // 设置支持js
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//单列布局
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        // 设置加载的Html页面的字体编码
        webSettings.setDefaultTextEncodingName("UTF-8");
        // Default font size 25 with wide viewport and overview mode keeps server HTML readable
        // when it is scaled to the screen width.
        webSettings.setDefaultFontSize(25);
        // 支持 viewport
        webSettings.setUseWideViewPort(true);
        // 允许混合内容
        if (Build.VERSION.SDK_INT >= 21) {
            // MIXED_CONTENT_ALWAYS_ALLOW exists only from API 21, so the version check keeps older
            // devices from calling it.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //在WebView中加载超链接
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading the URL in the same view keeps tapped links inside
                // this WebView instead of opening an external browser.
                view.loadUrl(url);
                return true;
            }
        });
        // Api.BASEURL is the base URL, so relative image and link paths in the server HTML resolve
        // against the API host. The null history URL leaves no separate entry for back navigation.
        webView.loadDataWithBaseURL(Api.BASEURL, html, "text/html", "utf-8", null);
    }
}
