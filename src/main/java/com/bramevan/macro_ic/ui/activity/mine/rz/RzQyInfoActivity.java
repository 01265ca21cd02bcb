/*
 * A two-page form for entering and saving a company introduction, with a logo that is picked,
 * compressed and uploaded. loadData asks the presenter for existing data. onSuccess keeps the
 * returned bean, and initView copies its values into the fields. The page field decides what
 * changeView shows. The right toolbar button moves to page 2, and on page 2 it checks the logo and
 * the introduction and then calls saveQyinfo. Picking a logo runs through a permission check, then
 * the picker, then onActivityResult, then upFile, and getUrl finally stores and shows the uploaded
 * path.
 */
package com.bramevan.macro_ic.ui.activity.mine.rz;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.QyjsBean;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.mine.rzimp.RzQyinfoActivityPresenterinterImp;
import com.bramevan.macro_ic.utils.AppUtils;
import com.bramevan.macro_ic.utils.BitMapUtils;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;
import com.squareup.picasso.Picasso;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.PicassoEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;

/**
 * 完善会员资料
 */
public class RzQyInfoActivity extends BaseActivity {


    @BindView(R.id.tool_bar_tv_title)
    TextView tv_title;
    @BindView(R.id.tool_bar_iv)
    ImageView iv_back;
    @BindView(R.id.tool_bar_title_right)
    TextView tv_right;
    @BindView(R.id.tool_bar_title_left)
    TextView tv_left;
    @BindView(R.id.slv_rzjj)
    ScrollView slv_rzjj;//第一页sc
    @BindView(R.id.slv_rz_qyjs_two)
    ScrollView slv_rz_qyjs_two;//第二页sc
    @BindView(R.id.iv_member_bz)
    ImageView iv_member_bz;
    @BindView(R.id.ll_rz_qyjs_one)
    LinearLayout ll_rz_qyjs_one;//第一页
    @BindView(R.id.ll_rz_qyjs_two)
    LinearLayout ll_rz_qyjs_two;//第二页
    @BindView(R.id.et_rz_qymc)
    EditText et_rz_qymc;//企业名称
    @BindView(R.id.et_rz_qyjc)
    EditText et_rz_qyjc;//企业简称
    @BindView(R.id.et_rz_dhhm)
    EditText et_rz_dhhm;//电话号码
    @BindView(R.id.et_rz_czhm)
    EditText et_rz_czhm;//传真号码
    @BindView(R.id.et_rz_dzyx)
    EditText et_rz_dzyx;//电子邮箱
    @BindView(R.id.et_rz_gwdz)
    EditText et_rz_gwdz;//官网地址
    @BindView(R.id.iv_rz_qylogo)
    ImageView iv_rz_qylogo;//企业logo
    @BindView(R.id.et_rz_qyjj)
    EditText et_rz_qyjj;//企业简介
    @BindView(R.id.et_rz_cpjfw)
    EditText et_rz_cpjfw;//产品及服务
    @BindView(R.id.et_rz_jyyj)
    EditText et_rz_jyyj;//经营业绩
    @BindView(R.id.et_rz_qydz)
    EditText et_rz_qydz;//企业地址
    /**
     * Only 1 and 2 are handled by changeView, onClick and onKeyDown; back on page 2 decrements to
     * 1.
     */
    private int page = 1;//页数
    private RzQyinfoActivityPresenterinterImp present;
    /**
     * Set by onSuccess and read by initView to prefill the form; it stays null when nothing has
     * loaded.
     */
    private QyjsBean fgrSdb;//企业介绍数据
    /**
     * Path appended to Api.BASEURL for display and sent with the save. It comes from the loaded
     * data or from getUrl, and it must be non-empty before saving.
     */
    private String picUrls;//图片上传url
    @Override
    protected void loadData() {
        // Both preference reads default to "", so a missing user id or member type is sent as an
        // empty string.
        present.queryDeta(PrefUtils.getprefUtils().getString("user_id",""),PrefUtils.getprefUtils().getString("memberType",""));
    }

