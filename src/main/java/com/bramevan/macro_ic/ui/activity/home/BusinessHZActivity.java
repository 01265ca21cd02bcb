/*
 * Lets the signed-in user file or change a receipt for one news item, choosing to attend, take
 * leave, or send someone else. loadData takes the item's id and name from the intent and the
 * user's id and name from preferences, then asks BusinessPresenterinterImp for any existing
 * receipt. The presenter answers through onSuccess, onError or onEmpty. onSuccess stores the
 * receipt list and a state of "0" or "1", which initEveryView uses to choose between a blank form
 * and a form pre-filled from the latest receipt. Submitting validates the check boxes and then
 * calls loadSave or loadModify, and saveSuccess closes the screen.
 */
package com.bramevan.macro_ic.ui.activity.home;

import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.HWHZInfo;
import com.bramevan.macro_ic.presenter.home.BusinessPresenterinterImp;
import com.bramevan.macro_ic.utils.AppUtils;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;

public class BusinessHZActivity extends BaseActivity{
    TextView tv_titile,tv_tijiao;
    ImageView iv_back;
    CheckBox check_busibess_cj,check_busibess_qj,check_busibess_prcj;
    EditText et_busibess_name,et_content;
    /**
     * state "0" means no receipt exists yet, so submitting creates one. "1" means one exists, so
     * submitting modifies it. The value is replaced by onSuccess.
     */
    private String title,newsId,newsName,userId,username,state = "0";
    /**
     * Set from whichever check box was checked last and sent unchanged to the presenter.
     */
    private String receiptType = "1";//1-参加 2-请假 3-拟派人参加

    /**
     * Created in initPresenter; loadData and the submit path call it, so initPresenter must run
     * before them.
     */
    private BusinessPresenterinterImp present;
    /**
     * Only the last entry of info's data list is used, as the current receipt.
     */
    private com.bramevan.macro_ic.bean.HWHZInfo info;
    @Override
    public void onClick(View v) {

    }

