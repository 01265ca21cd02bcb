/*
 * Collects a member's personal profile over two on-screen steps and then sends it to a presenter,
 * which adds a new record or modifies an existing one. In edit mode, loadData parses the passed
 * JSON into memberPersondb and starts a chain of presenter lookups through getKey. Each lookup
 * turns one stored dictionary key into display text, and the last one calls initEveryView so the
 * form is filled with both the keys and their texts. Picker rows ask the presenter for a
 * dictionary, and getZD shows it as a list whose choice sets both a label and the matching key
 * field. The page field, switched by the toolbar and the back key through changeView, decides
 * which step is visible and whether the right button advances or saves. Save results come back
 * through onSaveSuccess, getJoinId and onModifySuccess, which store the shzw key in preferences
 * for the next edit and close the screen.
 */
package com.bramevan.macro_ic.ui.activity.home.Member;

import android.app.AlertDialog;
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
import com.bramevan.macro_ic.bean.MemberPersondb;
import com.bramevan.macro_ic.bean.MemberZDBean;
import com.bramevan.macro_ic.eventbus.ChangeMessage;
import com.bramevan.macro_ic.presenter.home.memberImp.MemberPersonPresenterinterImp;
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

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view for MemberPersonPresenterinterImp. The presenter reports back through the
 * public methods getZD, getKey, onSaveSuccess, getJoinId, onModifySuccess, onSuccess, onFaild and
 * onError, and the activity holds the chosen dictionary keys in string fields until save.
 */
public class MemberPersonInfoActivity extends BaseActivity {
    @BindView(R.id.rb_mem_man)
    RadioButton rb_mem_man;
    @BindView(R.id.rb_mem_woman)
    RadioButton rb_mem_woman;
    @BindView(R.id.tv_personal_birth)
    TextView tv_personal_birth;
    @BindView(R.id.et_mem_jg)
    EditText et_mem_jg;

    @BindView(R.id.et_mem_xxdw)
    EditText et_mem_xxdw;
    @BindView(R.id.et_mem_zjbm)
    EditText et_mem_zjbm;
    @BindView(R.id.et_mem_callphone)
    EditText et_mem_callphone;
    @BindView(R.id.et_mem_phone)
    EditText et_mem_phone;

    @BindView(R.id.et_mem_email)
    EditText et_mem_email;
    @BindView(R.id.et_mem_gsmc)
    EditText et_mem_gsmc;
    @BindView(R.id.et_mem_gszw)
    EditText et_mem_gszw;
    @BindView(R.id.et_mem_xhmc)
    EditText et_mem_xhmc;
    @BindView(R.id.et_mem_xhzw)
    EditText et_mem_xhzw;
    @BindView(R.id.tool_bar_title_left)
    TextView tv_left;

    @BindView(R.id.rb_mem_yh)
    RadioButton rb_mem_yh;
    @BindView(R.id.rb_mem_wh)
    RadioButton rb_mem_wh;

    @BindView(R.id.tool_bar_iv)
    ImageView iv_back;
    @BindView(R.id.tool_bar_title_tv)
    TextView tv_title;
    @BindView(R.id.tool_bar_title_right)
    TextView tv_right;

    @BindView(R.id.et_mem_name)
    TextView et_mem_name;

    /**
     * These rows are click targets routed through onClick to the birth picker or to dictionary
     * requests. In edit mode with isMember "2", some of them are made unclickable.
     */
    @BindView(R.id.rl_mem_birth)
    RelativeLayout rl_mem_birth;
    @BindView(R.id.rl_mem_edu)
    RelativeLayout rl_mem_edu;
    @BindView(R.id.rl_mem_sex)
    RelativeLayout rl_mem_sex;

    @BindView(R.id.rl_mem_dpsf)
    RelativeLayout rl_mem_dpsf;
    @BindView(R.id.rl_mem_mz)
    RelativeLayout rl_mem_mz;
    @BindView(R.id.rl_mem_rdzw)
    RelativeLayout rl_mem_rdzw;
    @BindView(R.id.rl_mem_shzw)
    RelativeLayout rl_mem_shzw;
    @BindView(R.id.rl_mem_zc)
    RelativeLayout rl_mem_zc;
    @BindView(R.id.rl_mem_zjlx)
    RelativeLayout rl_mem_zjlx;
    @BindView(R.id.rl_mem_zxzw)
    RelativeLayout rl_mem_zxzw;

    @BindView(R.id.rl_mem_zy)
    RelativeLayout rl_mem_zy;
    @BindView(R.id.slv_personbase)
    ScrollView slv_personbase;

    //是否为编辑
    private String isEdit;

