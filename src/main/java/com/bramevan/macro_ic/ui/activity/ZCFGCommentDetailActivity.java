/*
 * Shows one comment at the top of the screen and its replies in a list, lets a signed-in user
 * reply to the comment or to any reply, and lets them like replies. loadData reads the intent
 * extras and asks the presenter for the thread; notifyPlListView then fills the header from the
 * first comment in the data and the list from that comment's child replies. Sending starts in
 * onClick, which hands the trimmed text to checkContent, and replySuccess then posts the reply
 * with a state code through NewsCommentUpdateState. operatingId holds the current reply target and
 * is switched by row taps, while headoperatingId keeps the id the screen opened with. likedIds
 * remembers which replies were liked here, so recycled rows redraw their like icon correctly.
 */
package com.bramevan.macro_ic.ui.activity;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.CommentList;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.eventbus.ChangeMessage;
import com.bramevan.macro_ic.presenter.home.zcfg.ZcfgCommentDetailPresenterinterImp;
import com.bramevan.macro_ic.ui.activity.mine.LoginActivity;
import com.bramevan.macro_ic.utils.AppUtils;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.StringUtils;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 *评论详情界面
 */
public class ZCFGCommentDetailActivity extends BaseActivity {

    ImageView iv_back;
    TextView tv_title;
    RoundedImageView head_icon_me;
    TextView pl_name;
    TextView pl_content;
    RecyclerView rv_pldetail;
    EditText mBottomPlEdit;
    TextView mBottomPlSend;
    LinearLayout bottom_pl;
    private String newsImg;
    private String newsName;
    private String newsId;
    private boolean isCommentDZ=false;
    /**
     * Keyed by a reply's operatingId. Entries are only added, at the like tap, so a liked row
     * stays red and cannot be liked again while the activity lives.
     */
    private Set<String> likedIds = new HashSet<>();//已点赞的回复ID
    private ZcfgCommentDetailPresenterinterImp present;
    /**
     * Id the next reply is attached to. It starts as the opened comment's id and is overwritten
     * whenever a row's reply icon or reply text is tapped.
     */
    private String operatingId;
    /**
     * Last list passed to notifyPlListView. Only its first element is read, both for the header
     * and for choosing how convert formats each row's text.
     */
    private List<CommentList.DataBean.CommentListBean> plData;
    /**
     * Set once in loadData and never reassigned. It is passed to NewsCommentUpdateState next to
     * operatingId on every posted reply, so the opened comment is sent even after a row tap has
     * changed the direct target.
     */
    private String headoperatingId;
    private BaseQuickAdapter<CommentList.DataBean.CommentListBean.childListDataBean, BaseViewHolder> plAdapter;
    private String pltype="hf";

