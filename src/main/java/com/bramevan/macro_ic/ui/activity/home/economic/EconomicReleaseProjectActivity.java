/*
 * Lets the user publish a new economic project or edit an existing one through a form, and hands
 * the data to a presenter that does the network work. With no project id the form shows at once.
 * With an id, loadData starts a chain: the industry dictionary, then the cooperation-type
 * dictionary, then the project detail, each requested from the callback of the step before.
 * onSuccess then stores the detail that initEveryView writes into the fields. Industry is picked
 * in a list dialog and cooperation types in DialogActivity; the cover image goes through a
 * permission check, the Matisse picker and an upload whose returned path becomes picurl.
 * Submitting checks the form and calls modifyData or sendData, depending on whether a project id
 * was given.
 */
package com.bramevan.macro_ic.ui.activity.home.economic;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.EcoProjectBean;
import com.bramevan.macro_ic.bean.MemberZDBean;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.eventbus.ChangeMessage;
import com.bramevan.macro_ic.presenter.home.economicimp.EconomicReleaseProjectPresenterinterImp;
import com.bramevan.macro_ic.ui.activity.home.DialogActivity;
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

import butterknife.BindView;

public class EconomicReleaseProjectActivity extends BaseActivity {
    @BindView(R.id.tool_bar_iv)
    ImageView iv_back;   //返回
    @BindView(R.id.tool_bar_tv_title)
    TextView tv_title;   //标题

    @BindView(R.id.ll_eco_sshy)
    LinearLayout ll_eco_sshy;   //所属行业
    @BindView(R.id.tv_eco_sshy)
    TextView tv_eco_sshy;   //所属行业

    @BindView(R.id.ll_eco_hzfs)
    LinearLayout ll_eco_hzfs;   //合作方式
    @BindView(R.id.tv_eco_hzfs)
    TextView tv_eco_hzfs;   //合作方式

    @BindView(R.id.et_eco_xmmc)
    EditText et_eco_xmmc;   //项目名称
    @BindView(R.id.et_eco_tzed)
    EditText et_eco_tzed;   //投资额度
    @BindView(R.id.et_eco_lxr)
    EditText et_eco_lxr;   //联系人
    @BindView(R.id.et_eco_lxdw)
    EditText et_eco_lxdw;   //联系单位
    @BindView(R.id.et_eco_gddh)
    EditText et_eco_gddh;   //固定电话
    @BindView(R.id.et_eco_sjhm)
    EditText et_eco_sjhm;   //手机号码
    @BindView(R.id.et_eco_email)
    EditText et_eco_email;   //邮箱
    @BindView(R.id.et_eco_lxdz)
    EditText et_eco_lxdz;   //联系地址
    @BindView(R.id.et_eco_xmjs)
    EditText et_eco_xmjs;   //项目介绍

    @BindView(R.id.iv_eco_bttp)
    ImageView iv_eco_bttp;  //标题图片

    @BindView(R.id.tv_eco_tj)
    TextView tv_eco_tj;   //提交

    /**
     * These dictionaries are loaded only on the edit path, so that stored keys from the project
     * detail can be turned back into display text in initEveryView. Both stay null when a new
     * project is being added.
     */
    private MemberZDBean hzfsZDBean;
    private MemberZDBean sshyZDBean;
    /**
     * Assigned in initPresenter. Every request and upload goes through it, and the public methods
     * getKeys, getZD, getUrl and onSuccess take the results of the matching requests.
     */
    private EconomicReleaseProjectPresenterinterImp present;

    /**
     * Rebuilt on each getZD call. Here they only decide whether the chosen dictionary had any
     * entries.
     */
    private String[] zdArrays;   //字典数据
    private String[] zdArraysKey;   //字典数据
    /**
     * Key of the last item tapped in the industry list dialog. It is copied into sshy when the
     * dialog's type is sshy.
     */
    private String choseKey;   //选择的字典值

    /**
     * Comma-separated cooperation keys, e.g. "1,3". Set from the project detail or from
     * DialogActivity's result, and required before submit.
     */
    private String keys;   //合作方式键
    private String sshy;   //所属行业
    private String values;   //合作方式值
    /**
     * Server path of the cover image, filled from the detail or by getUrl after an upload. Submit
     * stops while it is empty, and the display prefixes Api.BASEURL to it.
     */
    private String picurl;

