/*
 * Shows a meeting's minutes page and its comment list on one scrolling screen, with a bottom bar
 * for writing a comment, jumping to the comments and liking the minutes. A RecyclerView adapter
 * holds the comments and carries three headers: a WebView with the minutes page, a tappable row
 * that opens a follow-up screen, and a comment title row. The presenter is created with this
 * activity, is asked for comments, like counts, content checks and saves, and answers through the
 * public methods notifyPlListView, getPlDz, wordsSuccess, wordsFaild and getCdxx. A comment goes
 * through checkContent first, then wordsSuccess calls savePl and sets ispl so that the next list
 * update scrolls to the comment area. meeting_id is assigned only in loadData, and the minutes URL
 * and the like-count request both read it.
 */
package com.bramevan.macro_ic.ui.activity.home.ConFerence;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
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
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.ConferencplBean;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.eventbus.ChangeMessage;
import com.bramevan.macro_ic.presenter.home.conferenceImp.ConferencejyPresenterinterImp;
import com.bramevan.macro_ic.utils.AppUtils;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.StringUtils;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * The view fields are used without being assigned here, so they must be bound before initEveryView
 * runs. The click handlers registered with this are handled by the onClick override further down.
 */
public class ConferenceJyActivity extends BaseActivity {
    public static final String NEWSIDDEL = "NEWSIDDEL";
    ImageView barLeft;
    TextView barTitle;
    RecyclerView mRecyler;
    LinearLayout mbottomContainer;
    LinearLayout mbottomContainerIcon;
    EditText mBottomPlEdit;
    TextView mBottomPlSend;
    ImageView mBottomPlIcon;
    ImageView mBottomDzIcon;
    RelativeLayout mBottomDzClick;
    RelativeLayout mBottomPlClick;
    ProgressBar mprgbar;
    TextView barRight;
    SmartRefreshLayout mRefresh;
    /**
     * Set true after a comment passes the content check, so that notifyPlListView scrolls to the
     * comment area. It is reset to false when pull-to-refresh is set up and on each press of the
     * send button.
     */
    private boolean ispl = false;
    private boolean isCommentDZ = false;
    private boolean isDZ = false;
    private boolean isSC = false;
    /**
     * Holds the minutes page address once initAgentWebView has built it from Api.BASEURL and
     * meeting_id.
     */
    private String url = "";
    private String userId;
    private String meeting_id;
    private BaseQuickAdapter<ConferencplBean.plBean, BaseViewHolder> plAdapter;
    private List<ConferencplBean.plBean> plData;
    private ConferencejyPresenterinterImp presenterinter;
    /**
     * Comment kind passed to checkContent; onClick accepts only "pl" or "hf" and shows a toast for
     * anything else.
     */
    private String pltype = "pl";
    private TextView plContainer;
    private ImageView pl_img;
    private LinearLayout ll_cdxx;
    private WebView webView;
    /**
     * Running like count for the minutes. getPlDz seeds it from the server value and a local like
     * adds one to it, so the badge can update before any reply arrives.
     */
    private int likeNums;
    private Badge badge;
    private Badge badgeDZ;
    /**
     * Operating ids of the comments liked while this screen is open. convert checks it on every
     * bind, so a recycled row view does not keep another row's red icon or disabled click state.
     */
    private final Set<Object> likedComments = new HashSet<Object>();

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // The presenter gets this activity so it can call back into the public result methods
        // below.
        presenterinter = new ConferencejyPresenterinterImp(this);
    }

    @Override
    protected int getSuccessView() {
        return R.layout.activity_conferencejy;
    }

    @Override
    protected void loadData() {
        // Both ids fall back to an empty string when no preference is stored, and that empty value
        // is then sent to the presenter unchanged.
        userId = PrefUtils.getprefUtils().getString("user_id", "");
        meeting_id = PrefUtils.getprefUtils().getString("meeting_id", "");
        presenterinter.loadPL(meeting_id);
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        // The inner try keeps a failure in initRecyler from skipping initListener. The outer try
        // catches failures in the title and refresh setup, and the like-count request below runs
        // even if either one threw.
        try {
            iniTitle();
            initBresh();
            try {
                initRecyler();
            } catch (Exception e) {
                e.printStackTrace();
            }
            initListener();
        } catch (Exception e) {
            e.printStackTrace();
        }
        presenterinter.getPlDzNumber(meeting_id);
    }

    /**
     * Pull-to-refresh clears the adapter straight away and asks for the comments again.
     * finishRefresh is called at once, so the spinner stops before the new data arrives through
     * notifyPlListView.
     */
    private void initBresh() {
        ispl = false;
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.resetNoMoreData();
                plAdapter.getData().clear();
                plAdapter.notifyDataSetChanged();
                presenterinter.loadPL(meeting_id);
                refreshLayout.finishRefresh();
            }
        });
        // Passing null leaves no load-more listener, so comments are fetched only as one full
        // list.
        mRefresh.setOnLoadmoreListener(null);
    }

    private void initListener() {
        mBottomPlEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pltype = "pl";
            }
        });
        // While the edit box has focus the like and comment icons give way to the send button, and
        // losing focus brings them back.
        mBottomPlEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    mbottomContainerIcon.setVisibility(View.GONE);
                    mBottomPlSend.setVisibility(View.VISIBLE);
                } else {
                    mbottomContainerIcon.setVisibility(View.VISIBLE);
                    mBottomPlSend.setVisibility(View.GONE);
                }
            }
        });
        // beforeTextChanged sees the old text and onTextChanged sees the new text, so the label
        // ends up following the new content. Typing a first letter: the old text "" gives "取消",
        // then the new text "a" gives "发表". onClick only submits when the label reads "发表".
        mBottomPlEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (UIUtils.isEmpty(charSequence)) {
                    mBottomPlSend.setText("取消");
                } else {
                    mBottomPlSend.setText("发表");
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (UIUtils.isEmpty(charSequence)) {
                    mBottomPlSend.setText("取消");
                } else {
                    mBottomPlSend.setText("发表");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mBottomPlSend.setOnClickListener(this);
        mBottomPlClick.setOnClickListener(this);
        mBottomDzClick.setOnClickListener(this);
    }

    /**
     * Builds the WebView used as the list's first header and starts loading the minutes page. The
     * adapter is attached to the RecyclerView only from onPageFinished, so neither the list nor
     * its headers appear until the page has loaded.
     */
    private WebView initAgentWebView() {
        WebView agentWeb = new WebView(this);
        agentWeb.getSettings().setBlockNetworkImage(false);
        agentWeb.getSettings().setBlockNetworkLoads(false);
        agentWeb.getSettings().setJavaScriptEnabled(true);
        WebSettings webSettings = agentWeb.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //自适应屏幕
        agentWeb.getSettings().setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //允许HTTPS页面中加载HTTP的内容
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        agentWeb.setLayerType(View.LAYER_TYPE_NONE, null);
        //清理缓存
        agentWeb.clearCache(true);
        agentWeb.clearHistory();
        agentWeb.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        agentWeb.setBackgroundColor(getResources().getColor(R.color.color279fe6));
        //支持缩放
        webSettings.setSupportZoom(true);
        // 加载图片
        webSettings.setLoadsImagesAutomatically(true);
        agentWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String s) {//页面加载完成
                view.getSettings().setJavaScriptEnabled(true);
                super.onPageFinished(view, s);
                // Comments that arrived before the page finished are already in plData, and they
                // are pushed into the adapter here when the list is not empty.
                mRecyler.setAdapter(plAdapter);
                if (!UIUtils.isEmpty(plData)) {
                    plAdapter.setNewData(plData);
                    plAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onPageStarted(WebView view, String s, Bitmap bitmap) {
                super.onPageStarted(view, s, bitmap);
            }

            // Returning true after loadUrl keeps every followed link inside this same header view.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                agentWeb.loadUrl(url);
                return true;
            }
        });
        agentWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                view.setVisibility(View.VISIBLE);
                // At 100 the bar is hidden; a later load that reports less than 100 shows it
                // again.
                if (newProgress == 100) {
                    mprgbar.setVisibility(View.GONE);
                } else {
                    if (mprgbar.getVisibility() == View.GONE)
                        mprgbar.setVisibility(View.VISIBLE);
                    mprgbar.setProgress(newProgress);//设置进度值
                }
            }
        });
        // Example: a meeting_id of "42" gives Api.BASEURL followed by
        // "/app/v1/meeting/meetingMinutes?meeting_id=42".
        url = Api.BASEURL + "/app/v1/meeting/meetingMinutes?meeting_id=" + meeting_id;
        agentWeb.loadUrl(url);
        return agentWeb;
    }

    private void initRecyler() {
        // Builds the comment adapter and its three headers, then sets a vertical layout manager.
        // The adapter is not attached to the RecyclerView here; that happens in the WebView's
        // onPageFinished.
        plAdapter = new BaseQuickAdapter<ConferencplBean.plBean, BaseViewHolder>(R.layout.conference_item_pl) {
            @Override
            protected void convert(BaseViewHolder helper, final ConferencplBean.plBean item) {
                RoundedImageView headIcon = (RoundedImageView) helper.getView(R.id.head_icon_me);
                TextView plName = (TextView) helper.getView(R.id.pl_name);
                TextView plContent = (TextView) helper.getView(R.id.pl_content);
                TextView plTimer = (TextView) helper.getView(R.id.pl_timer);
                ImageView iv_hf_dz = (ImageView) helper.getView(R.id.iv_hf_dz);
                TextView pl_hf_dz_number = (TextView) helper.getView(R.id.pl_hf_dz_number);
                plName.setText(item.getUserName());
                plContent.setText(StringUtils.utf8ToString(item.getContent()));
                plTimer.setText(item.getCreateTime());
                // The like count must be a decimal integer string because it goes through
                // parseInt. Values above 999 show as "999+": "1200" shows "999+", and "45" shows
                // as is. A missing count shows as blank.
                if (!UIUtils.isEmpty(item.getCommentLikeNums())) {
                    if (Integer.parseInt(item.getCommentLikeNums()) > 999) {
                        pl_hf_dz_number.setText("999+");
                    } else {
                        pl_hf_dz_number.setText(item.getCommentLikeNums());
                    }

                } else {
                    pl_hf_dz_number.setText("");
                }
                if (UIUtils.isEmpty(item.getHead_img())) {
                    headIcon.setImageResource(R.mipmap.default_me_head);
                } else {
                    // Head image paths are relative and get Api.BASEURL in front. The default head
                    // stays as placeholder until Picasso finishes loading.
                    Picasso.with(ConferenceJyActivity.this)
                            .load(Api.BASEURL + item.getHead_img())
                            .placeholder(R.mipmap.default_me_head)
                            .fit()
                            .into(headIcon);
                }

                // The like is shown before the server answers. The row is disabled first so a
                // quick second tap cannot send a second commentDz, and the new count is written
                // back to the item so rebinding shows it.
                iv_hf_dz.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        iv_hf_dz.setFocusable(false);
                        iv_hf_dz.setClickable(false);
                        presenterinter.commentDz(meeting_id, item.getOperatingId(), "1");

                        if (!UIUtils.isEmpty(item.getCommentLikeNums())) {
                            int commentLikeNums = Integer.parseInt(item.getCommentLikeNums());
                            // Example: a stored "999" first shows "1000", which the next check
                            // replaces with "999+". The item still stores "1000", so a rebind also
                            // shows "999+".
                            pl_hf_dz_number.setText((commentLikeNums + 1) + "");
                            if ((commentLikeNums + 1) > 999) {
                                pl_hf_dz_number.setText("999+");
                            }
                            item.setCommentLikeNums((commentLikeNums + 1) + "");
                        } else {
                            pl_hf_dz_number.setText("1");
                            item.setCommentLikeNums("1");
                        }
                        isCommentDZ = true;
                        likedComments.add(item.getOperatingId());
                        iv_hf_dz.setImageResource(R.mipmap.img_hf_dz_rad);
                        iv_hf_dz.setClickable(false);
                        iv_hf_dz.setFocusable(false);
                    }
                });
                // The first drawable this icon view shows is stored as a tag under its own id. A
                // reused view can then get back its unliked image after an earlier liked row
                // changed it.
                if (iv_hf_dz.getTag(R.id.iv_hf_dz) == null) {
                    iv_hf_dz.setTag(R.id.iv_hf_dz, iv_hf_dz.getDrawable());
                }
                boolean liked = likedComments.contains(item.getOperatingId());
                if (liked) {
                    iv_hf_dz.setImageResource(R.mipmap.img_hf_dz_rad);
                } else {
                    iv_hf_dz.setImageDrawable((Drawable) iv_hf_dz.getTag(R.id.iv_hf_dz));
                }
                // Liked rows stay unclickable across rebinds, so each comment can be liked only
                // once per screen session.
                iv_hf_dz.setClickable(!liked);
                iv_hf_dz.setFocusable(!liked);
            }
        };
        webView = initAgentWebView();
        // Header order is fixed: 0 is the minutes WebView, 1 is the follow-up row, 2 is the
        // comment title. onClick and notifyPlListView scroll to position 1 on this basis.
        plAdapter.addHeaderView(webView, 0);
        View plHeader = getLayoutInflater().inflate(R.layout.item_conference_cdxx, (ViewGroup) mRecyler.getParent(), false);
        ll_cdxx = (LinearLayout) plHeader.findViewById(R.id.ll_cdxx);
        // The follow-up row starts hidden. When it is tapped, the presenter is asked for its
        // details and answers through getCdxx.
        ll_cdxx.setVisibility(View.GONE);
        ll_cdxx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.closeSoftInput(ConferenceJyActivity.this);
                presenterinter.getCdxx(userId, meeting_id);
            }
        });
        plAdapter.addHeaderView(plHeader, 1);
        View Header = getLayoutInflater().inflate(R.layout.activity_pl_del_title, (ViewGroup) mRecyler.getParent(), false);
        plContainer = (TextView) Header.findViewById(R.id.pl_container);
        pl_img = (ImageView) Header.findViewById(R.id.pl_img);
        // plData is normally still null at this point, so the title row usually starts hidden
        // until initBadge shows it.
        if (!UIUtils.isEmpty(plData)) {
            plContainer.setVisibility(View.VISIBLE);
            pl_img.setVisibility(View.VISIBLE);
            plContainer.setText("评论");
        } else {
            plContainer.setVisibility(View.GONE);
            pl_img.setVisibility(View.GONE);
        }
        plAdapter.addHeaderView(Header, 2);
        plAdapter.isFirstOnly(false);
        plAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyler.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mRecyler.setLayoutManager(linearLayoutManager);
    }

    private void iniTitle() {
        barLeft.setOnClickListener(this);
        barTitle.setText("会议纪要");

    }

    /**
     * Chooses the follow-up screen from the presenter's answer. Type "0" opens
     * ConferenceHyzlOnline with path as the page to show, and "1" opens ShowContent with path as
     * the text itself. Any other type, an empty type or an empty path opens ConferenceCDXX with no
     * extras.
     */
    public void getCdxx(String path, String type) {
        Intent intent = new Intent();
        if (!UIUtils.isEmpty(path)) {
            if (!UIUtils.isEmpty(type)) {
                if (type.equals("0")) {//url
                    intent.setClass(this, ConferenceHyzlOnline.class);
                    intent.putExtra("name", "学习心得");
                    intent.putExtra("path", path);
                } else if (type.equals("1")) {//text
                    intent.setClass(this, ShowContent.class);
                    intent.putExtra("title", "学习心得");
                    intent.putExtra("content", path);
                } else {
                    intent.setClass(this, ConferenceCDXX.class);
                }
            } else {
                intent.setClass(this, ConferenceCDXX.class);
            }

        } else {
            intent.setClass(this, ConferenceCDXX.class);
        }
        startActivity(intent);
    }

    /**
     * Creates the red badges on the comment and like buttons and is called from getPlDz each time
     * a count arrives. A like count of 0 leaves the like badge with no text.
     */
    private void initBadge(int number) {
        badge = new QBadgeView(this);
        badge.bindTarget(mBottomPlClick).setBadgeGravity(Gravity.END | Gravity.TOP);
        badge.setBadgePadding(2, true);
        badge.setBadgeTextSize(7, true);
        badge.setBadgeBackgroundColor(getResources().getColor(R.color.color_f92c2c));
        badge.setShowShadow(false);
        badge.setGravityOffset(15, 9, true);

        badgeDZ = new QBadgeView(this);
        badgeDZ.bindTarget(mBottomDzClick).setBadgeGravity(Gravity.END | Gravity.TOP).setExactMode(true);
        badgeDZ.setBadgePadding(2, true);
        badgeDZ.setShowShadow(false);
        if (!UIUtils.isEmpty(number)) {
            if (number != 0) {
                badgeDZ.setBadgeText(number + "");
            }
        }
        badgeDZ.setBadgeTextSize(7, true);
        badgeDZ.setBadgeBackgroundColor(getResources().getColor(R.color.color_f92c2c));
        badgeDZ.setGravityOffset(10, 9, true);

        // The comment badge shows plData.size() only if the comments have already arrived when
        // this runs, and the title row is also shown or hidden from that same list.
        if (!UIUtils.isEmpty(plContainer) && (!UIUtils.isEmpty(pl_img)) && !UIUtils.isEmpty(badge)) {

            if (!UIUtils.isEmpty(plData)) {
                plContainer.setVisibility(View.VISIBLE);
                pl_img.setVisibility(View.VISIBLE);
                plContainer.setText("评论");
                badge.setBadgeText(plData.size() + "");
            } else {
                pl_img.setVisibility(View.GONE);
                plContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The keyboard is closed before any bottom-bar or toolbar action is handled.
        AppUtils.closeSoftInput(this);
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tool_bar_iv:
                // Toolbar back posts a ChangeMessage with "ischange" before closing, which the
                // hardware back key in onKeyDown does not do.
                EventBus.getDefault().post(new ChangeMessage("ischange"));
                finish();
                break;
            case R.id.bottom_pl_send:
                ispl = false;
                mBottomPlEdit.clearFocus();
                // Nothing is sent unless the label reads "发表" and the trimmed text is not empty.
                // Only whitespace gives the "enter content" toast, and the text goes to
                // checkContent first, not straight to savePl.
                if (mBottomPlSend.getText().toString().equals("发表")) {
                    if (!(UIUtils.isEmpty(mBottomPlEdit.getText())))
                        if (!UIUtils.isEmpty(mBottomPlEdit.getText()) && mBottomPlEdit.getText().toString().trim().length() > 0) {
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
            case R.id.bottom_dz_click:
                // isDZ allows one like of the minutes per screen session. The count and badge go
                // up before jyDz is sent, so a likeNums of 4 shows "5" at once.
                if (isDZ) {
                    UIUtils.showToast("您已经点过赞了！");
                } else {
                    likeNums += 1;
                    if (badgeDZ != null) {
                        badgeDZ.setBadgeText(likeNums + "");
                    }
                    presenterinter.jyDz(meeting_id);
                    isDZ = true;
                    mBottomDzIcon.setImageResource(R.mipmap.img_bottom_dz_icon);
                }
                break;
            case R.id.bottom_pl_click:
                // Position 1 is the header right after the minutes WebView, so this skips past the
                // minutes to the comment area, and only when at least one comment is loaded.
                if (plAdapter.getData().size() != 0) {
                    mRecyler.scrollToPosition(1);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the keyboard and finishes without posting a ChangeMessage.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppUtils.closeSoftInput(ConferenceJyActivity.this);
            ConferenceJyActivity.this.finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Presenter callback with the comment list. A non-empty list replaces the adapter's contents.
     * An empty or null list leaves the adapter as it was, so a refresh that cleared it stays
     * empty.
     */
    public void notifyPlListView(List<ConferencplBean.plBean> data) {
        plData = data;
        setState(LoadingPager.LoadResult.success);
        if (!UIUtils.isEmpty(plAdapter) && !UIUtils.isEmpty(plData)) {
            plAdapter.getData().clear();
            plAdapter.notifyDataSetChanged();
            plAdapter.addData(plData);
            plAdapter.loadMoreComplete();
        }
        // ispl is not cleared here, so every later update also scrolls until the send button or
        // refresh setup resets it.
        if (ispl && !UIUtils.isEmpty(plAdapter)) {
            if (!UIUtils.isEmpty(mRecyler) && plAdapter.getData().size() != 0)
                mRecyler.scrollToPosition(1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Glide's disk cache must be cleared off the main thread, so it runs on a new thread.
            // The memory cache is cleared on the calling thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Glide.get(ConferenceJyActivity.this).clearDiskCache();
                }
            }).start();
            Glide.get(this).clearMemory();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void wordsFaild(String string) {
        ToastUtil.showToast(string);
    }

    /**
     * Result of the content check. Any non-empty code saves the comment with its trimmed text
     * passed through stringToUtf8, and the text is read before code "2" clears the box, so
     * clearing does not change what is saved. Codes "1" and "3" show the message s.
     */
    public void wordsSuccess(String string, String s) {
        if (!UIUtils.isEmpty(string)) {
            String strings = StringUtils.stringToUtf8(mBottomPlEdit.getText().toString().trim());
            presenterinter.savePl(meeting_id, "", strings, userId, "0", string);

            if (string.equals("1")) {
                ToastUtil.showToast(s);
            }
            if (string.equals("2")) {
                mBottomPlEdit.getText().clear();
            }
            if (string.equals("3")) {
                ToastUtil.showToast(s);
            }
            ispl = true;
        }
    }

    /**
     * dzNumber may be empty, the literal "null" or "0", and all of these build the badges with a
     * count of 0. Otherwise it is parsed: "12" sets likeNums to 12 and the like badge to "12".
     */
    public void getPlDz(String plNumber, String dzNumber) {

        if (!UIUtils.isEmpty(dzNumber) && !"null".equals(dzNumber) && !"0".equals(dzNumber)) {
            likeNums = Integer.parseInt(dzNumber);
            initBadge(likeNums);
        } else {
            initBadge(0);
        }

    }
}
