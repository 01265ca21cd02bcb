/*
 * Shows one message in detail, picking where its content comes from and which layout sections
 * appear by the "type" Intent extra. loadData either copies text straight from Intent extras and
 * marks the page loaded, or asks the presenter to fetch it. The presenter answers through
 * onSuccess, onHyrzSuccess or onXmfbSuccess, or through onError and onEmpty. initEveryView writes
 * the stored fields into the views bound by MessageDetialActivity_ViewBinding, so loadData and the
 * callbacks must fill those fields before it runs. Leaving by the toolbar icon or the back key
 * posts an ActivityIsOk event on the default EventBus.
 */
package com.bramevan.macro_ic.ui.activity.message;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.MessageDetialInfo;
import com.bramevan.macro_ic.eventbus.ActivityIsOk;
import com.bramevan.macro_ic.presenter.message.MessageDetialPresenterinterImp;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.UIUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * The view fields are package-private so the ViewBinding class in this package can assign them,
 * and they are null again after unbind.
 */
public class MessageDetialActivity extends BaseActivity {
    TextView tv_message_detial;
    TextView tv_message_from;
    TextView tv_message_time;
    TextView tv_titile;
    ImageView iv_back;
    LinearLayout ll_detial_one;
    TextView tv_tw_time;
    TextView tv_hf;
    TextView tv_hf_from;
    TextView tv_hf_time;
    TextView tv_wdfk;
    LinearLayout ll_detial_two;
    LinearLayout ll_message_one;
    LinearLayout ll_message_two;
    TextView tv_message_detial_two;
    TextView tv_message_detial_faild;
    TextView tv_message_detial_start;
    TextView tv_message_detial_end;
    RelativeLayout rl_messagefrom2;
    TextView tv_message_from_2;
    TextView tv_message_time_2;
    TextView tv_tw_company;

    /**
     * Body, sender and time for the first section; for the named types messageFrom is the type
     * string itself, while the fallback reads it from the "from" extra.
     */
    private String content;
    private String messageFrom;
    private String messageTime;
    private String type;
    private String userSuggest_id;
    /**
     * Reply data set by onSuccess for "意见回复"; null until the presenter answers.
     */
    private MessageDetialInfo info;
    private MessageDetialPresenterinterImp present;
    /**
     * The rz_ fields hold the "入会认证" result delivered by onHyrzSuccess and are read only by
     * initEveryView.
     */
    private String rz_title;
    private String rz_send;
    private String rz_time;
    private String rz_startTime;
    private String rz_endTime;
    private String rz_reason;


    @Override
    protected void initShow() {
        super.initShow();
        show();

    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // The presenter is given this activity so it can call back onSuccess, onHyrzSuccess,
        // onXmfbSuccess, onError or onEmpty.
        present = new MessageDetialPresenterinterImp(this);

    }

    @Override
    protected void loadData() {
        //请求数据
        type = getIntent().getStringExtra("type");
        // The three notice types and the fallback finish at once from extras; the other three set
        // no state here and wait for a presenter callback to set one.
        if (!UIUtils.isEmpty(type) && type.equals("系统通知")) {
            content = getIntent().getStringExtra("content");
            messageFrom = getIntent().getStringExtra("type");
            messageTime = getIntent().getStringExtra("time");
            setState(LoadingPager.LoadResult.success);
        } else if (!UIUtils.isEmpty(type) && type.equals("广播通知")) {
            content = getIntent().getStringExtra("content");
            messageFrom = getIntent().getStringExtra("type");
            messageTime = getIntent().getStringExtra("time");
            setState(LoadingPager.LoadResult.success);
        } else if (!UIUtils.isEmpty(type) && type.equals("工作任务")) {
            content = getIntent().getStringExtra("content");
            messageFrom = getIntent().getStringExtra("type");
            messageTime = getIntent().getStringExtra("time");
            setState(LoadingPager.LoadResult.success);
        } else if (!UIUtils.isEmpty(type) && type.equals("意见回复")) {
            // The reply is fetched by the userSuggest_id extra; content stays unset because the
            // reply text comes back in MessageDetialInfo.
            userSuggest_id = getIntent().getStringExtra("userSuggest_id");
            messageFrom = getIntent().getStringExtra("type");
            messageTime = getIntent().getStringExtra("time");
            present.getMessageDetial(userSuggest_id);
        } else if (!UIUtils.isEmpty(type) && type.equals("入会认证")) {
            messageFrom = getIntent().getStringExtra("type");
            messageTime = getIntent().getStringExtra("time");
            // The id comes from the message_id preference, not from an Intent extra, so the last
            // stored id is used; a missing key falls back to the default argument.
            present.getMessageHyrz(PrefUtils.getprefUtils().getString("message_id", ""));
        } else if (!UIUtils.isEmpty(type) && type.equals("项目发布")) {
            messageFrom = getIntent().getStringExtra("type");
            messageTime = getIntent().getStringExtra("time");
            // Same stored message_id; the result arrives in onXmfbSuccess, which writes the views
            // itself instead of storing fields.
            present.getMessageXmfb(PrefUtils.getprefUtils().getString("message_id", ""));
        } else {
            // Unknown or missing type: here the sender comes from the "from" extra rather than
            // from the type.
            content = getIntent().getStringExtra("content");
            messageFrom = getIntent().getStringExtra("from");
            messageTime = getIntent().getStringExtra("time");
            setState(LoadingPager.LoadResult.success);
        }

    }