    private String user_id;   //用户id
    private String zdtype;   //字典类型

    /**
     * Loaded only in edit mode. It stays null when adding, so initEveryView leaves the form blank.
     */
    private EcoProjectBean ecoProjectBean;   //项目详情

    private String project_id;   //项目id
    /**
     * Taken from the intent and passed back unchanged to getDetail and modifyData.
     */
    private String state;   //项目状态

    @Override
    protected int getSuccessView() {
        return R.layout.activity_eco_sendproject;
    }

    @Override
    protected void loadData() {
        // A missing project_id extra means a new project is being added, not an existing one
        // edited.
        project_id = getIntent().getStringExtra("project_id");   //项目id
        state = getIntent().getStringExtra("state");   //项目状态
        user_id = PrefUtils.getprefUtils().getString("user_id", "");   //用户id

        //如果是添加项目
        if (UIUtils.isEmpty(project_id)) {
            setState(LoadingPager.LoadResult.success);

        } else {
            // Edit mode: the success state is set only at the end of the chain, in onSuccess, and
            // onError sets the error state instead.
            present.getKeyValus("4.3.12", "sshy");   //先请求所属行业
        }
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        tv_title.setText("项目发布");

        iv_back.setOnClickListener(this);
        ll_eco_sshy.setOnClickListener(this);
        ll_eco_hzfs.setOnClickListener(this);
        iv_eco_bttp.setOnClickListener(this);
        tv_eco_tj.setOnClickListener(this);

        // Runs only in edit mode once a detail is loaded. On add, ecoProjectBean is null and the
        // fields keep their layout defaults.
        if (!UIUtils.isEmpty(ecoProjectBean) && !UIUtils.isEmpty(ecoProjectBean.getData())) {
            // Cleared first, so that a key matching no dictionary entry leaves the label blank
            // rather than showing earlier text.
            tv_eco_sshy.setText("");
            tv_eco_hzfs.setText("");

            sshy = ecoProjectBean.getData().getIndustry_type();   //所属行业
            keys = ecoProjectBean.getData().getCooperation_type();   //合作方式

            //设置所属行业
            if (!UIUtils.isEmpty(sshy) && !UIUtils.isEmpty(sshyZDBean)) {
                // Linear scan that maps the stored industry key to its display value. If keys
                // repeat, the last match wins.
                for (int i = 0; i < sshyZDBean.getData().size(); i++) {
                    if (sshy.equals(sshyZDBean.getData().get(i).getParam_key())) {
                        tv_eco_sshy.setText(sshyZDBean.getData().get(i).getParam_value());
                    }
                }
            }

            //设置合作方式
            if (!UIUtils.isEmpty(keys) && !UIUtils.isEmpty(hzfsZDBean)) {
                String[] keyLists = keys.split(",");
                //切分字符串
                if (!UIUtils.isEmpty(keyLists)) {
                    //如果合作方式只有一类
                    if (keyLists.length == 1) {
                        for (int i = 0; i < hzfsZDBean.getData().size(); i++) {
                            if (keyLists[0].equals(hzfsZDBean.getData().get(i).getParam_key())) {
                                tv_eco_hzfs.setText(hzfsZDBean.getData().get(i).getParam_value());
                            }
                        }
                    }

                    // Example: for keys "1,3", where 1 maps to A and 3 maps to B, the loop builds
                    // "A、B". Each key's value except the last one's gets a trailing 、, and a key
                    // with no dictionary entry adds nothing.
                    String textHzfs = "";   //设置合作方式的值
                    //如果合作方式不止一类
                    if (keyLists.length > 1) {
                        for (int j = 0; j < keyLists.length; j++) {
                            if (j == keyLists.length - 1) {
                                for (int i = 0; i < hzfsZDBean.getData().size(); i++) {
                                    if (keyLists[j].equals(hzfsZDBean.getData().get(i).getParam_key())) {
                                        textHzfs += hzfsZDBean.getData().get(i).getParam_value();
                                    }
                                }
                            } else {
                                for (int i = 0; i < hzfsZDBean.getData().size(); i++) {
                                    if (keyLists[j].equals(hzfsZDBean.getData().get(i).getParam_key())) {
                                        textHzfs += hzfsZDBean.getData().get(i).getParam_value() + "、";
                                    }
                                }
                            }
                        }
                        tv_eco_hzfs.setText(textHzfs);
                    }
                }
            }

            et_eco_gddh.setText(ecoProjectBean.getData().getFixed_phone());   //固定电话
            et_eco_xmmc.setText(ecoProjectBean.getData().getProject_name());   //项目名称
            et_eco_tzed.setText(ecoProjectBean.getData().getInvestment_quota());   //投资额度
            et_eco_lxr.setText(ecoProjectBean.getData().getContacts());   //联系人
            et_eco_lxdw.setText(ecoProjectBean.getData().getContact_unit());   //联系单位
            et_eco_sjhm.setText(ecoProjectBean.getData().getPhone_number());   //手机号码
            et_eco_email.setText(ecoProjectBean.getData().getEmail());   //邮箱
            et_eco_lxdz.setText(ecoProjectBean.getData().getContact_address());   //联系地址
            // Kept even without a new upload, so an edit can be submitted with the existing cover.
            picurl = ecoProjectBean.getData().getIndex_img();   //封面url

            //设置封面url
            if (!UIUtils.isEmpty(ecoProjectBean.getData().getIndex_img())) {
                // The stored path is relative, so the base URL is prepended. The add-picture image
                // serves as both placeholder and error image.
                Picasso.with(this)
                        .load(Api.BASEURL + ecoProjectBean.getData().getIndex_img())
                        .error(R.mipmap.img_add_pic)
                        .placeholder(R.mipmap.img_add_pic)
                        .into(iv_eco_bttp);
            }

            et_eco_xmjs.setText(ecoProjectBean.getData().getProject_introduction());   //项目介绍
        }
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        present = new EconomicReleaseProjectPresenterinterImp(this);
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tool_bar_iv:
                AppUtils.closeSoftInput(EconomicReleaseProjectActivity.this);
                finish();
                break;

            case R.id.ll_eco_sshy:
                // The dictionary arrives in getZD with the same type string, and that string picks
                // the label and the kind of picker.
                present.getZD("4.3.12", "sshy");   //所属行业
                break;

            case R.id.ll_eco_hzfs:   //合作方式
                present.getZD("4.3.13", "hzfs");
                break;

            case R.id.iv_eco_bttp:
                //添加标题图片
                initCamer();
                break;

            case R.id.tv_eco_tj:   //提交

                //判断数据是否填写完成
                if (UIUtils.isEmpty(et_eco_xmmc.getText())
                        || UIUtils.isEmpty(et_eco_tzed.getText())
                        || UIUtils.isEmpty(et_eco_lxr.getText())
                        || UIUtils.isEmpty(et_eco_lxdw.getText())
                        || UIUtils.isEmpty(et_eco_gddh.getText())
                        || UIUtils.isEmpty(et_eco_sjhm.getText())
                        || UIUtils.isEmpty(et_eco_email.getText())
                        || UIUtils.isEmpty(et_eco_lxdz.getText())) {
                    ToastUtil.showToast("资料未填写完整！");
                    break;
                }

                //如果输入的手机号码格式不正确
                if (et_eco_sjhm.getText().toString().length() != 11) {
                    ToastUtil.showToast("手机号码格式不正确");
                    break;
                }
                //切分字符串
                String[] split = et_eco_tzed.getText().toString().trim().split("\\.");
                if (!UIUtils.isEmpty(split) && split.length > 2) {
                    ToastUtil.showToast("投资额度格式不正确");
                    break;
                }

                //合作方式未选择
                if (UIUtils.isEmpty(keys)) {
                    ToastUtil.showToast("请选择合作方式");
                    break;
                }

                //所属行业未选择
                if (UIUtils.isEmpty(sshy)) {
                    ToastUtil.showToast("请选择所属行业");
                    break;
                }

                //标题图片未选择
                if (UIUtils.isEmpty(picurl)) {
                    ToastUtil.showToast("请选择上传标题图片");
                    break;
                }

                //若所有数据填写完成 开始拼接字段

                String content = et_eco_xmjs.getText().toString();   //项目介绍
                String gddh = et_eco_gddh.getText().toString();   //固定电话
                String xmmc = et_eco_xmmc.getText().toString();   //项目名称
                String lxr = et_eco_lxr.getText().toString();   //联系人
                String lxdw = et_eco_lxdw.getText().toString();   //联系单位
                String sjhm = et_eco_sjhm.getText().toString();   //手机号码
                String email = et_eco_email.getText().toString();   //邮箱
                String lxdz = et_eco_lxdz.getText().toString();   //联系地址
                // If the text is not a number, the exception is caught and a toast is shown.
                // Submission does not go ahead.
                double tzed = 0;   //投资额度
                try {
                    tzed = Double.parseDouble(et_eco_tzed.getText().toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    ToastUtil.showToast("投资额度格式不正确");
                    break;
                }
                //修改项目
                if (!UIUtils.isEmpty(project_id)) {
                    present.modifyData(user_id, xmmc, sshy, keys, tzed, lxr, lxdw, gddh, sjhm, email, lxdz, picurl, content, state, project_id);
                } else {
                    present.sendData(user_id, xmmc, sshy, keys, tzed, lxr, lxdw, gddh, sjhm, email, lxdz, picurl, content);   //请求网络数据发布项目
                }
                break;
            default:
                break;
        }
    }

