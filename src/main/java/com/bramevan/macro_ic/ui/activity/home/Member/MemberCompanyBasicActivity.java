/*
 * Runs a three-step form for entering a company's basic profile, or for editing one passed in as
 * JSON. The page field (1 to 3) drives changePage, which shows one panel at a time. The right
 * toolbar button moves forward and, on page 3, checks the input and sends it through present as an
 * add or a modify. In edit mode, loadData starts a chain of present.getKEY lookups that getKey
 * continues in the order shzw, hyfl, qylx. The last step re-runs initEveryView so the labels it
 * collected are shown. getZD fills a pick list for a dictionary field, and the success methods
 * store shzw in preferences, post a ChangeMessage and close the screen.
 */
package com.bramevan.macro_ic.ui.activity.home.Member;

import android.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.MemberCompanydb;
import com.bramevan.macro_ic.bean.MemberZDBean;
import com.bramevan.macro_ic.eventbus.ChangeMessage;
import com.bramevan.macro_ic.presenter.home.memberImp.MemberCompanyPresenterinterImp;
import com.bramevan.macro_ic.ui.view.ChoicePopWindow;
import com.bramevan.macro_ic.utils.AppUtils;
import com.bramevan.macro_ic.utils.ListViewDialog;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//企业基本资料
public class MemberCompanyBasicActivity extends BaseActivity {
    /**
     * Current form step, kept between 1 and 3; onClick and onKeyDown change it, and changePage
     * reads it to decide which panel is shown.
     */
    private int page = 1;//页码
    TextView tv_left,tv_title, tv_right;
    LinearLayout ll_mem_compang_base, ll_mem_company_first, ll_mem_company_scend, ll_mem_company_third;
    ImageView iv_back;
    RelativeLayout rl_mem_companyinfo_first_off, rl_mem_companyinfo_scend_off, rl_mem_companyinfo_third_off;
    ScrollView slv_companybase;
    TextView tv_mem_clrq, tv_mem_qypp_number, tv_mem_zjfw_number, tv_mem_shzw_go, tv_mem_hyfl_go, tv_mem_qylx_go, tv_mem_clrq_go;
    private ChoicePopWindow popWindou;
    EditText et_mem_qyname, et_mem_tyshxyh, et_mem_zcdz, et_mem_zczj, et_mem_cz, et_mem_yb, et_mem_qywz, et_mem_zgrs, et_mem_dys, et_mem_whrs, et_mem_qylxrname, et_mem_qylxrphone, et_mem_qypp, et_mem_zjfw, et_mem_wmzyrzbm, et_mem_zlglrzbm, et_mem_gxrzbm, et_mem_qyphone;
    RadioButton rb_mem_isgh, rb_mem_nogh, rb_mem_isgxjsrz, rb_mem_nogxjsrz, rb_mem_iswmzyckq, rb_mem_nowmzyckq, rb_mem_iszlglrz, rb_mem_nozlglrz;
    ImageView iv_member_company_bz;
    //字典项选择控件
    TextView tv_mem_shzw, tv_mem_hyfl, tv_mem_qylx;
    RelativeLayout rl_mem_shzw, rl_mem_hyfl, rl_mem_qylx, rl_mem_clrq;
    /**
     * Set only in edit mode, from the "jbzl" intent extra, and stays null in add mode. getKey
     * dereferences it without a check, so the getKEY chain must only run once this has been
     * parsed.
     */
    private MemberCompanydb memberCompanydb;
    private MemberCompanyPresenterinterImp present;
    //字典项数据
    private String[] zdArrays;
    //字典项key值数据
    private String[] zdArraysKey;
    //当前选择的字典项哪个控件
    private String zdtype;
    //当前选择的字典项
    private String choseKey;
    //所属行业key
    private String hyfl;
    //所属行业名称
    private String hyfltext;
    //企业类型Key
    private String qylx;
    //企业类型名称
    private String qylxtext;
    /**
     * The four yes/no flags each hold "SFYX-01" (the "is" button) or "SFYX-02" (the "no" button).
     * In add mode they stay "SFYX-01" until a radio button is clicked, and they are submitted as
     * they stand.
     */
    private String isgh = "SFYX-01";
    private String isgxjsrz = "SFYX-01";
    private String iswmzyck = "SFYX-01";
    private String iszlglrz = "SFYX-01";
    //是否是编辑资料
    private String isEdit = "0";
    /**
     * Key of the selected shzw dictionary item; it is required before submitting and is written
     * back to the "shzw" preference after a save or modify.
     */
    private String shzw;
    private String shzwtext;
    private String memberType,joinObjId,joinObjName;
    private String userid;
    private String username;
    RelativeLayout rl_mem_gxjsrz, rl_mem_wmzyrz, rl_mem_zlglrz;
    View view_mem_gxjsrz, view_mem_wmzyrz, view_mem_zlglrz;
    /**
     * "1" puts the screen into read-only display through checkAudit, and also makes showSendDialog
     * close the screen without asking.
     */
    private String isAudit;

