/*
 * Collects a meeting reflection, either typed as text or supplied as a Word file, and submits it.
 * The type field records the active mode: "1" for text and "0" for file. Tapping or focusing the
 * text field switches to text, and picking a file switches to file. A chosen .doc or .docx file is
 * uploaded right away through the presenter, which reports back through getUrl or getUrlFaild. The
 * submit button then sends the user id, meeting id, type, and either the returned value or the
 * typed text through saveData, and onSaveSuccess closes the screen.
 */
package com.bramevan.macro_ic.ui.activity.home.ConFerence;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.presenter.home.conferenceImp.ConferenceCdxxPresenterinterImp;
import com.bramevan.macro_ic.utils.AppUtils;
import com.bramevan.macro_ic.utils.FileChooseUtil;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import java.io.File;

public class ConferenceCDXX extends BaseActivity {

    ImageView iv_back;
    TextView tv_title;
    TextView tv_right;
    ImageView iv_conf_upzl;
    LinearLayout ll_conf_up;
    TextView tv_conf_zlname;
    LinearLayout ll_conf_fs1;
    TextView et_conf_xdth;
    LinearLayout ll_conf_fs2;
    private String filePath;
    /**
     * Text mode is the default. Whichever input the user touched last decides what submit sends.
     */
    private String type = "1";
    private ConferenceCdxxPresenterinterImp present;
    /**
     * Local path of the picked file. filePath holds the value getUrl received after the upload,
     * and file submit needs both.
     */
    private String chooseFilePath;

    @Override
    protected void loadData() {
        setState(LoadingPager.LoadResult.success);
    }

    @Override
    protected int getSuccessView() {
        return R.layout.activity_conference_cdxx;
    }


    @Override
    protected void initEveryView() {
        super.initEveryView();
        iv_back.setOnClickListener(this);
        iv_conf_upzl.setOnClickListener(this);
        tv_title.setText("心得体会");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setOnClickListener(this);
        tv_right.setText("提交");
        ll_conf_up.setOnClickListener(this);
        initListener();
    }

    private void initListener() {
        et_conf_xdth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_conf_fs1.setVisibility(View.GONE);
                type = "1";
            }
        });
        // Moving focus back to the text box switches to text mode even after a file was chosen, so
        // submit will then send the text.
        et_conf_xdth.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    type = "1";
                }
            }
        });
        et_conf_xdth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // beforeTextChanged sees the old text and onTextChanged the new text. Both show
                // ll_conf_fs1 only while the text is empty.
                if (UIUtils.isEmpty(s)) {
                    ll_conf_fs1.setVisibility(View.VISIBLE);
                } else {
                    ll_conf_fs1.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (UIUtils.isEmpty(s)) {
                    ll_conf_fs1.setVisibility(View.VISIBLE);
                } else {
                    ll_conf_fs1.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        present = new ConferenceCdxxPresenterinterImp(this);
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    @Override
    public void onClick(View v) {
        // The keyboard is closed for every click, including the back button.
        AppUtils.closeSoftInput(this);
        switch (v.getId()) {
            case R.id.tool_bar_iv:
                finish();
                break;
            case R.id.iv_conf_upzl:
                type = "0";
                // The picker accepts any MIME type, and the extension check happens later in
                // onActivityResult. Request code 666 is what routes the result there.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent, 666);
                break;
            case R.id.ll_conf_up:
                type = "0";
                Intent intent1 = new Intent(Intent.ACTION_GET_CONTENT);
                intent1.setType("*/*");
                intent1.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent1, 666);
                break;
            case R.id.tool_bar_title_right:
                String xdth = "";
                if (type.equals("0")) {

                    // A picked file whose upload failed leaves filePath null, so this check also
                    // blocks submit until an upload succeeds.
                    if (UIUtils.isEmpty(chooseFilePath) || UIUtils.isEmpty(filePath)) {
                        ToastUtil.showToast("请上传文件");
                        return;
                    }
                    // Relies on the label text: a rejected file leaves this warning in
                    // tv_conf_zlname, and submit refuses while it is shown.
                    if (tv_conf_zlname.getText().toString().equals("仅支持word文档，请重新选择")) {
                        ToastUtil.showToast("请重新选择word文档");
                        return;
                    }
                    xdth = filePath;
                } else {
                    if (UIUtils.isEmpty(et_conf_xdth.getText())) {
                        ToastUtil.showToast("请填写心得");
                        return;
                    }
                    xdth = et_conf_xdth.getText().toString();
                }
                present.saveData(PrefUtils.getprefUtils().getString("user_id", ""), PrefUtils.getprefUtils().
                        getString("meeting_id", ""), type, xdth);
                break;
        }
    }

    public void onSaveSuccess() {
        ToastUtil.showToast("提交成功");
        finish();
    }

    public void getUrlFaild(String msg) {
        hideProgressDialog();
        // Clearing filePath makes the file submit path refuse until another upload succeeds.
        this.filePath = null;
        ToastUtil.showToast(msg);

    }

    public void getUrl(String data) {
        hideProgressDialog();
        this.filePath = data;
        type = "0";
        ll_conf_fs2.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or any result other than RESULT_OK, changes nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == 666) {
                Uri uri = data.getData();//得到uri，后面就是将uri转化成file的过程。
                chooseFilePath = FileChooseUtil.getInstance(this).getChooseFileResultPath(uri);
                File file = new File(chooseFilePath);
                if (!UIUtils.isEmpty(file)) {
                    iv_conf_upzl.setVisibility(View.GONE);
                    ll_conf_up.setVisibility(View.VISIBLE);
                    // This local type shadows the field and holds the extension, so the mode field
                    // stays as the click set it. The comparison is case-sensitive, so "DOC" is
                    // rejected.
                    String type = getFileType(chooseFilePath);
                    if (!type.equals("docx") && !type.equals("doc")) {
                        tv_conf_zlname.setTextColor(getResources().getColor(R.color.red));
                        tv_conf_zlname.setText("仅支持word文档，请重新选择");
                    } else {
                        // The shown name is the text after the last slash, so
                        // "/sdcard/a/notes.docx" shows "notes.docx".
                        String[] f = chooseFilePath.split("/");
                        if (!UIUtils.isEmpty(f)) {
                            tv_conf_zlname.setTextColor(getResources().getColor(R.color.black));
                            tv_conf_zlname.setText(f[f.length - 1]);
                        }
                        iv_conf_upzl.setBackgroundResource(R.mipmap.img_conf_word);
                        ll_conf_fs2.setVisibility(View.GONE);
                        // The dialog stays up until getUrl or getUrlFaild hides it.
                        showProgressDialog("提交中...");
                        present.upFile(file);
                    }
                } else {
                    iv_conf_upzl.setVisibility(View.VISIBLE);
                    ll_conf_up.setVisibility(View.GONE);
                    ToastUtil.showToast("文件上传失败！");
                }
            }
        }
    }

    //获取文件名称后缀名称
    private String getFileType(String path) {
        // "/sdcard/x.report.docx" gives "docx", and a null, empty or dotless path gives "".
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        int index = path.lastIndexOf('.');
        if (index > -1) {
            return path.substring(index + 1);
        }
        return "";
    }
}
