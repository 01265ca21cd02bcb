/*
 * Lets the user enter, or in edit mode change, a company's legal-representative record, and
 * submits it through MemberLegalPresenterinterImp, which reports back through the public callback
 * methods here. In edit mode, loadData parses the record from the "frzl" extra and starts a chain
 * of getKEY lookups, one per dictionary field. Each getKey callback stores a display label and
 * requests the next one; the last callback hides the progress dialog and reruns initEveryView, so
 * the form shows both the stored values and their labels. Each dictionary field keeps two values:
 * a code sent on save (mz, dpsf, xlmc, zc, rdzw, zxzw) and a label shown in its TextView. When the
 * "isAudit" extra is "1", the form turns read-only and leaving it skips the unsaved-data prompt.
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
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.MemberCompanydb;
import com.bramevan.macro_ic.bean.MemberZDBean;
import com.bramevan.macro_ic.eventbus.ChangeMessage;
import com.bramevan.macro_ic.presenter.home.memberImp.MemberLegalPresenterinterImp;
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

/**
 * 法人信息页面
 */
public class MemberLegalActivity extends BaseActivity {

    RadioButton rb_mem_isjyqhy;
    RadioButton rb_mem_nojyqhy;
    RadioButton rb_mem_man;//男
    RadioButton rb_mem_woman;//女

    RelativeLayout rl_mem_dpsf;//党派身份
    TextView tv_mem_dpsf;
    TextView tv_mem_dpsf_go;

    RelativeLayout rl_mem_frmz;//民族
    TextView tv_mem_frmz;
    TextView tv_mem_mz_go;

    RelativeLayout rl_mem_fredu;//文化程度
    TextView tv_mem_fredu;
    TextView tv_mem_xlmc_go;

    RelativeLayout rl_mem_rdzw;//任董职务
    TextView tv_mem_rdzw;
    TextView tv_mem_rdzw_go;

    RelativeLayout rl_mem_zc;//职称
    TextView tv_mem_zc;
    TextView tv_mem_zc_go;

    RelativeLayout rl_mem_zxzw;//政协职位
    TextView tv_mem_zxzw;
    TextView tv_mem_zxzw_go;

    RelativeLayout rl_mem_birth;//出生日期
    TextView tv_mem_birth;
    TextView tv_mem_csrq_go;

    EditText et_mem_gszw;
    EditText et_mem_phone;
    EditText et_mem_jg;//籍贯
    EditText et_mem_gqqk;
    EditText et_mem_shzw;//社会职务
    EditText et_mem_name;//姓名
    EditText et_mem_sfzh;//身份证号
    EditText et_mem_callphone;//联系电话

    TextView tv_right;
    ImageView iv_back;
    TextView tv_title;

    LinearLayout ll_mem_fr;

    /**
     * Code sent as the isjyq argument on save. The default matches rb_mem_isjyqhy; onClick or the
     * loaded record replaces it.
     */
    private String isjyq = "SFYX-01";

    private ChoicePopWindow popWindou;
    /**
     * Filled by getZD in the same order as its lists. getZD only checks whether it is empty before
     * showing a picker.
     */
    private String[] zdArrays;
    private String[] zdArraysKey;
    private MemberCompanydb memberCompanydb;
    private MemberLegalPresenterinterImp present;
    private String typetext;
    /**
     * Key of the row last picked in a dictionary dialog. It is copied into whichever code field
     * matches that dialog's type.
     */
    private String choseKey;

    /**
     * 是否为编辑模式（"1" 为编辑）
     */
    private String isEdit;
    /**
     * 民族
     */
    private String mz;
    /**
     * Label for mz, set by getKey during the edit-mode lookup chain and shown by initView. The
     * other *text fields below work the same way.
     */
    private String mztext;

    private String dpsf;
    private String dpsftext;

    private String xlmc;//文化程度
    private String xlmctext;

    private String zc;
    private String zctext;

    private String rdzw;//任董职务
    private String rdzwtext;

    private String zxzw;//政协职务
    private String zxzwtext;
    /**
     * Gender code sent on save. The default matches rb_mem_man being the initial choice.
     */
    private String xb = "XB-01";
    private String qyid;

    private String isAudit;
    RelativeLayout rl_mem_frzl_off;