    @Override
    protected int getSuccessView() {
        return R.layout.activity_busibess_hz;
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        title = getIntent().getStringExtra("title");
        // A title extra of "报名" selects the sign-up heading; any other or missing title gives the
        // receipt heading.
        if(!UIUtils.isEmpty(title) && title.equals("报名")){
            tv_titile.setText("活动报名");
        }else{
            tv_titile.setText("会务回执");
        }

        if (state.equals("0")) {
            tv_tijiao.setText("提交");
        }
        if (state.equals("1")) {
            tv_tijiao.setText("修改");
            // The form is filled from the last entry, so with three receipts the one at index 2 is
            // used.
            if(!UIUtils.isEmpty(info) && !UIUtils.isEmpty(info.getData())){
                receiptType = info.getData().get(info.getData().size() - 1).getReceiptType();
                et_content.setText(info.getData().get(info.getData().size() - 1).getContent());
                // The stored type checks exactly one box. The assignee field is shown and filled
                // only for "3"; any other value leaves the boxes as the layout sets them.
                if(receiptType.equals("1")){
                    check_busibess_cj.setChecked(true);
                    check_busibess_qj.setChecked(false);
                    check_busibess_prcj.setChecked(false);
                    et_busibess_name.setVisibility(View.GONE);
                }
                if(receiptType.equals("2")){
                    check_busibess_cj.setChecked(false);
                    check_busibess_qj.setChecked(true);
                    check_busibess_prcj.setChecked(false);
                    et_busibess_name.setVisibility(View.GONE);
                }
                if(receiptType.equals("3")){
                    check_busibess_cj.setChecked(false);
                    check_busibess_qj.setChecked(false);
                    check_busibess_prcj.setChecked(true);
                    et_busibess_name.setVisibility(View.VISIBLE);
                    et_busibess_name.setText(info.getData().get(info.getData().size() - 1).getAssignPeople());
                }

            }
        }

    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // The presenter is given the activity so it can call back onSuccess, onError, onEmpty and
        // saveSuccess.
        present = new BusinessPresenterinterImp(this);
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    @Override
    protected void loadData() {
        newsId = getIntent().getStringExtra("newsId");
        newsName = getIntent().getStringExtra("newsName");
        // Both values come from preferences and are null if nothing was stored under these keys.
        userId = PrefUtils.getprefUtils().getString("user_id",null);
        username = PrefUtils.getprefUtils().getString("user_name",null);
        // The result arrives later through a presenter callback, which sets the page state.
        present.loadSearch(newsId,userId);
    }

    public void onViewClink(View v){
        // The soft keyboard is closed before any click is handled, including the submit.
        AppUtils.closeSoftInput(BusinessHZActivity.this);
        switch (v.getId()){
            case R.id.tool_bar_iv:
                finish();
                break;
            case R.id.check_busibess_cj://参加
                // Checking one box clears the other two, so the three act as a single choice.
                // Unchecking the only checked box leaves receiptType unchanged, but the submit
                // check below then rejects the form.
                if(check_busibess_cj.isChecked()){
                    et_busibess_name.setVisibility(View.GONE);
                    receiptType = "1";
                    check_busibess_qj.setChecked(false);
                    check_busibess_prcj.setChecked(false);
                }
                break;
            case R.id.check_busibess_qj://请假
                if(check_busibess_qj.isChecked()){
                    et_busibess_name.setVisibility(View.GONE);
                    receiptType = "2";
                    check_busibess_cj.setChecked(false);
                    check_busibess_prcj.setChecked(false);
                }
                break;
            case R.id.check_busibess_prcj://拟 派 人参加
                if(check_busibess_prcj.isChecked()){
                    et_busibess_name.setVisibility(View.VISIBLE);
                    receiptType = "3";
                    check_busibess_qj.setChecked(false);
                    check_busibess_cj.setChecked(false);
                }
                break;
            case R.id.tv_business_tijiao://提交
                // At least one box must be checked, or submission stops with a toast.
                if(check_busibess_prcj.isChecked() || check_busibess_cj.isChecked() || check_busibess_qj.isChecked()){

                }else{
                    ToastUtil.showToast("请选择参与类型");
                    return;
                }
                // An assignee name is required only when the "send someone" box is checked.
                if(check_busibess_prcj.isChecked() && UIUtils.isEmpty(et_busibess_name.getText())){
                    ToastUtil.showToast("请输入指派人姓名");
                    return;
                }
                //提交
                if (state.equals("0")) {
                    // The assignee name is sent only for type "3"; other types send an empty
                    // string.
                    if(receiptType.equals("3")){
                        present.loadSave(newsId,userId,username,newsName,receiptType,et_content.getText().toString().trim(),et_busibess_name.getText().toString());
                    }else {
                        present.loadSave(newsId,userId,username,newsName,receiptType,et_content.getText().toString().trim(),"");
                    }
                }
                //修改
                if (state.equals("1")) {
                    if(!UIUtils.isEmpty(info.getData())){
                        if(receiptType.equals("3")){
                            present.loadModify(newsId,userId,username,newsName,receiptType,et_content.getText().toString().trim(),info.getData().get(info.getData().size() - 1).getReceiptId(),et_busibess_name.getText().toString());
                        }else {
                            present.loadModify(newsId,userId,username,newsName,receiptType,et_content.getText().toString().trim(),info.getData().get(info.getData().size() - 1).getReceiptId(),"");
                        }
                    }
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the keyboard and finishes, and returning true stops the default back
        // handling from running as well.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            AppUtils.closeSoftInput(BusinessHZActivity.this);
            finish();
            return true;//返回真表示返回键被屏蔽掉
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Called by the presenter once the receipt lookup succeeds. The stored info and state are what
     * initEveryView renders after the success state is set.
     */
    public void onSuccess(com.bramevan.macro_ic.bean.HWHZInfo info, String state) {
        this.info = info;
        this.state = state;
        setState(LoadingPager.LoadResult.success);
    }

    /**
     * Called after a save or modify succeeds. It shows the server message and leaves the screen.
     */
    public void saveSuccess(String msg) {
        ToastUtil.showToast(msg);
        AppUtils.closeSoftInput(BusinessHZActivity.this);
        finish();
    }

    public void onError() {
        setState(LoadingPager.LoadResult.error);
    }

    public void onEmpty() {
        setState(LoadingPager.LoadResult.empty);
    }
}
