/*
 * Runs a three-page form for a company's data report. It either fills in a new report or shows a
 * saved one read-only when the isEdit extra is "1". loadData reads the intent extras and asks the
 * presenter for the industry text, and getHy then either requests the saved report or marks
 * loading as done. In view mode checkAudit copies the report into the fields and starts a chain of
 * getKEY/getKey calls that stores the three main-business labels one by one before initView shows
 * them. In fill mode the right toolbar button pages forward and checks the percentage total on
 * page 1. On page 3 it checks required fields and asks for confirmation before sendData, and
 * saveSuccess closes the screen only on code "1".
 */
package com.bramevan.macro_ic.ui.activity.home.UpData;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.MemberZDBean;
import com.bramevan.macro_ic.bean.UpDataBean;
import com.bramevan.macro_ic.eventbus.ChangeMessage;
import com.bramevan.macro_ic.presenter.home.updataImp.UpDataDetailPresenterinterImp;
import com.bramevan.macro_ic.ui.view.ChoicePopWindow;
import com.bramevan.macro_ic.utils.AppUtils;
import com.bramevan.macro_ic.utils.ListViewDialog;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UpDataDetailActivity extends BaseActivity {
    ImageView iv_back;
    TextView tv_title, tv_left, tv_right;
    ScrollView slv_updata;
    LinearLayout ll_updata_first, ll_updata_scend, ll_updata_three, ll_updata_base;
    RelativeLayout rl_updata_zyyw, rl_updata_zyyw2, rl_updata_zyyw3;
    ImageView iv_member_company_bz;
    EditText et_updata_nmygrs, et_updata_nmhwgyrs, et_updata_zyszebl, et_updata_zyszebl2, et_updata_zyszebl3, et_updata_zycp, et_updata_ysze,
            et_updata_lrze, et_updata_shjlr, et_updata_zcze, et_updata_gdzcjz, et_updata_jzcze, et_updata_sysze, et_updata_slrze,
            et_updata_sshjlr, et_updata_szcze, et_updata_sgdzcjz, et_updata_sjzcze, et_updata_jsze, et_updata_yffy, et_updata_ckze,
            et_updata_hwsr, et_updata_sjsze, et_updata_syffy, et_updata_sckze, et_updata_shwsr, et_updata_snmygrs, et_updata_snmhwgyrs;
    RelativeLayout rl_mem_companyinfo_first_off, rl_mem_companyinfo_scend_off, rl_mem_companyinfo_third_off;
    TextView tv_updata_zzjgdm, tv_updata_qymc, tv_updata_hyfl, tv_updata_zyyw, tv_updata_zyyw_go, tv_updata_zyyw2, tv_updata_zyyw2_go, tv_updata_zyyw3, tv_updata_zyyw3_go;

    /**
     * Current form page, 1 to 3. The right button never raises it past 3 and the left button never
     * lowers it below 1, so changePage always finds a matching section.
     */
    private int page = 1;
    private ChoicePopWindow popWindou;
    /**
     * Parallel arrays rebuilt on each getZD call: zdArrays[i] is the label shown and
     * zdArraysKey[i] is its key. Both are null when the dictionary result is empty.
     */
    private String[] zdArrays, zdArraysKey;
    /**
     * Key of the item last picked in the list dialog, copied into zyyw1, zyyw2 or zyyw3 by slot.
     */
    private String choseKey;
    private String zdtype, id;
    private EditText editText;
    private String isAudit;

    /**
     * isEdit "1" means read-only detail mode; any other value, including the default "0", means
     * fill mode. zyyw1 to zyyw3 hold the keys picked for the three main-business slots, and zyyw1
     * is required on submit.
     */
    private String qymc, tyshxydm, qy_id, isEdit = "0", report_state, hyfl, data_report_id, zyyw1, template_id, zyyw2, zyyw3;
    private double zyywbl1 = 0.00;
    private double zyywbl2 = 0.00;
    private double zyywbl3 = 0.00;
    /**
     * Stays null until onSuccess stores the loaded report. Once it is set, the hardware back key
     * closes the screen directly.
     */
    private UpDataBean upDataBean;
    /**
     * Labels for the three main-business slots, filled by the getKey chain and shown by initView.
     * They start empty so initView never sets a null text.
     */
    private String zyywlytext1 = "", zyywlytext2 = "", zyywlytext3 = "";
    private UpDataDetailPresenterinterImp present;

    /**
     * 加载数据
     */
    @Override
    protected void loadData() {
        // Prefixing "" turns a missing extra into the string "null". Later isEdit.equals calls
        // therefore never meet null, and "null" counts as fill mode.
        isEdit = "" + getIntent().getStringExtra("isEdit");
        qy_id = getIntent().getStringExtra("qy_id");
        id = getIntent().getStringExtra("id");
        template_id = getIntent().getStringExtra("template_id");
        data_report_id = getIntent().getStringExtra("data_report_id");
        report_state = getIntent().getStringExtra("report_state");
        tyshxydm = getIntent().getStringExtra("tyshxydm");
        qymc = getIntent().getStringExtra("qymc");
        hyfl = getIntent().getStringExtra("hyfl");
        // hyfl + "" likewise passes "null" rather than null when the extra is absent.
        present.getHyText(hyfl + "");
    }

    /**
     * Wires the toolbar and picker rows and fills the header values. It calls changePage before
     * checkAudit on purpose: changePage shows only section 1, and in view mode checkAudit then
     * reveals all three sections and hides both page buttons. Swapping the two calls would hide
     * sections 2 and 3 again.
     */
    @Override
    protected void initEveryView() {
        super.initEveryView();

        iv_back.setOnClickListener(this);
        tv_title.setText("信息填写");
        tv_right.setOnClickListener(this);
        tv_left.setOnClickListener(this);
        rl_updata_zyyw.setOnClickListener(this);
        rl_updata_zyyw2.setOnClickListener(this);
        rl_updata_zyyw3.setOnClickListener(this);
        tv_updata_zzjgdm.setText(tyshxydm);
        tv_updata_qymc.setText(qymc);
        // hyfltext is the industry text stored by getHy.
        tv_updata_hyfl.setText(hyfltext);
        changePage();
        checkAudit();

    }

    /**
     * Shared result of getInput. It is reset to 0 on every call, so rejected or unparsable input
     * yields 0 rather than the previous field's value.
     */
    private double textNumer;

    /**
     * Parses a numeric field into a double rounded to two decimals. An empty field gives 0. A
     * trailing dot is dropped, so "12." gives 12.0, and a leading dot gets a zero, so ".5" gives
     * 0.5. A lone "." becomes "0".
     */
    private double getInput(EditText editText) {
        textNumer = 0;
        if (!UIUtils.isEmpty(editText.getText())) {
            String text = editText.getText().toString();
            String[] split = text.split(",");
            // A comma that splits the text into two or more parts is rejected: "1,2" gives two
            // pieces, a toast, and 0. A trailing comma, as in "1,", leaves one piece because
            // String.split drops trailing empty strings. That text reaches Double.valueOf, fails
            // there, and also returns 0.
            if (UIUtils.isEmpty(split) || split.length <= 1) {
                // 去掉末尾的小数点，以小数点开头的输入前面补0
                if (text.length() > 1) {
                    String substring = text.substring(text.length() - 1, text.length());
                    String substring1 = text.substring(0, 1);
                    if (substring.equals(".")) {
                        text = text.substring(0, text.length() - 1);
                    }
                    if (substring1.equals(".")) {
                        text = "0" + text;
                    }
                } else if (text.equals("") || text.equals(".")) {
                    text = "0";
                }
                // If parsing fails, the stack trace is printed, "输入有误" is shown and textNumer stays 0.
                try {
                    textNumer = Double.valueOf(text);
                } catch (NumberFormatException numberFormatException) {
                    numberFormatException.printStackTrace();
                    ToastUtil.showToast("输入有误");
                }
                // BigDecimal.valueOf uses the double's shortest decimal form, so 1.005 stays 1.005
                // and HALF_UP rounding gives 1.01, while 2.344 gives 2.34.
                if (!UIUtils.isEmpty(textNumer)) {
                    BigDecimal bigDecimal = BigDecimal.valueOf(textNumer);
                    textNumer = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                }
                return textNumer;
            } else {
                editText.setMaxEms(text.length());
                ToastUtil.showToast("输入有误");
            }
        }
        return textNumer;
    }

    /**
     * Acts only in view mode. It clears the click listeners on the three section headers, hides
     * the picker arrows and step image, and shows every section at once. When a report is loaded
     * it copies each stored string into its field, clears the hints, and requests the first
     * main-business label, which starts the getKey chain.
     */
    private void checkAudit() {
        if (isEdit.equals("1")) {
            tv_right.setVisibility(View.GONE);
            tv_left.setVisibility(View.GONE);
            iv_back.setVisibility(View.VISIBLE);
            tv_title.setText("数据详情");
            ll_updata_first.setVisibility(View.VISIBLE);
            ll_updata_scend.setVisibility(View.VISIBLE);
            ll_updata_three.setVisibility(View.VISIBLE);
            iv_member_company_bz.setVisibility(View.GONE);
            rl_mem_companyinfo_first_off.setVisibility(View.VISIBLE);
            rl_mem_companyinfo_scend_off.setVisibility(View.VISIBLE);
            rl_mem_companyinfo_third_off.setVisibility(View.VISIBLE);
            rl_mem_companyinfo_first_off.setOnClickListener(null);
            rl_mem_companyinfo_scend_off.setOnClickListener(null);
            rl_mem_companyinfo_third_off.setOnClickListener(null);
            tv_updata_zyyw_go.setVisibility(View.GONE);
            tv_updata_zyyw2_go.setVisibility(View.GONE);
            tv_updata_zyyw3_go.setVisibility(View.GONE);
            // Without a loaded report the fields stay empty and the label chain is never started.
            if (!UIUtils.isEmpty(upDataBean)) {
                et_updata_zyszebl.setText(upDataBean.getData().getZyszebl1());
                et_updata_zyszebl.setHint("");
                et_updata_zyszebl2.setText(upDataBean.getData().getZyszebl2());
                et_updata_zyszebl2.setHint("");
                et_updata_zyszebl3.setText(upDataBean.getData().getZyszebl3());
                et_updata_zyszebl3.setHint("");
                et_updata_zycp.setText(upDataBean.getData().getZycp());
                et_updata_zycp.setHint("");
                et_updata_ysze.setText(upDataBean.getData().getBndysze());
                et_updata_ysze.setHint("");
                et_updata_lrze.setText(upDataBean.getData().getBndlrze());
                et_updata_lrze.setHint("");
                et_updata_shjlr.setText(upDataBean.getData().getBndshjlr());
                et_updata_shjlr.setHint("");
                et_updata_zcze.setText(upDataBean.getData().getBndzcze());
                et_updata_zcze.setHint("");
                et_updata_gdzcjz.setText(upDataBean.getData().getBndgdzcjz());
                et_updata_gdzcjz.setHint("");
                et_updata_jzcze.setText(upDataBean.getData().getBndjzcze());
                et_updata_jzcze.setHint("");
                et_updata_sysze.setText(upDataBean.getData().getSndysze());
                et_updata_sysze.setHint("");
                et_updata_slrze.setText(upDataBean.getData().getSndlrze());
                et_updata_slrze.setHint("");
                et_updata_sshjlr.setText(upDataBean.getData().getSndshjlr());
                et_updata_sshjlr.setHint("");
                et_updata_szcze.setText(upDataBean.getData().getSndzcze());
                et_updata_szcze.setHint("");
                et_updata_sgdzcjz.setText(upDataBean.getData().getSndgdzcjz());
                et_updata_sgdzcjz.setHint("");
                et_updata_sjzcze.setText(upDataBean.getData().getSndjzcze());
                et_updata_sjzcze.setHint("");
                et_updata_jsze.setText(upDataBean.getData().getBndjsze());
                et_updata_jsze.setHint("");
                et_updata_yffy.setText(upDataBean.getData().getBndyffy());
                et_updata_yffy.setHint("");
                et_updata_ckze.setText(upDataBean.getData().getBndckze());
                et_updata_ckze.setHint("");
                et_updata_hwsr.setText(upDataBean.getData().getBndhwsr());
                et_updata_hwsr.setHint("");
                et_updata_nmygrs.setText(upDataBean.getData().getBndnmygrs());
                et_updata_nmygrs.setHint("");
                et_updata_nmhwgyrs.setText(upDataBean.getData().getBndnmhwgy());
                et_updata_nmhwgyrs.setHint("");
                et_updata_sjsze.setText(upDataBean.getData().getSndjsze());
                et_updata_sjsze.setHint("");
                et_updata_syffy.setText(upDataBean.getData().getSndyffy());
                et_updata_syffy.setHint("");
                et_updata_sckze.setText(upDataBean.getData().getSndckze());
                et_updata_sckze.setHint("");
                et_updata_shwsr.setText(upDataBean.getData().getSndhwsr());
                et_updata_shwsr.setHint("");
                et_updata_snmygrs.setText(upDataBean.getData().getSndnmygrs());
                et_updata_snmygrs.setHint("");
                et_updata_snmhwgyrs.setText(upDataBean.getData().getSndnmhwgy());
                et_updata_snmhwgyrs.setHint("");
                present.getKEY(upDataBean.getData().getZyywly1(), "zyywly1");
            }
        }
    }

    /**
     * Scrolls to the top and shows only the section for the current page, with the matching step
     * image. The back icon appears only on page 1, and "上一步" appears on pages 2 and 3. On page 3
     * the right button reads "修改" in view mode and "保存" otherwise. Any other page value changes
     * nothing.
     */
    private void changePage() {
        if (page == 1) {
            slv_updata.fullScroll(ScrollView.FOCUS_UP);
            iv_back.setVisibility(View.VISIBLE);
            tv_left.setVisibility(View.GONE);
            iv_member_company_bz.setBackgroundResource(R.mipmap.img_qy_one);
            tv_right.setVisibility(View.VISIBLE);
            tv_right.setText("下一步");
            ll_updata_first.setVisibility(View.VISIBLE);
            ll_updata_scend.setVisibility(View.GONE);
            ll_updata_three.setVisibility(View.GONE);
        }
        if (page == 2) {
            slv_updata.fullScroll(ScrollView.FOCUS_UP);
            iv_back.setVisibility(View.GONE);
            tv_left.setVisibility(View.VISIBLE);
            tv_left.setText("上一步");
            tv_right.setVisibility(View.VISIBLE);
            tv_right.setText("下一步");
            iv_member_company_bz.setBackgroundResource(R.mipmap.img_qy_two);
            ll_updata_first.setVisibility(View.GONE);
            ll_updata_scend.setVisibility(View.VISIBLE);
            ll_updata_three.setVisibility(View.GONE);
        }
        if (page == 3) {
            slv_updata.fullScroll(ScrollView.FOCUS_UP);
            iv_back.setVisibility(View.GONE);
            tv_left.setVisibility(View.VISIBLE);
            tv_left.setText("上一步");
            tv_right.setVisibility(View.VISIBLE);
            if (!UIUtils.isEmpty(isEdit) && isEdit.equals("1")) {
                tv_right.setText("修改");
            } else {
                tv_right.setText("保存");
            }
            iv_member_company_bz.setBackgroundResource(R.mipmap.img_qy_three);
            tv_right.setVisibility(View.VISIBLE);
            ll_updata_first.setVisibility(View.GONE);
            ll_updata_scend.setVisibility(View.GONE);
            ll_updata_three.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Last step of the label chain: shows the three stored labels and clears the hints.
     */
    private void initView() {
        tv_updata_zyyw.setText(zyywlytext1);
        tv_updata_zyyw.setHint("");
        tv_updata_zyyw2.setText(zyywlytext2);
        tv_updata_zyyw2.setHint("");
        tv_updata_zyyw3.setText(zyywlytext3);
        tv_updata_zyyw3.setHint("");
    }

    @Override
    public void onClick(View view) {
        AppUtils.closeSoftInput(this);
        switch (view.getId()) {
            case R.id.tool_bar_iv:
                // In fill mode the back icon acts only on page 1, the only page where changePage
                // shows it.
                if (!UIUtils.isEmpty(isEdit) && isEdit.equals("1")) {
                    finish();

                } else {
                    if (page == 1) {
                        showSendDialog("编辑的数据未提交！\n" + "是否确定离开？");
                    }
                }
                break;
            case R.id.rl_updata_zyyw:
                // The slot number "1", "2" or "3" is what getZD receives as zdtype. It chooses
                // which label and which zyyw field the picked item fills.
                present.getZD("4.3.5", "1");
                break;
            case R.id.rl_updata_zyyw2:
                present.getZD("4.3.5", "2");
                break;
            case R.id.rl_updata_zyyw3:
                present.getZD("4.3.5", "3");
                break;
            case R.id.tool_bar_title_right:
                if (page == 1) {
                    // compareTo is used rather than equals because it ignores scale: 50 + 30 + 20
                    // gives 100.0, which compareTo(100) treats as equal while equals would not.
                    // Three fields of 33.33 sum to 99.99 and are rejected, and empty fields count
                    // as 0.
                    if (BigDecimal.valueOf(getInput(et_updata_zyszebl)).add(BigDecimal.valueOf(getInput(et_updata_zyszebl2))).add(BigDecimal.valueOf(getInput(et_updata_zyszebl3))).compareTo(BigDecimal.valueOf(100)) != 0) {
                        ToastUtil.showToast("营收总额之和必须等于100%");
                        return;
                    }
                }
                if (page < 3) {
                    page = page + 1;
                    changePage();
                } else {
                    // Only current-year fields, zyyw1, the first percentage and the product text
                    // are required. Previous-year fields and slots 2 and 3 may stay empty, and
                    // getInput then sends "0.0" for those numeric fields.
                    if (UIUtils.isEmpty(zyyw1) || UIUtils.isEmpty(et_updata_zyszebl.getText()) || UIUtils.isEmpty(et_updata_zycp.getText()) || UIUtils.isEmpty(et_updata_ysze.getText()) || UIUtils.isEmpty(et_updata_lrze.getText())
                            || UIUtils.isEmpty(et_updata_shjlr.getText()) || UIUtils.isEmpty(et_updata_zcze.getText()) || UIUtils.isEmpty(et_updata_gdzcjz.getText()) || UIUtils.isEmpty(et_updata_jzcze.getText())
                            || UIUtils.isEmpty(et_updata_jsze.getText()) || UIUtils.isEmpty(et_updata_yffy.getText()) || UIUtils.isEmpty(et_updata_ckze.getText()) || UIUtils.isEmpty(et_updata_hwsr.getText())
                            || UIUtils.isEmpty(et_updata_nmygrs.getText()) || UIUtils.isEmpty(et_updata_nmhwgyrs.getText())

                    ) {
                        ToastUtil.showToast("有必填信息未填写");
                        return;
                    }
                    // The dialog is shown before setContentView so that its window exists. The
                    // custom layout then replaces the default content, and the views are looked up
                    // from it. If there is no window, nothing is submitted.
                    final AlertDialog builder = new AlertDialog.Builder(this).create();
                    builder.show();
                    if (builder.getWindow() == null) {
                        return;
                    }
                    builder.getWindow().setContentView(R.layout.pop_sure_item);
                    TextView tv_name = builder.findViewById(R.id.tv_name);
                    TextView tv_msg = builder.findViewById(R.id.tv_msg);
                    Button btn_cancle = builder.findViewById(R.id.btn_cancle);
                    Button btn_sure = builder.findViewById(R.id.btn_sure);
                    btn_cancle.setText("取消");
                    btn_sure.setText("确定");
                    tv_name.setVisibility(View.GONE);
                    if (tv_msg == null || btn_cancle == null || btn_sure == null) {
                        return;
                    } else {
                        tv_msg.setText("确定提交吗？");
                    }
                    btn_cancle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            builder.dismiss();
                        }
                    });
                    btn_sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Numeric fields are sent as double strings, so "12" goes out as
                            // "12.0". The product text and the four headcount fields are sent as
                            // typed. The dialog closes at once, and the result arrives through
                            // saveSuccess.
                            present.sendData(data_report_id, qy_id, template_id, zyyw1, zyyw2, zyyw3, getInput(et_updata_zyszebl) + "", getInput(et_updata_zyszebl2) + "", getInput(et_updata_zyszebl3) + "", et_updata_zycp.getText().toString(), getInput(et_updata_ysze) + "", getInput(et_updata_lrze) + "", getInput(et_updata_shjlr) + "", getInput(et_updata_zcze) + "", getInput(et_updata_gdzcjz) + "", getInput(et_updata_jzcze) + "", getInput(et_updata_jsze) + "", getInput(et_updata_yffy) + "", getInput(et_updata_ckze) + "", getInput(et_updata_hwsr) + "", et_updata_nmygrs.getText().toString(), et_updata_nmhwgyrs.getText().toString(), getInput(et_updata_sysze) + "", getInput(et_updata_slrze) + "", getInput(et_updata_sshjlr) + "", getInput(et_updata_szcze) + "", getInput(et_updata_sgdzcjz) + "", getInput(et_updata_sjzcze) + "", getInput(et_updata_sjsze) + "", getInput(et_updata_syffy) + "", getInput(et_updata_sckze) + "", getInput(et_updata_shwsr) + "", et_updata_snmygrs.getText().toString(), et_updata_snmhwgyrs.getText().toString()
                            );
                            builder.dismiss();
                        }
                    });
                }

                break;
            case R.id.tool_bar_title_left:
                // The left button is shown only on pages 2 and 3, and this branch never lets page
                // drop below 1.
                if (page > 1) {
                    page = page - 1;
                    changePage();
                } else {
                    page = 1;
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // present must exist before loadData, the click handlers and the callbacks below use it.
        present = new UpDataDetailPresenterinterImp(this);
    }

    @Override
    protected int getSuccessView() {
        return R.layout.activity_updata_detail;
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    private String hyfltext;

    /**
     * Stores the industry text and then decides how loading ends. View mode requests the saved
     * report, which ends in onSuccess or onError. Fill mode marks loading as successful at once.
     */
    public void getHy(String hyfltext) {
        this.hyfltext = hyfltext;
        if (isEdit.equals("1")) {
            present.getDetail(data_report_id + "");
        } else {
            setState(LoadingPager.LoadResult.success);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed. In view mode, or once a report has been loaded, it
        // closes the screen at once. Otherwise it posts a ChangeMessage, asks for confirmation on
        // page 1 (outside view mode), and steps back one page on pages 2 and 3.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!UIUtils.isEmpty(upDataBean) || isEdit.equals("1")) {
                finish();
            } else {
                EventBus.getDefault().post(new ChangeMessage(""));
                if (page == 1) {
                    AppUtils.closeSoftInput(this);
                    if (UIUtils.isEmpty(isEdit) || !isEdit.equals("1")) {
                        showSendDialog("编辑的数据未提交！\n" + "是否确定离开？");
                    }
                } else {
                    page = page - 1;
                    AppUtils.closeSoftInput(this);
                    changePage();
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Shared leave-confirmation dialog, built the same way as the submit dialog. Confirming
     * finishes the activity, and cancelling only dismisses the dialog.
     */
    private void showSendDialog(String str) {
        final AlertDialog builder = new AlertDialog.Builder(this).create();
        builder.show();
        if (builder.getWindow() == null) {
            return;
        }
        builder.getWindow().setContentView(R.layout.pop_sure_item);
        TextView tv_name = builder.findViewById(R.id.tv_name);
        TextView tv_msg = builder.findViewById(R.id.tv_msg);
        Button btn_cancle = builder.findViewById(R.id.btn_cancle);
        Button btn_sure = builder.findViewById(R.id.btn_sure);
        btn_cancle.setText("取消");
        btn_sure.setText("确定");
        tv_name.setText("温馨提示");
        if (tv_msg == null || btn_cancle == null || btn_sure == null) {
            return;
        } else {
            tv_msg.setText(str);
        }
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                builder.dismiss();
            }
        });
    }


    /**
     * Builds the label and key lists from the dictionary result and opens a list dialog that
     * writes the picked label into the slot chosen by zdtype. On each pick it records the key in
     * choseKey and in the matching zyyw field.
     */
    public void getZD(MemberZDBean bean, String zdtype) {
        final List<String> listtext = new ArrayList<>();
        final List<String> listkey = new ArrayList<>();
        this.zdtype = zdtype + "";
        // Old arrays are dropped first so that a failed or empty result cannot leave the previous
        // dictionary in place.
        if (!UIUtils.isEmpty(zdArrays)) {
            zdArrays = null;
            zdArraysKey = null;
        }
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
        // An empty dictionary opens no dialog.
        if (UIUtils.isEmpty(zdArrays)) {
            return;
        }
        final TextView textView;
        if (zdtype.equals("1")) {
            textView = tv_updata_zyyw;
        } else if (zdtype.equals("2")) {
            textView = tv_updata_zyyw2;
        } else if (zdtype.equals("3")) {
            textView = tv_updata_zyyw3;
        } else {
            // An unknown slot opens no dialog, so a pick can never go to the wrong field.
            return;
        }
        final ListViewDialog listViewDialog = new ListViewDialog(textView, this, listtext, listkey);
        listViewDialog.show();
        listViewDialog.getmListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (!UIUtils.isEmpty(listtext) && !UIUtils.isEmpty(listkey)) {
                    textView.setText(listtext.get(i).toString());
                    choseKey = listkey.get(i).toString();
                }
                // The index must lie within the key array before a key is stored. An unknown slot
                // only closes the dialog.
                if (i < zdArraysKey.length) {
                    if (zdtype.equals("1")) {
                        zyyw1 = choseKey;
                    } else if (zdtype.equals("2")) {
                        zyyw2 = choseKey;
                    } else if (zdtype.equals("3")) {
                        zyyw3 = choseKey;
                    } else {
                        listViewDialog.dismiss();
                        return;
                    }
                }
                listViewDialog.dismiss();
            }
        });
    }


    /**
     * Switches the loading page to its error state when the presenter reports a failure.
     */
    public void onError() {
        setState(LoadingPager.LoadResult.error);
    }

    /**
     * A ChangeMessage is posted for every outcome before the code is checked. Only code "1" closes
     * the screen; any other code just shows the message, so the user can retry.
     */
    public void saveSuccess(String code, String msg) {
        EventBus.getDefault().post(new ChangeMessage(""));
        if (!UIUtils.isEmpty(code) && code.equals("1")) {
            ToastUtil.showToast(msg);
            finish();
        } else {
            ToastUtil.showToast(msg);
        }
    }

    /**
     * Keeps the loaded report and ends loading. From now on the hardware back key closes the
     * screen directly.
     */
    public void onSuccess(UpDataBean body) {

        upDataBean = body;
        setState(LoadingPager.LoadResult.success);
    }


    /**
     * Callback in the label chain. The zyywly1 result requests zyywly2, the zyywly2 result
     * requests zyywly3, and the zyywly3 result shows all three labels through initView. Any other
     * tag goes straight to initView.
     */
    public void getKey(String str, String zyywlyx) {
        if (zyywlyx.equals("zyywly1")) {
            this.zyywlytext1 = str;
            // upDataBean is non-null here because checkAudit starts the chain only after a report
            // has loaded.
            present.getKEY(upDataBean.getData().getZyywly2(), "zyywly2");
        } else if (zyywlyx.equals("zyywly2")) {
            this.zyywlytext2 = str;
            present.getKEY(upDataBean.getData().getZyywly3(), "zyywly3");
        } else if (zyywlyx.equals("zyywly3")) {
            this.zyywlytext3 = str;
            initView();
        } else {
            initView();
        }
    }

}
