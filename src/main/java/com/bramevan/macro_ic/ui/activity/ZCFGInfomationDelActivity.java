/*
 * Shows one policy item, identified by the zcfg_id intent extra, as a single RecyclerView: a
 * WebView with the detail page, a header with the comment title and a recommendation list, a third
 * header, and then one row per top-level comment. loadData requests the comments and
 * recommendations, and initEveryView wires the views in a fixed order (title, badges, refresh,
 * list, listeners, JavaScript bridge). notifyPlListView stores the comments, refreshes the rows
 * and badge, then asks for the favourite state and the like count, which return through
 * notifyBottomView and upDataDZ. Writing goes through the bottom edit box: pltype and operatingId
 * choose between a top-level comment and a reply, the text is checked first, and wordsSuccess or
 * replySuccess post it. The ispl flag carries the "just posted" state across these callbacks so
 * the next reload can scroll to the new entry.
 */
package com.bramevan.macro_ic.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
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
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.adapter.TuiJianAdapter;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.SaveState;
import com.bramevan.macro_ic.bean.TuiJianBean;
import com.bramevan.macro_ic.bean.ZCFGCommentList;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.eventbus.ChangeMessage;
import com.bramevan.macro_ic.presenter.home.zcfg.ZcfgInfomationDelPresenterinterImp;
import com.bramevan.macro_ic.ui.activity.home.BusinessHZActivity;
import com.bramevan.macro_ic.ui.activity.home.PhotoBrowserActivity;
import com.bramevan.macro_ic.ui.activity.mine.LoginActivity;
import com.bramevan.macro_ic.utils.AppActivityManager;
import com.bramevan.macro_ic.utils.AppUtils;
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

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * Views register this activity as their click listener, so every tap on the title bar and bottom
 * bar ends in the onClick switch below; the lifecycle work is split over the base hooks
 * getSuccessView, initPresenter, loadData and initEveryView.
 */
public class ZCFGInfomationDelActivity extends BaseActivity {

    public static final String NEWSIDDEL = "NEWSIDDEL";
    /**
     * Layout views. iniTitle, initListener, initBadge and initRecyler all dereference them, so
     * they must be bound before initEveryView runs.
     */
    ImageView barLeft;
    TextView barRight;
    TextView barTitle;
    ImageView fab_home_top;
    ImageView iv_right;
    RecyclerView mRecyler;
    EditText mBottomPlEdit;
    TextView mBottomPlSend;
    ImageView mBottomPlIcon;
    ImageView mBottomDzIcon;
    ImageView mBottomScIcon;
    LinearLayout mbottomContainer;
    LinearLayout mbottomContainerIcon;
    RelativeLayout mBottomPlClick;
    RelativeLayout mBottomDzClick;
    RelativeLayout mBottomScClick;
    SmartRefreshLayout mRefresh;
    TextView tv_hz;
    LinearLayout bottom_ll_hz;
    ProgressBar mprgbar;
    /**
     * Item id from the launching intent. It is built into the detail URL and passed to getDz and
     * to reply posting, while newsId holds the same text for the other presenter calls.
     */
    private String zcfg_id;
    private ZcfgInfomationDelPresenterinterImp presenterinter;
    private String userId;
    private String newsId;
    /**
     * Set after a comment or reply is sent, or when an "hf" event arrives. While it is true, the
     * next notifyPlListView scrolls to the last item and clears it, and upDataDZ scrolls to
     * position 1 if it is still set.
     */
    private boolean ispl = false;
    private boolean isCommentDZ = false;
    /**
     * Lives only in memory, so it starts empty for every new activity. convert reads it to repaint
     * recycled rows, and the like handler reads it to refuse a second like on the same comment.
     */
    private Set<String> likedIds = new HashSet<>();//已点赞的评论ID
    /**
     * Last comment list received. onPageFinished and initRecyler read it, so comments that arrive
     * before the page has loaded are still shown once it has.
     */
    private List<ZCFGCommentList.DataBean.ListBean> plData;
    /**
     * Blocks repeat article likes in this activity. It starts false and only the like tap sets it.
     */
    private boolean isDZ = false;
    /**
     * Favourite flag. notifyBottomView seeds it and each favourite tap flips it before sending it
     * with saveNews.
     */
    private boolean isSC = false;
    private TextView plContainer;
    private ImageView pl_img;
    private RecyclerView mRecycleViewTj;
    private View ll_view;
    private WebView webView;

    //获取 html的源码

    private String[] imageUrls = null;
    private String myhtml;
    private String picUrl;
    //我们需要一个  放置图片的容器
    private List<String> imagePaht = new ArrayList<>();
    /**
     * Index of the long-pressed picture within imageUrls, sent to the photo browser along with the
     * URL list.
     */
    private int picIndex = 0;
    private BaseQuickAdapter<ZCFGCommentList.DataBean.ListBean, BaseViewHolder> plAdapter;
    private Badge badge;
    private Badge badgeDZ;
    private String userName;
    /**
     * Target of a reply. The reply icon and the two reply previews set it, and replySuccess
     * refuses to post while it is empty.
     */
    private String operatingId;
    /**
     * Like count as text from the intent. initBadge parses it into likeNums, skipping empty text
     * and the literal "null".
     */
    private String zcfg_dz;
    /**
     * Article like count shown on badgeDZ. Both the like tap and upDataDZ change it.
     */
    private int likeNums;
    private String url = "";

