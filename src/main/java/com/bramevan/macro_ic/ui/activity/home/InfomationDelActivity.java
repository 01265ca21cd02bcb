/*
 * Shows one news item: its page loads in a WebView that heads a comment list, with an optional
 * video above it and a bottom bar for commenting, replying, liking, bookmarking and sharing.
 * loadData asks the presenter for the detail, and onSuccess stores it and requests the comments.
 * The view setup in initEveryView then reads that stored detail. Comments arrive in
 * notifyPlListView but reach the screen only once onPageFinished attaches the adapter to the list.
 * The flags ispl, isDZ and isSC, the send label text and pltype carry state between the click
 * handlers and the public result methods near the end.
 */
package com.bramevan.macro_ic.ui.activity.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.adapter.TuiJianAdapter;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.CommentList;
import com.bramevan.macro_ic.bean.InfoDetailDataBean;
import com.bramevan.macro_ic.bean.SaveState;
import com.bramevan.macro_ic.bean.TuiJianBean;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.eventbus.ChangeMessage;
import com.bramevan.macro_ic.presenter.home.InfomationDelPresenterinterImp;
import com.bramevan.macro_ic.ui.activity.MainActivity;
import com.bramevan.macro_ic.ui.activity.mine.LoginActivity;
import com.bramevan.macro_ic.utils.AppActivityManager;
import com.bramevan.macro_ic.utils.AppUtils;
import com.bramevan.macro_ic.utils.DeviceUuidUtils;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.ShareUtils;
import com.bramevan.macro_ic.utils.StringUtils;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;