    @Override
    protected void loadData() {
        newsName = getIntent().getStringExtra("newsName");
        newsImg = getIntent().getStringExtra("newsImg");
        // The chained assignment gives both ids the same starting value; only operatingId changes
        // later.
        headoperatingId=operatingId=getIntent().getStringExtra("operatingId");
        newsId = getIntent().getStringExtra("newsId");//新闻Id
        // Uses present, so initPresenter must already have created it when this runs.
        present.loadNewsPL(newsId,operatingId);
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        iv_back.setOnClickListener(this);
        tv_title.setText("评论详情");
        mBottomPlEdit.setHint("写回复");
        // initRecyler creates plAdapter; notifyPlListView returns early while it is still null.
        initRecyler();
        initListener();
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        present=new ZcfgCommentDetailPresenterinterImp(this);
    }
    @Override
    protected void initShow() {
        super.initShow();
        show();
    }
    @Override
    protected int getSuccessView() {
        return R.layout.activity_comment_detail;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // tool_bar_iv is the id bound to iv_back, so this is the back arrow.
        if (i == R.id.tool_bar_iv) {
            finish();
        } else if (i == R.id.bottom_pl_send) {
            Intent intent = new Intent();
            mBottomPlEdit.clearFocus();
            System.out.println("============================================4==============");
            AppUtils.closeSoftInput(this);
            // The text watcher sets the label to 发表 only when the box holds text. With 取消 showing,
            // this block is skipped, and the tap only closes the keyboard and hides the bar.
            if (mBottomPlSend.getText().toString().equals("发表") && !UIUtils.isEmpty(mBottomPlEdit.getText())) {
                // Returning here skips hiding bottom_pl, so the bar and the typed text are still
                // there when the user comes back from the login screen.
                if (!UIUtils.isLogin()) {
                    //没登录
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                //已登录
                if (UIUtils.isEmpty(mBottomPlEdit.getText()) || mBottomPlEdit.getText().toString().trim().length() <= 0) {
                    ToastUtil.showToast("请输入评论内容");
                } else {
                    // The box is not cleared here. replySuccess reads the text from mBottomPlEdit
                    // again, so clearing it at this point would post an empty reply.
                    this.present.checkContent(mBottomPlEdit.getText().toString().trim());
                }
            }
            // Runs after every send tap, whether the text was passed on, refused, or the user was
            // only cancelling.
            bottom_pl.setVisibility(View.GONE);
        }

    }
    private void initListener() {
        // Shows the send label while the box has focus and hides it otherwise. A user who is not
        // logged in and already has text in the box is sent to LoginActivity instead, and the
        // keyboard is closed.
        mBottomPlEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                System.out.println("============================================3==============");
                if (hasFocus)
                    if (!UIUtils.isLogin() && !UIUtils.isEmpty(mBottomPlEdit.getText())) {
                        Intent intent = new Intent();
                        intent.setClass(ZCFGCommentDetailActivity.this, LoginActivity.class);
                        startActivity(intent);
                        AppUtils.closeSoftInput(ZCFGCommentDetailActivity.this);
                    } else {
                        mBottomPlSend.setVisibility(View.VISIBLE);

                    }
                else {
                    mBottomPlSend.setVisibility(View.GONE);

                }
            }
        });
        // beforeTextChanged sees the text before the edit and onTextChanged the text after it, so
        // the later call decides the label. Typing the first character gives 发表; deleting the last
        // one gives 取消.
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
        // Binds one child reply per row. Rows are recycled, so each image, text and listener set
        // here must also be set for the opposite case, or a row keeps what a previous reply left
        // in it.
        plAdapter = new BaseQuickAdapter<CommentList.DataBean.CommentListBean.childListDataBean, BaseViewHolder>(R.layout.item_pl_detail) {
            @Override
            protected void convert(BaseViewHolder helper, final CommentList.DataBean.CommentListBean.childListDataBean item) {
                final RoundedImageView head_icon_me = helper.getView(R.id.head_icon_me);
                TextView pl_name = helper.getView(R.id.pl_name);
                final TextView pl_content = helper.getView(R.id.pl_content);
                TextView pl_time = helper.getView(R.id.pl_time);
                final ImageView iv_pl_hf = helper.getView(R.id.iv_pl_hf);
                final ImageView iv_dz = helper.getView(R.id.iv_hf_dz);
                final TextView pl_hf_dz_number = helper.getView(R.id.pl_hf_dz_number);
                String userName = item.getUserName();
                pl_name.setText(userName);
                pl_time.setText(item.getCreateTime());
                if (UIUtils.isEmpty(item.getHead_img())) {
                    head_icon_me.setImageResource(R.mipmap.default_me_head);
                } else {
                    // The head image path is joined onto Api.BASEURL. The default head shows while
                    // the image loads, and it is used directly when the path is empty.
                    Picasso.with(ZCFGCommentDetailActivity.this).load(Api.BASEURL + item.getHead_img()).placeholder(R.mipmap.default_me_head).fit().into(head_icon_me);
                }
                //回复的内容
                if (!UIUtils.isEmpty(plData) && !UIUtils.isEmpty(plData.get(0))) {
                    if (!UIUtils.isEmpty(plData.get(0).getChildListData())) {
                        // With more than one reply and a reply_name on this item, a reply whose
                        // user name matches the header's pl_name text is shown as plain content.
                        // Any other user's reply goes through comment_hf_detail as 回复:, the
                        // reply_name, then the content. With a single reply, or no reply_name, the
                        // content is shown plainly.
                        if (plData.get(0).getChildListData().size() > 1 && !UIUtils.isEmpty(item.getReply_name())) {
                            if (ZCFGCommentDetailActivity.this.pl_name.getText().toString().equals(item.getUserName())) {
                                pl_content.setText(StringUtils.utf8ToString(item.getContent()));
                            } else {
                                pl_content.setText(Html.fromHtml(getString(R.string.comment_hf_detail, "回复: ", item.getReply_name(), " :" + StringUtils.utf8ToString(item.getContent()))));
                            }
                        } else {
                            pl_content.setText(StringUtils.utf8ToString(item.getContent()));
                        }
                    }
                }
                //点赞数量
                if (!UIUtils.isEmpty(item.getCommentLikeNums()) && item.getCommentLikeNums() > 0) {
                    pl_hf_dz_number.setText("" + item.getCommentLikeNums());
                    if (item.getCommentLikeNums() > 999) {
                        pl_hf_dz_number.setText("999" + "+");
                    }
                } else {
                    pl_hf_dz_number.setText("");
                }
                // The first time a view is bound, its original like drawable is kept as a tag. A
                // recycled row that showed the red icon can then be set back for a reply that is
                // not liked.
                if (iv_dz.getTag(R.id.iv_hf_dz) == null) {
                    iv_dz.setTag(R.id.iv_hf_dz, iv_dz.getDrawable());
                }
                if (likedIds.contains(item.getOperatingId())) {
                    iv_dz.setImageResource(R.mipmap.img_hf_dz_rad);
                } else {
                    iv_dz.setImageDrawable((Drawable) iv_dz.getTag(R.id.iv_hf_dz));
                }
                //回复评论
                iv_pl_hf.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottom_pl.setVisibility(View.VISIBLE);
                        operatingId = item.getOperatingId();
                        pltype = "hf";
                        // The box is made focusable before requestFocus. The focus change also
                        // fires the focus listener, which shows the send label.
                        mBottomPlEdit.setFocusable(true);
                        mBottomPlEdit.setFocusableInTouchMode(true);
                        mBottomPlEdit.setClickable(true);
                        mBottomPlEdit.requestFocus();
                        AppUtils.openSoftBoard(ZCFGCommentDetailActivity.this, mBottomPlEdit);
                    }
                });
                //回复评论
                pl_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //回复的回复
                        bottom_pl.setVisibility(View.VISIBLE);
                        operatingId = item.getOperatingId();
                        pltype = "hf";
                        mBottomPlEdit.setFocusable(true);
                        mBottomPlEdit.setFocusableInTouchMode(true);
                        mBottomPlEdit.setClickable(true);
                        mBottomPlEdit.requestFocus();
                        AppUtils.openSoftBoard(ZCFGCommentDetailActivity.this, mBottomPlEdit);
                    }
                });
                //点赞操作
                iv_dz.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each reply can be liked once per activity; later taps on a liked row do
                        // nothing.
                        if (likedIds.contains(item.getOperatingId())) {
                            return;
                        }
                        // Tells EventBus subscribers that a like happened. It is posted before the
                        // server request is made.
                        EventBus.getDefault().post(new ChangeMessage("ischange"));
                        // The label is worked out from the count before the increment: a null or
                        // zero count shows 1, 5 shows 6, and 999 shows 999+ because 1000 is over
                        // the cap.
                        if (!UIUtils.isEmpty(item.getCommentLikeNums()) && item.getCommentLikeNums() > 0) {
                            pl_hf_dz_number.setText("" + (item.getCommentLikeNums() + 1));
                            if (item.getCommentLikeNums() + 1 > 999) {
                                pl_hf_dz_number.setText("999" + "+");
                            }
                        } else {
                            pl_hf_dz_number.setText("1");
                        }
                        ZCFGCommentDetailActivity.this.present.commentDz(item.getOperatingId());
                        // The stored count is raised as well, so when this row is bound again
                        // convert shows the new number.
                        item.setCommentLikeNums(item.getCommentLikeNums() + 1);
                        likedIds.add(item.getOperatingId());
                        isCommentDZ = true;
                        iv_dz.setImageResource(R.mipmap.img_hf_dz_rad);
                        // Turning off clicks on this icon stops repeat taps from reaching the
                        // listener.
                        iv_dz.setClickable(false);
                        iv_dz.setFocusable(false);
                    }
                });
            }
        };
        // isFirstOnly(false) replays the scale-in animation every time a row comes into view, not
        // only the first time.
        plAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        plAdapter.isFirstOnly(false);
        rv_pldetail.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        // The vertical layout manager measures itself from its rows, so the list sizes to its
        // content inside the page.
        manager.setAutoMeasureEnabled(true);
        rv_pldetail.setLayoutManager(manager);
        rv_pldetail.setAdapter(plAdapter);
    }

    /**
     * Stores the thread and switches the loading page to its success view before touching the
     * list. If initRecyler has not run yet, the adapter is null and only the data and state are
     * kept.
     */
    public void notifyPlListView(List<CommentList.DataBean.CommentListBean> data) {
        this.plData=data;
        setState(LoadingPager.LoadResult.success);
        if(UIUtils.isEmpty(plAdapter)){
            return;
        }
        // The old rows are cleared first, so a second call replaces the list instead of adding to
        // it.
        plAdapter.getData().clear();
        plAdapter.notifyDataSetChanged();
        if(!UIUtils.isEmpty(plData)){
            if(plData.size()>0&&!UIUtils.isEmpty(plData.get(0).getChildListData())){
                // Only the first comment's children become rows; any later entries in data are not
                // shown.
                plAdapter.addData(plData.get(0).getChildListData());
                plAdapter.loadMoreComplete();
                plAdapter.notifyDataSetChanged();
            }
            if(plData.size()>0){
                if(UIUtils.isEmpty(plData.get(0).getHead_img())){
                    head_icon_me.setImageResource(R.mipmap.default_me_head);
                }else{
                    Picasso.with(this).load(Api.BASEURL+plData.get(0).getHead_img()).placeholder(R.mipmap.default_me_head).fit().into(head_icon_me);
                }
            }
            // The header's name text is also what convert compares each reply's user name against.
            pl_name.setText(plData.get(0).getUserName());
            pl_content.setText(StringUtils.utf8ToString(plData.get(0).getContent()));
        }
    }
    /**
     * Shows the message as a toast and changes nothing else, so the typed text stays in the box.
     */
    public void wordsFaild(String msg) {
        ToastUtil.showToast(msg);
    }

    /**
     * An empty wordsState returns before anything is posted. The text is read and passed through
     * stringToUtf8 before any branch clears the box. "1" sends the reply, shows msg and clears the
     * box. "2" sends it and clears the box without a toast. "3" sends it and shows msg but keeps
     * the text. Any other value sends nothing.
     */
    public void replySuccess(String wordsState, String msg) {
        if (UIUtils.isEmpty(wordsState)) {
            return;
        }
        String content = StringUtils.stringToUtf8(mBottomPlEdit.getText().toString().trim());
        if (wordsState.equals("1")) {
            // operatingId is either the opened comment or the last tapped reply. If it is empty,
            // nothing is posted and an error toast is shown.
            if (!UIUtils.isEmpty(operatingId)) {
                // If no user_id is stored, an empty string is sent in its place.
                present.NewsCommentUpdateState(newsId, PrefUtils.getprefUtils().getString("user_id", ""), operatingId, content, wordsState, headoperatingId);
                ToastUtil.showToast(msg);
                mBottomPlEdit.getText().clear();
            } else {
                ToastUtil.showToast("数据有误！");
            }
        }

        if(wordsState.equals("2")){
            if(!UIUtils.isEmpty(operatingId)){
                present.NewsCommentUpdateState(newsId, PrefUtils.getprefUtils().getString("user_id",""),operatingId,content,wordsState,headoperatingId);
                mBottomPlEdit.getText().clear();
            }else{
                ToastUtil.showToast("数据有误！");
            }
        }
        if(wordsState.equals("3")){
            if(!UIUtils.isEmpty(operatingId)){
                present.NewsCommentUpdateState(newsId, PrefUtils.getprefUtils().getString("user_id",""),operatingId,content,wordsState,headoperatingId);
                ToastUtil.showToast(msg);
            }else{
                ToastUtil.showToast("数据有误！");
            }
        }
    }
}
