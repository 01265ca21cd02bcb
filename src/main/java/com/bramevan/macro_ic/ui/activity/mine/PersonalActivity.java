/*
 * Shows and edits the user's profile, then sends changes to the presenter. loadData asks the
 * presenter to load, and onSuccess stores the returned SetInfo in info and reruns initEveryView so
 * initView can fill the fields. Clicks go through onViewClink. Saving checks the name and maps the
 * sex label to "0"/"1" before calling presenter.modifyPerson. Tapping the avatar checks
 * permissions and opens the Matisse picker, and onActivityResult compresses the chosen image into
 * a file for presenter.modifyHeadImg. The toolbar back icon, the back key and a successful save
 * each post ChangeMessage("ischange") on EventBus before finishing.
 */
package com.bramevan.macro_ic.ui.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.SetInfo;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.eventbus.ChangeMessage;
import com.bramevan.macro_ic.presenter.mine.PersonActivityPresenterinterImp;
import com.bramevan.macro_ic.ui.view.ChoicePopWindow;
import com.bramevan.macro_ic.utils.AppUtils;
import com.bramevan.macro_ic.utils.BitMapUtils;
import com.bramevan.macro_ic.utils.ListViewDialog;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.PicassoEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PersonalActivity extends BaseActivity {
    @BindView(R.id.tool_bar_iv)
    ImageView iv_back;
    @BindView(R.id.tool_bar_tv_title)
    TextView tv_title;
    @BindView(R.id.et_personal_name)
    EditText et_name;
    @BindView(R.id.tv_personal_sex)
    TextView tv_sex;
    @BindView(R.id.tv_personal_phone)
    TextView tv_phone;
    @BindView(R.id.et_personal_email)
    EditText et_email;
    @BindView(R.id.civ_personal_icon)
    RoundedImageView circleImageView;
    @BindView(R.id.rl_personal_sex)
    RelativeLayout rl_sex;
    @BindView(R.id.ll_personal)
    LinearLayout ll_personal;
    @BindView(R.id.bt_personal_bc)
    Button bt_bc;
    @BindView(R.id.rl_personal_ewm)
    RelativeLayout rl_ewm;
    @BindView(R.id.et_personal_address)
    EditText et_personal_address;
    private PersonActivityPresenterinterImp presenter;
    /**
     * Profile last passed to onSuccess. It stays null until then, and initView leaves the fields
     * untouched while it is empty.
     */
    private SetInfo info;
    private String[] sexArrays;
    private ChoicePopWindow popWindou;

    @Override
    protected void initPresenter() {
        super.initPresenter();
        presenter = new PersonActivityPresenterinterImp(this);
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        initView();
    }

    /**
     * Runs every time initEveryView does, including the rerun from onSuccess after info is stored,
     * so the fields fill once data has arrived.
     */
    private void initView() {
        tv_title.setText("个人信息");
        sexArrays = UIUtils.getStringArray(R.array.SexItem);
        if (!UIUtils.isEmpty(info)) {
            et_name.setText(info.getUser_name());
            et_email.setText(info.getUser_email());
            tv_phone.setText(info.getUser_phone());
            et_personal_address.setText(info.getAddress());
            // The hint is set after the text from info is applied, so the placeholder only appears
            // when the profile has no email (or, below, no address).
            if (UIUtils.isEmpty(et_email.getText())) {
                et_email.setHint("未填写");
            }
            if (UIUtils.isEmpty(et_personal_address.getText())) {
                et_personal_address.setHint("未填写");
            }
            // A sex code of "0" shows the first label and any other value shows the second. The
            // save branch reverses this mapping.
            if (info.getUser_sex().equals("0")) {
                tv_sex.setText("男");
            } else {
                tv_sex.setText("女");
            }
            if (!UIUtils.isEmpty(info.getHead_img())) {
                // head_img is a path relative to Api.BASEURL, so the two are joined before Picasso
                // loads the avatar.
                Picasso.with(PersonalActivity.this).load(Api.BASEURL + info.getHead_img())
                        .into(circleImageView);
            }
        }
    }

    @Override
    protected void loadData() {
        presenter.load();
    }

    @Override
    protected int getSuccessView() {
        return R.layout.activity_personal;
    }

    @OnClick({R.id.tool_bar_iv, R.id.rl_personal_sex, R.id.bt_personal_bc, R.id.civ_personal_icon,
            R.id.rl_personal_ewm})
    public void onViewClink(View view) {
        switch (view.getId()) {
            case R.id.tool_bar_iv:
                // The change notice is posted even when nothing was saved, so listeners refresh on
                // every exit through this icon.
                EventBus.getDefault().post(new ChangeMessage("ischange"));
                AppUtils.closeSoftInput(this);
                finish();
                break;
            case R.id.rl_personal_sex:
                List<String> mlist = new ArrayList<>();
                mlist.add("男");
                mlist.add("女");
                // tv_sex is handed to the dialog, and the save branch later reads the sex back
                // from tv_sex's text.
                new ListViewDialog(tv_sex, PersonalActivity.this, mlist).show();
                break;
            case R.id.bt_personal_bc:
                if (UIUtils.isEmpty(et_name.getText())) {
                    ToastUtil.showToast("请输入用户名");
                } else {
                    String sex;
                    // Only the exact first label gives "0". "女", or any other text in tv_sex, is
                    // sent as "1".
                    if (tv_sex.getText().toString().equals("男")) {
                        sex = "0";
                    } else {
                        sex = "1";
                    }
                    // Only the name is required, and email and address may be empty strings. Phone
                    // is read from a TextView, and every value is trimmed before it is sent.
                    presenter.modifyPerson(et_name.getText().toString().trim(), sex, et_email
                            .getText().toString().trim(), tv_phone.getText().toString().trim(), et_personal_address.getText().toString()
                            .trim());
                }
                break;
            case R.id.civ_personal_icon:
                initCamer();
                break;
            case R.id.rl_personal_ewm:
                // The QR screen opens only when info has an image path, which is passed as the
                // "imgurl" extra.
                if (!UIUtils.isEmpty(info.getQr_code_img())) {
                    Intent intent = new Intent();
                    intent.setClass(PersonalActivity.this, ShowPictureActivity.class);
                    intent.putExtra("imgurl", info.getQr_code_img());
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles the hardware back key the same way as the toolbar icon: notify, hide the
        // keyboard and finish. Returning true stops the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new ChangeMessage("ischange"));
            AppUtils.closeSoftInput(this);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }



    /**
     * Picking with camera capture needs camera and storage access. If any permission is missing,
     * all three are requested under code 0x42, and onRequestPermissionsResult opens the picker.
     */
    private void initCamer() {
        String[] permission = new String[]{Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,};
        if (checkPermissionAllGranted(permission)) {
            initPhoto();
        } else {
            ActivityCompat.requestPermissions(this, permission, 0x42);
        }
    }

    //权限检测
    private boolean checkPermissionAllGranted(String[] permission) {
        for (String p : permission) {
            if (ActivityCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 0x42) {
            // The picker opens after the request only if every requested permission was granted.
            if (grantResults.length>0&&checkPermissionAllGranted(permissions)){
                initPhoto();
            }
        }
    }

    /**
     * Opens a single-image picker that also offers the camera. onActivityResult handles any
     * RESULT_OK result as coming from this picker, without checking the request code.
     */
    private void initPhoto() {
        Matisse.from(PersonalActivity.this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(1)
                .gridExpectedSize(
                        getResources().getDimensionPixelSize(R.dimen.dp120))
                .restrictOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new PicassoEngine())
                .theme(R.style.Matisse_Dracula)
                .capture(true)
                .captureStrategy(
                        new CaptureStrategy(true, "com.bramevan.macro_ic.fileprovider"))
                .forResult(0x42);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            List<Uri> mSelected;
            mSelected = Matisse.obtainResult(data);
            // Only the first URI is read, since maxSelectable is 1.
            Bitmap bitmap = BitMapUtils.getBitmapFromUri(PersonalActivity.this, mSelected.get(0));
            if (!UIUtils.isEmpty(bitmap)) {
                File file = BitMapUtils.compressImageToFile(bitmap);
                // The dialog stays up until modifyHeadSuccess hides it.
                showProgressDialog("提交中...");
                presenter.modifyHeadImg(file);
            } else {
                ToastUtil.showToast("图片获取失败");
            }
        }
    }

    /**
     * Shows the new avatar from the server path. An empty path leaves the current image unchanged.
     */
    public void modifyHeadSuccess(String img) {
        hideProgressDialog();
        setState(LoadingPager.LoadResult.success);
        if (!UIUtils.isEmpty(img)) {
            Picasso.with(PersonalActivity.this).load(Api.BASEURL + img)
                    .into(circleImageView);
        }
    }

    /**
     * Uses the same exit sequence as the back actions, so the previous screen refreshes after a
     * save.
     */
    public void modifyInfoSuccess() {
        ToastUtil.showToast("修改成功");
        EventBus.getDefault().post(new ChangeMessage("ischange"));
        AppUtils.closeSoftInput(this);
        finish();

    }

    public void onSuccess(SetInfo result) {
        info = result;
        setState(LoadingPager.LoadResult.success);
        initEveryView();
    }

    /**
     * Switches the loading page to its error state and shows a network error toast.
     */
    public void onError() {
        setState(LoadingPager.LoadResult.error);
        ToastUtil.showToast("网络请求异常");
    }

    @Override
    public void onClick(View v) {

    }
}