    @Override
    public void onClick(View view) {
        // The keyboard is closed before any action, so a page switch or dialog does not appear
        // under an open keyboard.
        AppUtils.closeSoftInput(this);
        Intent intent = new Intent();
        switch (view.getId()){
            case R.id.tool_bar_iv:
                showSendDialog();
                break;
            case R.id.tool_bar_title_left:
                page = 1;
                changeView();
                break;
            case R.id.tool_bar_title_right:
                // On page 2 the save is checked in order: logo first, then introduction. These are
                // the only checks, so every other field is sent as typed, even when empty.
                if (page == 2) {
                    if (UIUtils.isEmpty(picUrls)){
                        ToastUtil.showToast("请上传企业logo");
                        return;
                    }
                    if (UIUtils.isEmpty(et_rz_qyjj.getText())){
                        ToastUtil.showToast("请填写企业简介");
                        return;
                    }
                    // Appending "" turns each Editable into a String, so an empty field becomes
                    // "". The ninth argument is always "", and the last value is "rzid" from
                    // preferences.
                    present.saveQyinfo(et_rz_qymc.getText()+"",et_rz_qyjc.getText()+"",et_rz_dhhm.getText()+"",
                            et_rz_czhm.getText()+"",et_rz_dzyx.getText()+"",et_rz_gwdz.getText()+"",et_rz_qydz.getText()+""
                    ,picUrls,"",et_rz_qyjj.getText()+"", et_rz_cpjfw.getText() + "", et_rz_jyyj.getText() + "",PrefUtils.getprefUtils().getString("rzid",""));
                }else {
                    // Page 1 moves forward with no checks on its fields.
                    page = 2;
                    changeView();
                }
                break;
            case R.id.iv_rz_qylogo:
                initCamer();
                break;
        }
    }
    /**
     * Rebuilds the toolbar, the step image and the visible layout from page. Page 1 shows the back
     * icon and "下一步" and hides the left button. Page 2 hides the back icon and shows "上一步" and
     * "保存". Both pages scroll to the top, so the new page opens at its start, and any other page
     * value changes nothing.
     */
    private void changeView() {
        if (page == 1) {
            slv_rzjj.fullScroll(ScrollView.FOCUS_UP);
            iv_back.setVisibility(View.VISIBLE);
            tv_right.setVisibility(View.VISIBLE);
            tv_right.setText("下一步");
            tv_left.setVisibility(View.GONE);
            iv_member_bz.setBackgroundResource(R.mipmap.img_gr_one);
            ll_rz_qyjs_one.setVisibility(View.VISIBLE);
            ll_rz_qyjs_two.setVisibility(View.GONE);
        }
        if (page == 2) {
            iv_back.setVisibility(View.GONE);
            tv_right.setVisibility(View.VISIBLE);
            tv_right.setText("保存");
            tv_left.setVisibility(View.VISIBLE);
            tv_left.setText("上一步");
            iv_member_bz.setBackgroundResource(R.mipmap.img_gr_two);
            ll_rz_qyjs_one.setVisibility(View.GONE);
            ll_rz_qyjs_two.setVisibility(View.VISIBLE);
            slv_rzjj.fullScroll(ScrollView.FOCUS_UP);
            slv_rz_qyjs_two.fullScroll(ScrollView.FOCUS_UP);
        }
    }

    /**
     * 选择图片上传
     */
    private void initCamer() {
        // All three permissions are needed. If any is missing, all three are requested with code
        // 66 and the answer arrives in onRequestPermissionsResult.
        boolean allGranted = checkPermissionAllGranted(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        if (allGranted) {
            initPhoto();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 66);
        }
    }

