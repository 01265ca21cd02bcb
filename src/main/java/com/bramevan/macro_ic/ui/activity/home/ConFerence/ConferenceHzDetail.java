/*
 * Shows the record fetched for the saved user and meeting ids, and lets the user type and submit a
 * leave reason. loadData reads both ids from preferences and asks the presenter, which is built
 * with this activity, for the record. getHzDetail, onEmpty and onError are the public entry points
 * that store the bean and set the loading state. initEveryView then reads the stored bean: a
 * participant who has not taken leave gets up to three people rows parsed from person_content, and
 * everyone else gets a single reason text. Submitting from onClick goes to present.hzQj, and its
 * outcome is handled in hzQjSuccess.
 */
package com.bramevan.macro_ic.ui.activity.home.ConFerence;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.ConferenceHzBean;
import com.bramevan.macro_ic.presenter.home.conferenceImp.ConferenceHzDetailPresenterinterImp;
import com.bramevan.macro_ic.utils.AppUtils;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;

public class ConferenceHzDetail extends BaseActivity {

    @BindView(R.id.tool_bar_tv_title)
    TextView tv_title;
    @BindView(R.id.tool_bar_iv)
    ImageView iv_back;
    @BindView(R.id.tv_joinconf_qj)
    TextView tv_joinconf_qj;//请假
    @BindView(R.id.ll_joinconf_qj)
    LinearLayout ll_joinconf_qj;
    @BindView(R.id.et_joinconf_content)
    EditText et_joinconf_content;
    @BindView(R.id.tv_joinconf_tijiao)
    TextView tv_joinconf_tijiao;//提交
    @BindView(R.id.ll_joinconf_1)
    LinearLayout ll_joinconf_1;
    @BindView(R.id.ll_joinconf_2)
    LinearLayout ll_joinconf_2;
    @BindView(R.id.ll_joinconf_3)
    LinearLayout ll_joinconf_3;
    @BindView(R.id.tv_joinconf_name)
    TextView tv_joinconf_name;
    @BindView(R.id.tv_joinconf_zw)
    TextView tv_joinconf_zw;
    @BindView(R.id.tv_joinconf_phone)
    TextView tv_joinconf_phone;
    @BindView(R.id.tv_joinconf_name2)
    TextView tv_joinconf_name2;
    @BindView(R.id.tv_joinconf_zw2)
    TextView tv_joinconf_zw2;
    @BindView(R.id.tv_joinconf_phone2)
    TextView tv_joinconf_phone2;
    @BindView(R.id.tv_joinconf_name3)
    TextView tv_joinconf_name3;
    @BindView(R.id.tv_joinconf_zw3)
    TextView tv_joinconf_zw3;
    @BindView(R.id.tv_joinconf_phone3)
    TextView tv_joinconf_phone3;
    @BindView(R.id.ll_conf_qj)
    LinearLayout ll_conf_qj;
    @BindView(R.id.ll_conf_cj)
    LinearLayout ll_conf_cj;
    @BindView(R.id.tv_conf_qj_yy)
    TextView tv_conf_qj_yy;
    @BindView(R.id.tv_joinconf_car)
    TextView tv_joinconf_car;
    @BindView(R.id.tv_joinconf_xb1)
    TextView tv_joinconf_xb1;
    @BindView(R.id.tv_joinconf_xb2)
    TextView tv_joinconf_xb2;
    @BindView(R.id.tv_joinconf_xb3)
    TextView tv_joinconf_xb3;

    /**
     * Must exist before loadData runs, since loadData calls getHz on it; initPresenter creates it.
     */
    private ConferenceHzDetailPresenterinterImp present;//请求数据
    /**
     * Read in loadData and reused by the submit in onClick, together with meeting_id; with no
     * saved value both are empty strings and are passed on as they are.
     */
    private String user_id;
    private String meeting_id;
    /**
     * A field rather than a local because the visibility block at the end of initEveryView reads
     * it outside the branch that sets it; it stays 0 without a bean, without participation or with
     * empty person_content, which hides all three rows.
     */
    private int number = 0;//参与人数
    /**
     * Null until getHzDetail runs; while it is null, initEveryView sets no data texts.
     */
    private ConferenceHzBean conferenceHzBean;//反馈详情

