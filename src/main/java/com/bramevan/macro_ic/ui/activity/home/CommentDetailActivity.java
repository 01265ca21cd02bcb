/*
 * Shows one top-level comment with its replies and lets the user like a reply or answer one.
 * loadData reads the news fields and the comment id from the intent and asks the presenter to load
 * them. notifyPlListView takes the result: element 0 fills the header, and its child list fills
 * the RecyclerView. Sending goes through present.checkContent; replySuccess then builds the body
 * with getHFDataJson and passes it to NewsCommentUpdateState. The reply target lives in
 * operatingId, which changes when a row is tapped, while headoperatingId keeps the top comment's
 * id; likedIds remembers which replies were liked on this screen.
 */
package com.bramevan.macro_ic.ui.activity.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.CommentList;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.eventbus.ChangeMessage;
import com.bramevan.macro_ic.presenter.home.CommentDetailPresenterinterImp;
import com.bramevan.macro_ic.ui.activity.mine.LoginActivity;
import com.bramevan.macro_ic.utils.AppUtils;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.StringUtils;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * 评论详情页面
 */
public class CommentDetailActivity extends BaseActivity {

    @BindView(R.id.tool_bar_iv)
    ImageView iv_back;
    @BindView(R.id.tool_bar_tv_title)
    TextView tv_title;

    @BindView(R.id.head_icon_me)
    RoundedImageView head_icon_me;//评论头像
    @BindView(R.id.pl_name)
    TextView pl_name;//评论人名称
    @BindView(R.id.pl_content)
    TextView pl_content;//评论内容

    @BindView(R.id.rv_pldetail)
    RecyclerView rv_pldetail;//评论回复列表

    /**
     * Rows are the child replies of the first comment in plData, never the comment list itself.
     */
    private BaseQuickAdapter<CommentList.DataBean.CommentListBean.childListDataBean, BaseViewHolder> plAdapter;
    /**
     * Only element 0 is ever read; it is the comment shown in the header.
     */
    private List<CommentList.DataBean.CommentListBean> plData;
    private CommentDetailPresenterinterImp present;

    @BindView(R.id.bottom_pl_edit)
    EditText mBottomPlEdit;
    @BindView(R.id.bottom_pl_send)
    TextView mBottomPlSend;
    @BindView(R.id.bottom_pl)
    LinearLayout bottom_pl;

    /**
     * These are copied from the intent in loadData and go into every reply body built by
     * getHFDataJson.
     */
    private String newsId, newsImg, newsName;
    private String operatingId;//父级ID
    private String headoperatingId;//最顶级父级ID
    private boolean isCommentDZ = false;//评论是否点赞
    /**
     * The set lives only in memory. Each row bind checks it, so a recycled view shows the right
     * icon, and a second tap on a liked reply returns early.
     */
    private Set<String> likedIds = new HashSet<>();//已点赞的回复ID
    private String pltype = "hf";

    @Override
    protected int getSuccessView() {
        return R.layout.activity_comment_detail;
    }