    /**
     * Created in initPresenter. Every dictionary request, key lookup and save goes through it, so
     * it must exist before loadData or any click runs.
     */
    private MemberPersonPresenterinterImp present;
    @BindView(R.id.tv_mem_shzw)
    TextView tv_mem_shzw;
    @BindView(R.id.tv_mem_sex)
    TextView tv_mem_sex;
    @BindView(R.id.tv_personal_mz)
    TextView tv_personal_mz;
    @BindView(R.id.tv_mem_dpsf)
    TextView tv_mem_dpsf;
    @BindView(R.id.tv_mem_zc)
    TextView tv_mem_zc;
    @BindView(R.id.tv_mem_zy)
    TextView tv_mem_zy;
    @BindView(R.id.tv_mem_edu)
    TextView tv_mem_edu;
    @BindView(R.id.tv_mem_zjlx)
    TextView tv_mem_zjlx;
    @BindView(R.id.tv_mem_rdzw)
    TextView tv_mem_rdzw;
    @BindView(R.id.tv_mem_zxzw)
    TextView tv_mem_zxzw;

    //字典的显示内容和对应的key
    private String[] zdArrays;
    /**
     * Parallel to zdArrays, so index i of each holds the value and key of the same dictionary
     * entry. Both arrays are rebuilt on every getZD call.
     */
    private String[] zdArraysKey;
    //选中的key
    private String choseKey;
    private String key;
    /**
     * These default codes are sent on an add when sex or marriage is never tapped. Every
     * assignment and comparison must use the same code, or the match fails.
     */
    private String xb = "XB-01";
    private String hy = "HY-02";
    /**
     * Current step, either 1 or 2. onClick, onKeyDown and changeView all read it, and only page 2
     * lets the right toolbar button save.
     */
    private int page = 1;
    /**
     * Records the tag of the last getZD call. The list click handler uses getZD's parameter of the
     * same name, which shadows this field.
     */
    private String type;

    //身份职务
    private String shzw;
    //民族
    private String mz;
    //担任司法
    private String dpsf;
    //职称
    private String zc;
    //文化程度
    private String xlmc;
    //职业
    private String zy;
    //证件类型
    private String zjlx;
    //所在人大职务
    private String rdzw;
    //在现政务委员职务
    private String zxzw;
    //选中民族的内容
    private String mztext;
    //选中身份职务的内容
    private String shzwtext;
    //选中担任司法的内容
    private String dpsftext;
    //职称内容
    private String zctext;
    //学历文化学位内容选择
    private String xlmctext;
    //证件类型内容
    private String zjlxtext;
    //人大代表职务
    private String rdzwtext;
    //在现政务委员职务 类型文字
    private String zxzwtext;
    //职业
    private String zytext;

    //是否为审核状态的查看(1为只读)
    private String isAudit;
    //解析出的个人信息
    private MemberPersondb memberPersondb;
    private ChoicePopWindow popWindou;
    private String hytext;
    private String xbtext;
    @BindView(R.id.tv_mem_zjlx_go)
    TextView tv_mem_zjlx_go;
    @BindView(R.id.tv_mem_zy_go)
    TextView tv_mem_zy_go;
    @BindView(R.id.tv_mem_person_csrq_go)
    TextView tv_mem_person_csrq_go;
    @BindView(R.id.tv_mem_shzw_go)
    TextView tv_mem_shzw_go;
    @BindView(R.id.tv_mem_mz_go)
    TextView tv_mem_mz_go;
    @BindView(R.id.tv_mem_dpsf_go)
    TextView tv_mem_dpsf_go;
    @BindView(R.id.tv_mem_zc_go)
    TextView tv_mem_zc_go;
    @BindView(R.id.tv_mem_xlmc_go)
    TextView tv_mem_xlmc_go;
    @BindView(R.id.tv_mem_rdzw_go)
    TextView tv_mem_rdzw_go;
    @BindView(R.id.tv_mem_zxzw_go)
    TextView tv_mem_zxzw_go;
    @BindView(R.id.ll_gr_scend)
    LinearLayout ll_gr_scend;
    //当前步骤图标
    @BindView(R.id.iv_mem_fr_bz)
    ImageView iv_mem_fr_bz;
    @BindView(R.id.ll_gr_first)
    LinearLayout ll_gr_first;
    @BindView(R.id.rl_mem_gr_scend_off)
    RelativeLayout rl_mem_gr_scend_off;
    @BindView(R.id.rl_mem_gr_first_off)
    RelativeLayout rl_mem_gr_first_off;
    @BindView(R.id.ll_mem_person_gr)
    LinearLayout ll_mem_person_gr;