    @Override
    protected void loadData() {
        user_id = PrefUtils.getprefUtils().getString("user_id", "");//用户id
        meeting_id = PrefUtils.getprefUtils().getString("meeting_id", "");//会议id
        present.getHz(meeting_id,user_id);
    }

    @Override
    protected int getSuccessView() {
        return R.layout.activity_joinconference;
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        present=new ConferenceHzDetailPresenterinterImp(this);
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        iv_back.setOnClickListener(this);
        tv_title.setText("回执详情");
        tv_title.setOnClickListener(this);
        tv_joinconf_qj.setOnClickListener(this);
        tv_joinconf_tijiao.setOnClickListener(this);
        //获取数据
        if(!UIUtils.isEmpty(conferenceHzBean)&&!UIUtils.isEmpty(conferenceHzBean.getData())) {//判断数据
            //判断参加还是请假
            if(!UIUtils.isEmpty(conferenceHzBean.getData().getParticipate_state())&&conferenceHzBean.getData().getParticipate_state().equals("1")) {//参与
                // Participation "1" with is_leave "0" shows the people panel; participation "1"
                // with any other is_leave shows the reason panel with the first text, and any
                // participation other than "1" shows it with the second text.
                if (!UIUtils.isEmpty(conferenceHzBean.getData().getIs_leave())&&conferenceHzBean.getData().getIs_leave().equals("0")) {//状态:0未请假，1请假
                    ll_conf_cj.setVisibility(View.VISIBLE);
                    ll_conf_qj.setVisibility(View.GONE);
                    //获取参与的信息
                    tv_joinconf_car.setText(conferenceHzBean.getData().getPlate_number());//车牌号
                    //参与的信息
                    String[] strs = {"", "", ""};
                    // strs always has three slots so indexes 0 to 2 below exist even when fewer
                    // people are sent; a slot left "" splits into one field and fails the length
                    // check.
                    String[] names = {};
                    if (!UIUtils.isEmpty(conferenceHzBean.getData().getPerson_content())) {
                        // Example: "a,b,c,d-e,f,g,h" splits into two entries, so number is 2, strs
                        // becomes {"a,b,c,d","e,f,g,h",""}, and rows 1 and 2 receive a, b, c, d
                        // and e, f, g, h.
                        names = conferenceHzBean.getData().getPerson_content().split("-");
                        number = names.length;//获取人数
                        // Copies at most three entries, while number still counts every entry, so
                        // a fourth entry raises number to 4 without taking a slot.
                        for (int i = 0; i < names.length && i < strs.length; i++) {
                            strs[i] = names[i].toString();
                        }
                    }
                // The catch only logs, so an exception here keeps rows already filled and skips
                // the rest.
                try {
                    // Only j values 0, 1 and 2 match a branch, so counted entries past the third
                    // change nothing.
                    for (int j = 0; j < number; j++) {//设置数据
                        if (j == 0) {
                            String[] name = strs[0].split(",");
                            // An entry needs at least four comma-separated fields, used as name,
                            // zw, phone and xb in that order; extra fields are ignored, and a
                            // shorter entry leaves that row's texts unchanged.
                            if (name.length >= 4) {
                                tv_joinconf_name.setText(name[0].toString());
                                tv_joinconf_zw.setText(name[1].toString());
                                tv_joinconf_phone.setText(name[2].toString());
                                tv_joinconf_xb1.setText(name[3].toString());
                            }
                        }
                        if (j == 1) {
                            String[] name = strs[1].split(",");
                            if (name.length >= 4) {
                                tv_joinconf_name2.setText(name[0].toString());
                                tv_joinconf_zw2.setText(name[1].toString());
                                tv_joinconf_phone2.setText(name[2].toString());
                                tv_joinconf_xb2.setText(name[3].toString());
                            }
                        }
                        if (j == 2) {
                            String[] name = strs[2].split(",");
                            if (name.length >= 4) {
                                tv_joinconf_name3.setText(name[0].toString());
                                tv_joinconf_zw3.setText(name[1].toString());
                                tv_joinconf_phone3.setText(name[2].toString());
                                tv_joinconf_xb3.setText(name[3].toString());
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                }else {
                    ll_conf_cj.setVisibility(View.GONE);
                    ll_conf_qj.setVisibility(View.VISIBLE);
                    tv_conf_qj_yy.setText("您已修改回执请假，请假原因：\n"+conferenceHzBean.getData().getLeave_reason());
                }
            }else {//不参加
                ll_conf_cj.setVisibility(View.GONE);
                ll_conf_qj.setVisibility(View.VISIBLE);
                tv_conf_qj_yy.setText("您已回执不参加，不参加原因：\n"+conferenceHzBean.getData().getLeave_reason());
            }
        }
        // Row visibility follows number; a count above 3 matches no branch and leaves the rows as
        // the layout declares them.
        if(number==0){
            ll_joinconf_1.setVisibility(View.GONE);
            ll_joinconf_2.setVisibility(View.GONE);
            ll_joinconf_3.setVisibility(View.GONE);
        }
        if(number==1){
            ll_joinconf_1.setVisibility(View.VISIBLE);
            ll_joinconf_2.setVisibility(View.GONE);
            ll_joinconf_3.setVisibility(View.GONE);
        }
        if(number==2){
            ll_joinconf_1.setVisibility(View.VISIBLE);
            ll_joinconf_2.setVisibility(View.VISIBLE);
            ll_joinconf_3.setVisibility(View.GONE);
        }
        if(number==3){
            ll_joinconf_1.setVisibility(View.VISIBLE);
            ll_joinconf_2.setVisibility(View.VISIBLE);
            ll_joinconf_3.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    @Override
    public void onClick(View v) {
        // The keyboard is closed on every click, including back, before the switch.
        AppUtils.closeSoftInput(this);//关闭键盘
        switch (v.getId()){
            case R.id.tool_bar_iv://返回
                finish();
                break;
            case R.id.tv_joinconf_qj://请假
                // Only reveals the input panel; nothing is sent until tv_joinconf_tijiao is
                // tapped.
                ll_joinconf_qj.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_joinconf_tijiao://提交
                // When UIUtils.isEmpty judges the input empty, a prompt toast is shown and hzQj is
                // not called.
                if(UIUtils.isEmpty(et_joinconf_content.getText())){
                    ToastUtil.showToast("请输入请假原因");
                }else {
                    // Reuses the ids that loadData stored.
                    present.hzQj(meeting_id, user_id, et_joinconf_content.getText().toString());
                }
                break;
        }
    }

    //获取数据返回
    public void getHzDetail(ConferenceHzBean conferenceHzBean) {
        // Stored before the check, even when empty, so initEveryView reads the latest response.
        this.conferenceHzBean = conferenceHzBean;
        if(!UIUtils.isEmpty(conferenceHzBean)&&!UIUtils.isEmpty(conferenceHzBean.getData())) {
            // Only a bean with non-empty data counts as success; anything else gives the empty
            // state, the same as onEmpty.
            setState(LoadingPager.LoadResult.success);
        }else {
            setState(LoadingPager.LoadResult.empty);
        }
    }

    //联网失败
    public void onError() {
        setState(LoadingPager.LoadResult.error);
    }
    //没有数据
    public void onEmpty() {
        setState(LoadingPager.LoadResult.empty);
    }

    //提交请假返回
    public void hzQjSuccess(String state,String msg) {
        // Only state "1" closes the screen; any other or empty state shows msg and keeps the form
        // open for another submit.
        if(!UIUtils.isEmpty(state)&&state.equals("1")){
            ToastUtil.showToast(msg);
            finish();
        }else {
            ToastUtil.showToast(msg);
        }
    }
}