    /**
     * Step of the edit-mode load chain. The industry dictionary triggers the cooperation request,
     * and the cooperation dictionary triggers the detail request, so both dictionaries are stored
     * before onSuccess. Any other type is ignored.
     */
    public void getKeys(MemberZDBean zdBean,String type) {
        if (type.equals("sshy")){
            this.sshyZDBean = zdBean;   //所属行业字典
            present.getKeyValus("4.3.13", "hzfs");   //再请求合作方式
        }else if (type.equals("hzfs")){
            hzfsZDBean = zdBean;
            present.getDetail(project_id, user_id, state);   //请求项目详情
        }
    }

    //下拉框获取字典
    public void getZD(MemberZDBean dataBean, String type) {
        // Parallel lists: index i of the values matches index i of the keys, which is how a tapped
        // position maps back to its key.
        List<String> listTexts = new ArrayList<>();   //值集合
        List<String> listKeys = new ArrayList<>();   //键参数集合
        zdtype = type;   //设置类型

        //如果有值 置空
        if (!UIUtils.isEmpty(zdArrays)) {
            zdArrays = null;
            zdArraysKey = null;
        }

        //如果数据不为空
        if (!UIUtils.isEmpty(dataBean)) {
            zdArrays = new String[dataBean.getData().size()];   //值数组
            zdArraysKey = new String[dataBean.getData().size()];   //键数组
            for (int i = 0; i < dataBean.getData().size(); i++) {
                listTexts.add(dataBean.getData().get(i).getParam_value());   //添加值
                listKeys.add(dataBean.getData().get(i).getParam_key());   //添加键参数
                zdArrays[i] = (dataBean.getData().get(i).getParam_value());   //值数组
                zdArraysKey[i] = (dataBean.getData().get(i).getParam_key());   //键数组
            }
        } else {
            zdArrays = null;
            zdArraysKey = null;
        }

        //数组为空 中止
        if (UIUtils.isEmpty(zdArrays)) {
            return;
        }

        final TextView textView;   //设置显示的控件

        // A type other than sshy or hzfs returns without showing anything.
        if (type.equals("sshy")) {
            textView = tv_eco_sshy;
        } else if (type.equals("hzfs")) {
            textView = tv_eco_hzfs;
        } else {
            return;
        }

        // Industry is a single choice in a ListViewDialog. Cooperation can take several values and
        // goes to DialogActivity with request code 666.
        if (type.equals("sshy")) {
            final ListViewDialog listViewDialog = new ListViewDialog(textView, this, listTexts, listKeys);
            listViewDialog.show();

            final List<String> finalListTexts = listTexts;
            final List<String> finalListKeys = listKeys;
            // Sets the dialog's item listener here, so that the tapped position writes its value
            // to the label and its key to choseKey.
            listViewDialog.getmListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    //如果值不为空
                    if (!UIUtils.isEmpty(finalListTexts) && !UIUtils.isEmpty(finalListKeys)) {
                        textView.setText(finalListTexts.get(position).toString());   //显示的值
                        choseKey = finalListKeys.get(position).toString();   //键
                    }

                    //如果是所属行业
                    if (zdtype.equals("sshy")) {
                        sshy = choseKey;   //所属行业
                        listViewDialog.dismiss();
                    } else {
                        listViewDialog.dismiss();
                    }
                }
            });

        } else {

            Intent intent = new Intent();
            intent.setClass(this, DialogActivity.class);
            // The whole dictionary is passed as JSON. The chosen keys and values come back in
            // onActivityResult with result code 222.
            String hzfs = new Gson().toJson(dataBean);
            intent.putExtra("hzfs", hzfs);   //传递合作方式集合
            startActivityForResult(intent, 666);
        }
    }

    /**
     * Switches the page to the error state instead of the form.
     */
    public void onError() {
        setState(LoadingPager.LoadResult.error);
    }

    /**
     * Opens the picker at once if the camera and both storage permissions are held. Otherwise it
     * asks for them with request code 66, and onRequestPermissionsResult opens the picker once all
     * are granted.
     */
    private void initCamer() {
        boolean checkPermissionAllGranted = checkPermissionAllGranted(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        if (checkPermissionAllGranted) {
            initPhoto();

        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 66);
        }
    }

    /**
     * Returns true only if every listed permission is granted, and true for an empty array.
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
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 66) {
            // All requested permissions must be granted before opening the picker.
            if (grantResults.length > 0 && checkPermissionAllGranted(permissions)) {
                initPhoto();
            }
        }
    }

    /**
     * Picker for one image that also offers taking a photo, saved through the app's FileProvider
     * authority. Its result arrives in onActivityResult with request code 66.
     */
    private void initPhoto() {
        Matisse.from(EconomicReleaseProjectActivity.this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(1)
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.dp120))
                .restrictOrientation(-1)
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
        // Cooperation types chosen in DialogActivity. Both the request code and result code 222
        // must match.
        if (requestCode == 666 && resultCode == 222) {
            keys = data.getStringExtra("keys");   //合作方式键
            values = data.getStringExtra("values");   //合作方式值

            tv_eco_hzfs.setText(values);   //设置合作方式值
        }
        // Any RESULT_OK is treated as the image picker's result and reads the first, and only,
        // selected uri.
        if (resultCode == RESULT_OK) {
            Uri uri = Matisse.obtainResult(data).get(0);
            // The chosen image is decoded, compressed to a file and uploaded. getUrl or
            // getUrlFaild later closes the progress dialog.
            Bitmap bitmapFromUri = BitMapUtils.getBitmapFromUri(EconomicReleaseProjectActivity.this, uri);

            if (!UIUtils.isEmpty(bitmapFromUri)) {
                //如果拿到图片 进行压缩
                File file = BitMapUtils.compressImageToFile(bitmapFromUri);
                showProgressDialog("提交中...");
                present.upFile(file);
            } else {
                // A null bitmap stops here with no upload, so picurl keeps its previous value.
                ToastUtil.showToast("图片获取失败");
            }
        }
    }

    /**
     * Upload result: the path is stored for submit even when empty, and the image is shown with
     * Api.BASEURL prepended.
     */
    public void getUrl(String url) {
        hideProgressDialog();
        picurl = url;   //图片路径
        // Reset first, so that an empty url leaves the default picture and not an earlier one.
        iv_eco_bttp.setImageResource(R.mipmap.img_add_pic);   //重置为默认图片
        if (!UIUtils.isEmpty(url)) {
            Picasso.with(this)
                    .load(Api.BASEURL + url)
                    .error(R.mipmap.img_add_pic)
                    .placeholder(R.mipmap.img_add_pic)
                    .into(iv_eco_bttp);
        }
    }

    public void getUrlFaild(String msg) {
        hideProgressDialog();
        ToastUtil.showToast(msg);
    }

    /**
     * Posts a ChangeMessage on the default EventBus so other subscribers can react, then closes
     * the keyboard and the screen.
     */
    public void onSaveSuccess(String msg) {
        ToastUtil.showToast(msg);
        EventBus.getDefault().post(new ChangeMessage(""));
        AppUtils.closeSoftInput(EconomicReleaseProjectActivity.this);
        finish();
    }

    /**
     * Final step of the edit-mode chain. It stores the detail that initEveryView reads, then sets
     * the success state.
     */
    public void onSuccess(EcoProjectBean ecoProjectBean) {
        this.ecoProjectBean = ecoProjectBean;
        setState(LoadingPager.LoadResult.success);
    }
}