    @Override
    protected void loadData() {
        try {
            // Concatenating with "" turns a missing extra into the text "null" rather than null.
            // Later equals("1") checks therefore simply fail instead of throwing.
            isAudit = "" + getIntent().getStringExtra("isAudit");
        } catch (Exception e) {
            e.printStackTrace();
        }
        //判断是否为编辑  1为编辑
        isEdit = "" + getIntent().getStringExtra("isEdit");
        // Edit mode needs the extra to be exactly "1". Any other value shows the page at once as
        // an empty add form.
        if (!UIUtils.isEmpty(isEdit) && isEdit.equals("1")) {
            setState(LoadingPager.LoadResult.success);
            //接受个人信息
            String jbzl = getIntent().getStringExtra("jbzl");
            Gson gson = new Gson();
            // The checks below require memberPersondb, its base and the base data to be present
            // before the lookup chain calls getters on them. Otherwise the page is shown with
            // nothing prefilled.
            memberPersondb = gson.fromJson(jbzl, MemberPersondb.class);
            if (!UIUtils.isEmpty(memberPersondb) && !UIUtils.isEmpty(memberPersondb.getBase()) && !UIUtils.isEmpty(memberPersondb.getBase().getData())) {
                //显示弹窗
                showProgressDialog("");
                //传递 shzw 的key，type
                shzw = PrefUtils.getprefUtils().getString("shzw", "");
                // The shzw field is seeded from preferences, so a save without re-picking resends
                // the stored key. This lookup starts the getKey chain, whose last step hides the
                // progress dialog and calls initEveryView.
                present.getKEY(PrefUtils.getprefUtils().getString("shzw", ""), "shzw");
            } else {
                setState(LoadingPager.LoadResult.success);
            }
        } else {
            setState(LoadingPager.LoadResult.success);
        }

    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        tv_title.setText("基本资料");

        // The activity is the single click listener for every row, radio button and toolbar item,
        // and onClick tells them apart by view id.
        rl_mem_sex.setOnClickListener(this);
        rl_mem_birth.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setOnClickListener(this);
        tv_left.setOnClickListener(this);
        rl_mem_mz.setOnClickListener(this);
        rl_mem_shzw.setOnClickListener(this);

        rl_mem_dpsf.setOnClickListener(this);
        rl_mem_zc.setOnClickListener(this);
        rl_mem_edu.setOnClickListener(this);
        rl_mem_zjlx.setOnClickListener(this);
        rl_mem_rdzw.setOnClickListener(this);
        rl_mem_zxzw.setOnClickListener(this);

        rb_mem_man.setOnClickListener(this);
        rb_mem_woman.setOnClickListener(this);
        rb_mem_yh.setOnClickListener(this);
        rb_mem_wh.setOnClickListener(this);

        rl_mem_zy.setOnClickListener(this);

        //判断状态，给上一步，下一步等按钮赋值
        changeView();

        // Prefilling runs only under the same edit-mode conditions as loadData. When getKey's
        // chain calls this method again, the fields are filled a second time with the looked-up
        // texts.
        if (!UIUtils.isEmpty(isEdit) && isEdit.equals("1") && !UIUtils.isEmpty(memberPersondb)
                && !UIUtils.isEmpty(memberPersondb.getBase()) && !UIUtils.isEmpty(memberPersondb.getBase().getData())) {
            et_mem_name.setText(memberPersondb.getBase().getData().getXm());
            // Any sex code other than "XB-01", including a missing one, checks the woman button.
            xb = "" + memberPersondb.getBase().getData().getXb();
            if (xb.equals("XB-01")) {
                rb_mem_man.setChecked(true);
                rb_mem_woman.setChecked(false);
            } else {
                if (UIUtils.isEmpty(memberPersondb.getBase().getData().getXb())) {
                    // Worked case: a null stored code gives "" + null = "null", which fails the
                    // test above. This check on the raw value then resets xb to "XB-02", so the
                    // code sent on save matches the checked woman button.
                    xb = "XB-02";
                }
                rb_mem_woman.setChecked(true);
                rb_mem_man.setChecked(false);
            }

            // Follows the same pattern as sex: "HY-02" checks yh, and any other value checks wh. A
            // missing value is reset to "HY-01" so that the sent code matches the checked button.
            hy =  ""+memberPersondb.getBase().getData().getHyzk();
            if(hy.equals("HY-02")){
                rb_mem_yh.setChecked(true);
                rb_mem_wh.setChecked(false);
            }else {
                if (UIUtils.isEmpty(memberPersondb.getBase().getData().getHyzk())) {
                    hy = "HY-01";
                }
                rb_mem_wh.setChecked(true);
                rb_mem_yh.setChecked(false);
            }

            tv_personal_birth.setText(memberPersondb.getBase().getData().getCsrq());
            et_mem_jg.setText(memberPersondb.getBase().getData().getJg());

            et_mem_xxdw.setText(memberPersondb.getBase().getData().getXxmc());
            et_mem_zjbm.setText(memberPersondb.getBase().getData().getRyzjbm());
            et_mem_callphone.setText(memberPersondb.getBase().getData().getYddh());
            et_mem_phone.setText(memberPersondb.getBase().getData().getGddh());
            et_mem_email.setText(memberPersondb.getBase().getData().getDzyx());
            et_mem_gsmc.setText(memberPersondb.getBase().getData().getGsmc());
            et_mem_gszw.setText(memberPersondb.getBase().getData().getGszw());
            et_mem_xhmc.setText(memberPersondb.getBase().getData().getTtxhmc());
            et_mem_xhzw.setText(memberPersondb.getBase().getData().getTtxhzw());
            //isMember 为 2 时部分资料不可修改
            if (!UIUtils.isEmpty(PrefUtils.getprefUtils().getString("isMember", ""))
                    && PrefUtils.getprefUtils().getString("isMember", "").equals("2")) {
                // Only these fields are locked. Made unfocusable and unclickable, they no longer
                // reach onClick, so their values are sent unchanged on save.
                et_mem_name.setFocusable(false);
                et_mem_name.setClickable(false);
                rl_mem_birth.setFocusable(false);
                rl_mem_birth.setClickable(false);
                rb_mem_man.setFocusable(false);
                rb_mem_man.setClickable(false);
                rb_mem_woman.setFocusable(false);
                rb_mem_woman.setClickable(false);
                rl_mem_zjlx.setFocusable(false);
                rl_mem_zjlx.setClickable(false);
                et_mem_zjbm.setFocusable(false);
                et_mem_zjbm.setClickable(false);
                rl_mem_shzw.setFocusable(false);
                rl_mem_shzw.setClickable(false);
            }
        }
        // initView runs after the radio and text setup and copies stored keys and looked-up texts
        // into the pickers. checkAudit runs last, so its read-only layout overrides the step
        // layout set by changeView.
        initView();
        checkAudit();
    }

