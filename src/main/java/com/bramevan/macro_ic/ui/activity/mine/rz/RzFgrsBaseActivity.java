/*
 * A certification form screen titled "会员认证" that collects company name, type, industry, registered
 * capital, address, responsible person, phone numbers, ID number, contact, positions and sex.
 * loadData picks one of three modes from the "isAudit" extra and the stored isMember preference: a
 * read-only view built from JSON passed in the intent, an edit view loaded through the presenter,
 * or a blank new form. Before initEveryView fills the form, the getKey callbacks resolve three
 * dictionary keys to display text, one after another. Submitting calls the presenter's modify or
 * add request, and the add path continues through onSaveSuccess and getJoinId.
 */
package com.bramevan.macro_ic.ui.activity.mine.rz;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.FGRSdb;
import com.bramevan.macro_ic.bean.MemberZDBean;
import com.bramevan.macro_ic.eventbus.ChangeMessage;
import com.bramevan.macro_ic.presenter.mine.rzimp.RzFgrsBasePresenterinterImp;
import com.bramevan.macro_ic.ui.activity.home.Member.MemberOrganizationActivity;
import com.bramevan.macro_ic.ui.view.ChoicePopWindow;
import com.bramevan.macro_ic.utils.AppUtils;
import com.bramevan.macro_ic.utils.ListViewDialog;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RzFgrsBaseActivity extends BaseActivity {
    /**
     * Created in initPresenter. Every server request goes through it, and it answers by calling
     * the public methods of this activity.
     */
    private RzFgrsBasePresenterinterImp present;
    TextView tv_title;
    ImageView iv_back;
    View view_shxz, view_shzw, view_bottom;
    TextView tv_rz_shxz, tv_rz_shzw, tv_rz_qylx, tv_rz_sshy, tv_rz_tjrz;
    EditText et_rz_qymc, et_rz_zczj, et_rz_qydz, et_rz_qyfzr, et_rz_sjhm, et_rz_zjhm, et_rz_sfzh, et_rz_qylxr, et_rz_lxdh, et_rz_gszw, et_rz_myshzw;
    //其他id
    private String hyfl, qylx, shzw;
    /**
     * choseKey holds the key of the last picked dictionary row. shid is the selected chamber id,
     * and it decides which position dictionary is requested.
     */
    private String choseKey, joinId, shid;
    //其他列表
    private ChoicePopWindow popWindou;
    /**
     * Paired with zdArraysKey by index, so zdArrays[i] is the label for key zdArraysKey[i]. Both
     * are rebuilt on every getZD call.
     */
    private String[] zdArrays;
    private String[] zdArraysKey;
    private String zdtype;
    /**
     * isAudit equal to "1" switches the whole screen to read-only viewing.
     */
    String isAudit, typeFrom;

    /**
     * Labels resolved by the getKey chain and shown by initEveryView. They stay null until that
     * chain has run.
     */
    private String shzwtext, qylxtext, hyfltext;//添加为key，修改为isAudit，1
    /**
     * Comes from intent JSON in audit mode and from onSuccess in edit mode. It stays null for a
     * new form, so nothing is prefilled.
     */
    private FGRSdb fgrSdb;
    RadioButton rb_rz_man, rb_rz_woman;
    /**
     * "XB-01" matches rb_rz_man and "XB-02" matches rb_rz_woman. The value is sent as it stands.
     */
    private String xb = "XB-01";
    /**
     * Values "1" and "2" are treated as an existing member editing their own data. Any other value
     * means a new submission.
     */
    String isMember;
    LinearLayout ll_rz_shxz, ll_rz_shzw, ll_rz_qylx, ll_rz_sshy, ll_rz_fgrsbase;

    @Override
    protected int getSuccessView() {
        return R.layout.activity_rz_qykj_base;
    }

    @Override
    protected void loadData() {
        //得到上层信息
        try {
            // Missing extras leave these null, which is why later checks use UIUtils.isEmpty
            // before calling equals.
            joinId = getIntent().getStringExtra("joinId");
            isAudit = getIntent().getStringExtra("isAudit");
            typeFrom = getIntent().getStringExtra("type");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Appending "" makes isMember a non-null String, so the many isMember.equals calls below
        // cannot throw.
        isMember = PrefUtils.getprefUtils().getString("isMember", "") + "";

        //如果是领导从详情界面跳转过来
        if (!UIUtils.isEmpty(isAudit) && isAudit.equals("1")) {
            setState(LoadingPager.LoadResult.success);
            String fgrs = getIntent().getStringExtra("fgrs");
            // If "fgrs" is absent, fromJson returns null and the isEmpty check below sends the
            // screen straight to success with no prefill.
            fgrSdb = new Gson().fromJson(fgrs, FGRSdb.class);
            if (!UIUtils.isEmpty(fgrSdb) && !UIUtils.isEmpty(fgrSdb.getBase()) && !UIUtils.isEmpty(fgrSdb.getBase().getData())) {
                // The progress dialog stays up through the whole getKey chain and is hidden only
                // when that chain ends.
                showProgressDialog("");
                //得到审核岗位key对应值
                present.getKEY(PrefUtils.getprefUtils().getString("shzw", ""), "shzw");
            } else {
                setState(LoadingPager.LoadResult.success);
            }
            //如果是自己将信息修改回显的时候
        } else if (isMember.equals("1") || isMember.equals("2")) {
            // The page stays in its loading state until the presenter answers through onSuccess or
            // onError.
            present.queryDeta(PrefUtils.getprefUtils().getString("user_id", ""), PrefUtils.getprefUtils().getString("memberType", ""));
            //如果是完全未编辑过的（新建）的时候
        } else {
            setState(LoadingPager.LoadResult.success);
        }
    }


    @Override
    public void onClick(View v) {
        // Only the chamber-selection case uses this intent.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.tool_bar_iv:
                // The change message is posted before the leave decision, so listeners are
                // notified even if the user then cancels the dialog.
                EventBus.getDefault().post(new ChangeMessage(""));
                //离开判断，是普通用户还是领导
                if (!UIUtils.isEmpty(isAudit) && isAudit.equals("1")) {
                    finish();
                } else {
                    //弹出警告框，是否要离开界面，关闭输入键盘
                    AppUtils.closeSoftInput(this);
                    showSendDialog();
                }
                break;
            case R.id.ll_rz_shxz://选择商会
                //关闭输入键盘
                AppUtils.closeSoftInput(this);
                // shid is refreshed here and again in onActivityResult when the list screen
                // returns 111.
                shid = PrefUtils.getprefUtils().getString("joinObjId", "") + "";
                //进入商会列表界面
                intent.setClass(this, MemberOrganizationActivity.class);
                intent.putExtra("fgrs", "fgrs");
                intent.putExtra("from", "directly");
                // Request code 222 is matched in onActivityResult.
                startActivityForResult(intent, 222);
                break;
            case R.id.ll_rz_shzw:
                //关闭输入键盘
                AppUtils.closeSoftInput(this);
                // Members with value "1" have the chamber row hidden, so their stored joinObjId
                // stands in as the chamber.
                if (UIUtils.isEmpty(shid) && isMember.equals("1")) {
                    shid = PrefUtils.getprefUtils().getString("joinObjId", "") + "";
                }
                if (UIUtils.isEmpty(shid)) {
                    ToastUtil.showToast("请先选择商会");
                    return;
                }
                // Chamber id "2" selects dictionary 4.2.8 and any other id selects 4.2.9. Either
                // list arrives in getZD tagged "shzw".
                if (shid.equals("2")) {
                    //得到商会职务总商
                    present.getZD("4.2.8", "shzw");
                } else {
                    //得到商会职务区域商或专业商
                    present.getZD("4.2.9", "shzw");
                }
                break;
            case R.id.ll_rz_qylx://企业类型
                //关闭输入键盘
                AppUtils.closeSoftInput(this);
                // Dictionary results come back asynchronously through getZD, tagged with the mark
                // given here.
                present.getZD("4.3.1", "qylx");
                break;
            case R.id.ll_rz_sshy:
                //关闭输入键盘
                AppUtils.closeSoftInput(this);
                //得到所属行业
                present.getZD("4.3.5", "sshy");
                break;
            case R.id.rb_rz_man:
                // Each radio click sets xb and forces the other button off, which keeps exactly
                // one of the two checked.
                xb = "XB-01";
                rb_rz_man.setChecked(true);
                if (rb_rz_woman.isChecked()) {
                    rb_rz_woman.setChecked(false);
                }
                break;
            case R.id.rb_rz_woman:
                xb = "XB-02";
                rb_rz_woman.setChecked(true);
                if (rb_rz_man.isChecked()) {
                    rb_rz_man.setChecked(false);
                }
                break;

            case R.id.tv_rz_tjrz:
                AppUtils.closeSoftInput(this);
                //不空判断，校验手机号码和身份证号长度，通过后提交
                if (isMember.equals("1") || isMember.equals("2")) {
                    if (UIUtils.isEmpty(et_rz_qymc.getText()) || UIUtils.isEmpty(tv_rz_qylx.getText()) || UIUtils.isEmpty(tv_rz_sshy.getText())
                            || UIUtils.isEmpty(et_rz_zczj.getText()) || UIUtils.isEmpty(et_rz_qydz.getText()) || UIUtils.isEmpty(et_rz_qyfzr.getText())
                            || UIUtils.isEmpty(et_rz_sjhm.getText()) || UIUtils.isEmpty(et_rz_zjhm.getText()) || UIUtils.isEmpty(et_rz_sfzh.getText())
                            || UIUtils.isEmpty(et_rz_qylxr.getText()) || UIUtils.isEmpty(et_rz_lxdh.getText())  || UIUtils.isEmpty(et_rz_gszw.getText())) {
                        ToastUtil.showToast("必填资料不能为空");
                        return;
                    }
                } else {
                    if (UIUtils.isEmpty(tv_rz_shxz.getText())
                            || UIUtils.isEmpty(tv_rz_shzw.getText()) || UIUtils.isEmpty(et_rz_qymc.getText()) || UIUtils.isEmpty(tv_rz_qylx.getText()) || UIUtils.isEmpty(tv_rz_sshy.getText())
                            || UIUtils.isEmpty(et_rz_zczj.getText()) || UIUtils.isEmpty(et_rz_qydz.getText()) || UIUtils.isEmpty(et_rz_qyfzr.getText())
                            || UIUtils.isEmpty(et_rz_sjhm.getText()) || UIUtils.isEmpty(et_rz_zjhm.getText()) || UIUtils.isEmpty(et_rz_sfzh.getText())
                            || UIUtils.isEmpty(et_rz_qylxr.getText()) || UIUtils.isEmpty(et_rz_lxdh.getText()) || UIUtils.isEmpty(et_rz_gszw.getText())) {
                        ToastUtil.showToast("资料未填写完整");
                        return;
                    }

                }

                // Only the trimmed length is checked. For example "1380013800" has 10 characters
                // and is rejected, while non-digit characters are not examined.
                if (et_rz_sjhm.getText().toString().trim().length() != 11) {
                    ToastUtil.showToast("手机号码格式错误");
                    return;
                }
                // Only the length is checked here as well, so any 18 characters pass.
                if (et_rz_sfzh.getText().toString().trim().length() != 18) {
                    ToastUtil.showToast("身份证号格式错误");
                    return;
                }
                // Text that is not a number, such as "1,000", throws NumberFormatException and is
                // caught, so 0 is sent. "100" becomes 100.0.
                double qyzczj = 0;
                try {
                    qyzczj = Double.valueOf(et_rz_zczj.getText().toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // The optional chamber position is sent as "" when it is left blank.
                String myshzw = "", gszw = "";
                if (!UIUtils.isEmpty(et_rz_myshzw.getText())) {
                    myshzw = et_rz_myshzw.getText().toString();
                }

                if (!UIUtils.isEmpty(et_rz_gszw.getText())) {
                    gszw = et_rz_gszw.getText().toString();
                }

                //如果是个人或者是会员，调用会员修改
                if (isMember.equals("1") || isMember.equals("2")) {
                    // qylx and hyfl can still hold keys restored from loaded data, so an unchanged
                    // picker resubmits the old values. The record is addressed by the stored rzid.
                    present.mofifyFgrs(PrefUtils.getprefUtils().getString("user_id", ""), et_rz_qymc.getText().toString(), qylx, hyfl, qyzczj, et_rz_qydz.getText().toString(), et_rz_qyfzr.getText().toString(),
                            et_rz_sjhm.getText().toString(), et_rz_zjhm.getText().toString(), et_rz_sfzh.getText().toString(), et_rz_qylxr.getText().toString(), et_rz_lxdh.getText().toString(),
                            PrefUtils.getprefUtils().getString("rzid", ""), xb, gszw, myshzw);
                } else {
                    // On success the presenter calls onSaveSuccess, which starts the join request.
                    present.addFgrs(et_rz_qymc.getText().toString(), qylx, hyfl, qyzczj, et_rz_qydz.getText().toString(), et_rz_qyfzr.getText().toString(),
                            et_rz_sjhm.getText().toString(), et_rz_zjhm.getText().toString(), et_rz_sfzh.getText().toString(), et_rz_qylxr.getText().toString(), et_rz_lxdh.getText().toString(), xb, gszw, myshzw);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chamber is read back from preferences, not from data, so MemberOrganizationActivity
        // must have stored joinObjId and joinObjName before returning 111.
        if (requestCode == 222 && resultCode == 111) {
            shid = PrefUtils.getprefUtils().getString("joinObjId", "") + "";
            tv_rz_shxz.setText(PrefUtils.getprefUtils().getString("joinObjName", "") + "");
        }
    }


    @Override
    protected void initEveryView() {
        // This method runs from the base class and again from getKey after the labels are
        // resolved. Each run re-registers the listeners and refills the fields.
        super.initEveryView();
        tv_title.setText("会员认证");
        iv_back.setOnClickListener(this);
        ll_rz_shxz.setOnClickListener(this);
        ll_rz_shzw.setOnClickListener(this);
        ll_rz_qylx.setOnClickListener(this);
        ll_rz_sshy.setOnClickListener(this);
        rb_rz_man.setOnClickListener(this);
        rb_rz_woman.setOnClickListener(this);
        tv_rz_tjrz.setOnClickListener(this);
        // Value "1" hides only chamber selection. Value "2" also hides the position picker.
        if (isMember.equals("1")) {
            ll_rz_shxz.setVisibility(View.GONE);
            view_shxz.setVisibility(View.GONE);
        }


        if (isMember.equals("2")) {
            ll_rz_shxz.setVisibility(View.GONE);
            view_shxz.setVisibility(View.GONE);
            ll_rz_shzw.setVisibility(View.GONE);
            view_shzw.setVisibility(View.GONE);
        }


        //对于被领导查看的时候
        if (!UIUtils.isEmpty(isAudit) && isAudit.equals("1")) {
            // In audit mode submission is hidden and the inputs are made non-focusable or
            // non-clickable, so the form becomes display-only.
            view_bottom.setVisibility(View.GONE);
            tv_rz_tjrz.setVisibility(View.GONE);
            ll_rz_shxz.setVisibility(View.GONE);
            view_shxz.setVisibility(View.GONE);
            rb_rz_man.setClickable(false);
            rb_rz_man.setFocusable(false);
            rb_rz_woman.setClickable(false);
            rb_rz_woman.setFocusable(false);
            et_rz_myshzw.setClickable(false);
            et_rz_myshzw.setFocusable(false);
            et_rz_myshzw.setHint("");
            et_rz_gszw.setHint("");
            et_rz_gszw.setClickable(false);
            et_rz_gszw.setFocusable(false);
            ll_rz_qylx.setClickable(false);
            ll_rz_sshy.setClickable(false);
            ll_rz_shxz.setClickable(false);
            ll_rz_shzw.setClickable(false);
            et_rz_qymc.setFocusable(false);
            et_rz_zczj.setFocusable(false);
            et_rz_qydz.setFocusable(false);
            et_rz_qyfzr.setFocusable(false);
            et_rz_sjhm.setFocusable(false);
            et_rz_zjhm.setFocusable(false);
            et_rz_sfzh.setFocusable(false);
            et_rz_qylxr.setFocusable(false);
            et_rz_lxdh.setFocusable(false);
        }

        // Fields are filled only when loaded data exists, which keeps a new form blank.
        if (!UIUtils.isEmpty(fgrSdb) && !UIUtils.isEmpty(fgrSdb.getBase()) && !UIUtils.isEmpty(fgrSdb.getBase().getData())) {
            tv_rz_shzw.setText(shzwtext);
            tv_rz_qylx.setText(qylxtext);
            tv_rz_sshy.setText(hyfltext);
            // Any stored value other than "XB-01" checks the woman button.
            if (!UIUtils.isEmpty(fgrSdb.getBase().getData().getXb())) {
                xb = fgrSdb.getBase().getData().getXb() + "";
                if (xb.equals("XB-01")) {
                    rb_rz_man.setChecked(true);
                    rb_rz_woman.setChecked(false);
                } else {
                    rb_rz_man.setChecked(false);
                    rb_rz_woman.setChecked(true);
                }
            }
            // et_rz_myshzw receives the free-text chamber position, while tv_rz_shzw shows the
            // dictionary label resolved through getKey.
            et_rz_gszw.setText(fgrSdb.getBase().getData().getGszw());
            et_rz_myshzw.setText(fgrSdb.getBase().getData().getShzw());
            et_rz_qymc.setText(fgrSdb.getBase().getData().getQymc());
            et_rz_zczj.setText(fgrSdb.getBase().getData().getZczj());
            et_rz_qydz.setText(fgrSdb.getBase().getData().getQyzcdz());
            et_rz_qyfzr.setText(fgrSdb.getBase().getData().getXm());
            et_rz_sjhm.setText(fgrSdb.getBase().getData().getLxdh());
            et_rz_zjhm.setText(fgrSdb.getBase().getData().getZj());
            et_rz_sfzh.setText(fgrSdb.getBase().getData().getIdentity());
            et_rz_qylxr.setText(fgrSdb.getBase().getData().getLxrxm());
            et_rz_lxdh.setText(fgrSdb.getBase().getData().getLxrlxfs());
            // Keys are restored so that resubmitting without repicking still sends them. shzw is
            // not restored, so it stays unset until the picker is used.
            hyfl = fgrSdb.getBase().getData().getHyfl();
            qylx = fgrSdb.getBase().getData().getQylx();
        }


    }


    @Override
    protected void initPresenter() {
        super.initPresenter();
        present = new RzFgrsBasePresenterinterImp(this);
    }

    @Override
    protected void initShow() {
        super.initShow();
        // This shows the loading pager before loadData decides the state.
        show();
    }


    /**
     * A failed query leaves the page in its error state.
     */
    public void onError() {
        setState(LoadingPager.LoadResult.error);
    }


    /**
     * The loaded data is stored before the key chain starts, because getKey reads qylx and hyfl
     * from it.
     */
    public void onSuccess(FGRSdb fgrSdb) {
        setState(LoadingPager.LoadResult.success);
        this.fgrSdb = fgrSdb;
        showProgressDialog("");
        //得到审核岗位key对应值
        present.getKEY(PrefUtils.getprefUtils().getString("shzw", ""), "shzw");
    }

    /**
     * Each answer starts the next lookup in the order shzw, then qylx, then sshy, and the sshy
     * answer ends the chain by refreshing the form. For example, mark "shzw" stores its label and
     * asks for the qylx key found in fgrSdb. Any unknown mark ends the chain early.
     */
    public void getKey(String key, String mark) {
        if (mark.equals("shzw")) {
            shzwtext = key;
            present.getKEY(fgrSdb.getBase().getData().getQylx(), "qylx");
        } else if (mark.equals("qylx")) {
            qylxtext = key;
            present.getKEY(fgrSdb.getBase().getData().getHyfl(), "sshy");
        } else if (mark.equals("sshy")) {
            hyfltext = key;
            hideProgressDialog();
            initEveryView();
        } else {
            hideProgressDialog();
            initEveryView();
        }
    }

    //listview的填充和监听点击事件
    public void getZD(MemberZDBean memberZDBean, String zdtype) {
        // The lists feed the dialog and the click handler, and they share an index order with the
        // arrays.
        List<String> listtext = new ArrayList<>();
        List<String> listkey = new ArrayList<>();
        this.zdtype = zdtype;
        if (!UIUtils.isEmpty(zdArrays)) {
            zdArrays = null;
            zdArraysKey = null;
        }
        // A null bean leaves the arrays null, so no dialog is shown.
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
        if (UIUtils.isEmpty(zdArrays)) {
            return;
        }
        TextView textView;
        // The mark picks the TextView that receives the chosen label. Unknown marks show nothing.
        if (zdtype.equals("shzw")) {
            textView = tv_rz_shzw;
        } else if (zdtype.equals("sshy")) {
            textView = tv_rz_sshy;
        } else if (zdtype.equals("qylx")) {
            textView = tv_rz_qylx;
        } else {
            return;
        }
        // The dialog receives the target view together with the label and key lists. Selection is
        // handled by the listener below.
        final ListViewDialog listViewDialog = new ListViewDialog(textView, this, listtext, listkey);
        listViewDialog.show();
        listViewDialog.getmListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //listtext，listkey都不为空的时候对textview赋值，和赋项目id
                if (!UIUtils.isEmpty(listtext) && !UIUtils.isEmpty(listkey)) {
                    //给View赋值
                    textView.setText(listtext.get(position).toString());
                    //给项目Id赋值
                    choseKey = listkey.get(position).toString();
                }

                // The zdtype seen here is the method parameter captured for this dialog, so the
                // key always goes to the field of the list that was opened.
                if (zdtype.equals("shzw")) {
                    shzw = choseKey;
                } else if (zdtype.equals("sshy")) {
                    hyfl = choseKey;
                } else if (zdtype.equals("qylx")) {
                    qylx = choseKey;
                } else {
                    listViewDialog.dismiss();
                    return;
                }
                listViewDialog.dismiss();
            }
        });


    }

    /**
     * memberType is written and then read straight back, so the join request is sent with
     * "HYLX-04" together with the stored chamber and the picked position.
     */
    public void onSaveSuccess() {
        //添加新会员认证的时候
        PrefUtils.getprefUtils().putString("memberType", "HYLX-04");
        String user_id = PrefUtils.getprefUtils().getString("user_id", "");
        String user_name = PrefUtils.getprefUtils().getString("user_name", "");
        String joinObjId = PrefUtils.getprefUtils().getString("joinObjId", "");
        String joinObjName = PrefUtils.getprefUtils().getString("joinObjName", "");
        String memberType = PrefUtils.getprefUtils().getString("memberType", "");
        present.getJoinId(user_id,
                user_name,
                memberType,
                joinObjId,
                joinObjName,
                shzw);
    }


    /**
     * This ends the edit path by closing the screen.
     */
    public void onMoifySuccess() {
        ToastUtil.showToast("修改成功");
        AppUtils.closeSoftInput(this);
        finish();
    }

    /**
     * The page is set back to success so the form stays usable after the failure message.
     */
    public void onFaild(String msg) {
        ToastUtil.showToast(msg);
        setState(LoadingPager.LoadResult.success);
    }


    /**
     * This is the last step of the add path. It stores the chosen position and status "HYSP-01",
     * notifies listeners, and closes the screen.
     */
    public void getJoinId() {
        //使用EventBus来通知被关联界面改变
        EventBus.getDefault().post(new ChangeMessage(""));
        PrefUtils.getprefUtils().putString("shzw", shzw);
        PrefUtils.getprefUtils().putString("shType", "HYSP-01");
        ToastUtil.showToast("提交成功");
        AppUtils.closeSoftInput(this);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key repeats the toolbar back behavior and returns true, so the default
        // finish does not run as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new ChangeMessage(""));
            //离开判断，是普通用户还是领导
            if (!UIUtils.isEmpty(isAudit) && isAudit.equals("1")) {
                finish();
            } else {
                //弹出警告框，是否要离开界面
                AppUtils.closeSoftInput(this);
                showSendDialog();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showSendDialog() {
        // The dialog is shown before its window content is replaced, and the views are looked up
        // only after setContentView.
        final AlertDialog builder = new AlertDialog.Builder(this).create();
        builder.show();
        if (builder.getWindow() == null) return;
        builder.getWindow().setContentView(R.layout.pop_sure_item);
        TextView tv_name = builder.findViewById(R.id.tv_name);
        TextView tv_msg = builder.findViewById(R.id.tv_msg);
        Button btn_cancle = builder.findViewById(R.id.btn_cancle);
        Button btn_sure = builder.findViewById(R.id.btn_sure);
        btn_cancle.setText("取消");
        btn_sure.setText("确定");
        tv_name.setText("温馨提示");
        if (tv_msg == null || btn_cancle == null || btn_sure == null) return;
        tv_msg.setText("确定离开编辑页面么？");
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming finishes the activity and then dismisses the dialog.
                finish();
                builder.dismiss();
            }
        });


    }

}