    //设置界面
    @Override
    protected int getSuccessView() {
        return R.layout.activity_member_companyinfo;
    }

    @Override
    protected void loadData() {
        // Login details cached in preferences are copied into fields before the mode is decided.
        userid = PrefUtils.getprefUtils().getString("user_id", "");
        username = PrefUtils.getprefUtils().getString("user_name", "");
        memberType = PrefUtils.getprefUtils().getString("memberType", "");
        joinObjId = PrefUtils.getprefUtils().getString("joinObjId", "");
        joinObjName = PrefUtils.getprefUtils().getString("joinObjName", "");
        try {
            // Appending "" turns a missing extra into the text "null", so the later equals("1")
            // checks work without a null test.
            isAudit = getIntent().getStringExtra("isAudit")+"";
        } catch (Exception e) {
            e.printStackTrace();
        }
        isEdit = getIntent().getStringExtra("isEdit")+"";
        // Edit mode only when the extra is exactly "1"; any other value, including "null", takes
        // the add branch.
        if (!UIUtils.isEmpty(isEdit) && isEdit.equals("1")) {
            setState(LoadingPager.LoadResult.success);
            String qyxx_info =  getIntent().getStringExtra("jbzl");
            // Gson returns null for a null JSON string, and that falls into the empty-check branch
            // below, leaving an empty form.
            memberCompanydb = new Gson().fromJson(qyxx_info,MemberCompanydb.class);
            if (UIUtils.isEmpty(memberCompanydb) ||
                    UIUtils.isEmpty(memberCompanydb.getBase()) ||
                    UIUtils.isEmpty(memberCompanydb.getBase().getData())) {
                setState(LoadingPager.LoadResult.success);
            } else {
                // The progress dialog stays up until the getKEY chain reaches its end in getKey,
                // which hides it.
                showProgressDialog("");
                // The shzw key comes from preferences rather than from the loaded data, so submit
                // validation passes without the user picking it again.
                this.shzw = PrefUtils.getprefUtils().getString("shzw","");
                // First lookup of the chain; getKey stores each returned label and requests the
                // next one (hyfl, then qylx).
                present.getKEY(PrefUtils.getprefUtils().getString("shzw",""), "shzw");
            }
        } else {//添加
            setState(LoadingPager.LoadResult.success);
        }
    }