    @Override
    protected int getSuccessView() {
        // One layout holds every section; initEveryView shows or hides the sections per type.
        return R.layout.activity_message_detial_one;
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        // Default title, replaced by each named type below; "项目发布" gets its title only later, from
        // onXmfbSuccess.
        tv_titile.setText("消息详情");
        // The blocks are separate ifs, but the type strings differ, so at most one block runs; for
        // "项目发布" none of them does.
        if (!UIUtils.isEmpty(type) && type.equals("系统通知")) {
            ll_message_one.setVisibility(View.VISIBLE);
            ll_message_two.setVisibility(View.GONE);
            ll_detial_two.setVisibility(View.GONE);
            tv_titile.setText("系统通知");
            iv_back.setVisibility(View.VISIBLE);
            tv_message_detial.setText(content);
            tv_message_from.setText(messageFrom);
            tv_message_time.setText(messageTime);
        }
        if (!UIUtils.isEmpty(type) && type.equals("广播通知")) {
            ll_message_one.setVisibility(View.VISIBLE);
            ll_message_two.setVisibility(View.GONE);
            ll_detial_two.setVisibility(View.GONE);
            tv_titile.setText("广播通知");
            iv_back.setVisibility(View.VISIBLE);
            tv_message_detial.setText(content);
            tv_message_from.setText(messageFrom);
            tv_message_time.setText(messageTime);
        }
        if (!UIUtils.isEmpty(type) && type.equals("工作任务")) {
            ll_message_one.setVisibility(View.VISIBLE);
            ll_message_two.setVisibility(View.GONE);
            ll_detial_two.setVisibility(View.GONE);
            tv_titile.setText("工作任务");
            iv_back.setVisibility(View.VISIBLE);
            tv_message_detial.setText(content);
            tv_message_from.setText(messageFrom);
            tv_message_time.setText(messageTime);
        }
        if (!UIUtils.isEmpty(type) && type.equals("意见回复")) {
            ll_message_one.setVisibility(View.VISIBLE);
            ll_message_two.setVisibility(View.GONE);
            // This branch hides ll_detial_one and leaves ll_detial_two as laid out, the reverse of
            // the notice branches.
            ll_detial_one.setVisibility(View.GONE);
            tv_titile.setText("意见回复");
            iv_back.setVisibility(View.VISIBLE);

            // With no usable info the reply views keep their layout text, while the sender row
            // below is still filled.
            if (!UIUtils.isEmpty(info)) {
                tv_wdfk.setText(info.getContent());
                tv_tw_company.setText(info.getUser_name());
                tv_tw_time.setText(info.getCreate_time());
                tv_hf.setText(info.getAnswer_content());
                tv_hf_from.setText(info.getAnswer_man_name());
                tv_hf_time.setText(info.getAnswer_time());
            }
            rl_messagefrom2.setVisibility(View.VISIBLE);
            tv_message_from_2.setText(messageFrom);
            tv_message_time_2.setText(messageTime);
        }
        if (!UIUtils.isEmpty(type) && type.equals("入会认证")) {
            tv_titile.setText("入会认证");
            ll_message_one.setVisibility(View.GONE);
            ll_message_two.setVisibility(View.VISIBLE);
            tv_message_from.setText(rz_send);
            tv_message_time.setText(rz_time);
            // The reason row shows only for a non-empty reason that is not the literal text "null"
            // and is longer than one character: "null" or "x" hide the row, "ab" shows it.
            if (!UIUtils.isEmpty(rz_reason) && !rz_reason.equals("null") && rz_reason.length() > 1) {
                tv_message_detial_faild.setVisibility(View.VISIBLE);
                tv_message_detial_two.setText(rz_title);
                tv_message_detial_faild.setText(rz_reason);
                tv_message_detial_start.setText("申请时间:" + rz_startTime);
                tv_message_detial_end.setText("审批时间:" + rz_endTime);
            } else {
                tv_message_detial_faild.setVisibility(View.GONE);
                tv_message_detial_two.setText(rz_title);
                tv_message_detial_start.setText("申请时间:" + rz_startTime);
                tv_message_detial_end.setText("审批时间:" + rz_endTime);
            }
            rl_messagefrom2.setVisibility(View.VISIBLE);
            tv_message_from_2.setText(messageFrom);
            tv_message_time_2.setText(messageTime);
        }
        // Fallback for a missing or unknown type, matching the else branch of loadData; it has to
        // name all six types, including "项目发布", or that type would also get this layout.
        if (UIUtils.isEmpty(type) || !(type.equals("系统通知") || type.equals("广播通知") || type.equals("工作任务")
                || type.equals("意见回复") || type.equals("入会认证") || type.equals("项目发布"))) {
            ll_message_one.setVisibility(View.VISIBLE);
            ll_message_two.setVisibility(View.GONE);
            ll_detial_two.setVisibility(View.GONE);
            iv_back.setVisibility(View.VISIBLE);
            tv_message_detial.setText(content);
            tv_message_from.setText(messageFrom);
            tv_message_time.setText(messageTime);
        }
    }

