/*
 * Runs a form where the user submits or edits an identity record with name, department, position,
 * sex, contact details and front and back ID-card photos. loadData asks the presenter for an
 * existing record only when the stored isMember flag is "1" or "2"; isJgry keeps that record in
 * jgrYinfo, and initEveryView prefills the form from it and locks every input when its state is
 * HYSP-01 or HYSP-02. Department and position lists come from presenter.getZD and are shown by
 * getZD(BMinfo, String); a position needs a department, and changing the department clears the
 * position. Photos pass a permission check, the Matisse picker, compression and presenter.upFile,
 * and the returned path lands in picUrls through getUrl. Saving validates the fields, then calls
 * modify or addJgry, and getJoinId closes the screen after success.
 */
package com.bramevan.macro_ic.ui.activity.mine.rz;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.BMinfo;
import com.bramevan.macro_ic.bean.JGRYinfo;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.eventbus.ChangeMessage;
import com.bramevan.macro_ic.presenter.mine.rzimp.RzJgryBasePresenterinterImp;
import com.bramevan.macro_ic.ui.view.ChoicePopWindow;
import com.bramevan.macro_ic.utils.AppUtils;
import com.bramevan.macro_ic.utils.BitMapUtils;
import com.bramevan.macro_ic.utils.ListViewDialog;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;
import com.squareup.picasso.Picasso;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.PicassoEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RzJgryActivity extends BaseActivity {
    @BindView(R.id.ll_rz_jgry_base)
    LinearLayout ll_rz_jgry_base;
    @BindView(R.id.tool_bar_tv_title)
    TextView tv_title;
    @BindView(R.id.tool_bar_iv)
    ImageView iv_back;
    @BindView(R.id.iv_rz_sfzfm)
    ImageView iv_rz_sfzfm;
    @BindView(R.id.iv_rz_sfzzm)
    ImageView iv_rz_sfzzm;
    @BindView(R.id.et_rz_zsxm)
    EditText et_rz_zsxm;
    @BindView(R.id.ll_rz_bmzw)
    LinearLayout ll_rz_bmzw;
    @BindView(R.id.ll_rz_szbm)
    LinearLayout ll_rz_szbm;
    @BindView(R.id.tv_rz_szbm)
    TextView tv_rz_szbm;
    @BindView(R.id.tv_rz_bmzw)
    TextView tv_rz_bmzw;
    @BindView(R.id.tv_rz_ljbc)
    TextView tv_rz_ljbc;
    @BindView(R.id.et_rz_lxyx)
    EditText et_rz_lxyx;
    @BindView(R.id.et_rz_zjhm)
    EditText et_rz_zjhm;
    @BindView(R.id.et_rz_lxdz)
    EditText et_rz_lxdz;
    @BindView(R.id.rb_rz_man)
    RadioButton rb_rz_man;
    @BindView(R.id.rb_rz_woman)
    RadioButton rb_rz_woman;

    /**
     * Parallel arrays rebuilt by each getZD response, holding display names and ids, so entry i of
     * one always matches entry i of the other.
     */
    private String[] zdArrays;
    private String[] zdArraysKey;
    /**
     * Id of the last row picked in the list dialog, copied into szbm or bmzw depending on zdtype.
     */
    private String choseKey;
    private String xb = "XB-01";//性别 男 XB-01 女 XB-02

    private ChoicePopWindow popWindou;
    private RzJgryBasePresenterinterImp present;
    private String bmzw;//部门职位ID
    private String szbm;//所在部门ID
    private String zdtype;//bmzw部门职位  szbm所在部门
    /**
     * Copied from the loaded record's state and null when no record was loaded; when set and not
     * HYSP-02, saving calls modify instead of addJgry.
     */
    private String shtype;
    private String[] picUrls = {"", ""};//0正面  1反面
    /**
     * Set by the tapped image before the picker opens and passed along with the upload, so the
     * returned path is written to the matching picUrls slot.
     */
    private int index = 0;//0正面  1反面
    private String ismember;
    private String shzwtext;
    private String qylxtext;
    private String hyfltext;
    /**
     * Record returned by the lookup, or null for a fresh submission; shtype is only set from it,
     * so a non-empty shtype means this field is non-null.
     */
    private JGRYinfo jgrYinfo;

    @Override
    protected int getSuccessView() {
        return R.layout.activity_rz_jgry;
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        present = new RzJgryBasePresenterinterImp(this);
    }

    @Override
    protected void loadData() {
        // Only "1" or "2" trigger a lookup; any other value, including empty, goes straight to the
        // success state and shows a blank form.
        ismember = PrefUtils.getprefUtils().getString("isMember", "");
        if (!UIUtils.isEmpty(ismember)) {
            if (ismember.equals("1") || ismember.equals("2")) {
                present.checkjgry(PrefUtils.getprefUtils().getString("user_id", ""));
            } else {
                setState(LoadingPager.LoadResult.success);
            }
        } else {
            setState(LoadingPager.LoadResult.success);
        }
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    /**
     * Stores the record that initEveryView reads for prefilling, then marks the page loaded.
     */
    public void isJgry(JGRYinfo jgrYinfo){
        this.jgrYinfo = jgrYinfo;
        setState(LoadingPager.LoadResult.success);
    }
    @Override
    protected void initEveryView() {
        super.initEveryView();
        tv_title.setText("机关人员认证");
        iv_back.setOnClickListener(this);
        ll_rz_bmzw.setOnClickListener(this);
        ll_rz_szbm.setOnClickListener(this);
        iv_rz_sfzfm.setOnClickListener(this);
        iv_rz_sfzzm.setOnClickListener(this);
        tv_rz_ljbc.setOnClickListener(this);
        rb_rz_man.setOnClickListener(this);
        rb_rz_woman.setOnClickListener(this);

        // Prefill copies the department and position ids as well as their names, so the record can
        // be saved again without picking from the lists.
        if (!UIUtils.isEmpty(jgrYinfo)) {
            picUrls[0] = jgrYinfo.getIdentity_positive();
            picUrls[1] = jgrYinfo.getIdentity_negative();
            szbm = jgrYinfo.getDept_id();
            bmzw = jgrYinfo.getPosition_id();
            // The default image is set first so the view shows it when the path is empty;
            // otherwise Picasso loads Api.BASEURL followed by the stored relative path.
            iv_rz_sfzzm.setImageResource(R.mipmap.img_mem_idzm);
            if (!UIUtils.isEmpty(jgrYinfo.getIdentity_positive())) {
                Picasso.with(this)
                        .load(Api.BASEURL + jgrYinfo.getIdentity_positive())
                        .error(R.mipmap.img_mem_idzm)
                        .placeholder(R.mipmap.img_mem_idzm)
                        .into(iv_rz_sfzzm);
            }
            iv_rz_sfzfm.setImageResource(R.mipmap.img_mem_idbm);
            if (!UIUtils.isEmpty(jgrYinfo.getIdentity_negative())) {
                Picasso.with(this)
                        .load(Api.BASEURL + jgrYinfo.getIdentity_negative())
                        .error(R.mipmap.img_mem_idbm)
                        .placeholder(R.mipmap.img_mem_idbm)
                        .into(iv_rz_sfzfm);
            }
            et_rz_zsxm.setText(jgrYinfo.getReal_name());
            tv_rz_szbm.setText(jgrYinfo.getDept_name());
            tv_rz_bmzw.setText(jgrYinfo.getPosition_name());
            // Any sex value other than XB-01, for example XB-02, checks the woman button; an empty
            // value leaves xb at its default and the buttons as laid out.
            if (!UIUtils.isEmpty(jgrYinfo.getContact_sex())) {
                xb = jgrYinfo.getContact_sex();
                if (jgrYinfo.getContact_sex().equals("XB-01")) {
                    rb_rz_man.setChecked(true);
                    rb_rz_woman.setChecked(false);
                } else {
                    rb_rz_man.setChecked(false);
                    rb_rz_woman.setChecked(true);
                }
            }
            et_rz_lxdz.setText(jgrYinfo.getContact_address());
            et_rz_lxyx.setText(jgrYinfo.getContact_email());
            et_rz_zjhm.setText(jgrYinfo.getContact_phone());
            shtype = jgrYinfo.getState();
            if (!UIUtils.isEmpty(jgrYinfo.getState())) {
                // For either of these two states, every input and both list rows stop taking
                // clicks and focus and the save button is hidden, so the form is read-only.
                if (jgrYinfo.getState().equals("HYSP-02") || jgrYinfo.getState().equals("HYSP-01")) {
                    et_rz_lxdz.setFocusable(false);
                    et_rz_lxdz.setClickable(false);
                    et_rz_lxyx.setFocusable(false);
                    et_rz_lxyx.setClickable(false);
                    et_rz_zjhm.setFocusable(false);
                    et_rz_zjhm.setClickable(false);
                    rb_rz_man.setFocusable(false);
                    rb_rz_man.setClickable(false);
                    rb_rz_woman.setFocusable(false);
                    rb_rz_woman.setClickable(false);
                    iv_rz_sfzzm.setFocusable(false);
                    iv_rz_sfzzm.setClickable(false);
                    iv_rz_sfzfm.setFocusable(false);
                    iv_rz_sfzfm.setClickable(false);
                    et_rz_zsxm.setFocusable(false);
                    et_rz_zsxm.setClickable(false);
                    ll_rz_szbm.setClickable(false);
                    ll_rz_szbm.setFocusable(false);
                    ll_rz_bmzw.setFocusable(false);
                    ll_rz_bmzw.setClickable(false);
                    tv_rz_ljbc.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The keyboard is closed before handling any click on this screen.
        AppUtils.closeSoftInput(this);
        switch (view.getId()) {
            case R.id.tool_bar_iv:
                // Posts the same ChangeMessage as the hardware back key in onKeyDown before
                // finishing.
                EventBus.getDefault().post(new ChangeMessage(""));
                finish();
                break;
            case R.id.ll_rz_bmzw:
                // The position list is queried by the chosen department id, so before a department
                // is picked only a toast appears.
                if (UIUtils.isEmpty(szbm)) {
                    ToastUtil.showToast("请先选择所在部门");
                } else {
                    present.getZD(szbm, "bmzw");
                }
                break;
            case R.id.ll_rz_szbm:
                // The second argument comes back as zdtype in getZD(BMinfo, String) and decides
                // whether department or position fields are read.
                present.getZD("szbm", "szbm");
                break;
            case R.id.iv_rz_sfzzm:
                index = 0;
                initCamer();
                break;
            case R.id.iv_rz_sfzfm:
                index = 1;
                initCamer();
                break;
            // The radio buttons are toggled by hand: each click sets xb and unchecks the other
            // button.
            case R.id.rb_rz_man:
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
            case R.id.tv_rz_ljbc:
                // All six values are required: name, department id, position id, phone, email and
                // address; the photo slots are not part of this check.
                if (UIUtils.isEmpty(et_rz_zsxm.getText()) || UIUtils.isEmpty(szbm) || UIUtils.isEmpty(bmzw) ||
                        UIUtils.isEmpty(et_rz_zjhm.getText()) || UIUtils.isEmpty(et_rz_lxyx.getText()) || UIUtils.isEmpty(et_rz_lxdz.getText())) {
                    ToastUtil.showToast("资料未填写完整");
                    return;
                }
                // Example: a loaded state of HYSP-03 calls modify with the record's rzid, while no
                // record (shtype null) calls addJgry; jgrYinfo is non-null whenever shtype is set.
                if (!UIUtils.isEmpty(shtype) && !shtype.equals("HYSP-02")) {
                    present.modify(jgrYinfo.getRzid(), PrefUtils.getprefUtils().getString("user_id", ""), et_rz_zsxm.getText().toString(), szbm,
                            tv_rz_szbm.getText().toString(), bmzw, tv_rz_bmzw.getText().toString(), picUrls[0], picUrls[1],
                            xb, et_rz_zjhm.getText().toString(), et_rz_lxyx.getText().toString(), et_rz_lxdz.getText().toString());
                } else {
                    present.addJgry(PrefUtils.getprefUtils().getString("user_id", ""), et_rz_zsxm.getText().toString(), szbm,
                            tv_rz_szbm.getText().toString(), bmzw, tv_rz_bmzw.getText().toString(), picUrls[0], picUrls[1],
                            xb, et_rz_zjhm.getText().toString(), et_rz_lxyx.getText().toString(), et_rz_lxdz.getText().toString());
                }
                break;
        }

    }

    public void onError() {
        setState(LoadingPager.LoadResult.error);
    }

    public void onSuccess(String s) {
        setState(LoadingPager.LoadResult.success);
    }

    /**
     * With camera and both storage permissions granted the picker opens at once; otherwise they
     * are requested with code 66 and onRequestPermissionsResult continues.
     */
    private void initCamer() {
        if (checkPermissionAllGranted(new String[]{Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})) {
            initPhoto();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 66);
        }
    }

    /**
     * Returns false at the first permission not granted; an empty array returns true.
     */
    private boolean checkPermissionAllGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 66) {
            // The picker opens only when every requested permission was granted. Otherwise
            // nothing happens and the user must tap again.
            if (grantResults.length > 0 && checkPermissionAllGranted(permissions)) {
                initPhoto();
            }
        }
    }

    /**
     * Allows one image, either picked or captured with the camera through the app's file provider
     * authority; the result returns to onActivityResult.
     */
    private void initPhoto() {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(1)
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.dp120))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new PicassoEngine())
                .theme(R.style.Matisse_Dracula)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.bramevan.macro_ic.fileprovider"))
                .forResult(66);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, and the first Uri is taken since the picker allows one image
        // at most.
        if (resultCode == Activity.RESULT_OK) {
            Uri uri = Matisse.obtainResult(data).get(0);
            Bitmap bitmap = BitMapUtils.getBitmapFromUri(this, uri);
            if (!UIUtils.isEmpty(bitmap)) {//通过data获得bitmap,得到bitmap后要做的事情 压缩  以及保存到本地,最好放到子线程中
                File file = BitMapUtils.compressImageToFile(bitmap);
                // The progress dialog shown here is hidden again by getUrl or getUrlFaild.
                showProgressDialog("提交中...");
                // index travels with the upload so the result is stored for the front (0) or back
                // (1) photo.
                present.upFile(file, index);
            } else {
                ToastUtil.showToast("图片获取失败");
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key does the same as the toolbar back button and consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new ChangeMessage(""));
            AppUtils.closeSoftInput(this);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Tags "shzw" and "sshy" only store the key; "qylx" and any other tag also hide the progress
     * dialog and rerun initEveryView.
     */
    public void getKey(String key, String tag) {
        if (tag.equals("shzw")) {
            shzwtext = key;
        } else if (tag.equals("qylx")) {
            qylxtext = key;
            hideProgressDialog();
            initEveryView();
        } else if (tag.equals("sshy")) {
            hyfltext = key;
        } else {
            hideProgressDialog();
            initEveryView();
        }
    }

    /**
     * Builds name and id lists from bMinfo.getData(): "szbm" reads department fields and any other
     * tag reads position fields, so two departments produce two rows in the dialog.
     */
    public void getZD(BMinfo bMinfo, String zdtype) {
        List<String> listtext = new ArrayList<>();
        List<String> listkey = new ArrayList<>();
        this.zdtype = zdtype;
        if (!UIUtils.isEmpty(zdArrays)) {
            zdArrays = null;
            zdArraysKey = null;
        }
        if (!UIUtils.isEmpty(bMinfo)) {
            zdArrays = new String[bMinfo.getData().size()];
            zdArraysKey = new String[bMinfo.getData().size()];

            for (int i = 0; i < bMinfo.getData().size(); i++) {
                if (zdtype.equals("szbm")) {
                    listtext.add(bMinfo.getData().get(i).getDept_name());
                    listkey.add(bMinfo.getData().get(i).getDept_id());
                    zdArrays[i] = bMinfo.getData().get(i).getDept_name();
                    zdArraysKey[i] = bMinfo.getData().get(i).getDept_id();
                } else {
                    listtext.add(bMinfo.getData().get(i).getPosition_name());
                    listkey.add(bMinfo.getData().get(i).getPosition_id());
                    zdArrays[i] = bMinfo.getData().get(i).getPosition_name();
                    zdArraysKey[i] = bMinfo.getData().get(i).getPosition_id();
                }
            }
        } else {
            zdArrays = null;
            zdArraysKey = null;
        }
        // A null bMinfo leaves no array, and the method ends here without a dialog.
        if (UIUtils.isEmpty(zdArrays)) {
            return;
        }

        TextView textView = null;
        // Only "szbm" and "bmzw" have a target TextView; any other tag ends without a dialog.
        if (zdtype.equals("szbm")) {
            textView = tv_rz_szbm;
        } else if (zdtype.equals("bmzw")) {
            textView = tv_rz_bmzw;
        } else {
            return;
        }
        ListViewDialog listViewDialog = new ListViewDialog(textView, this, listtext, listkey);
        listViewDialog.show();
        // The anonymous listener needs an effectively final reference to the target view.
        TextView finalTextView = textView;
        // A pick shows the name and stores the id. Picking a different department clears the
        // position id and text, so a position from the old department cannot be submitted; picking
        // the same department keeps the position.
        listViewDialog.getmListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!UIUtils.isEmpty(listtext) && !UIUtils.isEmpty(listkey)) {
                    finalTextView.setText(listtext.get(position).toString());
                    choseKey = listkey.get(position).toString();//用户选择的key
                }
                if (position < zdArraysKey.length) {
                    if (zdtype.equals("szbm")) {
                        if (szbm == null || !szbm.equals(choseKey)) {
                            bmzw = null;
                            tv_rz_bmzw.setText("");
                        }
                        szbm = choseKey;
                    } else if (zdtype.equals("bmzw")) {
                        bmzw = choseKey;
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
     * Hides the progress dialog, stores the path in picUrls[index] and shows the image as
     * Api.BASEURL plus the path; an empty path leaves the default image.
     */
    public void getUrl(String url, int index) {
        hideProgressDialog();
        if (index <= 1) {
            picUrls[index] = url;
        }
        if (!UIUtils.isEmpty(index)) {
            if (index == 0) {
                iv_rz_sfzzm.setImageResource(R.mipmap.img_mem_idzm);
                if (!UIUtils.isEmpty(url)) {
                    Picasso.with(this)
                            .load(Api.BASEURL + url)
                            .error(R.mipmap.img_mem_idzm)
                            .placeholder(R.mipmap.img_mem_idzm)
                            .into(iv_rz_sfzzm);
                }
            }
            if (index == 1) {
                iv_rz_sfzfm.setImageResource(R.mipmap.img_mem_idbm);
                if (!UIUtils.isEmpty(url)) {
                    Picasso.with(this)
                            .load(Api.BASEURL + url)
                            .error(R.mipmap.img_mem_idbm)
                            .placeholder(R.mipmap.img_mem_idbm)
                            .into(iv_rz_sfzfm);
                }
            }
        }
    }

    /**
     * The slot is reset to an empty string, so after a failed upload the save sends no earlier
     * path for that photo.
     */
    public void getUrlFaild(String msg, int index) {
        hideProgressDialog();
        ToastUtil.showToast(msg);
        if (index <= 1) {
            picUrls[index] = "";
        }
    }

    /**
     * Sets isMember to "1" and shType to HYSP-01, so the next loadData on this screen looks the
     * saved record up again.
     */
    public void getJoinId() {
        EventBus.getDefault().post(new ChangeMessage(""));
        PrefUtils.getprefUtils().putString("isMember", "1");
        PrefUtils.getprefUtils().putString("shType", "HYSP-01");
        ToastUtil.showToast("保存成功");
        AppUtils.closeSoftInput(this);
        finish();
    }

    /**
     * Shows the message but still marks the page loaded, so a failed lookup leaves a blank, usable
     * form.
     */
    public void onFaild(String msg) {
        ToastUtil.showToast(msg);
        setState(LoadingPager.LoadResult.success);
    }

}