    @Override
    protected int getSuccessView() {
        return R.layout.activity_infomation_del;
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    /**
     * Every presenter call in this class goes through presenterinter, so this hook must have run
     * before loadData or any click.
     */
    @Override
    protected void initPresenter() {
        super.initPresenter();
        presenterinter = new ZcfgInfomationDelPresenterinterImp(this);
    }

    /**
     * Without a zcfg_id nothing is requested and the page switches to its empty state. With one,
     * both the comment load and the recommendation load are requested, and the item name and image
     * are kept for later screens.
     */
    @Override
    protected void loadData() {
        userId = PrefUtils.getprefUtils().getString("user_id", "");
        zcfg_id = getIntent().getStringExtra("zcfg_id");
        zcfg_dz = getIntent().getStringExtra("zcfg_dz");

        if (!UIUtils.isEmpty(zcfg_id)) {
            // Same text as zcfg_id. The comment, like, favourite and reply-detail calls use
            // newsId.
            newsId = zcfg_id + "";
            newsName = getIntent().getStringExtra("zcfg_name");
            zcfg_img = getIntent().getStringExtra("zcfg_img");
            presenterinter.loadNewsPL(newsId);
            presenterinter.initTuiJian(newsId);
        } else {
            setState(LoadingPager.LoadResult.empty);
        }


    }

    /**
     * Registration comes first so userEventBus can receive ChangeMessage; onDestroy unregisters.
     * initRecyler must come before initClinkWeb because it creates the WebView that the bridge is
     * attached to. Any exception is logged and ends the remaining steps, except one thrown inside
     * initRecyler, which has its own catch.
     */
    @Override
    protected void initEveryView() {
        super.initEveryView();
        EventBus.getDefault().register(this);
        try {
            iniTitle();
            //初始化红点
            initBadge();
            initBresh();
            // A failure while building the list is logged and setup goes on to attach the
            // listeners.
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
     * A pull empties the adapter and asks for the comments again. The indicator closes at once
     * rather than waiting for the reply, which arrives in notifyPlListView. Load-more is switched
     * off by passing null, since each reload replaces the whole list.
     */
    private void initBresh() {
        ispl = false;
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.resetNoMoreData();
                // plAdapter is created in initRecyler, which runs after this method but before the
                // user can pull.
                plAdapter.getData().clear();
                plAdapter.notifyDataSetChanged();
                presenterinter.loadNewsPL(newsId);
                refreshLayout.finishRefresh();
            }
        });
        mRefresh.setOnLoadmoreListener(null);
    }