    /**
     * Stores the reply and marks the page loaded, so initEveryView can fill the "意见回复" views from
     * info.
     */
    public void onSuccess(MessageDetialInfo info) {
        this.info = info;
        setState(LoadingPager.LoadResult.success);
    }

    /**
     * Unlike onHyrzSuccess it stores nothing and writes the views directly, so they must already
     * be bound when it is called; its end label reads 审核时间 where the "入会认证" block uses 审批时间.
     */
    public void onXmfbSuccess(String requestime, String hfTime, String title, String faildReason) {
        setState(LoadingPager.LoadResult.success);
        tv_titile.setText("项目发布");
        ll_message_one.setVisibility(View.GONE);
        ll_message_two.setVisibility(View.VISIBLE);
        // Same reason rule as the "入会认证" block in initEveryView.
        if (!UIUtils.isEmpty(faildReason) && !faildReason.equals("null") && faildReason.length() > 1) {
            tv_message_detial_faild.setVisibility(View.VISIBLE);
            tv_message_detial_two.setText(title);
            tv_message_detial_faild.setText(faildReason);
            tv_message_detial_start.setText("申请时间:" + requestime);
            tv_message_detial_end.setText("审核时间:" + hfTime);
        } else {
            tv_message_detial_faild.setVisibility(View.GONE);
            tv_message_detial_two.setText(title);
            tv_message_detial_start.setText("申请时间:" + requestime);
            tv_message_detial_end.setText("审核时间:" + hfTime);
        }
        rl_messagefrom2.setVisibility(View.VISIBLE);
        tv_message_from_2.setText(messageFrom);
        tv_message_time_2.setText(messageTime);
    }

    /**
     * Only stores the values; the views are filled later by the "入会认证" block of initEveryView.
     */
    public void onHyrzSuccess(String send, String sendTime, String title, String starttime, String endtime, String faildReason) {
        this.rz_reason = faildReason;
        this.rz_startTime = starttime;
        this.rz_endTime = endtime;
        this.rz_title = title;
        this.rz_send = send;
        this.rz_time = sendTime;
        setState(LoadingPager.LoadResult.success);
    }

    /**
     * onError and onEmpty only switch the loading pager state and leave every field as it was.
     */
    public void onError() {
        setState(LoadingPager.LoadResult.error);
    }

    public void onEmpty() {
        setState(LoadingPager.LoadResult.empty);
    }

    /**
     * The binding routes the toolbar icon here: it posts an ActivityIsOk with an empty string on
     * the default EventBus, then closes the screen.
     */
    public void onClinkView(View view) {

        switch (view.getId()) {
            case R.id.tool_bar_iv:
                EventBus.getDefault().post(new ActivityIsOk(""));
                finish();
                break;
        }
    }

    /**
     * Left empty; toolbar icon clicks reach onClinkView through the binding instead.
     */
    @Override
    public void onClick(View view) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back posts the same event as the toolbar icon and then defers to the base class; other
        // keys pass straight through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new ActivityIsOk(""));
        }
        return super.onKeyDown(keyCode, event);
    }
}