    @Override
    protected void loadData() {
        newsName = getIntent().getStringExtra("newsName");
        newsImg = getIntent().getStringExtra("newsImg");
        operatingId = getIntent().getStringExtra("operatingId");
        // The copy is taken before any row tap can overwrite operatingId, so the top comment's id
        // stays available for updates.
        headoperatingId = operatingId;
        newsId = getIntent().getStringExtra("newsId");
        // present is created in initPresenter, so that method must have run before this call.
        present.loadNewsPL(newsId, operatingId);
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        iv_back.setOnClickListener(this);
        tv_title.setText("评论详情");
        mBottomPlEdit.setHint("写回复");
        initRecyler();
        initListener();
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        present = new CommentDetailPresenterinterImp(this);
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    @Override
    public void onClick(View v) {
        // The keyboard is closed for every click, including the back arrow.
        AppUtils.closeSoftInput(this);
        switch (v.getId()) {
            case R.id.tool_bar_iv:
                finish();
                break;
            case R.id.bottom_pl_send:
                Intent intent = new Intent();
                mBottomPlEdit.clearFocus();
                System.out.println("============================================4==============");
                // The button label is set by the text watcher, so a send happens only when it
                // shows the publish label and the field has text. With the cancel label, the click
                // just hides the reply bar below.
                if (mBottomPlSend.getText().toString().equals("发表") && !UIUtils.isEmpty(mBottomPlEdit.getText())) {
                    if (!UIUtils.isLogin()) {
                        intent.setClass(CommentDetailActivity.this, LoginActivity.class);
                        startActivity(intent);
                        // Returning here skips the hide step, so the reply bar stays visible after
                        // the login screen opens.
                        return;
                    } else {
                        //回复
                        if (!UIUtils.isEmpty(mBottomPlEdit.getText()) && mBottomPlEdit.getText().toString().trim().length() > 0) {
                            // replySuccess reads the field again rather than reusing this string,
                            // so the text must still be there when that callback runs.
                            present.checkContent(mBottomPlEdit.getText().toString().trim());
                        } else {
                            ToastUtil.showToast("请输入评论内容");
                        }
                    }
                }
                // The bar is hidden after every other send click, including one whose content was
                // rejected.
                bottom_pl.setVisibility(View.GONE);
                break;
        }
    }

    private void initListener() {
        // Gaining focus shows the send button unless the user is logged out with text typed, in
        // which case the login screen opens. Losing focus hides the button, which is why onClick
        // clears focus.
        mBottomPlEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                System.out.println("============================================3==============");
                if (hasFocus) {
                    if (!UIUtils.isLogin() && !UIUtils.isEmpty(mBottomPlEdit.getText())) {
                        Intent intent = new Intent();
                        intent.setClass(CommentDetailActivity.this, LoginActivity.class);
                        startActivity(intent);
                        AppUtils.closeSoftInput(CommentDetailActivity.this);
                    } else {
                        mBottomPlSend.setVisibility(View.VISIBLE);
                    }
                } else {
                    mBottomPlSend.setVisibility(View.GONE);
                }
            }
        });
        // beforeTextChanged sees the text before the edit and onTextChanged sees it after, so the
        // second call decides the label. For example, deleting the last character of "a" first
        // sets publish, then cancel.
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
        mBottomPlSend.setOnClickListener(this);
    }

    private void initRecyler() {
        plAdapter = new BaseQuickAdapter<CommentList.DataBean.CommentListBean.childListDataBean, BaseViewHolder>(R
                .layout.item_pl_detail) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, final CommentList.DataBean.CommentListBean.childListDataBean item) {
                // Binds one reply row; the listeners set below capture this row's item.
                RoundedImageView head_icon_me = (RoundedImageView) baseViewHolder.getView(R.id.head_icon_me);
                TextView pl_name = (TextView) baseViewHolder.getView(R.id.pl_name);
                TextView pl_content = (TextView) baseViewHolder.getView(R.id.pl_content);
                TextView pl_time = (TextView) baseViewHolder.getView(R.id.pl_time);
                ImageView iv_hf = (ImageView) baseViewHolder.getView(R.id.iv_pl_hf);
                final ImageView iv_dz = (ImageView) baseViewHolder.getView(R.id.iv_hf_dz);
                final TextView pl_hf_dz_number = (TextView) baseViewHolder.getView(R.id.pl_hf_dz_number);

                pl_name.setText(item.getUserName());
                pl_time.setText(item.getCreateTime());

                if (UIUtils.isEmpty(item.getHead_img())) {
                    head_icon_me.setImageResource(R.mipmap.default_me_head);
                } else {
                    // The avatar URL is Api.BASEURL followed by the path stored on the item.
                    Picasso.with(CommentDetailActivity.this).load(Api.BASEURL + item.getHead_img()).placeholder(R.mipmap.default_me_head).fit().into
                            (head_icon_me);
                }

                // The content text is set only when the first comment has a non-empty child list.
                if (!UIUtils.isEmpty(plData) && !UIUtils.isEmpty(plData.get(0)) && !UIUtils.isEmpty(plData.get(0).getChildListData())) {
                    // The reply prefix is used only when there is more than one reply and a reply
                    // name is present. A lone reply always shows plain content.
                    if (plData.get(0).getChildListData().size() > 1 && !UIUtils.isEmpty(item.getReply_name())) {
                        // 与顶部评论人同名时不显示"回复"前缀
                        if (CommentDetailActivity.this.pl_name.getText().toString().equals(item.getUserName())) {
                            pl_content.setText(StringUtils.utf8ToString(item.getContent()));
                        } else {
                            // The three strings fill the placeholders of the comment_hf_detail
                            // resource, and Html.fromHtml renders any markup that resource holds.
                            pl_content.setText(Html.fromHtml(getString(R.string.comment_hf_detail, "回复: ", item.getReply_name(), " :" + StringUtils
                                    .utf8ToString
                                            (item.getContent()))));
                        }
                    } else {
                        pl_content.setText(StringUtils.utf8ToString(item.getContent()));
                    }
                }
                //点赞数
                if (!UIUtils.isEmpty(item.getCommentLikeNums()) && item.getCommentLikeNums() > 0) {
                    pl_hf_dz_number.setText("" + item.getCommentLikeNums());
                    if (item.getCommentLikeNums() > 999) {
                        pl_hf_dz_number.setText("999+");
                    }
                } else {
                    pl_hf_dz_number.setText("");
                }
                // The first bind of a view caches its original drawable as a tag keyed by the
                // view's id, so a later bind can restore the unliked icon after that view showed
                // the liked one.
                if (iv_dz.getTag(R.id.iv_hf_dz) == null) {
                    iv_dz.setTag(R.id.iv_hf_dz, iv_dz.getDrawable());
                }
                if (likedIds.contains(item.getOperatingId())) {
                    iv_dz.setImageResource(R.mipmap.img_hf_dz_rad);
                } else {
                    iv_dz.setImageDrawable((Drawable) iv_dz.getTag(R.id.iv_hf_dz));
                }

                // Tapping the reply icon points the next reply at this row's operatingId.
                // Focusability is restored before requestFocus so the edit field can take focus
                // and the keyboard can open.
                iv_hf.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottom_pl.setVisibility(View.VISIBLE);
                        operatingId = item.getOperatingId();
                        pltype = "hf";
                        mBottomPlEdit.setFocusable(true);
                        mBottomPlEdit.setFocusableInTouchMode(true);
                        mBottomPlEdit.setClickable(true);
                        mBottomPlEdit.requestFocus();
                        AppUtils.openSoftBoard(CommentDetailActivity.this, mBottomPlEdit);
                    }
                });
                // Tapping the content text behaves exactly like tapping the reply icon.
                pl_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottom_pl.setVisibility(View.VISIBLE);
                        operatingId = item.getOperatingId();
                        pltype = "hf";
                        mBottomPlEdit.setFocusable(true);
                        mBottomPlEdit.setFocusableInTouchMode(true);
                        mBottomPlEdit.setClickable(true);
                        mBottomPlEdit.requestFocus();
                        AppUtils.openSoftBoard(CommentDetailActivity.this, mBottomPlEdit);
                    }
                });
                //给评论点赞
                iv_dz.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The new count is shown and stored on the item, so a redrawn row keeps it.
                        // Example: a stored 999 shows "999+", a stored 0 shows "1".
                        if (likedIds.contains(item.getOperatingId())) {
                            return;
                        }
                        // The change event is posted before the like request is sent.
                        EventBus.getDefault().post(new ChangeMessage("ischange"));
                        //设置点赞数字
                        if (!UIUtils.isEmpty(item.getCommentLikeNums()) && item.getCommentLikeNums() > 0) {
                            pl_hf_dz_number.setText("" + (item.getCommentLikeNums() + 1));
                            if ((item.getCommentLikeNums() + 1) > 999) {
                                pl_hf_dz_number.setText("999+");
                            }
                        } else {
                            pl_hf_dz_number.setText(1 + "");
                        }
                        // The like request goes out first; after it the stored count is raised and
                        // the id recorded, so later binds show the new count and the liked icon.
                        present.commentDz(item.getOperatingId());
                        item.setCommentLikeNums(item.getCommentLikeNums() + 1);
                        likedIds.add(item.getOperatingId());
                        isCommentDZ = true;
                        iv_dz.setImageResource(R.mipmap.img_hf_dz_rad);
                        // Further clicks on this image view are turned off.
                        iv_dz.setClickable(false);
                        iv_dz.setFocusable(false);
                    }
                });

            }
        };
        // With isFirstOnly(false), the scale-in animation plays every time a row is bound, not
        // only on its first appearance.
        plAdapter.isFirstOnly(false);
        plAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);

        rv_pldetail.setHasFixedSize(true);
        LinearLayoutManager managerArea = new LinearLayoutManager(this);
        managerArea.setOrientation(OrientationHelper.VERTICAL);
        managerArea.setSmoothScrollbarEnabled(true);
        managerArea.setAutoMeasureEnabled(true);
        rv_pldetail.setLayoutManager(managerArea);
        rv_pldetail.setAdapter(plAdapter);
    }

    /**
     * Marks the page loaded even when data is empty, in which case nothing else changes. Otherwise
     * the list is replaced with the first comment's replies, and the header shows that comment.
     */
    public void notifyPlListView(final List<CommentList.DataBean.CommentListBean> data) {
        this.plData = data;
        setState(LoadingPager.LoadResult.success);
        if (plAdapter != null && !UIUtils.isEmpty(plData)) {
            if (plData.size() > 0 && !UIUtils.isEmpty(plData.get(0).getChildListData())) {
                // The old rows are cleared before the new list is handed over, so replies from an
                // earlier load do not remain.
                plAdapter.getData().clear();
                plAdapter.setNewData(plData.get(0).getChildListData());
                plAdapter.loadMoreComplete();
                plAdapter.notifyDataSetChanged();
            }
            if (plData.size() > 0) {
                if (UIUtils.isEmpty(plData.get(0).getHead_img())) {
                    head_icon_me.setImageResource(R.mipmap.default_me_head);
                } else {
                    Picasso.with(this).load(Api.BASEURL + plData.get(0).getHead_img()).placeholder(R.mipmap.default_me_head).fit().into(head_icon_me);
                }
            }
            // Row binds compare reply names against this header text to decide whether to add the
            // reply prefix.
            pl_name.setText(plData.get(0).getUserName());
            pl_content.setText(StringUtils.utf8ToString(plData.get(0).getContent()));
        }
    }

    /**
     * Builds a flat JSON object of string values. The replyObjtoId argument carries the reply text
     * and is stored as "content" only when type is 1.
     */
    private String getHFDataJson(int type, String replyObjtoId, String commentState, String superior_id) {
        HashMap<String, String> paramsText = new HashMap<>();
        paramsText.put("commentState", commentState);
        paramsText.put("userId", PrefUtils.getprefUtils().getString("user_id", ""));
        paramsText.put("superior_id", superior_id);
        paramsText.put("userName", PrefUtils.getprefUtils().getString("user_name", ""));
        // Concatenating with "" turns a missing newsId into the text "null", while newsName and
        // newsImg are stored as they are.
        paramsText.put("newsId", newsId + "");
        paramsText.put("newsName", newsName);
        paramsText.put("newsImg", newsImg);
        paramsText.put("type", type + "");
        if (type == 1) {
            paramsText.put("content", replyObjtoId);
        }
        Gson gson = new Gson();
        String text = gson.toJson(paramsText);
        return text;
    }

    /**
     * Shows the failure message passed in as a toast.
     */
    public void wordsFaild(String Msg) {
        ToastUtil.showToast(Msg);
    }

    /**
     * States "1", "2" and "3" send the same
     * update. "1" toasts and clears the field, "2" clears without a toast, and "3" toasts but
     * keeps the text. Any other state sends nothing.
     */
    public void replySuccess(String commentState, final String Msg) {
        if (!UIUtils.isEmpty(commentState)) {
            // The trimmed text is encoded with StringUtils.stringToUtf8 before sending, while row
            // display passes stored content through utf8ToString.
            String content = StringUtils.stringToUtf8(mBottomPlEdit.getText().toString().trim());
            if (commentState.equals("1")) {
                // operatingId starts as the intent extra, so a missing extra with no row tapped
                // ends in the error toast.
                if (!UIUtils.isEmpty(operatingId)) {
                    String text = getHFDataJson(1, content, commentState, operatingId);
                    // The body is sent together with newsId and the top comment's id, not the id
                    // of the reply being answered.
                    present.NewsCommentUpdateState(1, text, newsId, headoperatingId);
                    ToastUtil.showToast(Msg);
                    mBottomPlEdit.getText().clear();
                } else {
                    ToastUtil.showToast("数据有误！");
                }
            }
            if (commentState.equals("2")) {
                if (!UIUtils.isEmpty(operatingId)) {
                    String text = getHFDataJson(1, content, commentState, operatingId);
                    present.NewsCommentUpdateState(1, text, newsId, headoperatingId);
                    mBottomPlEdit.getText().clear();
                } else {
                    ToastUtil.showToast("数据有误！");
                }
            }
            if (commentState.equals("3")) {
                if (!UIUtils.isEmpty(operatingId)) {
                    String text = getHFDataJson(1, content, commentState, operatingId);
                    present.NewsCommentUpdateState(1, text, newsId, headoperatingId);
                    ToastUtil.showToast(Msg);
                } else {
                    ToastUtil.showToast("数据有误！");
                }
            }
        }
    }

}