    /**
     * 判断是否是审核状态的查看(审核中,审核成功)
     */
    private void checkAudit() {
        // Read-only mode shows both steps at once and hides the step buttons and the arrow
        // markers. As a result, the page value no longer changes what is visible.
        if (isAudit.equals("1")) {
            tv_right.setVisibility(View.GONE);
            tv_left.setVisibility(View.GONE);
            iv_back.setVisibility(View.VISIBLE);
            tv_title.setText("基本资料");
            ll_gr_first.setVisibility(View.VISIBLE);
            ll_gr_scend.setVisibility(View.VISIBLE);
            iv_mem_fr_bz.setVisibility(View.GONE);
            rl_mem_gr_scend_off.setVisibility(View.VISIBLE);
            rl_mem_gr_first_off.setVisibility(View.VISIBLE);
            rl_mem_gr_scend_off.setOnClickListener(null);
            rl_mem_gr_first_off.setOnClickListener(null);

            tv_mem_shzw_go.setVisibility(View.GONE);
            tv_mem_mz_go.setVisibility(View.GONE);
            tv_mem_dpsf_go.setVisibility(View.GONE);
            tv_mem_zc_go.setVisibility(View.GONE);
            tv_mem_xlmc_go.setVisibility(View.GONE);
            tv_mem_zjlx_go.setVisibility(View.GONE);
            tv_mem_rdzw_go.setVisibility(View.GONE);
            tv_mem_zxzw_go.setVisibility(View.GONE);
            tv_mem_zy_go.setVisibility(View.GONE);
            tv_mem_person_csrq_go.setVisibility(View.GONE);

            //显示空
            tv_personal_mz.setHint("");
            tv_mem_dpsf.setHint("");
            tv_mem_zc.setHint("");
            tv_mem_zy.setHint("");
            tv_mem_edu.setHint("");


            et_mem_xxdw.setHint("");
            et_mem_email.setHint("");
            et_mem_gsmc.setHint("");
            et_mem_gszw.setHint("");
            tv_mem_rdzw.setHint("");
            tv_mem_zxzw.setHint("");
            et_mem_xhzw.setHint("");
            et_mem_xhmc.setHint("");
            et_mem_phone.setHint("");
        }
    }