    private void initListener() {
        // Tapping the box switches back to top-level comment mode. A reply target chosen earlier
        // is then ignored, because onClick decides the mode from pltype alone.
        mBottomPlEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pltype = "pl";
            }
        });
        // On focus, a logged-out user whose box already holds text is sent to login and the
        // keyboard closes. Otherwise the icon bar hides and the send button shows, and this
        // includes a logged-out user with an empty box. Losing focus swaps them back.
        mBottomPlEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                System.out.println("============================================3==============");
                if (hasFocus) {
                    if ((!UIUtils.isLogin()) && (!UIUtils.isEmpty(mBottomPlEdit.getText()))) {
                        Intent intent = new Intent();
                        intent.setClass(ZCFGInfomationDelActivity.this, LoginActivity.class);
                        startActivity(intent);

                        AppUtils.closeSoftInput(ZCFGInfomationDelActivity.this);
                    } else {
                        mbottomContainerIcon.setVisibility(View.GONE);
                        mBottomPlSend.setVisibility(View.VISIBLE);
                    }
                } else {
                    mbottomContainerIcon.setVisibility(View.VISIBLE);
                    mBottomPlSend.setVisibility(View.GONE);
                }
            }
        });

        // beforeTextChanged sees the old text and onTextChanged sees the new text, so after each
        // edit the label matches the current content. onClick only posts when the label is "发表".
        mBottomPlEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
                if (UIUtils.isEmpty(sequence)) {
                    mBottomPlSend.setText("取消");
                } else {
                    mBottomPlSend.setText("发表");
                }
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                if (UIUtils.isEmpty(sequence)) {
                    mBottomPlSend.setText("取消");
                } else {
                    mBottomPlSend.setText("发表");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mBottomPlSend.setOnClickListener(this);
        mBottomPlClick.setOnClickListener(this);
        mBottomDzClick.setOnClickListener(this);
        mBottomScClick.setOnClickListener(this);
        // dy is the change since the previous callback, not the total offset. A step of more than
        // 50 px downward shows the top button, and any step under 40 px hides it, including every
        // upward step. Steps from 40 to 50 px leave it as it is.
        mRecyler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 50) {
                    fab_home_top.setVisibility(View.VISIBLE);
                } else if (dy < 40) {
                    fab_home_top.setVisibility(View.GONE);
                }
            }
        });
    }

    private String shareurl = "";
    private String newstitle = "";

    /**
     * Builds the first list header and starts loading the detail page for zcfg_id. The view is
     * returned without a parent, and initRecyler adds it to the adapter. JavaScript must stay on
     * because onPageFinished injects a script that calls the java_obj bridge. The no-cache mode
     * together with clearCache and clearHistory makes every open fetch the page again.
     */
    private WebView initAgentWebView() {
        int cacheFlag = WebSettings.LOAD_NO_CACHE;
        WebView agentWeb = new WebView(this);
        agentWeb.getSettings().setBlockNetworkImage(false);//解决图片不显示
        agentWeb.getSettings().setBlockNetworkLoads(false);
        agentWeb.getSettings().setJavaScriptEnabled(true);
        agentWeb.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        agentWeb.getSettings().setUseWideViewPort(true); //将图片调整到适合webview的大小
        agentWeb.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        agentWeb.getSettings().setDomStorageEnabled(true);// 开启 DOM storage API 功能
        agentWeb.getSettings().setAppCacheEnabled(true);//开启 Application Caches 功能
        agentWeb.getSettings().setDatabaseEnabled(true);   //开启 database storage API 功能
        agentWeb.getSettings().setAllowFileAccess(false);
        agentWeb.getSettings().setAllowFileAccessFromFileURLs(false);
        agentWeb.getSettings().setAllowUniversalAccessFromFileURLs(false);
        agentWeb.getSettings().setCacheMode(cacheFlag);
        // 解决http和https的混合连接
        if (Build.VERSION.SDK_INT >= 21) {
            agentWeb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        agentWeb.setLayerType(View.LAYER_TYPE_NONE, null);
        agentWeb.clearCache(true);
        agentWeb.clearHistory();
        // WRAP_CONTENT height lets the header grow to the page length, so the outer list does all
        // of the scrolling.
        agentWeb.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        agentWeb.setBackgroundColor(getResources().getColor(R.color.color279fe6));
        agentWeb.getSettings().setSupportZoom(true); //支持缩放
        agentWeb.getSettings().setLoadsImagesAutomatically(true);
        agentWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                view.getSettings().setJavaScriptEnabled(true);
                getHtml(view);
                super.onPageFinished(view, url);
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
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Log.e("url", "del:" + error);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error stops that load, and the header then shows no page.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                agentWeb.loadUrl(url);
                return true;
            }

            // The script wraps the document's inner HTML in a head tag and passes it to
            // InJavaScriptLocalObj.getSource. The name java_obj must match the one registered in
            // initClinkWeb and removed in onDestroy.
            private void getHtml(WebView view) {
                view.loadUrl("javascript:window.java_obj.getSource" +
                        "('<head>'+" +
                        "document.getElementsByTagName('html')[0].innerHTML+'</head>');");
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
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                view.setVisibility(View.VISIBLE);
                if (newProgress == 100) {
                    mprgbar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    if (mprgbar.getVisibility() == View.GONE) {
                        mprgbar.setVisibility(View.VISIBLE);
                    }
                    mprgbar.setProgress(newProgress);//设置进度值
                }
            }

        });

        if (!UIUtils.isEmpty(PrefUtils.getprefUtils().getString("user_id", null))) {
            url = Api.ZCFGGETDETAIL + "?zcfg_id=" + zcfg_id;
        } else {
            url = Api.ZCFGGETDETAIL + "?zcfg_id=" + zcfg_id;
        }
        // The share link is the plain detail URL with only zcfg_id as its parameter.
        shareurl = Api.ZCFGGETDETAIL + "?zcfg_id=" + zcfg_id;
        System.out.println("========================htmlurl>>" + url);
        Log.e("url", "del:" + url);
        agentWeb.loadUrl(url);
        return agentWeb;
    }

    /**
     * Creates the comment adapter and three headers: index 0 is the WebView, 1 holds the comment
     * title and the recommendation list, and 2 is the news block. Position 1 is therefore where
     * the comment button and upDataDZ scroll to. A vertical layout manager is set here, but the
     * adapter itself is attached later, in onPageFinished.
     */
    private void initRecyler() {
        plAdapter = new BaseQuickAdapter<ZCFGCommentList.DataBean.ListBean, BaseViewHolder>
                (R.layout.infomation_item_pl) {


            @Override
            protected void convert(BaseViewHolder helper, ZCFGCommentList.DataBean.ListBean item) {
                RoundedImageView head_icon_me = helper.getView(R.id.head_icon_me);
                TextView pl_name = helper.getView(R.id.pl_name);
                TextView pl_content = helper.getView(R.id.pl_content);
                TextView pl_timer = helper.getView(R.id.pl_timer);
                ImageView iv_pl_hf = helper.getView(R.id.iv_pl_hf);
                ImageView iv_hf_dz = helper.getView(R.id.iv_hf_dz);
                TextView pl_hf_dz_number = helper.getView(R.id.pl_hf_dz_number);
                LinearLayout ll_hf = helper.getView(R.id.ll_hf);
                TextView tv_pl_hf_conten_one = helper.getView(R.id.tv_pl_hf_conten_one);
                TextView tv_pl_hf_conten_two = helper.getView(R.id.tv_pl_hf_conten_two);
                TextView pl_more = helper.getView(R.id.pl_more);
                //评论点赞
                try {
                    // Counts above 999 show "999+", and zero or a missing count shows nothing. For
                    // example, 12 shows "12" and 1000 shows "999+". A failure is logged and leaves
                    // the text as it was.
                    if (!UIUtils.isEmpty(item.getCommentLikeNums()) && item.getCommentLikeNums() > 0) {
                        pl_hf_dz_number.setText(item.getCommentLikeNums() + "");
                        if (item.getCommentLikeNums() > 999) {
                            pl_hf_dz_number.setText("999+");
                        }
                    } else {
                        pl_hf_dz_number.setText("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // Hidden by default, so a recycled row from a comment with replies does not show
                // them for a comment without any.
                ll_hf.setVisibility(View.GONE);
                tv_pl_hf_conten_one.setVisibility(View.GONE);
                tv_pl_hf_conten_two.setVisibility(View.GONE);
                pl_more.setVisibility(View.GONE);
                // The first reply is previewed whenever one exists. With more than two replies, a
                // first preview longer than 120 characters hides the second preview. Otherwise the
                // second reply is shown too, in reply-to form when its reply_name differs from the
                // comment author. In both cases the total appears on the "more" link; for example,
                // 5 replies with a short first one give two previews and "共计5条回复>".
                if (!UIUtils.isEmpty(item.getChildListData()) && item.getChildListData().size() > 0) {
                    tv_pl_hf_conten_one.setVisibility(View.VISIBLE);
                    ll_hf.setVisibility(View.VISIBLE);
                    tv_pl_hf_conten_one.setText(Html.fromHtml(getString(R.string.comment, item.getChildListData().get(0).getUserName() + ": ",
                            StringUtils.utf8ToString(item.getChildListData().get(0).getContent()))));
                    String name = item.getChildListData().get(0).getUserName();
                    String content = StringUtils.utf8ToString(item.getChildListData().get(0).getContent());
                    if (!UIUtils.isEmpty(item.getChildListData()) && item.getChildListData().size() > 2) {
                        if (tv_pl_hf_conten_one.getText().toString().length() > 120) {
                            tv_pl_hf_conten_two.setVisibility(View.GONE);
                            pl_more.setVisibility(View.VISIBLE);
                            pl_more.setText("共计" + item.getChildListData().size() + "条回复>");
                        } else if (!UIUtils.isEmpty(item.getChildListData()) && item.getChildListData().size() > 0) {
                            if (!item.getUserName().equals(item.getChildListData().get(1).getReply_name())) {
                                tv_pl_hf_conten_one.setVisibility(View.VISIBLE);
                                tv_pl_hf_conten_two.setText(Html.fromHtml(getString(R.string.comment_hf, "" + item.getChildListData().get(1).getUserName(),
                                        "回复", item.getChildListData().get(1).getReply_name() + ":",
                                        StringUtils.utf8ToString(item.getChildListData().get(1).getContent()))));
                                tv_pl_hf_conten_two.setVisibility(View.VISIBLE);
                                pl_more.setVisibility(View.VISIBLE);
                                pl_more.setText("共计" + item.getChildListData().size() + "条回复>");
                            } else {
                                tv_pl_hf_conten_one.setVisibility(View.VISIBLE);
                                tv_pl_hf_conten_two.setText(Html.fromHtml(getString(R.string.comment,
                                        item.getChildListData().get(1).getUserName() + ": ",
                                        StringUtils.utf8ToString(item.getChildListData().get(1).getContent()))));
                                tv_pl_hf_conten_two.setVisibility(View.VISIBLE);
                                pl_more.setVisibility(View.VISIBLE);
                                pl_more.setText("共计" + item.getChildListData().size() + "条回复>");
                            }
                        }
                    } else if (!UIUtils.isEmpty(item.getChildListData()) && item.getChildListData().size() == 1) {
                        if (!UIUtils.isEmpty(item.getChildListData()) && item.getChildListData().size() > 0) {
                            tv_pl_hf_conten_two.setText(Html.fromHtml(getString(R.string.comment, item.getChildListData().get(0).getUserName() + ": ",
                                    StringUtils.utf8ToString(item.getChildListData().get(0).getContent()))));
                        }
                        tv_pl_hf_conten_two.setVisibility(View.GONE);
                        pl_more.setVisibility(View.GONE);
                    } else if (!UIUtils.isEmpty(item.getChildListData()) && item.getChildListData().size() == 2) {
                        if (!item.getUserName().equals(item.getChildListData().get(1).getUserName())) {
                            tv_pl_hf_conten_two.setText(Html.fromHtml(getString(R.string.comment_hf,
                                    "" + item.getChildListData().get(1).getUserName(), "回复",
                                    item.getChildListData().get(1).getReply_name() + ": ", StringUtils.utf8ToString(item.getChildListData().get(1).getContent()))));
                        } else {
                            tv_pl_hf_conten_two.setText(Html.fromHtml(getString(R.string.comment, item.getChildListData().get(1).getUserName() + ": ",
                                    StringUtils.utf8ToString(item.getChildListData().get(1).getContent()))));
                        }

                        tv_pl_hf_conten_one.setVisibility(View.VISIBLE);
                        tv_pl_hf_conten_two.setVisibility(View.VISIBLE);
                        pl_more.setVisibility(View.GONE);
                    } else {
                        ll_hf.setVisibility(View.GONE);
                    }
                } else {
                    ll_hf.setVisibility(View.GONE);

                }
                pl_name.setText(item.getUserName());
                pl_content.setText(StringUtils.utf8ToString(item.getContent()));
                pl_timer.setText(item.getCreateTime());

                // The server gives a path that is joined to Api.BASEURL. An empty path shows the
                // default head image without loading anything.
                if (UIUtils.isEmpty(item.getHead_img())) {
                    head_icon_me.setImageResource(R.mipmap.default_me_head);
                } else {
                    Picasso.with(ZCFGInfomationDelActivity.this).load(Api.BASEURL + item.getHead_img()).
                            placeholder(R.mipmap.default_me_head).fit().into(head_icon_me); //加载如果有缓存，使用缓存
                }
                // The row's original like drawable is stored as a tag the first time the view is
                // bound. Recycled rows whose item is not liked can then be restored to it instead
                // of keeping the red icon.
                if (iv_hf_dz.getTag(R.id.iv_hf_dz) == null) {
                    iv_hf_dz.setTag(R.id.iv_hf_dz, iv_hf_dz.getDrawable());
                }
                if (likedIds.contains(item.getOperatingId())) {
                    iv_hf_dz.setImageResource(R.mipmap.img_hf_dz_rad);
                } else {
                    iv_hf_dz.setImageDrawable((Drawable) iv_hf_dz.getTag(R.id.iv_hf_dz));
                }
                TextView finalPl_hf_dz_number = pl_hf_dz_number;
                // The like takes effect on screen at once, without waiting for the request. The
                // shown count rises by one (0 becomes "1", 999 becomes "999+"), the item's count
                // and likedIds are updated so rebinding agrees, then commentDz is sent. A second
                // tap on an id already in likedIds returns early.
                iv_hf_dz.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (likedIds.contains(item.getOperatingId())) {
                            return;
                        }
                        if (!UIUtils.isEmpty(item.getCommentLikeNums()) && item.getCommentLikeNums() > 0) {
                            finalPl_hf_dz_number.setText((item.getCommentLikeNums() + 1) + "");
                            if (item.getCommentLikeNums() + 1 > 999) {
                                finalPl_hf_dz_number.setText("999+");
                            }
                        } else {
                            finalPl_hf_dz_number.setText("1");
                        }

                        presenterinter.commentDz(item.getOperatingId());
                        item.setCommentLikeNums(item.getCommentLikeNums() + 1);
                        likedIds.add(item.getOperatingId());
                        isCommentDZ = true;
                        iv_hf_dz.setImageResource(R.mipmap.img_hf_dz_rad);
                        iv_hf_dz.setClickable(false);
                        iv_hf_dz.setFocusable(false);
                    }
                });
                // Reply mode aimed at this comment. Focusing the box and opening the keyboard
                // means the next send goes through checkContent with "hf" and then replySuccess
                // with this operatingId.
                iv_pl_hf.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            operatingId = item.getOperatingId();
                            pltype = "hf";
                            mBottomPlEdit.setFocusable(true);
                            mBottomPlEdit.setFocusableInTouchMode(true);
                            mBottomPlEdit.setClickable(true);
                            mBottomPlEdit.requestFocus();
                            AppUtils.openSoftBoard(ZCFGInfomationDelActivity.this, mBottomPlEdit);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                });
                // Replies to the first previewed reply, using its own operating id instead of the
                // top comment's.
                tv_pl_hf_conten_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        operatingId = item.getChildListData().get(0).getOperatingId();
                        pltype = "hf";
                        mBottomPlEdit.setFocusable(true);
                        mBottomPlEdit.setFocusableInTouchMode(true);
                        mBottomPlEdit.setClickable(true);
                        mBottomPlEdit.requestFocus();
                        AppUtils.openSoftBoard(ZCFGInfomationDelActivity.this, mBottomPlEdit);
                    }
                });
                // Replies to the second previewed reply. This listener reads index 1, which is
                // only present when the item has at least two replies.
                tv_pl_hf_conten_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        operatingId = item.getChildListData().get(1).getOperatingId();
                        pltype = "hf";
                        mBottomPlEdit.setFocusable(true);
                        mBottomPlEdit.setFocusableInTouchMode(true);
                        mBottomPlEdit.setClickable(true);
                        mBottomPlEdit.requestFocus();
                        AppUtils.openSoftBoard(ZCFGInfomationDelActivity.this, mBottomPlEdit);
                    }
                });

                // Opens the full reply thread for this comment, passing newsId and the comment's
                // own news name and image.
                pl_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(ZCFGInfomationDelActivity.this, ZCFGCommentDetailActivity.class);
                        intent.putExtra("newsId", "" + newsId);
                        intent.putExtra("operatingId", item.getOperatingId());
                        intent.putExtra("newsName", item.getNewsName());
                        intent.putExtra("newsImg", item.getNewsImg());
                        startActivity(intent);
                    }
                });
            }
        };

        //初始化头部的详情 WebView
        webView = initAgentWebView();

        // addHeaderView with explicit indexes fixes the header order that the scroll targets 0 and
        // 1 depend on.
        plAdapter.addHeaderView(webView, 0);
        // Inflating against the list's parent gives correct layout params, and false keeps the
        // view unattached so the adapter can own it.
        View headView2 = getLayoutInflater().inflate(R.layout.activity_pl_del_title, (ViewGroup) mRecyler.getParent(), false);
        plContainer = headView2.findViewById(R.id.pl_container);
        pl_img = headView2.findViewById(R.id.pl_img);
        TextView tv_old_time = headView2.findViewById(R.id.tv_old_time);
        tv_old_time.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置中间线
        mRecycleViewTj = headView2.findViewById(R.id.mRecycleView_tj);
        // Nested scrolling is off so the inner recommendation list moves with the outer list
        // instead of scrolling on its own.
        mRecycleViewTj.setNestedScrollingEnabled(false);
        mRecycleViewTj.setLayoutManager(new LinearLayoutManager(this));

        // At setup plData is normally still empty, so the title starts hidden. notifyPlListView
        // shows it when comments arrive.
        if (!UIUtils.isEmpty(plData)) {
            plContainer.setVisibility(View.VISIBLE);
            pl_img.setVisibility(View.VISIBLE);
            plContainer.setText("评论");
        } else {
            plContainer.setVisibility(View.GONE);
            pl_img.setVisibility(View.GONE);
        }
        plAdapter.addHeaderView(headView2, 1);
        View headView3 = getLayoutInflater().inflate(R.layout.activity_pl_news, (ViewGroup) mRecyler.getParent(), false);
        ll_view = headView3.findViewById(R.id.ll_view);
        plAdapter.addHeaderView(headView3, 2);
        // isFirstOnly(false) replays the fade-in animation every time a row is bound, not just the
        // first time.
        plAdapter.isFirstOnly(false);
        plAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyler.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);

        mRecyler.setLayoutManager(linearLayoutManager);
    }

    /**
     * webView is null until initRecyler has run. The bridge name java_obj is the one the script
     * injected in onPageFinished calls.
     */
    private void initClinkWeb() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new InJavaScriptLocalObj(), "java_obj");
    }


    final class InJavaScriptLocalObj {
        @JavascriptInterface
        public void getSource(String html) {

            // Each finished page replaces the image list and the long-press handler. Empty HTML
            // leaves the previous ones in place.
            if (!UIUtils.isEmpty(html)) {
                imageUrls = StringUtils.returnImageUrlsFromHtml(html);
                webView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // getExtra gives the URL of the pressed image. Relative entries are
                        // prefixed with Api.BASEURL in place so they can equal that absolute URL;
                        // for example "/a.png" becomes BASEURL + "/a.png". The matching index and
                        // the full list go to the photo browser, and returning false lets the
                        // WebView handle the press as well.
                        WebView.HitTestResult hitTestResult = webView.getHitTestResult();
                        //图片标签
                        picUrl = hitTestResult.getExtra();
                        if (!UIUtils.isEmpty(picUrl) && !UIUtils.isEmpty(imageUrls)) {
                            for (int i = 0; i < imageUrls.length; i++) {
                                if (imageUrls[i].substring(0, 4).equals("http")) {
                                    imageUrls[i] = imageUrls[i];
                                } else {
                                    imageUrls[i] = Api.BASEURL + imageUrls[i];
                                }
                                if (picUrl.equals(imageUrls[i])) {
                                    picIndex = i;
                                }
                            }

                            Intent intent = new Intent();
                            intent.putExtra("imageUrls", imageUrls);
                            intent.putExtra("curImageUrl", picUrl);
                            intent.putExtra("picIndex", picIndex);
                            intent.setClass(ZCFGInfomationDelActivity.this, PhotoBrowserActivity.class);
                            startActivity(intent);
                        }
                        return false;
                    }
                });

            }


        }
    }

    /**
     * The share icon on the right uses the tool_bar_title_right_iv case in onClick, which sends
     * shareurl.
     */
    private void iniTitle() {
        tv_hz.setOnClickListener(this);
        barLeft.setOnClickListener(this);
        barLeft.setOnClickListener(this);
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setBackgroundResource(R.mipmap.ic_detail_share);
        iv_right.setOnClickListener(this);
        barTitle.setText("政策法规");
    }

    /**
     * The comment badge sits on the comment button, and the like badge on the like button with
     * exact mode on. The like badge is seeded from zcfg_dz only when it parses to a positive
     * count, so "0" leaves it empty. upDataDZ and the like tap overwrite it later.
     */
    private void initBadge() {
        badge = new QBadgeView(this).bindTarget(mBottomPlClick).setBadgeGravity(Gravity.END | Gravity.TOP);
        badge.setBadgePadding(2, true);
        badge.setBadgeTextSize(7, true);
        badge.setBadgeBackgroundColor(getResources().getColor(R.color.color_f92c2c));
        badge.setShowShadow(false);
        //设置badgeview 的位置偏移,原本位置是控件的四个角，可根据set不同的gravity 进行偏移
        badge.setGravityOffset(15, 9, true);

        badgeDZ = new QBadgeView(this).bindTarget(mBottomDzClick).setBadgeGravity(Gravity.END | Gravity.TOP);
        //设置setExactMode 为true 的话，setBadgePadding 只对文字长度大于一个字符有效，对圆形无效
        badgeDZ.setExactMode(true);
        badgeDZ.setBadgePadding(2, true);
        if (!UIUtils.isEmpty(zcfg_dz) && !"null".equals(zcfg_dz)) {
            likeNums = Integer.parseInt(zcfg_dz);
            if (!UIUtils.isEmpty(likeNums) && likeNums > 0) {
                badgeDZ.setBadgeText("" + zcfg_dz);
            }
        }

        badgeDZ.setShowShadow(false);
        badgeDZ.setBadgeTextSize(7, true);
        badgeDZ.setBadgeBackgroundColor(getResources().getColor(R.color.color_f92c2c));
        //设置badgeview 的位置偏移,原本位置是控件的四个角，可根据set不同的gravity 进行偏移
        badgeDZ.setGravityOffset(10, 9, true);
    }

    private String newsName;
    private String type;
    /**
     * "pl" posts a top-level comment and "hf" a reply to operatingId. It resets to "pl" on each
     * tap of the edit box, and onClick shows a toast for any other value.
     */
    private String pltype = "pl";

    /**
     * The switch uses the clicked view's id. The fab_home_top case only runs if that view has this
     * activity as its listener.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            // Focus and keyboard always close first. Text is sent only when the label reads "发表"
            // and the box is not empty, so a tap while it reads "取消" just closes the editor. A
            // logged-out user goes to login and keeps the text, and whitespace-only text gets a
            // toast. checkContent only validates; wordsSuccess and replySuccess make the save
            // calls.
            case R.id.bottom_pl_send:
                ispl = false;
                mBottomPlEdit.clearFocus();
                System.out.println("============================================4==============");
                AppUtils.closeSoftInput(ZCFGInfomationDelActivity.this); //收起键盘
                if (mBottomPlSend.getText().toString().equals("发表") && !UIUtils.isEmpty(mBottomPlEdit.getText())) {
                    if (!UIUtils.isLogin()) {
                        intent.setClass(this, LoginActivity.class);
                        startActivity(intent);
                        return;
                    } else {
                        if (!UIUtils.isEmpty(mBottomPlEdit.getText()) && mBottomPlEdit.getText().toString().trim().length() > 0) {
                            if (!UIUtils.isEmpty(pltype) && pltype.equals("pl")) {
                                //评论
                                presenterinter.checkContent(mBottomPlEdit.getText().toString().trim(), "pl");

                            } else if (!UIUtils.isEmpty(pltype) && pltype.equals("hf")) {
                                //回复
                                presenterinter.checkContent(mBottomPlEdit.getText().toString().trim(), "hf");

                            } else {
                                ToastUtil.showToast("数据无效！");
                            }

                        } else {
                            ToastUtil.showToast("请输入评论内容");
                            return;
                        }


                    }
                }

                break;
            // Position 1 is the header with the comment title, and it is used only when there are
            // comments.
            case R.id.bottom_pl_click:
                if (plAdapter.getData().size() != 0) {
                    mRecyler.scrollToPosition(1);
                }

                break;
            // The like is shown before the request is sent; for example, likeNums 7 becomes 8 on
            // the badge. No login is needed, so userId can be the empty default from preferences.
            case R.id.bottom_dz_click:
                if (isDZ) {
                    UIUtils.showToast("您已经点过赞了！");
                } else {
                    likeNums = likeNums + 1;
                    badgeDZ.setBadgeText(likeNums + "");
                    presenterinter.saveDZ(newsId, userId);
                    isDZ = true;
                    mBottomDzIcon.setImageResource(R.mipmap.img_bottom_dz_icon);
                }

                break;
            // Login is required. The flag flips first and its new value is sent with saveNews. The
            // icon is only repainted by notifyBottomView.
            case R.id.bottom_sc_click:
                if (!UIUtils.isLogin()) {
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                    return;
                } else {
                    if (isSC) {
                        isSC = false;
                    } else {
                        isSC = true;
                    }
                    presenterinter.saveNews(newsId, userId, isSC);
                }


                break;
            // Position 0 is the WebView header at the top of the list.
            case R.id.fab_home_top: //滑动至顶
                mRecyler.scrollToPosition(0);
                fab_home_top.setVisibility(View.GONE);
                break;
            // A screen opened with isjpush equal to "isjpush" closes all activities and starts
            // MainActivity. Otherwise it finishes and posts "ischange", which userEventBus ignores
            // because it only acts on "hf".
            case R.id.tool_bar_iv:
                String isjpush = getIntent().getStringExtra("isjpush");
                if (!UIUtils.isEmpty(isjpush) && isjpush.equals("isjpush")) {
                    AppActivityManager.getInstance().killAllActivity();
                    Intent intent1 = new Intent();
                    intent1.setClass(ZCFGInfomationDelActivity.this, MainActivity.class);
                    startActivity(intent1);

                } else {
                    AppUtils.closeSoftInput(ZCFGInfomationDelActivity.this); //收起键盘
                    finish();
                    EventBus.getDefault().post(new ChangeMessage("ischange"));
                }
                break;
            // Title and images come from the preference keys urltitle, urlimg and urlhead, and the
            // link is shareurl. The local url hides the field of the same name.
            case R.id.tool_bar_title_right_iv:
                ShareUtils shareUtils = new ShareUtils();
                String titile = PrefUtils.getprefUtils().getString("urltitle", "");
                String url = PrefUtils.getprefUtils().getString("urlimg", "");
                String urlhead = PrefUtils.getprefUtils().getString("urlhead", "");
                shareUtils.ShareUtils(this, shareurl, titile, url, urlhead);
                break;
            // Passes the item's name and id along with the button's current text as the title of
            // the next screen.
            case R.id.tv_hz:
                intent.setClass(this, BusinessHZActivity.class);
                intent.putExtra("newsName", newsName);
                intent.putExtra("newsId", newsId);
                intent.putExtra("title", tv_hz.getText().toString());
                startActivity(intent);
                break;

        }
    }

    /**
     * The hardware back key always finishes and posts "ischange". It skips the isjpush check used
     * by the toolbar back button.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppUtils.closeSoftInput(ZCFGInfomationDelActivity.this); //收起键盘
            finish();
            EventBus.getDefault().post(new ChangeMessage("ischange"));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Receives the full comment list and replaces the adapter data, keeping it in plData for
     * onPageFinished. A null or empty list leaves the adapter as it is. The badge counts top-level
     * comments only: 3 comments with 5 replies each show "3". Afterwards the favourite state is
     * requested for logged-in users, the list scrolls to the end if ispl is set, and the like
     * count is always refreshed through getDz.
     */
    public void notifyPlListView(List<ZCFGCommentList.DataBean.ListBean> data) {
        plData = data;
        setState(LoadingPager.LoadResult.success);
        if (!UIUtils.isEmpty(plAdapter) && !UIUtils.isEmpty(plData)) {
            plAdapter.getData().clear();
            plAdapter.addData(plData);
            if (!UIUtils.isEmpty(plData)) {
                plContainer.setVisibility(View.VISIBLE);
                pl_img.setVisibility(View.VISIBLE);
                plContainer.setText("评论");
                badge.setBadgeText(plData.size() + "");
            } else {
                pl_img.setVisibility(View.GONE);
                plContainer.setVisibility(View.GONE);
            }

            plAdapter.loadMoreComplete();
            plAdapter.notifyDataSetChanged();
        }
        //判断用户的登录状态
        if (UIUtils.isLogin()) {
            userId = PrefUtils.getprefUtils().getString("user_id", "");
            presenterinter.checkState(newsId, userId);
        } else {
            setState(LoadingPager.LoadResult.success);
        }
        // After the user's own post, the list jumps to the last row. ispl is cleared only when
        // there are rows to scroll to.
        if (ispl && !UIUtils.isEmpty(plAdapter) && !UIUtils.isEmpty(mRecyler)) {
            if (plAdapter.getData().size() != 0) {
                mRecyler.scrollToPosition(plAdapter.getItemCount() - 1);
                ispl = false;
            }


        }
        presenterinter.getDz(zcfg_id);
    }

    private String zcfg_img;

    /**
     * Any non-empty get_$2 value marks the item as a favourite and sets the icon. Otherwise the
     * flag and icon return to the default.
     */
    public void notifyBottomView(SaveState saveState) {

        if (!UIUtils.isEmpty(saveState.get_$2())) {
            isSC = true;
            mBottomScIcon.setImageResource(R.mipmap.img_bottom_sc_icon);
        } else {
            isSC = false;
            mBottomScIcon.setImageResource(R.mipmap.img_bottom_sc_icon_default);
        }
    }


    /**
     * The text is parsed into likeNums. For example, "12" shows 12 on the badge, while empty text
     * or "null" changes nothing. "0" updates likeNums but leaves the badge as it was.
     */
    public void upDataDZ(String zcfg_getlike_status_count) { //点赞条数
        if (!UIUtils.isEmpty(zcfg_getlike_status_count) && !"null".equals(zcfg_getlike_status_count)) {
            likeNums = Integer.parseInt(zcfg_getlike_status_count + "");
            if (!UIUtils.isEmpty(likeNums) && likeNums != 0) {
                badgeDZ.setBadgeText(likeNums + "");

            }

        }
        // Reached after getDz, which notifyPlListView calls after its own scroll. It only scrolls
        // when ispl is still set and there are rows.
        if (ispl && !UIUtils.isEmpty(plAdapter) && plAdapter.getData().size() != 0 && !UIUtils.isEmpty(mRecyler)) {
            mRecyler.scrollToPosition(1);
        }

    }

    /**
     * The WebView is detached from its parent, its bridge removed and the view destroyed before
     * super.onDestroy. Unregistering pairs with the register call in initEveryView. Glide requires
     * clearDiskCache off the main thread and clearMemory on it, hence the separate thread for the
     * first.
     */
    @Override
    protected void onDestroy() {
        if (webView != null) {
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.removeJavascriptInterface("java_obj");
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        //在子线程中执行 Glide 清除硬盘缓存的方法
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Glide.get(ZCFGInfomationDelActivity.this).clearDiskCache();
                }
            }).start();
            Glide.get(this).clearMemory();//清理内存图片
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Delivered on the main thread. Every message clears the edit box's focus, and only "hf" sets
     * ispl and reloads the comments, so the list then scrolls to the end.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(ChangeMessage changeMessage) {
        String isChange = changeMessage.getIsChange();
        mBottomPlEdit.clearFocus();
        if (!UIUtils.isEmpty(isChange)) {
            if (isChange.equals("hf")) {
                ispl = true;
                presenterinter.loadNewsPL(newsId);
            }
        }
    }

    /**
     * Shows the message as it is and posts nothing; the text stays in the box.
     */
    public void wordsFaild(String message) {
        ToastUtil.showToast(message);
    }

    /**
     * The box text is trimmed and encoded before it can be cleared, then saved with the result
     * code. Code "1" shows a toast, saves and clears; "2" saves and clears without a toast; "3"
     * saves and shows a toast but keeps the text. Any other non-empty code saves nothing but still
     * sets ispl.
     */
    public void wordsSuccess(String message, String content) {
        if (!UIUtils.isEmpty(message)) {
            String content_encod = StringUtils.stringToUtf8(mBottomPlEdit.getText().toString().trim());
            if (message.equals("1")) {
                ToastUtil.showToast(content);
                presenterinter.savePl(newsId, userId, content_encod, message);
                mBottomPlEdit.getText().clear();
            }
            if (message.equals("2")) {
                presenterinter.savePl(newsId, userId, content_encod, message);
                mBottomPlEdit.getText().clear();
            }
            if (message.equals("3")) {
                presenterinter.savePl(newsId, userId, content_encod, message);
                ToastUtil.showToast(content);
            }


            ispl = true;
        }
    }

    /**
     * Follows the same code handling as wordsSuccess but posts a reply to operatingId under
     * zcfg_id. When operatingId is empty, a toast is shown and nothing is sent, yet ispl is still
     * set.
     */
    public void replySuccess(String message, String content) {
        if (!UIUtils.isEmpty(message)) {
            String content_encod = StringUtils.stringToUtf8(mBottomPlEdit.getText().toString().trim());
            if (message.equals("1")) {
                if (!UIUtils.isEmpty(operatingId)) {
                    presenterinter.NewsCommentUpdateState(zcfg_id, userId, operatingId, content_encod, message);
                    ToastUtil.showToast(content);
                    mBottomPlEdit.getText().clear();
                } else {
                    ToastUtil.showToast("数据有误！");
                }
            }
            if (message.equals("2")) {
                if (!UIUtils.isEmpty(operatingId)) {
                    presenterinter.NewsCommentUpdateState(zcfg_id, userId, operatingId, content_encod, message);
                    mBottomPlEdit.getText().clear();
                } else {
                    ToastUtil.showToast("数据有误！");
                }

            }
            if (message.equals("3")) {
                if (!UIUtils.isEmpty(operatingId)) {
                    presenterinter.NewsCommentUpdateState(zcfg_id, userId, operatingId, content_encod, message);
                    ToastUtil.showToast(content);
                } else {
                    ToastUtil.showToast("数据有误！");
                }
            }


            ispl = true;
        }
    }

    /**
     * The recommendations go to a new TuiJianAdapter on the list inside header 1. This relies on
     * initRecyler having already created mRecycleViewTj.
     */
    public void getTuiJian(TuiJianBean data) {
        // The recommendations may come back before the comments: the first success builds the page.
        setState(LoadingPager.LoadResult.success);
        mRecycleViewTj.setAdapter(new TuiJianAdapter(data.getData()));
    }
}