    @Override
    protected void loadData() {
        try {
            // Appending "" turns a missing extra into the text "null", so the later isAudit.equals
            // calls in checkAudit and showSendDialog cannot throw.
            isAudit = getIntent().getStringExtra("isAudit") + "";
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Company id read from preferences and passed on every add or modify call.
        qyid = PrefUtils.getprefUtils().getString("qyid", "");
        isEdit = getIntent().getStringExtra("isEdit") + "";
        if (UIUtils.isEmpty(isEdit) || !isEdit.equals("1")) {
            setState(LoadingPager.LoadResult.success);
        } else {
            setState(LoadingPager.LoadResult.success);
            String frzl = getIntent().getStringExtra("frzl");
            // Gson returns null for a null string, so a missing "frzl" extra leaves
            // memberCompanydb null, and the check below skips the lookups.
            memberCompanydb = new Gson().fromJson(frzl, MemberCompanydb.class);
            if (!UIUtils.isEmpty(memberCompanydb) && !UIUtils.isEmpty(memberCompanydb.getQyfr()) && !UIUtils.isEmpty(memberCompanydb.getQyfr().getData())) {
                showProgressDialog("");
                // Starts the label chain. getKey then requests dpsf, xlmc, zc, rdzw and zxzw in
                // that order, and the last step hides this progress dialog.
                present.getKEY(memberCompanydb.getQyfr().getData().getMz(), "mz");
            } else {
                setState(LoadingPager.LoadResult.success);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Every tap first closes the soft keyboard, whatever the tapped view is.
        AppUtils.closeSoftInput(this);
        switch (v.getId()) {
            // Each button of a pair unchecks the other by hand, which keeps exactly one of the
            // pair checked and keeps the code field in step with it.
            case R.id.rb_mem_isjyqhy:
                isjyq = "SFYX-01";
                rb_mem_isjyqhy.setChecked(true);
                rb_mem_nojyqhy.setChecked(false);
                break;
            case R.id.rb_mem_nojyqhy:
                isjyq = "SFYX-02";
                rb_mem_isjyqhy.setChecked(false);
                rb_mem_nojyqhy.setChecked(true);
                break;
            case R.id.rb_mem_man:
                xb = "XB-01";
                rb_mem_man.setChecked(true);
                if (rb_mem_woman.isChecked()) {
                    rb_mem_woman.setChecked(false);
                }
                break;
            case R.id.rb_mem_woman:
                xb = "XB-02";
                rb_mem_woman.setChecked(true);
                if (rb_mem_man.isChecked()) {
                    rb_mem_man.setChecked(false);
                }
                break;
            // The toolbar back icon goes through the same leave-confirmation as the hardware back
            // key.
            case R.id.tool_bar_iv:
                showSendDialog();
                break;
            case R.id.rl_mem_dpsf:
                // Asks the presenter for dictionary entries. The second argument comes back to
                // getZD, where it selects the TextView and the code field to fill.
                present.getZD("4.1.3", "dpsf");
                break;
            case R.id.rl_mem_frmz:
                present.getZD("4.1.5", "mz");
                break;
            case R.id.rl_mem_fredu:
                present.getZD("4.1.9", "xlmc");
                break;
            case R.id.rl_mem_rdzw:
                present.getZD("4.1.26", "rdzw");
                break;
            case R.id.rl_mem_zc:
                present.getZD("4.1.14", "zc");
                break;
            case R.id.rl_mem_zxzw:
                present.getZD("4.1.25", "zxzw");
                break;
            case R.id.rl_mem_birth:
                choseTime();
                break;
            // Checks run in this order, and the first failure shows its toast: phone empty, phone
            // not 11 characters (a 10-digit number gives "手机号码格式错误"), name or ID empty, ID not 18
            // characters. Only then is the record sent.
            case R.id.tool_bar_title_right:
                if (UIUtils.isEmpty(et_mem_callphone.getText())) {
                    ToastUtil.showToast("请填写手机号");
                } else if (!UIUtils.isEmpty(et_mem_callphone.getText()) && et_mem_callphone.getText().toString().length() != 11) {
                    ToastUtil.showToast("手机号码格式错误");
                } else {
                    if (UIUtils.isEmpty(et_mem_name.getText()) || UIUtils.isEmpty(et_mem_sfzh.getText())) {
                        ToastUtil.showToast("资料未填写完整");
                    } else {
                        if (!UIUtils.isEmpty(et_mem_sfzh.getText()) && et_mem_sfzh.getText().toString().length() != 18) {
                            ToastUtil.showToast("身份证号码必须为18位！");
                        } else {
                            if (!UIUtils.isEmpty(isEdit) && isEdit.equals("1")) {
                                // Passed only on modify. It stays empty when the loaded record has
                                // no data section.
                                String frxxzj = "";
                                if (!UIUtils.isEmpty(memberCompanydb)
                                        && !UIUtils.isEmpty(memberCompanydb.getQyfr())
                                        && !UIUtils.isEmpty(memberCompanydb.getQyfr().getData())) {
                                    frxxzj = memberCompanydb.getQyfr().getData().getFrxxzj();
                                }

                                // mz, dpsf, xlmc, zc, rdzw and zxzw hold dictionary keys, not the
                                // labels shown. The birth date is the yyyy-MM-dd text set by the
                                // picker or by the loaded record.
                                present.modifyData(tv_mem_birth.getText().toString(), et_mem_jg.getText().toString(), mz, dpsf,
                                        xlmc, et_mem_gszw.getText().toString(), zc, et_mem_callphone.getText().toString(),
                                        et_mem_phone.getText().toString(), et_mem_gqqk.getText().toString(),
                                        isjyq, rdzw, zxzw, "", "", et_mem_shzw.getText().toString(),
                                        et_mem_name.getText().toString(), xb, et_mem_sfzh.getText().toString(), qyid, frxxzj);

                            } else {
                                present.addData(tv_mem_birth.getText().toString(), et_mem_jg.getText().toString(), mz, dpsf,
                                        xlmc, et_mem_gszw.getText().toString(), zc, et_mem_callphone.getText().toString(),
                                        et_mem_phone.getText().toString(), et_mem_gqqk.getText().toString(),
                                        isjyq, rdzw, zxzw, "", "", et_mem_shzw.getText().toString(),
                                        et_mem_name.getText().toString(), xb, et_mem_sfzh.getText().toString(), qyid);
                            }
                        }
                    }
                }
                break;

        }
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();

        //标题栏
        tv_title.setText("法人资料");
        iv_back.setOnClickListener(this);
        tv_right.setOnClickListener(this);

        rl_mem_dpsf.setOnClickListener(this);
        rl_mem_frmz.setOnClickListener(this);
        rl_mem_fredu.setOnClickListener(this);
        rl_mem_rdzw.setOnClickListener(this);
        rl_mem_zc.setOnClickListener(this);
        rl_mem_zxzw.setOnClickListener(this);
        rl_mem_birth.setOnClickListener(this);

        rb_mem_isjyqhy.setOnClickListener(this);
        rb_mem_nojyqhy.setOnClickListener(this);

        rb_mem_man.setOnClickListener(this);
        rb_mem_woman.setOnClickListener(this);

        tv_right.setVisibility(View.VISIBLE);
        // The right toolbar text is "保存" for a new record and "修改" in edit mode. The same isEdit
        // test decides between addData and modifyData on click.
        if (UIUtils.isEmpty(isEdit) || !isEdit.equals("1")) {
            tv_right.setText("保存");
        } else {
            tv_right.setText("修改");
        }
        if (!UIUtils.isEmpty(isEdit) && isEdit.equals("1")) {
            if (!UIUtils.isEmpty(memberCompanydb)) {
                if (!UIUtils.isEmpty(memberCompanydb.getQyfr()) && !UIUtils.isEmpty(memberCompanydb.getQyfr().getData())) {
                    //性别
                    xb = memberCompanydb.getQyfr().getData().getXb() + "";
                    // Any stored value other than "XB-01" checks the woman button. For example, a
                    // null gender becomes the text "null" and fails the first test; if the raw
                    // value counts as empty for UIUtils.isEmpty, xb is then set to "XB-02".
                    if (xb.equals("XB-01")) {//男
                        rb_mem_man.setChecked(true);
                        rb_mem_woman.setChecked(false);
                    } else {
                        if (UIUtils.isEmpty(memberCompanydb.getQyfr().getData().getXb())) {
                            xb = "XB-02";
                        }
                        rb_mem_woman.setChecked(true);
                        rb_mem_man.setChecked(false);
                    }
                    // Same rule: any value other than "SFYX-01" checks the "no" button, and a
                    // missing value is taken as "SFYX-02".
                    isjyq = memberCompanydb.getQyfr().getData().getSyqjyqsfhy() + "";
                    if (isjyq.equals("SFYX-01")) {//是
                        rb_mem_isjyqhy.setChecked(true);
                        rb_mem_nojyqhy.setChecked(false);
                    } else {//否
                        if (UIUtils.isEmpty(memberCompanydb.getQyfr().getData().getSyqjyqsfhy())) {
                            isjyq = "SFYX-02";
                        }
                        rb_mem_nojyqhy.setChecked(true);
                        rb_mem_isjyqhy.setChecked(false);
                    }

                    // These fields are refilled each time initEveryView runs, including the rerun
                    // at the end of the lookup chain.
                    et_mem_name.setText(memberCompanydb.getQyfr().getData().getXm());//姓名
                    tv_mem_birth.setText(memberCompanydb.getQyfr().getData().getCsny());//出生日期
                    et_mem_sfzh.setText(memberCompanydb.getQyfr().getData().getIdentity());//身份证号
                    et_mem_jg.setText(memberCompanydb.getQyfr().getData().getJg());
                    et_mem_gszw.setText(memberCompanydb.getQyfr().getData().getGszw());
                    et_mem_callphone.setText(memberCompanydb.getQyfr().getData().getLxdh());//联系电话
                    et_mem_phone.setText(memberCompanydb.getQyfr().getData().getZj());
                    et_mem_gqqk.setText(memberCompanydb.getQyfr().getData().getGqqk());
                    et_mem_shzw.setText(memberCompanydb.getQyfr().getData().getShzw());
                    // When the "isMember" preference is "2", the name, ID number and gender cannot
                    // be edited. This must stay after the setOnClickListener calls above, because
                    // registering a click listener makes a view clickable again.
                    if (PrefUtils.getprefUtils().getString("isMember", "").equals("2")) {
                        et_mem_name.setFocusable(false);
                        et_mem_name.setClickable(false);
                        et_mem_sfzh.setFocusable(false);
                        et_mem_sfzh.setClickable(false);
                        rb_mem_man.setFocusable(false);
                        rb_mem_man.setClickable(false);
                        rb_mem_woman.setFocusable(false);
                        rb_mem_woman.setClickable(false);
                    }
                }
            }
        }

        // initView puts the stored codes and resolved labels on screen. checkAudit runs last, so
        // its hidden arrows and cleared hints win over anything set before it.
        initView();
        checkAudit();
    }

    private void checkAudit() {
        if (isAudit.equals("1")) {
            rl_mem_frzl_off.setVisibility(View.VISIBLE);
            // Registering even a null listener makes the overlay clickable, so taps on it are
            // consumed instead of passing through.
            rl_mem_frzl_off.setOnClickListener(null);
            tv_right.setVisibility(View.GONE);
            //出生日期
            tv_mem_csrq_go.setVisibility(View.GONE);
            //任董职务
            tv_mem_rdzw_go.setVisibility(View.GONE);
            //职称
            tv_mem_zc_go.setVisibility(View.GONE);
            //学历
            tv_mem_xlmc_go.setVisibility(View.GONE);
            //党派身份
            tv_mem_dpsf_go.setVisibility(View.GONE);
            //政协职务
            tv_mem_zxzw_go.setVisibility(View.GONE);
            //民族
            tv_mem_mz_go.setVisibility(View.GONE);

            // Clears the input prompts, so empty fields in read-only mode show nothing.
            et_mem_jg.setHint("");
            tv_mem_frmz.setHint("");
            tv_mem_dpsf.setHint("");
            tv_mem_fredu.setHint("");
            et_mem_gszw.setHint("");
            et_mem_phone.setHint("");
            et_mem_callphone.setHint("");
            et_mem_gqqk.setHint("");
            et_mem_shzw.setHint("");
        }
    }

    //展示已有数据
    private void initView() {
        // The codes come straight from the record. The labels are the ones getKey resolved and
        // stay null until the lookup chain has finished.
        if (!UIUtils.isEmpty(isEdit) && isEdit.equals("1")) {
            if (!UIUtils.isEmpty(memberCompanydb)) {
                mz = memberCompanydb.getQyfr().getData().getMz();
                tv_mem_frmz.setText(mztext);
                dpsf = memberCompanydb.getQyfr().getData().getZzmm();
                tv_mem_dpsf.setText(dpsftext);
                xlmc = memberCompanydb.getQyfr().getData().getXl();
                tv_mem_fredu.setText(xlmctext);
                zc = memberCompanydb.getQyfr().getData().getZc();
                tv_mem_zc.setText(zctext);
                rdzw = memberCompanydb.getQyfr().getData().getRdzw();
                tv_mem_rdzw.setText(rdzwtext);
                zxzw = memberCompanydb.getQyfr().getData().getZxzw();
                tv_mem_zxzw.setText(zxzwtext);
            }
        }
    }

    //物理返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key and shows the confirmation instead, so the screen is not closed
        // directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppUtils.closeSoftInput(this);
            showSendDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // loadData and onClick both call present, so this must run before either of them.
        present = new MemberLegalPresenterinterImp(this);
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    @Override
    protected int getSuccessView() {
        return R.layout.activity_member_legal;
    }

    private void choseTime() {
        // The boolean array turns on only year, month and day, so no time of day is picked.
        TimePickerView pickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tv_mem_birth.setText(getTime(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")
                .isCenterLabel(false)
                .build();
        pickerView.show();
    }

    private String getTime(Date date) {
        // A date of 7 March 2001 becomes "2001-03-07". This is the text later sent as the birth
        // date.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    /**
     * Presenter callback with dictionary entries for one picker. It builds parallel value and key
     * lists, finds the TextView for the type, and shows a list dialog whose item click stores both
     * the label and the key.
     */
    public void getZD(MemberZDBean memberZDBean, final String type) {
        final List<String> listtext = new ArrayList<>();
        final List<String> listkey = new ArrayList<>();
        typetext = type + "";
        // Clears the arrays from an earlier picker, so a failed or empty load cannot show old
        // entries.
        if (!UIUtils.isEmpty(zdArrays)) {
            zdArrays = null;
            zdArraysKey = null;
        }

        if (!UIUtils.isEmpty(memberZDBean)) {
            zdArrays = new String[memberZDBean.getData().size()];
            zdArraysKey = new String[memberZDBean.getData().size()];
            for (int i = 0; i < memberZDBean.getData().size(); i++) {
                listtext.add(memberZDBean.getData().get(i).getParam_value());
                listkey.add(memberZDBean.getData().get(i).getParam_key());
                zdArrays[i] = memberZDBean.getData().get(i).getParam_value();
                zdArraysKey[i] = memberZDBean.getData().get(i).getParam_key();
            }
        } else {
            zdArrays = null;
            zdArraysKey = null;
        }
        // With no entries there is nothing to pick, and no dialog opens.
        if (UIUtils.isEmpty(zdArrays)) {
            return;
        }
        final TextView textView;
        if (type.equals("mz")) {//民族
            textView = tv_mem_frmz;
        } else if (type.equals("dpsf")) {//党派身份
            textView = tv_mem_dpsf;
        } else if (type.equals("xlmc")) {//学历
            textView = tv_mem_fredu;
        } else if (type.equals("zc")) {//职称
            textView = tv_mem_zc;
        } else if (type.equals("rdzw")) {//任董职务
            textView = tv_mem_rdzw;
        } else if (type.equals("zxzw")) {//政协职务
            textView = tv_mem_zxzw;
        } else {
            return;
        }

        final ListViewDialog listViewDialog = new ListViewDialog(textView, this, listtext, listkey);
        listViewDialog.show();

        // Replaces the list's item-click handling, so a pick also updates the matching code field
        // before the dialog closes.
        listViewDialog.getmListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes both lists at once, because they were filled in the same loop
                // order.
                if (!UIUtils.isEmpty(listtext) && !UIUtils.isEmpty(listkey)) {
                    textView.setText(listtext.get(position).toString());
                    choseKey = listkey.get(position).toString();
                }
                if (type.equals("mz")) {//民族
                    mz = choseKey;
                } else if (type.equals("dpsf")) {//党派身份
                    dpsf = choseKey;
                } else if (type.equals("xlmc")) {//取得学历
                    xlmc = choseKey;
                } else if (type.equals("zc")) {//职称
                    zc = choseKey;
                } else if (type.equals("rdzw")) {//任董职务
                    rdzw = choseKey;
                } else if (type.equals("zxzw")) {//政协职务
                    zxzw = choseKey;
                }
                listViewDialog.dismiss();
            }
        });
    }

    /**
     * Posts ChangeMessage so any EventBus subscriber can refresh, then closes the screen.
     * onModifySuccess does the same with the server's message as its toast.
     */
    public void onSaveSuccess() {
        //提交完成
        EventBus.getDefault().post(new ChangeMessage(""));//发送事件
        ToastUtil.showToast("保存成功");
        AppUtils.closeSoftInput(this);
        finish();
    }

    //修改完成
    public void onModifySuccess(String msg) {
        EventBus.getDefault().post(new ChangeMessage(""));//发送事件
        ToastUtil.showToast(msg);
        AppUtils.closeSoftInput(this);
        finish();
    }

    public void onSuccess() {
        setState(LoadingPager.LoadResult.success);
    }

    /**
     * Keeps the form on screen in the success state, so the user can correct the data and submit
     * again.
     */
    public void onFaild(String msg) {
        ToastUtil.showToast(msg);
        setState(LoadingPager.LoadResult.success);
    }

    /**
     * Only a failure reported through this method switches the page to the error state.
     */
    public void onError() {
        setState(LoadingPager.LoadResult.error);
    }


    /**
     * One step of the edit-mode label chain. It stores the label for the finished type and asks
     * for the next field's label using that field's code from memberCompanydb, so it relies on the
     * record loaded in loadData.
     */
    public void getKey(String text, String type) {
        if (type.equals("mz")) {
            mztext = text;//民族
            present.getKEY(memberCompanydb.getQyfr().getData().getZzmm(), "dpsf");
        } else if (type.equals("dpsf")) {
            dpsftext = text;//党派身份
            present.getKEY(memberCompanydb.getQyfr().getData().getXl(), "xlmc");
        } else if (type.equals("zc")) {
            zctext = text;//职称
            present.getKEY(memberCompanydb.getQyfr().getData().getRdzw(), "rdzw");
        } else if (type.equals("xlmc")) {
            xlmctext = text;//学历名称
            present.getKEY(memberCompanydb.getQyfr().getData().getZc(), "zc");
        } else if (type.equals("rdzw")) {//任董职务
            rdzwtext = text;
            present.getKEY(memberCompanydb.getQyfr().getData().getZxzw(), "zxzw");
        } else if (type.equals("zxzw")) {//政协职务
            zxzwtext = text;
            // End of the chain: the progress dialog closes, and the form is rebuilt with every
            // label now known. An unknown type ends the chain the same way.
            hideProgressDialog();
            initEveryView();
        } else {
            hideProgressDialog();
            initEveryView();
        }
    }

    private void showSendDialog() {
        // In read-only mode nothing can be unsaved, so the screen closes without asking.
        if (isAudit.equals("1")) {
            finish();
        } else {
            final AlertDialog builder = new AlertDialog.Builder(this).create();
            // The dialog is shown before its custom layout is set. The views are looked up only
            // afterwards, because their ids exist only once pop_sure_item is in the window.
            builder.show();
            if (builder.getWindow() == null) {
                return;
            }
            builder.getWindow().setContentView(R.layout.pop_sure_item);

            TextView tv_title = (TextView) builder.findViewById(R.id.tv_name);
            TextView tv_msg = (TextView) builder.findViewById(R.id.tv_msg);
            Button btn_cancle = (Button) builder.findViewById(R.id.btn_cancle);
            Button btn_sure = (Button) builder.findViewById(R.id.btn_sure);
            btn_cancle.setText("取消");
            btn_sure.setText("确定");
            tv_title.setText("温馨提示");

            // If the layout lacks the message or a button, the dialog stays open without handlers.
            if (tv_msg == null || btn_cancle == null || btn_sure == null) {
                return;
            }
            tv_msg.setText("填写的资料还未保存呢！\n确定离开么？");
            btn_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    builder.dismiss();
                }
            });
            btn_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirming closes the screen and dismisses the dialog, dropping unsaved
                    // input.
                    finish();
                    builder.dismiss();
                }
            });
        }
    }
}