import butterknife.BindView;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class InfomationDelActivity extends BaseActivity {
    @BindView(R.id.tool_bar_title)
    TextView barTitle;
    @BindView(R.id.tool_bar_iv)
    ImageView barLeft;
    @BindView(R.id.tool_bar_title_right)
    TextView barRight;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.recyler)
    RecyclerView mRecyler;
    @BindView(R.id.tool_bar_title_right_iv)
    ImageView iv_right;
    @BindView(R.id.mbottom_container)
    LinearLayout mbottomContainer;
    @BindView(R.id.mbottom_container_icon)
    LinearLayout mbottomContainerIcon;
    @BindView(R.id.bottom_pl_click)
    RelativeLayout mBottomPlClick;
    @BindView(R.id.bottom_dz_click)
    RelativeLayout mBottomDzClick;
    @BindView(R.id.bottom_sc_click)
    RelativeLayout mBottomScClick;
    @BindView(R.id.bottom_dz_icon)
    ImageView mBottomDzIcon;
    @BindView(R.id.bottom_sc_icon)
    ImageView mBottomScIcon;
    @BindView(R.id.bottom_pl_send)
    TextView mBottomPlSend;
    @BindView(R.id.bottom_pl_edit)
    EditText mBottomPlEdit;
    @BindView(R.id.bottom_pl_icon)
    ImageView mBottomPlIcon;
    @BindView(R.id.bottom_ll_hz)
    LinearLayout bottom_ll_hz;//hz布局
    @BindView(R.id.tv_hz)
    TextView tv_hz;//hz布局
    @BindView(R.id.player_list_video)
    JCVideoPlayerStandard player_list_video;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.progressBar)
    ProgressBar mprgbar;

    /**
     * Comment list adapter. Besides the comment rows it carries the three header views added in
     * initRecyler, in the order given by their addHeaderView indexes 0, 1 and 2.
     */
    private BaseQuickAdapter<CommentList.DataBean.CommentListBean, BaseViewHolder> plAdapter;
    public static final String NEWSIDDEL = "NEWSIDDEL";
    private String userName;
    private String userId;
    private InfoDetailDataBean news;
    /**
     * Request object for every server call made here. It is built with this activity, and the
     * public methods near the end of the class accept data such as the news detail, comments and
     * like counts.
     */
    private InfomationDelPresenterinterImp presenterinter;
    /**
     * Raw id taken from the launching Intent and passed to intentInfoDel and initTuiJian. Because
     * loadData appends an empty string, a missing extra becomes the text "null" rather than a null
     * reference.
     */
    private String news_id;
    private List<CommentList.DataBean.CommentListBean> plData;
    /**
     * Set from the loaded news in onSuccess, separately from news_id. It is used for getDz and for
     * the extras sent to CommentDetailActivity and BusinessHZActivity.
     */
    private String newsId;
    private String newsName;
    private Badge badge;
    private Badge badgeDZ;
    /**
     * Like total shown on badgeDZ. initBadge seeds it from news, upDataDZ replaces it, and the
     * like button raises it by one.
     */
    private int likeNums;
    /**
     * When true, the next comment reload in notifyPlListView scrolls to the last item and clears
     * the flag, and upDataDZ jumps to position 1 without clearing it. It is set after a comment or
     * reply is sent and on an "hf" event.
     */
    private boolean ispl = false;
    private boolean isCommentDZ = false;
    private Set<String> likedIds = new HashSet<>();//已点赞的评论ID
    /**
     * isDZ blocks a second like of the article within this screen only. isSC mirrors the bookmark
     * state and is written only by notifyBottomView.
     */
    private boolean isDZ = false;
    private boolean isSC = false;
    private View ll_view;
    /**
     * Target of a reply. It is set when a row's reply icon or one of its two reply previews is
     * tapped, and getHFDataJson sends it as superior_id. It keeps its last value until another
     * target is tapped.
     */
    private String operatingId;
    private TextView plContainer;
    private ImageView pl_img;
    /**
     * imageUrls is filled from the page HTML by getSource and is rewritten in place to absolute
     * form on a long click. picUrl is the long-pressed URL and picIndex is its position in
     * imageUrls.
     */
    private String[] imageUrls = null;
    private List<String> imagePaht = new ArrayList<String>();
    private String picUrl;
    private int picIndex = 0;
    private RecyclerView mRecycleViewTj;
    private String type;
    private String typechild;
    private String shareurl = "";
    private String newstitle = "";
    private String myhtml;
    /**
     * Send mode read by the send button: "pl" after the edit box itself is clicked, and "hf" after
     * a reply target is tapped.
     */
    private String pltype = "pl";
    /**
     * Detail page URL loaded in the WebView. isDetailPageLink uses its host as the reference, so
     * links can only be matched after initAgentWebView has set it.
     */
    private String url = "";
    /**
     * Created in initRecyler and used as the first list header. initClinkWeb and the JavaScript
     * bridge read it, and onDestroy detaches and destroys it.
     */
    private WebView webView;

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }


    @Override
    protected void initPresenter() {
        super.initPresenter();
        presenterinter = new InfomationDelPresenterinterImp(this);
    }

    /**
     * User name and id are read from preferences only here, and every JSON builder below reuses
     * these copies. The detail request starts with the raw Intent id, and the comment load is
     * started later from onSuccess.
     */
    @Override
    protected void loadData() {
        userName = PrefUtils.getprefUtils().getString("user_name", "");
        userId = PrefUtils.getprefUtils().getString("user_id", "");
        try {
            news_id = getIntent().getStringExtra("news_id") + "";
            type = getIntent().getStringExtra("type");
            typechild = getIntent().getStringExtra("typechild");
        } catch (Exception e) {
            e.printStackTrace();
        }
        presenterinter.intentInfoDel(news_id);
    }

    /**
     * initBadge and initAgentWebView read news without a null check, so this setup only completes
     * when onSuccess has already stored a non-null detail. The outer try catches and prints
     * whatever they throw, and the remaining steps are then skipped. EventBus registration comes
     * first so ChangeMessage events reach userEventBus. initRecyler must run before initClinkWeb
     * because it creates webView.
     */
    @Override
    protected void initEveryView() {
        super.initEveryView();
        EventBus.getDefault().register(this);
        try {
            iniTitle();
            if (!UIUtils.isEmpty(news)) {
                initVideo(news.getVideoUrl(), news.getNewsImg());
            }
            initBadge();
            initBresh();
            // initRecyler has its own try, so a failure there still lets initListener attach the
            // bottom bar listeners.
            try {
                initRecyler();
            } catch (Exception e) {
                e.printStackTrace();
            }

            initListener();
            initClinkWeb();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Pull-to-refresh empties the adapter at once and asks for the comment list again. The new
     * rows arrive later through notifyPlListView, while finishRefresh runs right away without
     * waiting for them. Passing null switches load-more off.
     */
    private void initBresh() {
        ispl = false;
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.resetNoMoreData();
                plAdapter.getData().clear();
                plAdapter.notifyDataSetChanged();
                if (!UIUtils.isEmpty(news)) {
                    presenterinter.loadNewsPL(news.getNewsId());
                } else {
                    presenterinter.loadNewsPL(news.getNewsId());
                }
                refreshlayout.finishRefresh();
            }
        });
        mRefresh.setOnLoadmoreListener(null);
    }

    private void initListener() {

        // A plain tap on the box returns to top-level comment mode. A reply target chosen earlier
        // then only matters again after a row is tapped once more.
        mBottomPlEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pltype = "pl";

            }
        });
        // Gaining focus swaps the icon row for the send label. If no one is logged in and the box
        // already holds text, the login screen opens instead and the swap is skipped. Losing
        // focus, for example through the send button's clearFocus, restores the icons.
        mBottomPlEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                System.out.println("============================================3==============");
                if (hasFocus) {
                    if (!UIUtils.isLogin() && !UIUtils.isEmpty(mBottomPlEdit.getText())) {
                        Intent intent = new Intent();
                        intent.setClass(InfomationDelActivity.this, LoginActivity.class);
                        startActivity(intent);
                        AppUtils.closeSoftInput(InfomationDelActivity.this);
                        return;
                    }
                    mbottomContainerIcon.setVisibility(View.GONE);
                    mBottomPlSend.setVisibility(View.VISIBLE);
                } else {
                    mbottomContainerIcon.setVisibility(View.VISIBLE);
                    mBottomPlSend.setVisibility(View.GONE);
                }
            }
        });
        // The send label doubles as a state flag: "取消" for empty text and "发表" otherwise, and the
        // send handler submits only when it reads "发表". beforeTextChanged sees the old text and
        // onTextChanged sees the new text, so the label ends up following the new text. Typing a
        // first character turns it to "发表", and deleting the last one turns it back.
        mBottomPlEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (UIUtils.isEmpty(s)) {
                    mBottomPlSend.setText("取消");
                } else {
                    mBottomPlSend.setText("发表");
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (UIUtils.isEmpty(s)) {
                    mBottomPlSend.setText("取消");
                } else {
                    mBottomPlSend.setText("发表");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });
        // These four buttons, and the title bar views set up in iniTitle, route to onClick below,
        // which dispatches on the view id.
        mBottomPlSend.setOnClickListener(this);
        mBottomPlClick.setOnClickListener(this);
        mBottomDzClick.setOnClickListener(this);
        mBottomScClick.setOnClickListener(this);
        mRecyler.setFocusableInTouchMode(false);
        // Tapping the top button scrolls to the first position and hides the button. It reappears
        // when a single scroll step moves down more than 50 pixels. The scroll listener only ever
        // shows it, so scrolling up does not hide it.
        ivTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRecyler.smoothScrollToPosition(0);
                ivTop.setVisibility(View.GONE);
            }
        });
        mRecyler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 50) {
                    ivTop.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Builds the detail WebView with JavaScript on, no cache, file URL access off and mixed
     * content allowed from API 21. Its page URL is built from the news id and, when one is stored,
     * the user id. The method needs news to be set, and it returns the view after starting the
     * load.
     */
    private WebView initAgentWebView() {
        final WebView agentWeb = new WebView(this);
        agentWeb.getSettings().setBlockNetworkImage(false);// 解决图片不显示
        agentWeb.getSettings().setBlockNetworkLoads(false);
        agentWeb.getSettings().setJavaScriptEnabled(true);
        //图片自适应屏幕
        agentWeb.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        agentWeb.getSettings().setUseWideViewPort(true);
        agentWeb.getSettings().setLoadWithOverviewMode(true);
        agentWeb.getSettings().setDomStorageEnabled(true);
        agentWeb.getSettings().setAppCacheEnabled(true);
        agentWeb.getSettings().setDatabaseEnabled(true);
        agentWeb.getSettings().setAllowFileAccess(true);
        agentWeb.getSettings().setAllowFileAccessFromFileURLs(false);

        //设置不使用缓存，只从网络获取数据.
        agentWeb.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // setMixedContentMode exists only from API 21, hence the version check.
        if(Build.VERSION.SDK_INT >= 21){
            agentWeb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        agentWeb.setLayerType(View.LAYER_TYPE_NONE, null);
        // clearCache(true) also removes disk files, so each new WebView starts the page without
        // stored copies, in line with LOAD_NO_CACHE.
        agentWeb.clearCache(true);
        agentWeb.clearHistory();
        // WRAP_CONTENT height lets the page size itself inside the list header instead of filling
        // the screen.
        agentWeb.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        agentWeb.setBackgroundColor(getResources().getColor(R.color.color279fe6));
        agentWeb.getSettings().setSupportZoom(true);
        agentWeb.getSettings().setLoadsImagesAutomatically(true);
        agentWeb.setWebViewClient(new WebViewClient() {

            // After any page finishes, its HTML is sent to the JavaScript bridge for image
            // extraction, and only then is plAdapter attached to mRecyler, so the list and all its
            // headers appear once the page has loaded. Comments already waiting in plData are put
            // in at this point. A later finish, such as a same-host link opened in place, sets the
            // adapter again.
            @Override
            public void onPageFinished(WebView webView, String s) {
                webView.getSettings().setJavaScriptEnabled(true);
                getHtml(webView);
                super.onPageFinished(webView, s);
                System.out.println("======>>>1");
                mRecyler.setAdapter(plAdapter);
                if (!UIUtils.isEmpty(plData)) {
                    plAdapter.setNewData(plData);
                    plAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest,
                                        WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                Log.e("url", "del:"+webResourceError);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // cancel() refuses the request that hit the SSL error.
                handler.cancel();
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, String url) {
                if (isDetailPageLink(url)) {
                    agentWeb.loadUrl(url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }

            // 取出页面的 HTML，交给 java_obj.getSource 解析图片地址
            private void getHtml(WebView webView) {
                // The page's inner HTML is wrapped in head tags and passed as one string to
                // java_obj.getSource, a name that initClinkWeb registers.
                webView.loadUrl("javascript:window.java_obj.getSource('<head>'+" + "document.getElementsByTagName('html')[0].innerHTML+'</head>');"
                );
            }

            @Override
            public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {


                return super.onRenderProcessGone(view, detail);
            }

            @Override
            public void onScaleChanged(WebView view, float oldScale, float newScale) {
                super.onScaleChanged(view, oldScale, newScale);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }


        });
        agentWeb.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                webView.setVisibility(View.VISIBLE);
                if (i == 100) {
                    mprgbar.setVisibility(View.GONE);
                } else {
                    if (mprgbar.getVisibility() == View.GONE)
                        mprgbar.setVisibility(View.VISIBLE);
                    mprgbar.setProgress(i);
                }
            }
        });

        // A non-empty stored user id adds userId to the page query. The check uses null as its
        // default, so an empty stored id counts as logged out. The share link never carries the
        // user id.
        if (!UIUtils.isEmpty(PrefUtils.getprefUtils().getString("user_id", null))) {
            url = Api.HOME_MENU_NEWS_LIST_DETAIL + "?newsId=" + news.getNewsId() + "&userId=" + PrefUtils.getprefUtils().getString("user_id", "");
        } else {
            url = Api.HOME_MENU_NEWS_LIST_DETAIL + "?newsId=" + news.getNewsId();
        }
        shareurl = Api.HOME_MENU_NEWS_LIST_DETAIL_WX + "?newsId=" + news.getNewsId();
        System.out.println("========================htmlurl>>" + url);
        Log.e("url", "del:"+url);
        agentWeb.loadUrl(url);
        return agentWeb;
    }

    /**
     * Returns true only for http or https links, in any case, whose host equals the host of url,
     * ignoring case. A tel: link, a link without a scheme, or an https link to another host all
     * give false. An empty link or an empty url gives false without parsing.
     */
    private boolean isDetailPageLink(String link) {
        if (TextUtils.isEmpty(link) || TextUtils.isEmpty(url)) {
            return false;
        }
        Uri target = Uri.parse(link);
        String scheme = target.getScheme();
        String host = Uri.parse(url).getHost();
        return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                && !TextUtils.isEmpty(host) && host.equalsIgnoreCase(target.getHost());
    }

    /**
     * Builds the comment adapter, then creates the headers in a set order: the page WebView, the
     * comment title with the recommendation list, and the activity_pl_news view. The adapter is
     * not set on mRecyler here, because onPageFinished does that. The recommendation request is
     * sent after mRecycleViewTj is found, because getTuiJian writes into it.
     */
    private void initRecyler() {
        plAdapter = new BaseQuickAdapter<CommentList.DataBean.CommentListBean, BaseViewHolder>(R.layout.infomation_item_pl) {
            @Override
            protected void convert(BaseViewHolder helper, final CommentList.DataBean.CommentListBean item) {
                RoundedImageView headIcon = (RoundedImageView) helper.getView(R.id.head_icon_me);
                TextView plName = (TextView) helper.getView(R.id.pl_name);
                TextView plContent = (TextView) helper.getView(R.id.pl_content);
                TextView plTimer = (TextView) helper.getView(R.id.pl_timer);
                ImageView ivPlHf = (ImageView) helper.getView(R.id.iv_pl_hf);
                final ImageView iv_hf_dz = (ImageView) helper.getView(R.id.iv_hf_dz);
                final TextView pl_hf_dz_number = (TextView) helper.getView(R.id.pl_hf_dz_number);
                // Rows are recycled, so the like icon goes back to the layout's own image on every bind,
                // unless this comment was liked here.
                Object dzDefault = iv_hf_dz.getTag(R.id.iv_hf_dz);
                if (dzDefault == null) {
                    dzDefault = new Drawable[]{iv_hf_dz.getDrawable()};
                    iv_hf_dz.setTag(R.id.iv_hf_dz, dzDefault);
                }
                if (likedIds.contains(item.getOperatingId())) {
                    iv_hf_dz.setImageResource(R.mipmap.img_hf_dz_rad);
                } else {
                    iv_hf_dz.setImageDrawable(((Drawable[]) dzDefault)[0]);
                }
                // Counts above zero are shown, and anything over 999 is clipped to "999+". For
                // example, 1000 shows "999+" and 12 shows "12", while 0 or a missing count shows
                // nothing.
                if (!UIUtils.isEmpty(item.getCommentLikeNums()) && item.getCommentLikeNums() > 0) {
                    pl_hf_dz_number.setText(item.getCommentLikeNums()+"");
                    if(item.getCommentLikeNums()>999){
                        pl_hf_dz_number.setText("999+");
                    }
                }else{
                    pl_hf_dz_number.setText("");
                }
                LinearLayout llHf = (LinearLayout) helper.getView(R.id.ll_hf);
                TextView tvPlHfContentOne = (TextView) helper.getView(R.id.tv_pl_hf_conten_one);
                TextView tvPlHfContentTwo = (TextView) helper.getView(R.id.tv_pl_hf_conten_two);
                TextView plMore = (TextView) helper.getView(R.id.pl_more);
                llHf.setVisibility(View.GONE);
                tvPlHfContentOne.setVisibility(View.GONE);
                tvPlHfContentTwo.setVisibility(View.GONE);
                plMore.setVisibility(View.GONE);
                // Reply previews depend on the number of child replies. One reply shows only the
                // first line, and two replies show both lines. More than two show the first line
                // and the "共计N条回复>" link, plus the second line only when the first line's text is
                // 120 characters or shorter. For example, 5 short replies show both lines and
                // "共计5条回复>".
                if (!UIUtils.isEmpty(item.getChildListData()) && item.getChildListData().size() > 0) {
                    tvPlHfContentOne.setVisibility(View.VISIBLE);
                    llHf.setVisibility(View.VISIBLE);
                    // The first line uses the R.string.comment format with the user name plus ": "
                    // and the content decoded by StringUtils.utf8ToString, and Html.fromHtml
                    // renders it.
                    tvPlHfContentOne.setText(Html.fromHtml(getString(R.string.comment, item.getChildListData().get(0).getUserName() + ": ", StringUtils.utf8ToString(item.getChildListData().get(0).getContent()))));
                    String userOne = item.getChildListData().get(0).getUserName();
                    String contentOne = StringUtils.utf8ToString(item.getChildListData().get(0).getContent());
                    if (!UIUtils.isEmpty(item.getChildListData()) && item.getChildListData().size() > 2) {//大于两条数据，显示点击详情
                        if (tvPlHfContentOne.getText().toString().length() > 120) {
                            tvPlHfContentTwo.setVisibility(View.GONE);
                            plMore.setVisibility(View.VISIBLE);
                            plMore.setText("共计" + item.getChildListData().size() + "条回复>");
                        } else {
                            if (!UIUtils.isEmpty(item.getChildListData()) && item.getChildListData().size() > 0) {
                                // With more than two replies, the second line uses the comment_hf
                                // format, naming reply_name as the target, when the row author
                                // differs from the second reply's reply_name, and the plain
                                // comment format otherwise.
                                if (!item.getUserName().equals(item.getChildListData().get(1).getReply_name())) { //第二条数据的用户不是第一条的用户----------》走分别
                                    tvPlHfContentTwo.setText(Html.fromHtml(getString(R.string.comment_hf, item.getChildListData().get(1).getUserName() + "", "回复", item.getChildListData().get(1).getReply_name() + ":", StringUtils.utf8ToString(item.getChildListData().get(1).getContent()))));
                                    tvPlHfContentTwo.setVisibility(View.VISIBLE);
                                    plMore.setVisibility(View.VISIBLE);
                                    plMore.setText("共计" + item.getChildListData().size() + "条回复>");

                                } else {//第二条数据的用户是第一条的用户-------------------》走合并
                                    tvPlHfContentTwo.setText(Html.fromHtml(getString(R.string.comment, item.getChildListData().get(1).getUserName() + ": ", StringUtils.utf8ToString(item.getChildListData().get(1).getContent()))));
                                    tvPlHfContentTwo.setVisibility(View.VISIBLE);
                                    plMore.setVisibility(View.VISIBLE);
                                    plMore.setText("共计" + item.getChildListData().size() + "条回复>");
                                }
                            }

                        }
                    } else if(!UIUtils.isEmpty(item.getChildListData()) && item.getChildListData().size()==1){//一条数据显示
                        if (!UIUtils.isEmpty(item.getChildListData()) && item.getChildListData().size() > 0) {
                            tvPlHfContentTwo.setText(Html.fromHtml(getString(R.string.comment, item.getChildListData().get(0).getUserName() + ": ", StringUtils.utf8ToString(item.getChildListData().get(0).getContent()))));
                            tvPlHfContentTwo.setVisibility(View.GONE);
                            plMore.setVisibility(View.GONE);
                        }else{
                            tvPlHfContentTwo.setVisibility(View.GONE);
                            plMore.setVisibility(View.GONE);
                        }

                    } else if(!UIUtils.isEmpty(item.getChildListData()) && item.getChildListData().size()==2){//两条数据显示
                        // With exactly two replies, the comparison is between the row author and
                        // the second reply's own userName, whereas the branch above uses
                        // reply_name. Different names give the comment_hf format.
                        if (!item.getUserName().equals(item.getChildListData().get(1).getUserName())) { //第二条数据的用户不是第一条的用户----------》走分别
                            tvPlHfContentTwo.setText(Html.fromHtml(getString(R.string.comment_hf, item.getChildListData().get(1).getUserName() + "", "回复", item.getChildListData().get(1).getReply_name() + ": ", StringUtils.utf8ToString(item.getChildListData().get(1).getContent()))));
                            tvPlHfContentTwo.setVisibility(View.VISIBLE);
                            plMore.setVisibility(View.GONE);
                        } else {//第二条数据的用户是第一条的用户-------------------》走合并
                            tvPlHfContentTwo.setText(Html.fromHtml(getString(R.string.comment, item.getChildListData().get(1).getUserName() + ": ", StringUtils.utf8ToString(item.getChildListData().get(1).getContent()))));
                            tvPlHfContentTwo.setVisibility(View.VISIBLE);
                            plMore.setVisibility(View.GONE);
                        }
                    }else{
                        llHf.setVisibility(View.GONE);
                    }
                } else {
                    llHf.setVisibility(View.GONE);
                }
                plName.setText(item.getUserName());
                plContent.setText(StringUtils.utf8ToString(item.getContent()));
                plTimer.setText(item.getCreateTime());
                // A missing head image path uses the default icon. Otherwise Picasso loads
                // Api.BASEURL plus the path, uses the same icon as the placeholder, and fits the
                // image to the view.
                if (UIUtils.isEmpty(item.getHead_img())) {
                    headIcon.setImageResource(R.mipmap.default_me_head);
                } else {
                    Picasso.with(InfomationDelActivity.this).load(Api.BASEURL + item.getHead_img()).placeholder(R.mipmap.default_me_head).fit().into(headIcon);
                }
                // A comment already in likedIds is ignored, which also covers rows rebound after a
                // like. The ChangeMessage posted first also reaches this activity's own
                // userEventBus, which clears the edit box focus.
                iv_hf_dz.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (likedIds.contains(item.getOperatingId())) {
                            return;
                        }
                        EventBus.getDefault().post(new ChangeMessage("ischange"));
                        // The shown count rises locally before the server answers, and is stored
                        // on item so that a redrawn row keeps it. For example, 999 becomes "999+"
                        // and 0 becomes "1". The icon is then made unclickable so this row cannot
                        // be liked twice.
                        if (!UIUtils.isEmpty(item.getCommentLikeNums()) && item.getCommentLikeNums() > 0) {
                            pl_hf_dz_number.setText((item.getCommentLikeNums()+1)+"");
                            if(item.getCommentLikeNums()+1>999){
                                pl_hf_dz_number.setText("999+");
                            }
                        } else {
                            pl_hf_dz_number.setText("1");
                        }
                        // The request goes out with the comment's operating id, and the local
                        // count and likedIds are updated right after it without waiting for a
                        // reply.
                        presenterinter.commentDz(item.getOperatingId());
                        item.setCommentLikeNums(item.getCommentLikeNums() + 1);
                        likedIds.add(item.getOperatingId());
                        isCommentDZ = true;
                        iv_hf_dz.setImageResource(R.mipmap.img_hf_dz_rad);
                        iv_hf_dz.setClickable(false);
                        iv_hf_dz.setFocusable(false);
                    }
                });
                // Picks this comment as the reply target and switches to "hf" mode. It then makes
                // the edit box focusable and focuses it, so the keyboard opens there and the focus
                // listener swaps in the send label.
                ivPlHf.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            operatingId = item.getOperatingId();
                            pltype = "hf";
                            mBottomPlEdit.setFocusable(true);
                            mBottomPlEdit.setFocusableInTouchMode(true);
                            mBottomPlEdit.setClickable(true);
                            mBottomPlEdit.requestFocus();
                            AppUtils.openSoftBoard(InfomationDelActivity.this, mBottomPlEdit);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // Tapping a reply preview targets that reply's own operating id instead of the
                // parent comment's. The first line uses child 0 and the second line uses child 1.
                tvPlHfContentOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        operatingId = item.getChildListData().get(0).getOperatingId();
                        pltype = "hf";
                        mBottomPlEdit.setFocusable(true);
                        mBottomPlEdit.setFocusableInTouchMode(true);
                        mBottomPlEdit.setClickable(true);
                        mBottomPlEdit.requestFocus();
                        AppUtils.openSoftBoard(InfomationDelActivity.this, mBottomPlEdit);
                    }
                });
                tvPlHfContentTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        operatingId = item.getChildListData().get(1).getOperatingId();
                        pltype = "hf";
                        mBottomPlEdit.setFocusable(true);
                        mBottomPlEdit.setFocusableInTouchMode(true);
                        mBottomPlEdit.setClickable(true);
                        mBottomPlEdit.requestFocus();
                        AppUtils.openSoftBoard(InfomationDelActivity.this, mBottomPlEdit);
                    }
                });
                // Opens the full thread in CommentDetailActivity, keyed by newsId and this
                // comment's operating id, together with the news name and image.
                plMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.setClass(InfomationDelActivity.this, CommentDetailActivity.class);
                        intent.putExtra("newsId", newsId + "");
                        intent.putExtra("operatingId", item.getOperatingId());
                        intent.putExtra("newsName", news.getNewsName());
                        intent.putExtra("newsImg", news.getNewsImg());
                        startActivity(intent);
                    }
                });
            }
        };
        webView=initAgentWebView();
        plAdapter.addHeaderView(webView, 0);
        // Inflated with the list's parent for layout params but not attached, because the adapter
        // adds it as a header.
        View plContainerView = getLayoutInflater().inflate(R.layout.activity_pl_del_title, (ViewGroup) mRecyler.getParent(), false);
        plContainer = (TextView) plContainerView.findViewById(R.id.pl_container);
        pl_img = (ImageView) plContainerView.findViewById(R.id.pl_img);
        TextView tvOldTime = (TextView) plContainerView.findViewById(R.id.tv_old_time);
        mRecycleViewTj = (RecyclerView) plContainerView.findViewById(R.id.mRecycleView_tj);
        tvOldTime.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        // Nested scrolling is off, so the recommendation list does not scroll on its own inside
        // the outer list.
        mRecycleViewTj.setNestedScrollingEnabled(false);
        mRecycleViewTj.setFocusableInTouchMode(false);
        mRecycleViewTj.setLayoutManager(new LinearLayoutManager(this));
        presenterinter.initTuiJian(news_id);
        // The comment title and its icon are shown now only if comments have already arrived.
        // Otherwise notifyPlListView shows them later.
        if (!UIUtils.isEmpty(plData)) {
            plContainer.setVisibility(View.VISIBLE);
            pl_img.setVisibility(View.VISIBLE);
            plContainer.setText("评论");
        } else {
            plContainer.setVisibility(View.GONE);
            pl_img.setVisibility(View.GONE);
        }
        plAdapter.addHeaderView(plContainerView, 1);
        View view = getLayoutInflater().inflate(R.layout.activity_pl_news, (ViewGroup) mRecyler.getParent(), false);
        ll_view = view.findViewById(R.id.ll_view);
        plAdapter.addHeaderView(view, 2);
        // Because isFirstOnly is false, rows fade in with ALPHAIN every time they are bound, not
        // only the first time.
        plAdapter.isFirstOnly(false);
        plAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyler.setHasFixedSize(true);//限定范围大小不改变
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);//平滑
        manager.setAutoMeasureEnabled(true);//自适应
        mRecyler.setLayoutManager(manager);
    }


    /**
     * Registers the bridge under the name java_obj, which the script injected by getHtml calls. It
     * must run after initRecyler, which creates webView.
     */
    private void initClinkWeb() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new InJavaScriptLocalObj(), "java_obj");
    }

    final class InJavaScriptLocalObj {
        @JavascriptInterface
        public void getSource(String html) {
            // Each call extracts the image URLs from the HTML again and replaces the long-click
            // listener, so the image list matches the page that last finished.
            if (!UIUtils.isEmpty(html)) {
                imageUrls = StringUtils.returnImageUrlsFromHtml(html);
                webView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        WebView.HitTestResult hitTestResult = webView.getHitTestResult();
                        // getExtra holds the pressed image's URL, and may be empty for presses
                        // that are not on an image. In that case nothing opens.
                        picUrl = hitTestResult.getExtra();
                        if (!UIUtils.isEmpty(picUrl) && !UIUtils.isEmpty(imageUrls)) {

                            // picIndex is compared against each entry after that entry gets the
                            // base URL prefix. If nothing matches, picIndex keeps its previous
                            // value, which starts at 0.
                            for (int i = 0; i < imageUrls.length; i++) {
                                // Entries that already start with "http" stay as they are, and the
                                // others get Api.BASEURL in front. Because the array is changed in
                                // place, a second long click finds every entry already absolute
                                // and adds nothing.
                                if (imageUrls[i].substring(0, 4).equals("http")) {
                                    imageUrls[i] = imageUrls[i];
                                } else {
                                    imageUrls[i] = Api.BASEURL + imageUrls[i];
                                }
                                if (picUrl.equals(imageUrls[i])) {
                                    picIndex = i;
                                }
                            }
                            // The whole list, the pressed URL and its index are passed to
                            // PhotoBrowserActivity.
                            Intent intent = new Intent();
                            intent.putExtra("imageUrls", imageUrls);
                            intent.putExtra("curImageUrl", picUrl);
                            intent.putExtra("picIndex", picIndex);
                            intent.setClass(InfomationDelActivity.this, PhotoBrowserActivity.class);
                            startActivity(intent);

                        }
                        // Returning false leaves the long click unconsumed, so the WebView's own
                        // long-press handling still runs.
                        return false;
                    }
                });

            }

        }
    }


    @Override
    public void onBackPressed() {
        // When JCVideoPlayer.backPress reports that it handled the press, the activity stays open.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing every video on pause stops playback whenever the activity leaves the
        // foreground.
        JCVideoPlayer.releaseAllVideos();
    }

    /**
     * The title comes from the "type" extra, or "详情" when that is empty. The right-hand share icon
     * is shown here and, like the back arrow and tv_hz, its clicks go to onClick.
     */
    private void iniTitle() {
        tv_hz.setOnClickListener(this);
        barLeft.setOnClickListener(this);
        barLeft.setOnClickListener(this);
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setBackgroundResource(R.mipmap.ic_detail_share);
        iv_right.setOnClickListener(this);
        if (!TextUtils.isEmpty(type)) {
            barTitle.setText(type);
        } else {
            barTitle.setText("详情");
        }
    }

    /**
     * With no video URL the player is hidden and nothing else happens. Otherwise both paths are
     * joined to Api.BASEURL, and the thumbnail load and the automatic start happen only if setUp
     * reports success.
     */
    private void initVideo(String videoUrl, String newsImg) {
        if (UIUtils.isEmpty(videoUrl)) {
            player_list_video.setVisibility(View.GONE);
            return;
        } else {
            player_list_video.setVisibility(View.VISIBLE);
        }

        String title = news.getNewsName() + "";
        boolean b = player_list_video.setUp(Api.BASEURL + videoUrl, JCVideoPlayer.SCREEN_LAYOUT_LIST, title);
        if (b) {
            Glide.with(this).load(Api.BASEURL + newsImg).into(player_list_video.thumbImageView);
            player_list_video.startPlayLogic();
        }
    }

    /**
     * Two badges sit on the bottom buttons. badge is on the comment button and gets the comment
     * count from notifyPlListView. badgeDZ is on the like button, is seeded from
     * news.getLikeNums() and shows no text for a zero count. setExactMode(true) makes badgeDZ show
     * the full number.
     */
    private void initBadge() {
        badge = new QBadgeView(this).bindTarget(mBottomPlClick).setBadgeGravity(Gravity.TOP | Gravity.END);
        badge.setBadgePadding(2, true);
        badge.setBadgeTextSize(7, true);
        badge.setBadgeBackgroundColor(getResources().getColor(R.color.color_f92c2c));
        badge.setShowShadow(false);
        badge.setGravityOffset(15, 9, true);

        badgeDZ = new QBadgeView(this).bindTarget(mBottomDzClick).setBadgeGravity(Gravity.TOP | Gravity.END);
        badgeDZ.setExactMode(true);
        badgeDZ.setBadgePadding(2, true);
        likeNums = news.getLikeNums();
        badgeDZ.setShowShadow(false);
        if (!UIUtils.isEmpty(likeNums) && likeNums != 0) {
            badgeDZ.setBadgeText("" + likeNums);
        }
        badgeDZ.setBadgeTextSize(7, true);
        badgeDZ.setBadgeBackgroundColor(getResources().getColor(R.color.color_f92c2c));
        badgeDZ.setGravityOffset(10, 9, true);
    }


    /**
     * One handler serves all bottom bar and title bar buttons, chosen by view id. The shared
     * intent is filled only by the branches that start another screen.
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {

            case R.id.tool_bar_title_right_iv:
                // Share data comes from the urltitle, urlimg and urlhead preferences written by
                // onSuccess, plus shareurl from initAgentWebView. Before those run, shareurl is an
                // empty string.
                ShareUtils shareUtils = new ShareUtils();
                String urltitle=PrefUtils.getprefUtils().getString("urltitle", "");
                String urlimg=PrefUtils.getprefUtils().getString("urlimg", "");
                String urlhead=PrefUtils.getprefUtils().getString("urlhead", "");
                shareUtils.ShareUtils(this, shareurl, urltitle, urlimg, urlhead);
                break;
            case R.id.tv_hz:
                intent.setClass(this, BusinessHZActivity.class);
                intent.putExtra("newsName", newsName);
                intent.putExtra("newsId", newsId);
                intent.putExtra("title", tv_hz.getText().toString());  //合作意向
                startActivity(intent);
                break;
            // Jumps to list position 1 only when the adapter holds comments. With none, the list
            // does not move.
            case R.id.bottom_pl_click:
                if (plAdapter.getData().size() != 0) {
                    mRecyler.scrollToPosition(1);
                    ivTop.setVisibility(View.GONE);
                }
                break;
            case R.id.bottom_dz_click:
                // No login is needed to like. The badge rises locally first, so a badge of 7
                // becomes 8, and the type 4 JSON goes to loadNewsUpdateState. A second tap in this
                // screen only shows a toast.
                String dataJson = getDataJson(4, "");
                if (isDZ) {
                    UIUtils.showToast("您已经点过赞了！");
                } else {
                    EventBus.getDefault().post(new ChangeMessage("ischange"));
                    likeNums++;
                    badgeDZ.setBadgeText("" + likeNums);
                    presenterinter.loadNewsUpdateState(4, dataJson, news.getNewsId());
                    isDZ = true;
                    mBottomDzIcon.setImageResource(R.mipmap.img_bottom_dz_icon);
                }
                break;
            // Requires login. It sends a cancel when isSC is true and a type 2 update otherwise.
            // isSC and the icon are left for notifyBottomView to change.
            case R.id.bottom_sc_click:
                if (!UIUtils.isLogin()) {
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                String dataJson2 = getDataJson(2, "");
                if (isSC) {
                    presenterinter.loadNewsCancelState(dataJson2, news.getNewsId());
                } else {
                    presenterinter.loadNewsUpdateState(2, dataJson2, news.getNewsId());
                }
                break;
            case R.id.bottom_pl_send:
                // Clearing focus first returns the bar to its icon row through the focus listener.
                // Text is sent only when the label reads "发表" and the box is not empty, and a
                // logged-out user is sent to login with the text kept. Whitespace-only text, such
                // as three spaces, passes the first check but fails the trim check and shows a
                // toast. The trimmed text goes to checkContent with the current mode.
                ispl = false;
                mBottomPlEdit.clearFocus();
                System.out.println("============================================4==============");
                AppUtils.closeSoftInput(InfomationDelActivity.this);
                if (mBottomPlSend.getText().toString().equals("发表") && !UIUtils.isEmpty(mBottomPlEdit.getText())) {
                    if (!UIUtils.isLogin()) {
                        intent.setClass(this, LoginActivity.class);
                        startActivity(intent);
                        return;
                    }
                    if (!UIUtils.isEmpty(mBottomPlEdit.getText()) && mBottomPlEdit.getText().toString().trim().length() > 0) {//评论
                        if (!UIUtils.isEmpty(pltype) && pltype.equals("pl")) {
                            presenterinter.checkContent(mBottomPlEdit.getText().toString().trim(), "pl");
                        } else if (!UIUtils.isEmpty(pltype) && pltype.equals("hf")) {
                            presenterinter.checkContent(mBottomPlEdit.getText().toString().trim(), "hf");
                        } else {
                            ToastUtil.showToast("数据无效！");
                        }
                    } else {
                        ToastUtil.showToast("请输入评论内容");
                    }

                }

                break;
            case R.id.tool_bar_iv:
                // When the screen was started with isjpush set to "isjpush", every activity is
                // closed and MainActivity is opened fresh. Otherwise the screen closes and posts
                // "ischange" to EventBus subscribers.
                String isjpush = getIntent().getStringExtra("isjpush");
                if (!UIUtils.isEmpty(isjpush) && isjpush.equals("isjpush")) {
                    AppActivityManager.getInstance().killAllActivity();
                    Intent intent1 = new Intent();
                    intent1.setClass(this, MainActivity.class);
                    startActivity(intent1);
                } else {
                    AppUtils.closeSoftInput(InfomationDelActivity.this);
                    finish(); //刷新列表
                    EventBus.getDefault().post(new ChangeMessage("ischange"));

                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first lets the player leave fullscreen; otherwise it closes the keyboard and
        // finishes right away, returning true so the default back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (JCVideoPlayer.backPress()) {
                return true;
            }
            AppUtils.closeSoftInput(InfomationDelActivity.this);
            finish();
            //刷新列表
            EventBus.getDefault().post(new ChangeMessage("ischange"));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Takes a new comment list and always stores it in plData. With a non-empty list and a built
     * adapter, the rows are replaced, the comment title is shown and the comment badge is set to
     * the list size, so 3 comments give "3". An empty or null list leaves the rows and headers as
     * they were. If plAdapter is not built yet, the list waits in plData until onPageFinished. In
     * every case the like count is requested again, and loadNewsGetState is also called for a
     * logged-in user.
     */
    public void notifyPlListView(List<CommentList.DataBean.CommentListBean> data) {
        this.plData = data;
        setState(LoadingPager.LoadResult.success);
        if (!UIUtils.isEmpty(plAdapter) && !UIUtils.isEmpty(plData)) {
            plAdapter.getData().clear();
            plAdapter.notifyDataSetChanged();
            plAdapter.addData(plData);
            if (!UIUtils.isEmpty(plData)) {
                plContainer.setVisibility(View.VISIBLE);
                pl_img.setVisibility(View.VISIBLE);
                plContainer.setText("评论");
                badge.setBadgeText("" + plData.size());
            } else {
                pl_img.setVisibility(View.GONE);
                plContainer.setVisibility(View.GONE);
            }
            plAdapter.loadMoreComplete();
        }
        presenterinter.getDz(newsId);
        if (UIUtils.isLogin()) {
            presenterinter.loadNewsGetState(news.getNewsId());
        } else {
            setState(LoadingPager.LoadResult.success);
        }
        // After a sent comment or reply sets ispl, the list scrolls to its last item and the flag
        // is reset, so only the first reload after sending scrolls.
        if (ispl && !UIUtils.isEmpty(plAdapter) && !UIUtils.isEmpty(mRecyler) && plAdapter.getData().size() != 0) {
            mRecyler.smoothScrollToPosition(plAdapter.getItemCount() - 1);
            ivTop.setVisibility(View.GONE);
            ispl = false;
        }
    }

    /**
     * Fills the recommendation list inside the comment title header. Tapping an item starts
     * another instance of this activity with that item's news id and the current type, without
     * finishing this one.
     */
    public void getTuiJian(TuiJianBean data) {
        Log.i("ppp", "getTuiJian: ");
        TuiJianAdapter tuiJianAdapter = new TuiJianAdapter(data.getData());
        mRecycleViewTj.setAdapter(tuiJianAdapter);
        tuiJianAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TuiJianBean.DataBean item = (TuiJianBean.DataBean) adapter.getItem(position);
                Intent intent = new Intent(InfomationDelActivity.this, InfomationDelActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("news_id", item.getNewsId() + "");
                startActivity(intent);
            }
        });
    }

    /**
     * A non-empty get_$2() counts as bookmarked: isSC becomes true and the filled icon is shown.
     * Otherwise both go back to the default.
     */
    public void notifyBottomView(SaveState saveState) {
        if (!UIUtils.isEmpty(saveState.get_$2())) { //有收藏
            isSC = true;
            mBottomScIcon.setImageResource(R.mipmap.img_bottom_sc_icon);
        } else {
            isSC = false;
            mBottomScIcon.setImageResource(R.mipmap.img_bottom_sc_icon_default);
        }
    }

    /**
     * Takes the like count as text. Empty text or "null" leaves likeNums unchanged. "12" sets
     * likeNums to 12 and the badge to "12", while "0" sets likeNums to 0 but keeps the badge's old
     * text. When ispl is set and comments exist, the list jumps to position 1 without clearing
     * ispl.
     */
    public void upDataDZ(String likeNums) {
        if (!UIUtils.isEmpty(likeNums) && !"null".equals(likeNums)) {
            int gZNumsInt = Integer.parseInt(likeNums + "");
            this.likeNums = gZNumsInt;
            if (!UIUtils.isEmpty(this.likeNums) && this.likeNums != 0) {
                badgeDZ.setBadgeText("" + this.likeNums);
            }
        }
        if (ispl && !UIUtils.isEmpty(plAdapter) && plAdapter.getData().size() != 0) {
            if (!UIUtils.isEmpty(mRecyler)) {
                mRecyler.scrollToPosition(1);
                ivTop.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Builds the JSON for article actions from the user copies read in loadData, the loaded news
     * and the device id. Callers here pass 4 for a like and 2 for a bookmark, and content is added
     * only for type 1. For example, getDataJson(4, "") gives userId, userName, newsId, newsName,
     * newsImg, phoneId and type "4", with no content key. HashMap does not fix the key order.
     */
    private String getDataJson(int type, String content) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", userId);
        map.put("userName", userName);
        map.put("newsId", news.getNewsId() + "");
        map.put("newsName", news.getNewsName());
        map.put("newsImg", news.getNewsImg());
        map.put("phoneId", DeviceUuidUtils.getInstent().getID());
        map.put("type", type + "");
        if (type == 1) {
            map.put("content", content);
        }
        String json = new Gson().toJson(map);
        return json;
    }

    /**
     * Has the same fields as getDataJson plus commentState. wordsSuccess always calls it with type
     * 1, so the content key is always present there.
     */
    private String getPlDataJson(int type, String content, String commentState) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("commentState", commentState);
        map.put("userId", userId);
        map.put("userName", userName);
        map.put("newsId", news.getNewsId() + "");
        map.put("newsName", news.getNewsName());
        map.put("newsImg", news.getNewsImg());
        map.put("phoneId", DeviceUuidUtils.getInstent().getID());
        map.put("type", type + "");
        if (type == 1) {
            map.put("content", content);
        }
        String json = new Gson().toJson(map);
        return json;
    }

    /**
     * Reply form of the payload. It adds superior_id from operatingId, and replySuccess checks
     * that value for emptiness before calling.
     */
    private String getHFDataJson(int type, String content, String commentState, String operatingId) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("commentState", commentState);
        map.put("userId", userId);
        map.put("superior_id", operatingId);
        map.put("userName", userName);
        map.put("newsId", news.getNewsId() + "");
        map.put("newsName", news.getNewsName());
        map.put("newsImg", news.getNewsImg());
        map.put("phoneId", DeviceUuidUtils.getInstent().getID());
        map.put("type", type + "");
        if (type == 1) {
            map.put("content", content);
        }
        String json = new Gson().toJson(map);
        return json;
    }


    /**
     * The WebView is taken out of its parent before destroy(), so no layout still holds it. Glide
     * requires clearDiskCache to run off the main thread and clearMemory to run on it, hence the
     * split.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (webView != null) {
            ViewGroup webParent = (ViewGroup) webView.getParent();
            if (webParent != null) {
                webParent.removeView(webView);
            }
            webView.destroy();
        }
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Glide.get(InfomationDelActivity.this).clearDiskCache();
                }
            }).start();
            Glide.get(this).clearMemory();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the main thread for every ChangeMessage, including the "ischange" ones this activity
     * posts itself, and each one clears the edit box focus. Only "hf" reloads the comments, and it
     * sets ispl so that notifyPlListView scrolls to the end.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(ChangeMessage changeMessage) {
        String ischange = changeMessage.getIsChange();
        mBottomPlEdit.clearFocus();
        if (!UIUtils.isEmpty(ischange) && ischange.equals("hf")) {//刷新
            ispl = true;
            if (!UIUtils.isEmpty(news)) {
                presenterinter.loadNewsPL(news.getNewsId());
            } else {
                presenterinter.loadNewsPL(news.getNewsId());
            }
        }
    }

    /**
     * Shows the given message and keeps the edit box text for another try.
     */
    public void wordsFaild(String msg) {
        ToastUtil.showToast(msg);
    }

    /**
     * Sends a top-level comment after the content check. The trimmed box text is converted with
     * StringUtils.stringToUtf8 and sent as type 1 with the given commentState. State "1" shows a
     * toast and clears the box, "2" clears it silently, and "3" shows a toast and keeps the text.
     * Other values send nothing. ispl is set for any non-empty state.
     */
    public void wordsSuccess(String commentState, String msg) {
        if (!UIUtils.isEmpty(commentState)) {
            String plContent = mBottomPlEdit.getText().toString().trim();
            plContent = StringUtils.stringToUtf8(plContent);
            if (commentState.equals("1")) {
                String plDataJson = getPlDataJson(1, plContent, commentState);
                ToastUtil.showToast(msg);
                presenterinter.loadNewsUpdateState(1, plDataJson, news.getNewsId());
                mBottomPlEdit.getText().clear();
            }
            if (commentState.equals("2")) {
                String plDataJson = getPlDataJson(1, plContent, commentState);
                presenterinter.loadNewsUpdateState(1, plDataJson, news.getNewsId());
                mBottomPlEdit.getText().clear();
            }
            if (commentState.equals("3")) {
                String plDataJson = getPlDataJson(1, plContent, commentState);
                presenterinter.loadNewsUpdateState(1, plDataJson, news.getNewsId());
                ToastUtil.showToast(msg);
            }
            ispl = true;
        }
    }

    /**
     * Reply version of wordsSuccess, with the same toast and clearing rules for each state. It
     * sends through NewsCommentUpdateState and needs operatingId; without one it shows "数据有误！" and
     * sends nothing.
     */
    public void replySuccess(String commentState, String msg) {
        if (!UIUtils.isEmpty(commentState)) {
            String plContent = mBottomPlEdit.getText().toString().trim();
            plContent = StringUtils.stringToUtf8(plContent);
            if (commentState.equals("1")) {
                if (!UIUtils.isEmpty(operatingId)) {
                    String huiFuDataJson = getHFDataJson(1, plContent, commentState, operatingId);
                    presenterinter.NewsCommentUpdateState(1, huiFuDataJson, news.getNewsId());
                    ToastUtil.showToast(msg);
                    mBottomPlEdit.getText().clear();
                } else {
                    ToastUtil.showToast("数据有误！");
                }
            }
            if (commentState.equals("2")) {
                if (!UIUtils.isEmpty(operatingId)) {
                    String huiFuDataJson = getHFDataJson(1, plContent, commentState, operatingId);
                    presenterinter.NewsCommentUpdateState(1, huiFuDataJson, news.getNewsId());
                    mBottomPlEdit.getText().clear();
                } else {
                    ToastUtil.showToast("数据有误！");
                }
            }
            if (commentState.equals("3")) {
                if (!UIUtils.isEmpty(operatingId)) {
                    String huiFuDataJson = getHFDataJson(1, plContent, commentState, operatingId);
                    presenterinter.NewsCommentUpdateState(1, huiFuDataJson, news.getNewsId());
                    ToastUtil.showToast(msg);
                } else {
                    ToastUtil.showToast("数据有误！");
                }
            }
            ispl = true;
        }
    }

    /**
     * Stores the detail and caches the share fields in preferences. urlhead falls back to a fixed
     * default when remark is empty. urlimg gets Api.BASEURL in front unless the image path already
     * contains "http", so a relative path is stored as BASEURL plus that path. A null detail sets
     * the empty state and stops.
     */
    public void onSuccess(InfoDetailDataBean data) {
        news = data;
        if (!UIUtils.isEmpty(news)) {
            if (!UIUtils.isEmpty(news.getRemark())) {
                PrefUtils.getprefUtils().putString("urlhead", news.getRemark());
            } else {
                PrefUtils.getprefUtils().putString("urlhead", "智能工商联");
            }
            if (!UIUtils.isEmpty(news.getNewsName())) {
                PrefUtils.getprefUtils().putString("urltitle", news.getNewsName());
            } else {
                PrefUtils.getprefUtils().putString("urltitle", "");
            }
            if (!UIUtils.isEmpty(news.getNewsImg())) {
                if (!news.getNewsImg().contains("http")) {
                    PrefUtils.getprefUtils().putString("urlimg", Api.BASEURL + news.getNewsImg());
                } else {
                    PrefUtils.getprefUtils().putString("urlimg", news.getNewsImg());
                }

            } else {
                PrefUtils.getprefUtils().putString("urlimg", "");
            }
            // newsId and newsName are taken from the detail here, before the page is marked loaded
            // and the comment request starts.
            newsId = news.getNewsId() + "";
            newsName = news.getNewsName();
            setState(LoadingPager.LoadResult.success);
            presenterinter.loadNewsPL(news.getNewsId());

        } else {
            setState(LoadingPager.LoadResult.empty);
            return;
        }
//		收藏
        if (!TextUtils.isEmpty(news.getIsCollect())
                && news.getIsCollect().equals("0")) {
            mBottomScClick.setVisibility(View.GONE);
        }

//		评论
        if (!TextUtils.isEmpty(news.getIsComment())
                && news.getIsComment().equals("0")) {
            mBottomPlClick.setVisibility(View.GONE);
        }

//		点赞
        if (!TextUtils.isEmpty(news.getIsLike())
                && news.getIsLike().equals("0")) {
            mBottomDzClick.setVisibility(View.GONE);
        }
    }

    public void onError() {
        // A failed detail load switches the page to its error state.
        setState(LoadingPager.LoadResult.error);
    }

    @Override
    protected int getSuccessView() {
        return R.layout.activity_infomation_del;
    }
}