    /**
     * Returns false at the first permission not granted, and returns true for an empty array.
     */
    private boolean checkPermissionAllGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                // 只要有一个权限没有被授予, 则直接返回 false
                return false;
            }
        }
        return true;
    }

    /**
     * Grant state is read again through checkPermissionAllGranted instead of from grantResults, so
     * only permissions held at this moment count.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The picker opens only for request 66 with every requested permission granted. Any other
        // outcome does nothing.
        if (requestCode == 66 && grantResults.length > 0 && checkPermissionAllGranted(permissions)) {
            initPhoto();
        }
    }
    //选择企业logo
    private void initPhoto() {
        // Allows at most one image, and the camera can be used through the given file provider
        // authority. Request code 66 returns the choice to onActivityResult.
        Matisse.from(this)
                .choose(MimeType.ofImage())//仅图片
                .countable(true)// 设置显示选择的照片数量并进入预览界面
                .maxSelectable(1)// 设置最大选择多少张
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.dp120))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new PicassoEngine())
                .theme(R.style.Matisse_Dracula)//主题
                .capture(true)//拍摄图片
                .captureStrategy(new CaptureStrategy(true, "com.bramevan.macro_ic.fileprovider"))// 提供路径
                .forResult(66);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled pick leaves the logo as it was. With
        // maxSelectable(1), the first Uri is the whole selection.
        if (resultCode == RESULT_OK) {
            Bitmap bitmap = BitMapUtils.getBitmapFromUri(this, Matisse.obtainResult(data).get(0));
            if (!UIUtils.isEmpty(bitmap)) {
                File file = BitMapUtils.compressImageToFile(bitmap);
                // The progress dialog shown here is hidden again by getUrl or getUrlFaild.
                showProgressDialog("提交中...");
                present.upFile(file);
            } else {
                ToastUtil.showToast("图片获取失败");
            }
        }
    }

    /**
     * The back key is always consumed here. On page 1 it asks for confirmation, and on page 2 it
     * steps back to page 1 instead of leaving. Other keys go to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (page == 1) {
                AppUtils.closeSoftInput(this);
                showSendDialog();
            }else {
                page--;
                AppUtils.closeSoftInput(this);
                changeView();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Asks for confirmation before leaving with unsaved input. The dialog is shown before its
     * window content is replaced, and it returns early when there is no window. Confirming
     * finishes the activity; cancelling only dismisses the dialog.
     */
    private void showSendDialog() {
        AlertDialog dialog;
        dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setContentView(R.layout.pop_sure_item);
        } else {
            return;
        }
        TextView tvName = dialog.findViewById(R.id.tv_name);
        TextView tvMsg = dialog.findViewById(R.id.tv_msg);
        Button btnCancel = dialog.findViewById(R.id.btn_cancle);/*取消*/
        Button btnSure = dialog.findViewById(R.id.btn_sure);/*确定*/
        btnCancel.setText("取消");
        btnSure.setText("确定");
        tvName.setText("温馨提示");
        if (tvMsg != null && btnCancel != null && btnSure != null) {
            tvMsg.setText("填写的资料还未保存呢！\n确定离开么？");
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            btnSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        initView();
    }

    /**
     * The company name comes from the "companyname" preference and cannot be edited. Other fields
     * are filled only when the bean, its getQyjs() and its data are all non-empty. The logo starts
     * as the add-picture image, and Picasso uses the same image as placeholder and on error.
     * changeView then draws the current page.
     */
    private void initView() {
        tv_title.setText("企业介绍");
        iv_back.setOnClickListener(this);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setOnClickListener(this);
        tv_left.setOnClickListener(this);
        iv_rz_qylogo.setOnClickListener(this);
        et_rz_qymc.setText(PrefUtils.getprefUtils().getString("companyname",""));
        et_rz_qymc.setFocusable(false);
        et_rz_qymc.setClickable(false);
        if (!UIUtils.isEmpty(fgrSdb) && !UIUtils.isEmpty(fgrSdb.getQyjs())) {
            if (!UIUtils.isEmpty(fgrSdb.getQyjs().getData())) {
                et_rz_qyjc.setText(fgrSdb.getQyjs().getData().getCompany_short_name());
                et_rz_dhhm.setText(fgrSdb.getQyjs().getData().getCompany_mobile());
                et_rz_czhm.setText(fgrSdb.getQyjs().getData().getCompany_fax());
                et_rz_dzyx.setText(fgrSdb.getQyjs().getData().getCompany_email());
                et_rz_gwdz.setText(fgrSdb.getQyjs().getData().getCompany_website());
                et_rz_qydz.setText(fgrSdb.getQyjs().getData().getCompany_address());
                picUrls = fgrSdb.getQyjs().getData().getCompany_logo();
                et_rz_qyjj.setText(fgrSdb.getQyjs().getData().getCompany_describe());
                et_rz_cpjfw.setText(fgrSdb.getQyjs().getData().getCompany_product());
                et_rz_jyyj.setText(fgrSdb.getQyjs().getData().getCompany_achievement());
                iv_rz_qylogo.setImageResource(R.mipmap.img_add_pic);
                if (!UIUtils.isEmpty(picUrls)) {
                    Picasso.with(this)
                            .load(Api.BASEURL + picUrls)
                            .error(R.mipmap.img_add_pic)
                            .placeholder(R.mipmap.img_add_pic)
                            .into(iv_rz_qylogo);
                }
            }
        }
        changeView();
    }

    @Override
    protected int getSuccessView() {
        return R.layout.activity_rz_qyjs;
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // The presenter gets this activity, so it can reach the public result methods below.
        present = new RzQyinfoActivityPresenterinterImp(this);
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    /**
     * The bean is stored before the state changes, so whatever runs on success already sees the
     * data.
     */
    public void onSuccess(QyjsBean fgrSdb){
        this.fgrSdb = fgrSdb;
        setState(LoadingPager.LoadResult.success);
    }

    public void onError() {
        setState(LoadingPager.LoadResult.error);
    }

    /**
     * Only a result longer than 4 characters closes the screen. For example, "abcde" (5) shows the
     * toast and finishes, while "" or "ok" (2) leaves the form open.
     */
    public void onsaveSuccess(String result) {
        if (!UIUtils.isEmpty(result)){
            if (result.length() > 4){
                ToastUtil.showToast("保存成功");
                AppUtils.closeSoftInput(this);
                finish();
            }
        }
    }

    /**
     * The progress dialog is always hidden first. A path of 5 or more characters replaces picUrls
     * and is loaded after Api.BASEURL; a shorter one keeps the previous logo.
     */
    public void getUrl(String picUrls) {
        hideProgressDialog();
        if (!UIUtils.isEmpty(picUrls)) {
            if (picUrls.length() > 4) {
                this.picUrls = picUrls;
                iv_rz_qylogo.setImageResource(R.mipmap.img_add_pic);
                if (!UIUtils.isEmpty(this.picUrls)) {
                    Picasso.with(this)
                            .load(Api.BASEURL + this.picUrls)
                            .error(R.mipmap.img_add_pic)
                            .placeholder(R.mipmap.img_add_pic)
                            .into(iv_rz_qylogo);
                }
            }
        }
    }

    /**
     * Hides the upload progress and shows the failure message; picUrls keeps its value.
     */
    public void getUrlFaild(String message) {
        hideProgressDialog();
        ToastUtil.showToast(message);
    }

}