    //初始化视图
    @Override
    protected void initEveryView() {
        // Runs once from the base lifecycle and again from getKey after the dictionary lookups
        // finish, so every step here must tolerate a second run.
        super.initEveryView();
        iv_back.setOnClickListener(this);
        tv_title.setText("企业基本资料");
        tv_right.setOnClickListener(this);
        tv_left.setOnClickListener(this);
        rl_mem_shzw.setOnClickListener(this);
        rl_mem_qylx.setOnClickListener(this);
        rl_mem_hyfl.setOnClickListener(this);
        rl_mem_clrq.setOnClickListener(this);
        rb_mem_isgh.setOnClickListener(this);
        rb_mem_nogh.setOnClickListener(this);
        rb_mem_isgxjsrz.setOnClickListener(this);
        rb_mem_nogxjsrz.setOnClickListener(this);
        rb_mem_iswmzyckq.setOnClickListener(this);
        rb_mem_nowmzyckq.setOnClickListener(this);
        rb_mem_iszlglrz.setOnClickListener(this);
        rb_mem_nozlglrz.setOnClickListener(this);
        //监听企业品牌字数变化
        et_mem_qypp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the typed length against a limit of 200; for example 37 characters show
                // "37/200".
                tv_mem_qypp_number.setText(s.toString().length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //监听经营范围字数变化
        et_mem_zjfw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tv_mem_zjfw_number.setText(s.toString().length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Shows the panel for the current page before the loaded values are written into the
        // fields.
        changePage();
        if (!UIUtils.isEmpty(isEdit) && isEdit.equals("1")) {
            if (!UIUtils.isEmpty(memberCompanydb) && !UIUtils.isEmpty(memberCompanydb.getBase())
                    && !UIUtils.isEmpty(memberCompanydb.getBase().getData())) {
                // A missing flag is taken as "SFYX-02", so the second button of the pair is
                // checked.
                isgh = memberCompanydb.getBase().getData().getIs_society() + "";
                if (isgh.equals("SFYX-01")) {
                    rb_mem_isgh.setChecked(true);
                    rb_mem_nogh.setChecked(false);
                } else {
                    // The raw getter is checked rather than the concatenated text, so only a null
                    // or empty flag is replaced; any other value that is not "SFYX-01" is kept as
                    // it is.
                    if (UIUtils.isEmpty(memberCompanydb.getBase().getData().getIs_society())) {
                        isgh = "SFYX-02";
                    }
                    rb_mem_nogh.setChecked(true);
                    rb_mem_isgh.setChecked(false);
                }
                // For each of the three certificate flags, "yes" also reveals that flag's
                // certificate-number row and fills it, while any other value hides the row.
                isgxjsrz = memberCompanydb.getBase().getData().getSfbrzwgxjsqy() + "";
                if (isgxjsrz.equals("SFYX-01")) {
                    rb_mem_isgxjsrz.setChecked(true);
                    rb_mem_nogxjsrz.setChecked(false);
                    rl_mem_gxjsrz.setVisibility(View.VISIBLE);
                    et_mem_gxrzbm.setText(memberCompanydb.getBase().getData().getGxjsqyrzjg());
                } else {
                    if (UIUtils.isEmpty(memberCompanydb.getBase().getData().getSfbrzwgxjsqy())) {
                        isgxjsrz = "SFYX-02";
                    }
                    rl_mem_gxjsrz.setVisibility(View.GONE);
                    rb_mem_nogxjsrz.setChecked(true);
                    rb_mem_isgxjsrz.setChecked(false);
                }
                iswmzyck = memberCompanydb.getBase().getData().getSfhdwmzyjckq() + "";
                if (iswmzyck.equals("SFYX-01")) {
                    rb_mem_iswmzyckq.setChecked(true);
                    rb_mem_nowmzyckq.setChecked(false);
                    rl_mem_wmzyrz.setVisibility(View.VISIBLE);
                    et_mem_wmzyrzbm.setText(memberCompanydb.getBase().getData().getWmzyrzbm());
                } else {
                    if (UIUtils.isEmpty(memberCompanydb.getBase().getData().getSfhdwmzyjckq())) {
                        iswmzyck = "SFYX-02";
                    }
                    rl_mem_wmzyrz.setVisibility(View.GONE);
                    rb_mem_nowmzyckq.setChecked(true);
                    rb_mem_iswmzyckq.setChecked(false);
                }
                iszlglrz = memberCompanydb.getBase().getData().getSftgzlglrz() + "";
                if (iszlglrz.equals("SFYX-01")) {
                    rb_mem_iszlglrz.setChecked(true);
                    rb_mem_nozlglrz.setChecked(false);
                    rl_mem_zlglrz.setVisibility(View.VISIBLE);
                    et_mem_zlglrzbm.setText(memberCompanydb.getBase().getData().getZlglrzmb());
                } else {
                    if (UIUtils.isEmpty(memberCompanydb.getBase().getData().getSftgzlglrz())) {
                        iszlglrz = "SFYX-02";
                    }
                    rl_mem_zlglrz.setVisibility(View.GONE);
                    rb_mem_nozlglrz.setChecked(true);
                    rb_mem_iszlglrz.setChecked(false);
                }
                //赋值
                et_mem_qyname.setText(memberCompanydb.getBase().getData().getQymc());
                et_mem_tyshxyh.setText(memberCompanydb.getBase().getData().getTyshxydm());
                et_mem_zcdz.setText(memberCompanydb.getBase().getData().getQyzcdz());
                et_mem_zczj.setText(memberCompanydb.getBase().getData().getZczj());
                tv_mem_clrq.setText(memberCompanydb.getBase().getData().getClrq());
                et_mem_qyphone.setText(memberCompanydb.getBase().getData().getPhone());
                et_mem_cz.setText(memberCompanydb.getBase().getData().getFax());
                et_mem_yb.setText(memberCompanydb.getBase().getData().getZip_code());
                et_mem_qywz.setText(memberCompanydb.getBase().getData().getQywz());
                et_mem_zgrs.setText(memberCompanydb.getBase().getData().getStaff_number());
                et_mem_dys.setText(memberCompanydb.getBase().getData().getParty_number());
                et_mem_whrs.setText(memberCompanydb.getBase().getData().getCollege_number());
                et_mem_qylxrname.setText(memberCompanydb.getBase().getData().getLxrxm());
                et_mem_qylxrphone.setText(memberCompanydb.getBase().getData().getLxrlxfs());
                et_mem_qypp.setText(memberCompanydb.getBase().getData().getQypp());
                et_mem_zjfw.setText(memberCompanydb.getBase().getData().getJyfw());
                // When the isMember preference is "2", the shzw selector and the company name and
                // credit-code fields are locked against focus and clicks.
                if (PrefUtils.getprefUtils().getString("isMember", "").equals("2")) {
                    rl_mem_shzw.setFocusable(false);
                    rl_mem_shzw.setClickable(false);
                    et_mem_qyname.setFocusable(false);
                    et_mem_qyname.setClickable(false);
                    et_mem_tyshxyh.setFocusable(false);
                    et_mem_tyshxyh.setClickable(false);
                }
            }
        }
        // On the first run shzwtext, hyfltext and qylxtext are still null; they are filled once
        // the getKEY chain has finished and this method runs again.
        initView();
        // Runs last so the read-only layout overrides the toolbar and panel visibility that
        // changePage set above.
        checkAudit();

    }



    //审核中，初始化界面（不同之处）
    private void checkAudit() {
        // In read-only mode all three panels are shown together, the navigation buttons and step
        // image are hidden, and the placeholder hints and selector arrows are removed.
        if (isAudit.equals("1")) {
            tv_right.setVisibility(View.GONE);
            tv_left.setVisibility(View.GONE);
            iv_back.setVisibility(View.VISIBLE);
            tv_title.setText("企业基本资料");
            ll_mem_company_first.setVisibility(View.VISIBLE);
            ll_mem_company_scend.setVisibility(View.VISIBLE);
            ll_mem_company_third.setVisibility(View.VISIBLE);
            iv_member_company_bz.setVisibility(View.GONE);
            rl_mem_companyinfo_first_off.setVisibility(View.VISIBLE);
            rl_mem_companyinfo_scend_off.setVisibility(View.VISIBLE);
            rl_mem_companyinfo_third_off.setVisibility(View.VISIBLE);
            // The overlay rows are made visible but given no click listener.
            rl_mem_companyinfo_first_off.setOnClickListener(null);
            rl_mem_companyinfo_scend_off.setOnClickListener(null);
            rl_mem_companyinfo_third_off.setOnClickListener(null);
            tv_mem_hyfl.setHint("");
            tv_mem_qylx.setHint("");
            et_mem_zcdz.setHint("");
            et_mem_zczj.setHint("");
            tv_mem_clrq.setHint("");
            et_mem_qyphone.setHint("");
            et_mem_cz.setHint("");
            et_mem_yb.setHint("");
            et_mem_qywz.setHint("");
            et_mem_zgrs.setHint("");
            et_mem_dys.setHint("");
            et_mem_whrs.setHint("");
            et_mem_gxrzbm.setHint("");
            et_mem_wmzyrzbm.setHint("");
            et_mem_zlglrzbm.setHint("");
            et_mem_qypp.setHint("");
            et_mem_zjfw.setHint("");
            tv_mem_shzw_go.setVisibility(View.GONE);
            tv_mem_hyfl_go.setVisibility(View.GONE);
            tv_mem_qylx_go.setVisibility(View.GONE);
            tv_mem_clrq_go.setVisibility(View.GONE);
        }
    }

    //各页面显示隐藏
    private void changePage() {
        // Every page scrolls back to the top, swaps the step image and shows exactly one of the
        // three panels.
        if (page == 1) {
            slv_companybase.fullScroll(ScrollView.FOCUS_UP);
            // On page 1 the back icon replaces the "previous" text button, so onClick only handles
            // the back icon there.
            iv_back.setVisibility(View.VISIBLE);
            tv_left.setVisibility(View.GONE);
            iv_member_company_bz.setBackgroundResource(R.mipmap.img_qy_one);
            tv_right.setVisibility(View.VISIBLE);
            tv_right.setText("下一步");
            ll_mem_company_first.setVisibility(View.VISIBLE);
            ll_mem_company_scend.setVisibility(View.GONE);
            ll_mem_company_third.setVisibility(View.GONE);
        }
        if (page == 2) {
            slv_companybase.fullScroll(ScrollView.FOCUS_UP);
            iv_back.setVisibility(View.GONE);
            tv_left.setVisibility(View.VISIBLE);
            tv_left.setText("上一步");
            tv_right.setVisibility(View.VISIBLE);
            tv_right.setText("下一步");
            iv_member_company_bz.setBackgroundResource(R.mipmap.img_qy_two);
            ll_mem_company_first.setVisibility(View.GONE);
            ll_mem_company_scend.setVisibility(View.VISIBLE);
            ll_mem_company_third.setVisibility(View.GONE);
        }
        if (page == 3) {
            slv_companybase.fullScroll(ScrollView.FOCUS_UP);
            iv_back.setVisibility(View.GONE);
            tv_left.setVisibility(View.VISIBLE);
            tv_left.setText("上一步");
            tv_right.setVisibility(View.VISIBLE);
            // The final button reads "修改" (modify) in edit mode and "保存" (save) in add mode,
            // matching the presenter call onClick makes on page 3.
            if (!UIUtils.isEmpty(isEdit) && isEdit.equals("1") ) {
                tv_right.setText("修改");
            } else {
                tv_right.setText("保存");
            }
            iv_member_company_bz.setBackgroundResource(R.mipmap.img_qy_three);
            tv_right.setVisibility(View.VISIBLE);
            ll_mem_company_first.setVisibility(View.GONE);
            ll_mem_company_scend.setVisibility(View.GONE);
            ll_mem_company_third.setVisibility(View.VISIBLE);
        }
    }

    //初始化控件数据
    private void initView() {
        // The hyfl and qylx keys come from the loaded data so that an unchanged form submits the
        // original keys, while the labels come from the getKEY chain.
        if (!UIUtils.isEmpty(isEdit) && isEdit.equals("1") && !UIUtils.isEmpty(memberCompanydb)
                && !UIUtils.isEmpty(memberCompanydb.getBase()) && !UIUtils.isEmpty(memberCompanydb.getBase().getData())) {
            tv_mem_shzw.setText(shzwtext);
            hyfl = memberCompanydb.getBase().getData().getHyfl();
            tv_mem_hyfl.setText(hyfltext);
            qylx = memberCompanydb.getBase().getData().getQylx();
            tv_mem_qylx.setText(qylxtext);
        }
    }

    //点击事件
    @Override
    public void onClick(View v) {
        // Closes the soft keyboard on every click, whichever view was clicked.
        AppUtils.closeSoftInput(MemberCompanyBasicActivity.this);
        switch (v.getId()) {
            case R.id.tool_bar_iv://返回
                // The back icon is only visible on page 1, where it asks before leaving.
                if (page == 1) showSendDialog();
                break;
            case R.id.tool_bar_title_left://上一步
                if (page > 1) {
                    page = page - 1;
                    changePage();
                } else {
                    page = 1;
                }
                break;
            case R.id.tool_bar_title_right://下一步
                // Moving forward checks nothing; all validation happens on the last page.
                if (page < 3) {
                    page = page + 1;
                    changePage();
                } else {
                    page = 3;
                    //提交最后一页的数据
                    if (UIUtils.isEmpty(shzw) || UIUtils.isEmpty(et_mem_qyname.getText())
                            || UIUtils.isEmpty(et_mem_tyshxyh.getText()) || UIUtils.isEmpty(et_mem_qylxrname.getText())
                            || UIUtils.isEmpty(et_mem_qylxrphone.getText()) || UIUtils.isEmpty(hyfl)
                            ) {
                        ToastUtil.showToast("资料未填写完整");
                        return;
                    } else if (!UIUtils.isEmpty(et_mem_qylxrphone.getText()) && et_mem_qylxrphone.getText().toString().length() != 11) {
                        ToastUtil.showToast("手机号码格式错误");
                        return;
                    } else if (!UIUtils.isEmpty(et_mem_tyshxyh.getText()) && et_mem_tyshxyh.getText().toString().length() != 18) {
                        ToastUtil.showToast("统一社会信用证号有误！");
                        return;
                    } else {
                        // Registered capital defaults to 0; trimmed text that does not parse, such
                        // as "12万", is logged and stays 0.
                        double zdczj = 0;
                        //转化需要提交的数值数据类型
                        if (!UIUtils.isEmpty(et_mem_zczj.getText()) && et_mem_zczj.getText().toString().trim().length() > 0) {
                            try {
                                zdczj = Double.valueOf(et_mem_zczj.getText().toString().trim());
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        int zgrs = 0;
                        if (!UIUtils.isEmpty(et_mem_zgrs.getText())) {
                            try {
                                // This text is not trimmed, so " 5" throws NumberFormatException
                                // and the count is sent as 0; the two counts below work the same
                                // way.
                                zgrs = Integer.parseInt(et_mem_zgrs.getText().toString());
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        int dys = 0;
                        if (!UIUtils.isEmpty(et_mem_dys.getText())) {
                            try {
                                dys = Integer.parseInt(et_mem_dys.getText().toString());
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        int zcr = 0;
                        if (!UIUtils.isEmpty(et_mem_whrs.getText())) {
                            try {
                                zcr = Integer.parseInt(et_mem_whrs.getText().toString());
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        // The modify call has the same arguments as the add call plus the company
                        // id read from the "qyid" preference.
                        if (!UIUtils.isEmpty(isEdit) && isEdit.equals("1") ) {
                            String qyid = PrefUtils.getprefUtils().getString("qyid",  "");
                            // Certificate numbers are sent even when their flag is "SFYX-02" and
                            // the row is hidden, so text typed before switching to "no" is still
                            // submitted.
                            present.modifyCompanyBase(et_mem_qyname.getText().toString(), et_mem_tyshxyh.getText().toString(), hyfl,
                                    qylx, et_mem_zcdz.getText().toString(), zdczj, tv_mem_clrq.getText().toString(), et_mem_qywz.getText().toString(),
                                    et_mem_qyphone.getText().toString(), et_mem_cz.getText().toString(), et_mem_yb.getText().toString(), zgrs, dys, zcr,
                                    isgh, et_mem_qypp.getText().toString(), et_mem_zjfw.getText().toString(), et_mem_qylxrname.getText().toString(),
                                    et_mem_qylxrphone.getText().toString(), isgxjsrz, et_mem_gxrzbm.getText().toString(), iswmzyck, et_mem_wmzyrzbm.getText().toString(),
                                    iszlglrz, et_mem_zlglrzbm.getText().toString(),qyid  );
                        } else {
                            //提交企业基本资料
                            present.addCompanyBase(et_mem_qyname.getText().toString(), et_mem_tyshxyh.getText().toString(), hyfl,
                                    qylx, et_mem_zcdz.getText().toString(), zdczj, tv_mem_clrq.getText().toString(), et_mem_qywz.getText().toString(),
                                    et_mem_qyphone.getText().toString(), et_mem_cz.getText().toString(), et_mem_yb.getText().toString(), zgrs, dys, zcr,
                                    isgh, et_mem_qypp.getText().toString(), et_mem_zjfw.getText().toString(), et_mem_qylxrname.getText().toString(),
                                    et_mem_qylxrphone.getText().toString(), isgxjsrz, et_mem_gxrzbm.getText().toString(), iswmzyck, et_mem_wmzyrzbm.getText().toString(),
                                    iszlglrz, et_mem_zlglrzbm.getText().toString() );
                        }
                    }

                }
                break;
            case R.id.rl_mem_shzw:
                // The dictionary code for shzw depends on the joinObjId preference: "2" requests
                // "4.2.8", anything else "4.2.9".
                if (("" + PrefUtils.getprefUtils().getString("joinObjId", "")).equals("2")) {
                    present.getZD("4.2.8", "shzw");
                } else {
                    present.getZD("4.2.9", "shzw");
                }
                break;
            case R.id.rl_mem_qylx://企业类型
                present.getZD("4.3.1", "qylx");
                break;
            case R.id.rl_mem_hyfl://行业分类
                present.getZD("4.3.5", "hyfl");
                break;
            case R.id.rl_mem_clrq://成立日期
                choseTime();
                break;
            // Each radio pair is kept exclusive by hand: a click checks one button, unchecks its
            // partner and sets the matching flag code.
            case R.id.rb_mem_isgh:
                rb_mem_isgh.setChecked(true);
                rb_mem_nogh.setChecked(false);
                isgh = "SFYX-01";
                break;
            case R.id.rb_mem_nogh:
                rb_mem_isgh.setChecked(false);
                rb_mem_nogh.setChecked(true);
                isgh = "SFYX-02";
                break;
            // Choosing "yes" also shows the certificate-number row and its divider; choosing "no"
            // hides both but keeps the typed text.
            case R.id.rb_mem_isgxjsrz:
                rb_mem_isgxjsrz.setChecked(true);
                rb_mem_nogxjsrz.setChecked(false);
                isgxjsrz = "SFYX-01";
                rl_mem_gxjsrz.setVisibility(View.VISIBLE);
                view_mem_gxjsrz.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_mem_nogxjsrz:
                rb_mem_isgxjsrz.setChecked(false);
                rb_mem_nogxjsrz.setChecked(true);
                isgxjsrz = "SFYX-02";
                rl_mem_gxjsrz.setVisibility(View.GONE);
                view_mem_gxjsrz.setVisibility(View.GONE);
                break;
            case R.id.rb_mem_iswmzyckq:
                rb_mem_iswmzyckq.setChecked(true);
                rb_mem_nowmzyckq.setChecked(false);
                iswmzyck = "SFYX-01";
                rl_mem_wmzyrz.setVisibility(View.VISIBLE);
                view_mem_wmzyrz.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_mem_nowmzyckq:
                rb_mem_iswmzyckq.setChecked(false);
                rb_mem_nowmzyckq.setChecked(true);
                iswmzyck = "SFYX-02";
                rl_mem_wmzyrz.setVisibility(View.GONE);
                view_mem_wmzyrz.setVisibility(View.GONE);
                break;
            case R.id.rb_mem_iszlglrz:
                rb_mem_iszlglrz.setChecked(true);
                rb_mem_nozlglrz.setChecked(false);
                iszlglrz = "SFYX-01";
                rl_mem_zlglrz.setVisibility(View.VISIBLE);
                view_mem_zlglrz.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_mem_nozlglrz:
                rb_mem_iszlglrz.setChecked(false);
                rb_mem_nozlglrz.setChecked(true);
                iszlglrz = "SFYX-02";
                rl_mem_zlglrz.setVisibility(View.GONE);
                view_mem_zlglrz.setVisibility(View.GONE);
                break;
        }
    }

    //初始化逻辑对象
    @Override
    protected void initPresenter() {
        super.initPresenter();
        // loadData calls present.getKEY in edit mode, so this must run before loadData.
        present = new MemberCompanyPresenterinterImp(this);
    }

    //开始请求数据
    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    //返回键监听
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps one page toward page 1 instead of leaving; only on page 1 does it go to the
        // leave confirmation. Returning true consumes the key in both cases.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (page == 1) {
                AppUtils.closeSoftInput(MemberCompanyBasicActivity.this);
                showSendDialog();
            } else {
                page = page - 1;
                AppUtils.closeSoftInput(MemberCompanyBasicActivity.this);
                changePage();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //字典项填充
    public void getKey(String data, String source) {
        // Continues the lookup chain: shzw stores its label and requests hyfl, hyfl requests qylx,
        // and qylx ends the chain. For example, data "A" with source "shzw" sets shzwtext to "A"
        // and then requests the hyfl label.
        if (source.equals("shzw")) {
            shzwtext = data;
            present.getKEY(memberCompanydb.getBase().getData().getHyfl(), "hyfl");
        } else if (source.equals("qylx")) {
            qylxtext = data;
            hideProgressDialog();
            // Re-running initEveryView writes the loaded values and, through initView, the three
            // collected labels into the fields.
            initEveryView();
        } else if (source.equals("hyfl")) {
            hyfltext = data;
            present.getKEY(memberCompanydb.getBase().getData().getQylx(), "qylx");
        } else {
            // Any unknown source also ends the chain, so the progress dialog does not stay open.
            hideProgressDialog();
            initEveryView();
        }
    }


    //获取字典项
    public void getZD(MemberZDBean array, final String zdtype) {
        // Builds matching text and key lists in one loop so that a list position selects the same
        // item in both.
        List listtext = new ArrayList<>();
        List listkey = new ArrayList<>();
        this.zdtype = zdtype;
        if (!UIUtils.isEmpty(zdArrays)) {
            zdArrays = null;
            zdArraysKey = null;
        }
        // With no result the arrays are cleared and the method returns before any dialog is shown.
        if (!UIUtils.isEmpty(array)) {
            zdArrays = new String[array.getData().size()];
            zdArraysKey = new String[array.getData().size()];
            for (int i =0;i<array.getData().size();i++) {
                listtext.add(array.getData().get(i).getParam_value());
                listkey.add(array.getData().get(i).getParam_key());
                zdArrays[i] = array.getData().get(i).getParam_value();
                zdArraysKey[i] = array.getData().get(i).getParam_key();
            }
        } else {
            zdArrays = null;
            zdArraysKey = null;
        }
        if (UIUtils.isEmpty(zdArrays)) return;
        final TextView textView;
        // Picks the label that the chosen text is written into; an unknown type returns without a
        // dialog.
        if (zdtype.equals("shzw")) {
            textView = tv_mem_shzw;
        } else if (zdtype.equals("hyfl")) {
            textView = tv_mem_hyfl;
        } else if (zdtype.equals("qylx")) {
            textView = tv_mem_qylx;
        } else {
            return;
        }
        final ListViewDialog listViewDialog = new ListViewDialog(textView, MemberCompanyBasicActivity.this,listtext,listkey);
        listViewDialog.show();
        listViewDialog.getmListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes both lists, so the shown text and the stored key always belong
                // to the same item.
                if (!UIUtils.isEmpty(listtext) && !UIUtils.isEmpty(listkey)) {
                    textView.setText(listtext.get(position).toString());
                    choseKey = listkey.get(position).toString();
                }
                // Uses the final zdtype parameter captured by this listener, not the field, so
                // each dialog writes its own field even if another lookup changes this.zdtype
                // later.
                if (zdtype.equals("shzw")) {
                    shzw = choseKey;
                } else if (zdtype.equals("hyfl")) {
                    hyfl = choseKey;
                } else if (zdtype.equals("qylx")) {
                    qylx = choseKey;
                }
                listViewDialog.dismiss();
            }
        });
    }

    public void onError() {
        // Switches the loading pager to its error state.
        setState(LoadingPager.LoadResult.error);
    }

    public void onSaveSuccess() {
        // After an add succeeds, the login details are read again from preferences and passed with
        // the chosen shzw key to present.getJoinId.
        String user_id = PrefUtils.getprefUtils().getString("user_id", "");
        String user_name = PrefUtils.getprefUtils().getString("user_name", "");
        String joinObjId = PrefUtils.getprefUtils().getString("joinObjId", "");
        String joinObjName = PrefUtils.getprefUtils().getString("joinObjName", "");
        String memberType = PrefUtils.getprefUtils().getString("memberType", "");
        present.getJoinId(user_id, user_name, memberType,joinObjId, joinObjName, shzw);
    }

    public void onModifySuccess(String message) {
        // Stores the submitted shzw key so that a later edit session starts from it in loadData.
        PrefUtils.getprefUtils().putString("shzw", shzw);
        // Other screens subscribed to ChangeMessage are told the company data changed before this
        // screen closes.
        EventBus.getDefault().post(new ChangeMessage(""));
        ToastUtil.showToast(message);
        AppUtils.closeSoftInput(MemberCompanyBasicActivity.this);
        finish();
    }

    public void onSuccess() {
        // Puts the loading pager back into its content state.
        setState(LoadingPager.LoadResult.success);
    }

    public void getJoinId() {
        // Last step of the add flow, reached after getJoinId: it stores shzw, posts the change
        // event, confirms with a toast and closes.
        EventBus.getDefault().post(new ChangeMessage(""));
        PrefUtils.getprefUtils().putString("shzw", shzw);
        ToastUtil.showToast("保存成功");
        AppUtils.closeSoftInput(MemberCompanyBasicActivity.this);
        finish();
    }

    public void onFaild(String message) {
        // Shows the failure message and restores the content state so the form stays on screen for
        // another try.
        ToastUtil.showToast(message);
        setState(LoadingPager.LoadResult.success);
    }

    //选择时间弹出框
    private void choseTime() {
        // The picker shows year, month and day only; the type array turns off hours, minutes and
        // seconds.
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Writes the chosen date as text, which is later submitted as the founding date.
                tv_mem_clrq.setText(getTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, false,
                        false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .isCenterLabel(false)
                .build();
        pvTime.show();
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        // Formats a four-digit year, two-digit month and two-digit day joined by hyphens, using a
        // new formatter on each call.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    //未保存离开提示
    private void showSendDialog() {
        // In read-only mode there is nothing to lose, so the screen closes at once without asking.
        if (!UIUtils.isEmpty(isAudit) && isAudit.equals("1")) {
            finish();
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        // The custom layout is applied only after show(), once the dialog window exists; if there
        // is no window, nothing more is set up.
        dialog.show();
        if (dialog.getWindow() == null) {
            return;
        }
        dialog.getWindow().setContentView(R.layout.pop_sure_item);       //添加布局
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_name);
        TextView tvMessage = (TextView) dialog.findViewById(R.id.tv_msg);
        Button btnCancel = (Button) dialog.findViewById(R.id.btn_cancle);
        Button btnOK = (Button) dialog.findViewById(R.id.btn_sure);
        btnCancel.setText("取消");
        btnOK.setText("确定");
        tvTitle.setText("温馨提示");
        // If the layout lacks the message or either button, the dialog stays as it is, without
        // text or listeners.
        if (tvMessage == null || btnCancel == null || btnOK == null) {
            return;
        }
        tvMessage.setText("填写的资料还未保存呢！\n确定离开么？");
        final AlertDialog finalDialog = dialog;
        final AlertDialog finalDialog1 = dialog;
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalDialog.dismiss();
            }
        });
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming closes the activity and then dismisses the dialog; cancelling only
                // dismisses it.
                finish();
                finalDialog1.dismiss();
            }
        });
    }
}
