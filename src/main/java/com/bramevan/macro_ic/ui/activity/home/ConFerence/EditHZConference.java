/*
 * Lets a user send a reply to a meeting: attending with up to three attendee blocks and a car
 * plate, or not attending with a reason. BaseActivity drives the hooks. loadData reads user_id and
 * meeting_id from preferences. initEveryView registers this activity as the click listener for
 * every control. initPresenter creates the presenter that submits the form. onClick handles every
 * tap, and the toolbar's right text submits through present.saveHz. hzSuccess is public: for a
 * reply with isjoin "1" it closes the screen, and in every case it posts a ChangeMessage("ishz")
 * on the EventBus.
 */
package com.bramevan.macro_ic.ui.activity.home.ConFerence;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.eventbus.ChangeMessage;
import com.bramevan.macro_ic.presenter.home.conferenceImp.ConferenceHzlPresenterinterImp;
import com.bramevan.macro_ic.utils.AppUtils;
import com.bramevan.macro_ic.utils.ListViewDialog;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditHZConference extends BaseActivity {
    @BindView(R.id.tv_mem_add)
    TextView tv_mem_add;
    @BindView(R.id.et_editcon_name)
    EditText et_editcon_name;
    @BindView(R.id.et_editcon_zw)
    EditText et_editcon_zw;
    @BindView(R.id.tv_editcon_sex1)
    TextView tv_editcon_sex1;
    @BindView(R.id.et_editcon_phone)
    EditText et_editcon_phone;
    @BindView(R.id.ll_editconference_p2)
    LinearLayout ll_editconference_p2;
    @BindView(R.id.ll_editconference_p3)
    LinearLayout ll_editconference_p3;
    @BindView(R.id.et_editcon_car)
    EditText et_editcon_car;
    @BindView(R.id.rbt_editcon_cj)
    RadioButton rbt_editcon_cj;
    @BindView(R.id.rl_editcof_cj)
    RelativeLayout rl_editcof_cj;
    @BindView(R.id.rbt_editcon_bcj)
    RadioButton rbt_editcon_bcj;
    @BindView(R.id.rl_editcof_bcj)
    RelativeLayout rl_editcof_bcj;
    @BindView(R.id.ll_editcon_sex1)
    LinearLayout ll_editcon_sex1;
    @BindView(R.id.ll_editcon_sex2)
    LinearLayout ll_editcon_sex2;
    @BindView(R.id.tv_editcon_sex2)
    TextView tv_editcon_sex2;
    @BindView(R.id.tv_mem_delete)
    TextView tv_mem_delete;
    @BindView(R.id.et_editcon_name2)
    EditText et_editcon_name2;
    @BindView(R.id.et_editcon_zw2)
    EditText et_editcon_zw2;
    @BindView(R.id.et_editcon_phone2)
    EditText et_editcon_phone2;
    @BindView(R.id.ll_editcon_sex3)
    LinearLayout ll_editcon_sex3;
    @BindView(R.id.tv_editcon_sex3)
    TextView tv_editcon_sex3;
    @BindView(R.id.et_editcon_name3)
    EditText et_editcon_name3;
    @BindView(R.id.et_editcon_zw3)
    EditText et_editcon_zw3;
    @BindView(R.id.et_editcon_phone3)
    EditText et_editcon_phone3;
    @BindView(R.id.tool_bar_iv)
    ImageView iv_back;
    @BindView(R.id.tool_bar_tv_title)
    TextView tv_title;
    @BindView(R.id.tool_bar_title_right)
    TextView tv_right;
    @BindView(R.id.ll_editconf_cj)
    LinearLayout ll_editconf_cj;
    @BindView(R.id.ll_editconf_bcj)
    LinearLayout ll_editconf_bcj;
    @BindView(R.id.et_conf_yy)
    EditText et_conf_yy;
    @BindView(R.id.ll_editconference_p1)
    LinearLayout ll_editconference_p1;
    /**
     * Both ids come from preferences. A missing key yields "" and is sent to saveHz unchanged.
     */
    private String user_id;
    private String meeting_id;

    /**
     * Count of visible attendee blocks. The add and delete handlers keep it between 1 and 3, and
     * submission validates only this many blocks.
     */
    private int number = 1;//默认为1个参会人
    private ConferenceHzlPresenterinterImp present;

    @Override
    protected void loadData() {
        user_id = PrefUtils.getprefUtils().getString("user_id", "");
        meeting_id=PrefUtils.getprefUtils().getString("meeting_id", "");
        // Marks loading as successful straight away. No request is made before the form is shown.
        setState(LoadingPager.LoadResult.success);

    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        iv_back.setOnClickListener(this);
        tv_title.setText("参加回执");
        tv_right.setText("提交");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setOnClickListener(this);
        rl_editcof_cj.setOnClickListener(this);
        rl_editcof_bcj.setOnClickListener(this);
        tv_mem_add.setOnClickListener(this);
        tv_mem_delete.setOnClickListener(this);
        ll_editcon_sex1.setOnClickListener(this);
        ll_editcon_sex2.setOnClickListener(this);
        ll_editcon_sex3.setOnClickListener(this);
        // Applies the starting count of 1, so only the first attendee block is visible on open.
        changView();

    }

    /**
     * Shows blocks p1 through p<number>. A count outside 1 to 3 matches no branch and leaves
     * visibility unchanged.
     */
    private void changView() {
        //根据人数，改变界面
        if (number == 1) {
            ll_editconference_p1.setVisibility(View.VISIBLE);
            ll_editconference_p2.setVisibility(View.GONE);
            ll_editconference_p3.setVisibility(View.GONE);
        }
        if (number == 2) {
            ll_editconference_p1.setVisibility(View.VISIBLE);
            ll_editconference_p2.setVisibility(View.VISIBLE);
            ll_editconference_p3.setVisibility(View.GONE);
        }
        if (number == 3) {
            ll_editconference_p1.setVisibility(View.VISIBLE);
            ll_editconference_p2.setVisibility(View.VISIBLE);
            ll_editconference_p3.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        present = new ConferenceHzlPresenterinterImp(this);
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();

    }

    @Override
    protected int getSuccessView() {
        return R.layout.activity_editconference;


    }
    /**
     * Offers the two sex options for one attendee through ListViewDialog. Submission later checks
     * the text of the TextView passed in.
     */
    private void getSex(TextView textView) {
        List<String> nrs = new ArrayList<>();
        nrs.add("男");
        nrs.add("女");
        new ListViewDialog(textView, EditHZConference.this, nrs).show();


    }

    @Override
    public void onClick(View v) {
        // Every click hides the soft keyboard first, including the back and submit taps.
        AppUtils.closeSoftInput(this);
        switch (v.getId()) {
            case R.id.ll_editcon_sex1:
                getSex(tv_editcon_sex1);
                break;
            case R.id.ll_editcon_sex2:
                getSex(tv_editcon_sex2);

                break;
            case R.id.ll_editcon_sex3:
                getSex(tv_editcon_sex3);
                break;
            case R.id.rl_editcof_bcj:
                // The rows set both radio buttons by hand to keep them exclusive. Not attending
                // shows the reason block and hides the attendance block.
                rbt_editcon_bcj.setChecked(true);
                rbt_editcon_cj.setChecked(false);
                ll_editconf_cj.setVisibility(View.GONE);
                ll_editconf_bcj.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_editcof_cj:
                rbt_editcon_bcj.setChecked(false);
                rbt_editcon_cj.setChecked(true);
                ll_editconf_bcj.setVisibility(View.GONE);
                ll_editconf_cj.setVisibility(View.VISIBLE);

                break;
            case R.id.tv_mem_add:
                // Adding at 3 keeps 3. For example, 2 becomes 3, and a further tap stays at 3.
                if (number < 3) {
                    number++;
                } else {
                    number = 3;
                }
                changView();
                break;
            case R.id.tv_mem_delete:
                // Deleting at 1 keeps 1, so the first block can never be hidden.
                if (number <= 1) {
                    number = 1;
                } else {
                    number--;
                }
                changView();
                break;
            case R.id.tool_bar_iv:
                finish();
                break;
            case R.id.tool_bar_title_right:
                // Built only when attending. Each attendee is "name,position,phone,sex", and
                // attendees are joined with "-". For example, two attendees give
                // "A,P1,111,男-B,P2,222,女".
                String members = "";
                // If neither radio button is checked, neither branch runs and nothing is
                // submitted.
                if (rbt_editcon_cj.isChecked()) {
                    // The plate is checked before any attendee, so a missing plate toasts first
                    // even when attendee fields are also empty.
                    if(UIUtils.isEmpty(et_editcon_car.getText())){
                        ToastUtil.showToast("请填写车牌号，如若没有请填写无");
                        return;
                    }
                    // Validation stops at the first incomplete block with a toast. Filled blocks
                    // beyond number are hidden and ignored.
                    for(int i=0;i<number;i++){

                        if (i==0){
                            if (UIUtils.isEmpty(et_editcon_name.getText()) || UIUtils.isEmpty(et_editcon_zw.getText())||(UIUtils.isEmpty(et_editcon_phone.getText()))
                                    ||UIUtils.isEmpty(tv_editcon_sex1.getText())){

                                ToastUtil.showToast("参会人员信息未填写完整");
                                return;
                            }else {
                                members =et_editcon_name.getText().toString()+","+ et_editcon_zw.getText().toString()+","+et_editcon_phone.getText().toString()+","+tv_editcon_sex1.getText().toString();
                            }
                        }
                        if (i==1){
                            if (UIUtils.isEmpty(et_editcon_name2.getText()) || UIUtils.isEmpty(et_editcon_zw2.getText())||(UIUtils.isEmpty(et_editcon_phone2.getText()))
                                    ||UIUtils.isEmpty(tv_editcon_sex2.getText())){

                                ToastUtil.showToast("参会人员2，信息未填写完整");
                                return;
                            }else {
                                members +="-"+et_editcon_name2.getText().toString()+","+et_editcon_zw2.getText().toString()+","+et_editcon_phone2.getText().toString()+","+tv_editcon_sex2.getText().toString();
                            }
                        }
                        if (i==2){
                            if (UIUtils.isEmpty(et_editcon_name3.getText()) || UIUtils.isEmpty(et_editcon_zw3.getText())||(UIUtils.isEmpty(et_editcon_phone3.getText()))
                                    ||UIUtils.isEmpty(tv_editcon_sex3.getText())){

                                ToastUtil.showToast("参会人员3，信息未填写完整");
                                return;
                            }else {
                                members +="-"+et_editcon_name3.getText().toString()+","+  et_editcon_zw3.getText().toString()+","+et_editcon_phone3.getText().toString()+","+tv_editcon_sex3.getText().toString();
                            }
                        }

                    }
                    int i=number;
                    // Argument order: meeting, user, "1" for attending, plate, empty reason, the
                    // first attendee's name, sex, position and phone, then every attendee.
                    present.saveHz(meeting_id,user_id,"1",et_editcon_car.getText().toString(),"",et_editcon_name.getText().toString(),
                            tv_editcon_sex1.getText().toString(),et_editcon_zw.getText().toString(),et_editcon_phone.getText().toString(),members);
                }
                if (rbt_editcon_bcj.isChecked()){
                    if(UIUtils.isEmpty(et_conf_yy.getText())){
                        ToastUtil.showToast("请填写不参加的原因");
                        return;
                    }
                    // Not attending sends "0" and the reason. members is still "", and the car and
                    // first-attendee fields go as typed, possibly empty.
                    present.saveHz(meeting_id,user_id,"0",et_editcon_car.getText().toString(),et_conf_yy.getText().toString(),et_editcon_name.getText().toString(),
                            tv_editcon_sex1.getText().toString(),et_editcon_zw.getText().toString(),et_editcon_phone.getText().toString(),members);

                }


                break;
            default:
                break;
        }
    }

    public void hzSuccess(String isjoin,String msg) {
        // Only an isjoin of "1" closes the form. Any other value, including empty, just shows msg
        // and keeps the form open.
        if(!UIUtils.isEmpty(isjoin)&&isjoin.equals("1")){
            ToastUtil.showToast(msg);
            AppUtils.closeSoftInput(this);
            finish();
        }else {
            ToastUtil.showToast(msg);
        }
        // The event is posted after either outcome.
        EventBus.getDefault().post(new ChangeMessage("ishz"));

    }
}