    @Override
    public void onClick(View view) {
        // The keyboard is closed before every routed click, so pickers and dialogs open without it
        // covering them.
        AppUtils.closeSoftInput(this);
        switch (view.getId()) {
            case R.id.rl_mem_birth://出生年月
                choseTime();
                break;
            case R.id.tool_bar_iv://退出
                showSendDialog();
                break;
            case R.id.tool_bar_title_right://下一步/保存
                // Only page 2 validates and saves. On page 1 the same button just advances without
                // checking anything.
                if (page == 2) {
                    // Required here are the shzw label, name, birth date, et_mem_jg, zjlx label,
                    // mobile number and ID number. Every other field may be empty and is sent as
                    // it stands.
                    if (!UIUtils.isEmpty(tv_mem_shzw.getText())
                            && !UIUtils.isEmpty(et_mem_name.getText())
                            && !UIUtils.isEmpty(tv_personal_birth.getText())
                            && !UIUtils.isEmpty(et_mem_jg.getText())
                            && !UIUtils.isEmpty(tv_mem_zjlx.getText())
                            && !UIUtils.isEmpty(et_mem_callphone.getText())
                            && !UIUtils.isEmpty(et_mem_zjbm.getText())
                            && !UIUtils.isEmpty(et_mem_zjbm.getText().toString())
                            ) {
                        // memberPersondb is set only in loadData's edit branch, so its presence
                        // chooses modify over add. This holds even when its base data was empty.
                        if (UIUtils.isEmpty(memberPersondb)) {
                            //添加人员信息
                            present.addDeta(et_mem_name.getText().toString(),//姓名
                                    xb,//姓别
                                    tv_personal_birth.getText().toString(),//出生年月
                                    et_mem_jg.getText().toString(),//籍贯
                                    mz,//民族
                                    hy,//婚姻
                                    zy,//职业
                                    zc,//职称
                                    zjlx,//zjlx 证件类型
                                    et_mem_zjbm.getText().toString(),//证件号码
                                    dpsf,//dpsf 担任司法
                                    xlmc,//xlmc  学位学历
                                    et_mem_xxdw.getText().toString(),//xxdw 学校单位
                                    et_mem_callphone.getText().toString(),//yddh 移动电话
                                    et_mem_phone.getText().toString(),//gddh 固定电话
                                    et_mem_email.getText().toString(),//dzyx 电子邮箱
                                    et_mem_gsmc.getText().toString(),//gsmc 公司名称
                                    et_mem_gszw.getText().toString(),//gszw 公司职务
                                    rdzw,//rdzw 人大代表
                                    zxzw,//zxzw 政协职务
                                    et_mem_xhmc.getText().toString(),//ttxhmc 团体协会名称
                                    et_mem_xhzw.getText().toString());//ttxhzw 团体协会职务
                        } else {
                            //修改人员信息
                            PrefUtils.getprefUtils().getString("joinId", "");
                            // rybid comes from preferences rather than the parsed record and tells
                            // the presenter which record to modify.
                            String rybid = PrefUtils.getprefUtils().getString("rybid", "");
                            present.modifyDeta(et_mem_name.getText().toString(),//姓名
                                    xb,//姓别
                                    tv_personal_birth.getText().toString(),//出生年月
                                    et_mem_jg.getText().toString(),//籍贯
                                    mz,//民族
                                    hy,//婚姻
                                    zy,//职业
                                    zc,//职称
                                    zjlx,//zjlx 证件类型
                                    et_mem_zjbm.getText().toString(),//证件号码
                                    dpsf,//dpsf 担任司法
                                    xlmc,//xlmc  学位学历
                                    et_mem_xxdw.getText().toString(),//xxdw 学校单位
                                    et_mem_callphone.getText().toString(),//yddh 移动电话
                                    et_mem_phone.getText().toString(),//gddh 固定电话
                                    et_mem_email.getText().toString(),//dzyx 电子邮箱
                                    et_mem_gsmc.getText().toString(),//gsmc 公司名称
                                    et_mem_gszw.getText().toString(),//gszw 公司职务
                                    rdzw,//rdzw 人大代表
                                    zxzw,//zxzw 政协职务
                                    et_mem_xhmc.getText().toString(),//ttxhmc 团体协会名称
                                    et_mem_xhzw.getText().toString(),//ttxhzw 团体协会职务
                                    rybid);
                        }
                    } else {
                        ToastUtil.showToast("资料未填写完整");
                    }
                } else {
                    // Advancing from page 1 needs no validation. Required fields on both steps are
                    // checked together on save.
                    page = 2;
                    changeView();
                }
                break;
            case R.id.tool_bar_title_left://上一步
                page = 1;
                changeView();
                break;
            case R.id.rl_mem_edu://文化程度
                // Each row requests one dictionary by code together with a tag. The reply arrives
                // in getZD, where the tag decides which label and key field are filled.
                present.getZD("4.1.9", "xl");
                break;
            case R.id.rl_mem_mz: {//民族
                present.getZD("4.1.5", "mz");
                break;
            }
            case R.id.rl_mem_shzw: {//身份类型
                // Appending "" keeps s non-null. joinObjId "2" picks one dictionary code, and any
                // other value, including a missing one, picks the other.
                String s = PrefUtils.getprefUtils().getString("joinObjId", "") + "";
                if (s.equals("2")) {
                    present.getZD("4.2.8", "shzw");
                } else {
                    present.getZD("4.2.9", "shzw");
                }
                break;
            }
            case R.id.rl_mem_dpsf: {//担任司法
                present.getZD("4.1.3", "dpsf");
                break;
            }
            case R.id.rl_mem_zc: {//职称
                present.getZD("4.1.14", "zc");
                break;
            }
            case R.id.rl_mem_zjlx: {//zjlx 证件类型
                present.getZD("4.1.10", "zjlx");
                break;
            }
            case R.id.rl_mem_rdzw: {//rdzw 人大代表
                present.getZD("4.1.26", "rdzw");
                break;
            }
            case R.id.rl_mem_zxzw: {//zxzw 政协职务
                present.getZD("4.1.25", "zxzw");
                break;
            }
            case R.id.rl_mem_zy: {//zy 职业
                present.getZD("4.1.12", "zy");
                break;
            }
            //修改婚姻
            case R.id.rb_mem_yh: {
                // Each radio tap sets the code sent on save and unchecks the partner button,
                // keeping hy or xb in step with what is checked.
                hy = "HY-02";
                rb_mem_yh.setChecked(true);
                if (rb_mem_wh.isChecked()) {
                    rb_mem_wh.setChecked(false);
                }
                break;
            }
            case R.id.rb_mem_wh: {
                hy = "HY-01";
                rb_mem_wh.setChecked(true);
                if (rb_mem_yh.isChecked()) {
                    rb_mem_yh.setChecked(false);
                }
                break;
            }
            //判断性别
            case R.id.rb_mem_man: {
                // Mirrors the marriage handling: xb changes only through these two taps or through
                // edit-mode prefill.
                xb = "XB-01";
                rb_mem_man.setChecked(true);
                if (rb_mem_woman.isChecked()) {
                    rb_mem_woman.setChecked(false);
                }
                break;
            }
            case R.id.rb_mem_woman: {
                xb = "XB-02";
                rb_mem_woman.setChecked(true);
                if (rb_mem_man.isChecked()) {
                    rb_mem_man.setChecked(false);
                }
                break;
            }
            default:
                break;
        }
    }

    private void choseTime() {
        // Only the first three setType flags are true, so the picker offers year, month and day
        // without a time. The chosen date is written to the birth label through getTime.
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tv_personal_birth.setText(getTime(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .isCenterLabel(false)
                .build();
        pvTime.show();
    }

    private String getTime(Date date) {
        // Produces a four-digit year, two-digit month and two-digit day joined by hyphens,
        // formatted with the default locale. The save path sends this text as it is.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 判断状态，给上一步，下一步等按钮赋值
     */
    private void changeView() {
        // Both branches scroll to the top so a new step starts at its first field. Page 1 shows
        // the back icon and "下一步", while page 2 hides the back icon and shows "上一步" and "保存".
        if (page == 1) {
            slv_personbase.fullScroll(ScrollView.FOCUS_UP);
            iv_back.setVisibility(View.VISIBLE);
            tv_right.setVisibility(View.VISIBLE);
            tv_right.setText("下一步");
            tv_left.setVisibility(View.GONE);

            iv_mem_fr_bz.setBackgroundResource(R.mipmap.img_gr_one);
            ll_gr_first.setVisibility(View.VISIBLE);
            ll_gr_scend.setVisibility(View.GONE);
        }
        if (page == 2) {
            slv_personbase.fullScroll(ScrollView.FOCUS_UP);
            iv_back.setVisibility(View.GONE);
            tv_right.setVisibility(View.VISIBLE);
            tv_right.setText("保存");
            tv_left.setVisibility(View.VISIBLE);
            tv_left.setText("上一步");

            iv_mem_fr_bz.setBackgroundResource(R.mipmap.img_gr_two);
            ll_gr_first.setVisibility(View.GONE);
            ll_gr_scend.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed (returns true). On page 2 it steps back: 2 - 1 gives
        // page 1. On page 1 it asks for confirmation before leaving.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (page == 1) {
                AppUtils.closeSoftInput(this);
                showSendDialog();
            } else {
                page = page - 1;
                //关闭键盘
                AppUtils.closeSoftInput(this);
                changeView();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 离开前的确认弹框
     */
    private void showSendDialog() {
        // In read-only audit mode nothing can be unsaved, so the screen closes without asking.
        if (isAudit.equals("1")) {
            finish();
        } else {
            AlertDialog mDialog = new AlertDialog.Builder(MemberPersonInfoActivity.this).create();
            // show() comes before setContentView so the dialog window exists and its content can
            // be replaced by pop_sure_item. The findViewById calls below read views from that
            // layout.
            mDialog.show();
            if (mDialog.getWindow() == null) return;
            mDialog.getWindow().setContentView(R.layout.pop_sure_item);
            TextView tv_name = (TextView) mDialog.findViewById(R.id.tv_name);
            TextView tv_msg = (TextView) mDialog.findViewById(R.id.tv_msg);
            Button btn_cancle = (Button) mDialog.findViewById(R.id.btn_cancle);
            Button btn_sure = (Button) mDialog.findViewById(R.id.btn_sure);
            btn_cancle.setText("取消");
            btn_sure.setText("确定");
            tv_name.setText("温馨提示");
            if (tv_msg != null && btn_cancle != null && btn_sure != null) {
                tv_msg.setText("填写的资料还未保存呢！\n确定离开么？");
                btn_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mDialog.dismiss();
                    }
                });
                // Only confirming finishes the activity. Cancelling just closes the dialog and
                // keeps the form and its entered values.
                btn_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MemberPersonInfoActivity.this.finish();
                        mDialog.dismiss();
                    }
                });
            }
        }
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // Passing the activity lets the presenter call the public callbacks below.
        present = new MemberPersonPresenterinterImp(this);
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    /**
     * 字典数据返回后弹出选择列表
     *
     * @param bean 字典数据
     * @param type 字典类型
     */
    public void getZD(MemberZDBean bean, String type) {

        // listtext and listkey are built in the same loop as the arrays. The click handler
        // captures them, so each open dialog keeps its own entries.
        List<String> listtext = new ArrayList<>();
        List<String> listkey = new ArrayList<>();
        this.type = "" + type;

        if (!UIUtils.isEmpty(zdArrays)) {
            zdArrays = null;
            zdArraysKey = null;
        }

        // An empty bean leaves both arrays null, and the check below then returns without showing
        // a dialog.
        if (!UIUtils.isEmpty(bean)) {
            zdArrays = new String[bean.getData().size()];
            zdArraysKey = new String[bean.getData().size()];
            for (int i = 0; i < bean.getData().size(); i++) {
                listtext.add(bean.getData().get(i).getParam_value());
                listkey.add(bean.getData().get(i).getParam_key());
                zdArrays[i] = bean.getData().get(i).getParam_value();
                zdArraysKey[i] = bean.getData().get(i).getParam_key();
            }
        } else {
            zdArrays = null;
            zdArraysKey = null;
        }

        if (UIUtils.isEmpty(zdArrays)) {
            return;
        }

        // The tag picks the label that shows the choice. An unknown tag returns before any dialog
        // is created.
        TextView textView = null;
        if (type.equals("mz")) {
            textView = tv_personal_mz;
        } else if (type.equals("shzw")) {
            textView = tv_mem_shzw;
        } else if (type.equals("dpsf")) {
            textView = tv_mem_dpsf;
        } else if (type.equals("zc")) {
            textView = tv_mem_zc;
        } else if (type.equals("xl")) {
            textView = tv_mem_edu;
        } else if (type.equals("zjlx")) {
            textView = tv_mem_zjlx;
        } else if (type.equals("rdzw")) {
            textView = tv_mem_rdzw;
        } else if (type.equals("zxzw")) {
            textView = tv_mem_zxzw;
        } else if (type.equals("zy")) {
            textView = tv_mem_zy;
        } else {
            return;
        }

        // The click listener set below decides what a selection does.
        final ListViewDialog listViewDialog = new ListViewDialog(textView, MemberPersonInfoActivity.this, listtext, listkey);
        //显示
        listViewDialog.show();
        final TextView finalTextView = textView;
        listViewDialog.getmListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // The row position indexes both parallel lists, so it yields the value and key of
                // the same entry. For example, tapping row 2 shows listtext[2] and sets choseKey
                // to listkey[2].
                if (!UIUtils.isEmpty(listtext) && !UIUtils.isEmpty(listkey)) {
                    finalTextView.setText(listtext.get(position).toString());
                    choseKey = listkey.get(position).toString();
                }
                // The key is copied into the field named by the tag. Save sends these fields, not
                // the label texts.
                if (type.equals("mz")) {
                    mz = choseKey;
                } else if (type.equals("shzw")) {
                    shzw = choseKey;
                } else if (type.equals("dpsf")) {
                    dpsf = choseKey;
                } else if (type.equals("zc")) {
                    zc = choseKey;
                } else if (type.equals("xl")) {
                    xlmc = choseKey;
                } else if (type.equals("zjlx")) {
                    zjlx = choseKey;
                } else if (type.equals("rdzw")) {
                    rdzw = choseKey;
                } else if (type.equals("zxzw")) {
                    zxzw = choseKey;
                } else if (type.equals("zy")) {
                    zy = choseKey;
                } else {
                    listViewDialog.dismiss();
                    return;
                }
                listViewDialog.dismiss();
            }
        });
    }

    /**
     * 获取joinId成功后的回调
     */
    public void getJoinId() {
        //修改完个人信息后更新个人信息页面
        EventBus.getDefault().post(new ChangeMessage(""));
        //修改成功后重新对更改后的信息进行赋值
        PrefUtils.getprefUtils().putString("shzw", shzw);
        // The shzw key stored just above is the one loadData reads to seed the next edit's lookup
        // chain. The ChangeMessage post lets subscribers refresh the shown profile.
        ToastUtil.showToast("保存成功");
        AppUtils.closeSoftInput(this);
        finish();
    }

    /**
     * 保存成功后获取更新用户角色的参数(joinId)
     */
    public void onSaveSuccess() {
        // Every role parameter comes from preferences except superviewMemo, which is the shzw key
        // currently chosen. Note that getJoinId receives relateObjId before belongUnitId.
        String userId = PrefUtils.getprefUtils().getString("user_id", "");
        String registType = PrefUtils.getprefUtils().getString("user_name", "");
        String belongUnitId = PrefUtils.getprefUtils().getString("joinObjId", "");
        String belongUnitName = PrefUtils.getprefUtils().getString("joinObjName", "");
        String relateObjId = PrefUtils.getprefUtils().getString("memberType", "");
        String superviewMemo = shzw;
        present.getJoinId(userId, registType, relateObjId, belongUnitId, belongUnitName, superviewMemo);
    }

    /**
     * 修改个人信息成功
     */
    public void onModifySuccess(String message) {
        // Performs the same completion steps as getJoinId but shows the presenter's message and
        // makes no role request.
        EventBus.getDefault().post(new ChangeMessage(""));
        PrefUtils.getprefUtils().putString("shzw", shzw);
        ToastUtil.showToast(message);
        AppUtils.closeSoftInput(this);
        finish();
    }

    /**
     * The form stays on its success view. Presenter replies only switch the loading pager state.
     */
    public void onSuccess() {
        setState(LoadingPager.LoadResult.success);
    }

    /**
     * A failure keeps the form visible and editable after showing the message, so the user can
     * correct it and save again.
     */
    public void onFaild(String msg) {
        ToastUtil.showToast(msg);
        setState(LoadingPager.LoadResult.success);
    }

    /**
     * Unlike onFaild, this replaces the form with the pager's error view.
     */
    public void onError() {
        setState(LoadingPager.LoadResult.error);
    }

    /**
     * 依次把各字典的key转换成显示的文字
     *
     * @param shzwtext 转换后的文字
     * @param tag      字典类型
     */
    public void getKey(String shzwtext, String tag) {
        // The chain order is shzw, mz, dpsf, zc, zy, xlmc, zjlx, rdzw, zxzw, and each reply stores
        // its text and requests the next key. For example, a reply tagged "zc" stores zctext and
        // then asks for the zy key. The chain uses the tag "xlmc" where getZD uses "xl".
        if (tag.equals("shzw")) {
            this.shzwtext = shzwtext;
            present.getKEY(memberPersondb.getBase().getData().getMz(), "mz");
        } else if (tag.equals("mz")) {
            mztext = shzwtext;
            present.getKEY(memberPersondb.getBase().getData().getDpsf(), "dpsf");
        } else if (tag.equals("dpsf")) {
            dpsftext = shzwtext;
            present.getKEY(memberPersondb.getBase().getData().getZc(), "zc");
        } else if (tag.equals("zc")) {
            zctext = shzwtext;
            present.getKEY(memberPersondb.getBase().getData().getZy(), "zy");
        } else if (tag.equals("xlmc")) {
            xlmctext = shzwtext;
            present.getKEY(memberPersondb.getBase().getData().getRyzjlx(), "zjlx");
        } else if (tag.equals("zjlx")) {
            zjlxtext = shzwtext;
            present.getKEY(memberPersondb.getBase().getData().getRdzw(), "rdzw");
        } else if (tag.equals("rdzw")) {
            rdzwtext = shzwtext;
            present.getKEY(memberPersondb.getBase().getData().getZxzw(), "zxzw");
        } else if (tag.equals("zxzw")) {
            // The zxzw reply ends the chain: the dialog is hidden and initEveryView refills the
            // form with all the texts now set.
            zxzwtext = shzwtext;
            hideProgressDialog();
            initEveryView();
        } else if (tag.equals("zy")) {
            zytext = shzwtext;
            present.getKEY(memberPersondb.getBase().getData().getXlmc(), "xlmc");
        } else {
            // An unexpected tag ends the chain early so the progress dialog does not stay up.
            // Texts not yet fetched stay null and show as empty labels.
            hideProgressDialog();
            initEveryView();
        }
    }

    /**
     * 给筛选显示的字段赋值
     */
    private void initView() {
        //判断是否为编辑  1为编辑
        if (!UIUtils.isEmpty(isEdit) && isEdit.equals("1") && !UIUtils.isEmpty(memberPersondb)
                && !UIUtils.isEmpty(memberPersondb.getBase()) && !UIUtils.isEmpty(memberPersondb.getBase().getData())) {
            // shzw is not reassigned here and keeps the preference value from loadData. The other
            // keys are copied from the stored data so that an unchanged picker is resent on save,
            // while the labels show the texts from getKey's chain.
            tv_mem_shzw.setText(shzwtext);

            mz = memberPersondb.getBase().getData().getMz();
            tv_personal_mz.setText(mztext);

            dpsf = memberPersondb.getBase().getData().getDpsf();
            tv_mem_dpsf.setText(dpsftext);

            zc = memberPersondb.getBase().getData().getZc();
            tv_mem_zc.setText(zctext);

            zy = memberPersondb.getBase().getData().getZy();
            tv_mem_zy.setText(zytext);

            xlmc = memberPersondb.getBase().getData().getXlmc();
            tv_mem_edu.setText(xlmctext);

            zjlx = memberPersondb.getBase().getData().getRyzjlx();
            tv_mem_zjlx.setText(zjlxtext);

            rdzw = memberPersondb.getBase().getData().getRdzw();
            tv_mem_rdzw.setText(rdzwtext);

            zxzw = memberPersondb.getBase().getData().getZxzw();
            tv_mem_zxzw.setText(zxzwtext);
        }

    }

    @Override
    protected int getSuccessView() {
        // This single layout holds both steps. changeView and checkAudit switch which step
        // sections are visible.
        return R.layout.activity_member_person_one;
    }

}
