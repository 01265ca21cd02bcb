/*
 * Lets a member pick, upload and submit four certificate images, using a personal layout for type
 * HYLX-01 and a company layout for HYLX-03. loadData reads the member ids from preferences and,
 * when the isEdit extra is "1", parses the zjzl extra into the saved person or company data, which
 * initEveryView then draws into the four slots. Tapping a slot records its index, checks
 * permissions and opens the Matisse picker; the chosen image is compressed and passed to the
 * presenter's upFile, and getUrl or getUrlFaild then stores or clears that slot's path in
 * personUrls. The submit button requires all four paths, builds a JSON body and calls addzj, and
 * saveSuccess posts a ChangeMessage and closes the page. initEveryView reads isModify and the
 * parsed beans, so it depends on loadData having run first.
 */
package com.bramevan.macro_ic.ui.activity.home.Member;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.MemberCompanydb;
import com.bramevan.macro_ic.bean.MemberPersondb;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.eventbus.ChangeMessage;
import com.bramevan.macro_ic.presenter.home.memberImp.MemberDoucmentPresenterinterImp;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 证件资料
 */
public class MemberDocumentsActivity extends BaseActivity {
    /**
     * Slots iv_1 to iv_4 belong to the personal layout and the qy slots to the company layout; in
     * both layouts a slot's position maps to the same index, 0 to 3, in personUrls and imgIds.
     */
    ImageView iv_back,      //工具栏返回键
            iv_1,
            iv_2,
            iv_3,
            iv_4,
            iv_mem_doc_qy1,
            iv_mem_doc_qy2,
            iv_mem_doc_qy3,
            iv_mem_doc_qy4;
    TextView tv_title,      //标题
            tv_right;  //提交

    LinearLayout ll_document_company, //企业
            ll_document_gr;     //个人

    private MemberDoucmentPresenterinterImp present;    //表现层
    /**
     * Holds the certificate code of the slot last tapped; onClick sets it on every slot tap.
     */
    private String choseType = "";
    /**
     * Shared by both member types: filled from saved data, set by getUrl and cleared by
     * getUrlFaild. Submit requires every entry to be non-empty and at least 4 characters long.
     */
    private String[] personUrls = {"", "", "", ""}; //证件url地址
    /**
     * Server ids of the saved images, filled only while loading saved data; they are sent only
     * when isModify is true, and new submissions send an empty id.
     */
    private String[] imgIds = {"", "", "", ""}; //证件图片id
    /**
     * Set by onClick before the picker opens and passed to upFile, so the upload callback knows
     * which slot to update.
     */
    private int index = 0;                          //当前点击的图片索引
    /**
     * ryid is sent for personal members and qyid for company members; joinId is sent for both.
     */
    private String joinId = "", ryid = "", qyid = "",
            type,        //会员类型
            isEdit;     //判断是否保存过信息
    /**
     * True only in edit mode when the parsed data holds a certificate list; it picks the button
     * text, whether ids are sent, and the flag passed to addzj.
     */
    private boolean isModify = false;      //是否修改保存
    /**
     * Only the value "1" locks the page in checkAudit.
     */
    private String isAudit;


    /**
     * Stay null unless edit mode parses them, in which case initPersonZJ and initCompanyZJ return
     * early and the slots stay blank.
     */
    private MemberPersondb memberPersondb; //个人
    private MemberCompanydb memberCompanydb; //企业

    @Override
    protected int getSuccessView() {
        return R.layout.activity_member_documents;

    }


    /**
     * Reads ids and the member type from preferences, then decides from the intent whether saved
     * certificate data should be shown.
     */
    @Override
    protected void loadData() {
        joinId = PrefUtils.getprefUtils().getString("joinId", "");
        ryid = PrefUtils.getprefUtils().getString("rybid", "");
        qyid = PrefUtils.getprefUtils().getString("qyid", "");
        type = PrefUtils.getprefUtils().getString("memberType", "") + "";//用户类别

        try{
            // String concatenation turns a missing extra into the text "null", so checkAudit never
            // gets null and only an explicit "1" locks the page.
            isAudit = getIntent().getStringExtra("isAudit")+"";

        }catch (Exception e){
            e.printStackTrace();
        }
        //判断是否是新增；
        isEdit = getIntent().getStringExtra("isEdit");
        // Edit mode only when isEdit is exactly "1"; any other value, or none, leaves both beans
        // null.
        if (!UIUtils.isEmpty(isEdit) && isEdit.equals("1")) {
            String zjzl = getIntent().getStringExtra("zjzl");
            //如果是个人用户
            if ((!UIUtils.isEmpty(type) && type.equals("HYLX-01"))) {
                // isModify becomes true only when the bean, its certificate wrapper and its data
                // list all pass UIUtils.isEmpty; a missing zjzl extra makes Gson return null,
                // which fails the first check.
                memberPersondb = new Gson().fromJson(zjzl, MemberPersondb.class);
                if ((!UIUtils.isEmpty(memberPersondb))
                        && (!UIUtils.isEmpty(memberPersondb.getZj()))
                        && (!UIUtils.isEmpty(memberPersondb.getZj().getData()))
                        && (!UIUtils.isEmpty(memberPersondb.getZj().getData()))) {
                    isModify = true;
                }
            }
            //如果是企业用户
            if (!UIUtils.isEmpty(type) && type.equals("HYLX-03")) {
                memberCompanydb = new Gson().fromJson(zjzl, MemberCompanydb.class);
                if ((!UIUtils.isEmpty(memberCompanydb))
                        && (!UIUtils.isEmpty(memberCompanydb.getQyzj()))
                        && (!UIUtils.isEmpty(memberCompanydb.getQyzj().getData()))
                        && (!UIUtils.isEmpty(memberCompanydb.getQyzj().getData()))) {
                    isModify = true;
                }
            }
            // Both branches report success, so the page shows whether or not saved data exists.
            setState(LoadingPager.LoadResult.success);
        } else {
            setState(LoadingPager.LoadResult.success);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tool_bar_iv:
                finish();
                break;
            case R.id.tool_bar_title_right:
                //提交信息
                for (int i = 0; i < personUrls.length; i++) {
                    if (UIUtils.isEmpty(personUrls[i]) || personUrls[i].length() < 4) {
                        ToastUtil.showToast("资料未完整");
                        return;
                    }
                }
                // One map per slot, in fixed order 0 to 3, each carrying pan, ryzjlx, fileUrl and
                // id.
                List<Map<String, String>> list = new ArrayList<Map<String, String>>();
                for (int i = 0; i < personUrls.length; i++) {
                    Map<String, String> maps = new HashMap<>();
                    if (i == 0) {
                        maps.put("pan", "");
                        maps.put("ryzjlx", "ZJZPLX-01");
                        maps.put("fileUrl", personUrls[i]);
                        if (isModify) {
                            maps.put("id", imgIds[i]);
                        } else {
                            maps.put("id", "");
                        }
                    }
                    // Slots 1 and 2 share code ZJZPLX-02 and differ only by pan "1" and "2", the
                    // same pairing the two loaders use to read them back.
                    if (i == 1) {
                        maps.put("pan", "1");
                        maps.put("ryzjlx", "ZJZPLX-02");
                        maps.put("fileUrl", personUrls[i]);
                        if (isModify) {
                            maps.put("id", imgIds[i]);
                        } else {
                            maps.put("id", "");
                        }
                    }
                    if (i == 2) {
                        maps.put("pan", "2");
                        maps.put("ryzjlx", "ZJZPLX-02");
                        maps.put("fileUrl", personUrls[i]);
                        if (isModify) {
                            maps.put("id", imgIds[i]);
                        } else {
                            maps.put("id", "");
                        }
                    }
                    // The code for slot 3 depends on the member type, ZJZPLX-03 for HYLX-01 and
                    // ZJZPLX-04 for HYLX-03, which matches what the loaders look for; any other
                    // type leaves ryzjlx out of this map.
                    if (i == 3) {
                        maps.put("pan", "");
                        if (type.equals("HYLX-01")) {
                            maps.put("ryzjlx", "ZJZPLX-03");
                        }
                        if (type.equals("HYLX-03")) {
                            maps.put("ryzjlx", "ZJZPLX-04");
                        }
                        maps.put("fileUrl", personUrls[i]);
                        if (isModify) {
                            maps.put("id", imgIds[i]);
                        } else {
                            maps.put("id", "");
                        }
                    }
                    list.add(maps);
                }

                // Resulting shape for a personal member: {"ryid":..., "joinId":...,
                // "ryzjList":[four slot maps]}; a company member sends qyid instead of ryid.
                Map<String, Object> m1 = new HashMap<>();
                if (!UIUtils.isEmpty(type) && type.equals("HYLX-01")) {
                    m1.put("ryid", ryid);
                }
                if (!UIUtils.isEmpty(type) && type.equals("HYLX-03")) {
                    m1.put("qyid", qyid);
                }
                m1.put("joinId", joinId);
                m1.put("ryzjList", list);
                String json = new Gson().toJson(m1);
                //请求接口提交本次审核
                if (isModify) {
                    present.addzj(json, "2");
                } else {
                    present.addzj(json, "1");
                }
                break;

            // Each slot tap sets index and its certificate code before initCamer, so the upload
            // result lands in the right slot even if permissions must be requested first.
            case R.id.iv_mem_doc1:
                //证件照片
                index = 0;
                choseType = "ZJZPLX-01";
                initCamer();
                break;
            case R.id.iv_mem_doc2:
                //正面
                index = 1;
                choseType = "ZJZPLX-02";
                initCamer();
                break;
            case R.id.iv_mem_doc3:
                //反面
                index = 2;
                choseType = "ZJZPLX-02";
                initCamer();
                break;
            case R.id.iv_mem_doc4:
                index = 3;
                choseType = "ZJZPLX-03";
                initCamer();
                break;

            // The company slots use the same indexes as the personal ones; only slot 3's code
            // differs, ZJZPLX-04 instead of ZJZPLX-03.
            case R.id.iv_mem_doc_qy1:
                index = 0;
                choseType = "ZJZPLX-01";
                initCamer();
                break;
            case R.id.iv_mem_doc_qy2:
                index = 1;
                choseType = "ZJZPLX-02";
                initCamer();
                break;
            case R.id.iv_mem_doc_qy3:
                index = 2;
                choseType = "ZJZPLX-02";
                initCamer();
                break;
            case R.id.iv_mem_doc_qy4:
                index = 3;
                choseType = "ZJZPLX-04";
                initCamer();
                break;

        }
    }


    /**
     * Sets up the toolbar, then shows and wires only the layout that matches the member type; a
     * type other than HYLX-01 or HYLX-03 shows neither.
     */
    @Override
    protected void initEveryView() {
        super.initEveryView();

        tv_title.setText("证件资料");
        iv_back.setOnClickListener(this);

        tv_right.setVisibility(View.VISIBLE);
        tv_right.setOnClickListener(this);
        // The button text reflects isModify, which loadData must already have set.
        if (isModify) {
            tv_right.setText("修改");
        } else {
            tv_right.setText("保存");
        }
        //根据会员类型（个人用户 企业用户）进行ui设置
        if (type.equals("HYLX-01")) {//个人用户设置
            iv_1.setOnClickListener(this);
            iv_2.setOnClickListener(this);
            iv_3.setOnClickListener(this);
            iv_4.setOnClickListener(this);

            ll_document_gr.setVisibility(View.VISIBLE);

            // Loaded after the listeners are attached, because setOnClickListener makes a view
            // clickable again and would undo the isMember lock inside the loader.
            initPersonZJ();
        }
        if (type.equals("HYLX-03")) {//企业用户设置
            iv_mem_doc_qy1.setOnClickListener(this);
            iv_mem_doc_qy2.setOnClickListener(this);
            iv_mem_doc_qy3.setOnClickListener(this);
            iv_mem_doc_qy4.setOnClickListener(this);

            ll_document_company.setVisibility(View.VISIBLE);

            initCompanyZJ();
        }
        //判断是否可编辑
        checkAudit();
    }

    /**
     * 判断是否可编辑
     */
    private void checkAudit() {
        if(isAudit.equals("1")){
            tv_right.setVisibility(View.GONE);
            iv_1.setFocusable(false);
            iv_1.setClickable(false);
            iv_2.setFocusable(false);
            iv_2.setClickable(false);
            iv_3.setFocusable(false);
            iv_3.setClickable(false);
            iv_4.setFocusable(false);
            iv_4.setClickable(false);

            iv_mem_doc_qy1.setFocusable(false);
            iv_mem_doc_qy1.setClickable(false);
            iv_mem_doc_qy2.setFocusable(false);
            iv_mem_doc_qy2.setClickable(false);
            iv_mem_doc_qy3.setFocusable(false);
            iv_mem_doc_qy3.setClickable(false);
            iv_mem_doc_qy4.setFocusable(false);
            iv_mem_doc_qy4.setClickable(false);
        }
    }

    /**
     * 初始个人证件
     */
    private void initPersonZJ() {
        if (UIUtils.isEmpty(memberPersondb)
                || UIUtils.isEmpty(memberPersondb.getZj())) {
            return;
        }

        //isMember为2时部分证件不可修改
        if(PrefUtils.getprefUtils().getString("isMember","").equals("2")){
            iv_2.setFocusable(false);
            iv_2.setClickable(false);
            iv_3.setFocusable(false);
            iv_3.setClickable(false);
        }
        if (!UIUtils.isEmpty(memberPersondb.getZj().getData())) {
            for (int i = 0; i < memberPersondb.getZj().getData().size(); i++) {
                String url = memberPersondb.getZj().getData().get(i).getFileUrl();
                // Concatenation turns a null code or pan into "null", which matches no branch, so
                // the entry is skipped instead of throwing.
                String ryzjlx = memberPersondb.getZj().getData().get(i).getRyzjlx() + "";
                String pan = memberPersondb.getZj().getData().get(i).getPan() + "";
                //如果是个人用户
                if (type.equals("HYLX-01")) {
                    // If two entries carry the same code, the later one overwrites the slot's id
                    // and url.
                    if (ryzjlx.equals("ZJZPLX-01")) {
                        imgIds[0] = memberPersondb.getZj().getData().get(i).getId();
                        personUrls[0] = memberPersondb.getZj().getData().get(i).getFileUrl();
                        // The default resource is set first, so a slot with an empty url still
                        // shows its placeholder; Picasso loads Api.BASEURL plus the relative url
                        // and falls back to the same resource on error.
                        iv_1.setImageResource(R.mipmap.img_mem_djzp);
                        if (!UIUtils.isEmpty(url)) {
                            Picasso.with(this).load(Api.BASEURL + url)
                                    .error(R.mipmap.img_mem_djzp)
                                    .placeholder(R.mipmap.img_mem_djzp).into(iv_1);
                        }
                    }
                    if (ryzjlx.equals("ZJZPLX-02") && pan.equals("1")) {
                        imgIds[1] = memberPersondb.getZj().getData().get(i).getId();
                        personUrls[1] = memberPersondb.getZj().getData().get(i).getFileUrl();
                        iv_2.setImageResource(R.mipmap.img_mem_idzm);
                        if (!UIUtils.isEmpty(url)) {
                            Picasso.with(this).load(Api.BASEURL + url)
                                    .error(R.mipmap.img_mem_idzm)
                                    .placeholder(R.mipmap.img_mem_idzm).into(iv_2);
                        }
                    }
                    if (ryzjlx.equals("ZJZPLX-02") && pan.equals("2")) {
                        imgIds[2] = memberPersondb.getZj().getData().get(i).getId();
                        personUrls[2] = memberPersondb.getZj().getData().get(i).getFileUrl();
                        iv_3.setImageResource(R.mipmap.img_mem_idbm);
                        if (!UIUtils.isEmpty(url)) {
                            Picasso.with(this).load(Api.BASEURL + url).
                                    error(R.mipmap.img_mem_idbm)
                                    .placeholder(R.mipmap.img_mem_idbm).into(iv_3);
                        }
                    }
                    if (ryzjlx.equals("ZJZPLX-03")) {
                        imgIds[3] = memberPersondb.getZj().getData().get(i).getId();
                        personUrls[3] = memberPersondb.getZj().getData().get(i).getFileUrl();
                        iv_4.setImageResource(R.mipmap.img_mem_zj);
                        if (!UIUtils.isEmpty(url)) {
                            Picasso.with(this).load(Api.BASEURL + url)
                                    .error(R.mipmap.img_mem_zj).
                                    placeholder(R.mipmap.img_mem_zj).into(iv_4);
                        }
                    }
                }//end if type
            }//end for
        }


    }

    /**
     * Same matching as initPersonZJ but over the company certificate list, with slot 3 taking code
     * ZJZPLX-04; isMember "2" locks three slots, indexes 1 to 3, instead of two.
     */
    private void initCompanyZJ() {
        if (UIUtils.isEmpty(memberCompanydb)
                || UIUtils.isEmpty(memberCompanydb.getQyzj())) {
            return;
        }

        //isMember为2时部分证件不可修改
        if(PrefUtils.getprefUtils().getString("isMember","").equals("2")){
            iv_mem_doc_qy2.setFocusable(false);
            iv_mem_doc_qy2.setClickable(false);
            iv_mem_doc_qy3.setFocusable(false);
            iv_mem_doc_qy3.setClickable(false);
            iv_mem_doc_qy4.setFocusable(false);
            iv_mem_doc_qy4.setClickable(false);
        }
        if (!UIUtils.isEmpty(memberCompanydb.getQyzj().getData())) {
            for (int i = 0; i < memberCompanydb.getQyzj().getData().size(); i++) {
                String url = memberCompanydb.getQyzj().getData().get(i).getFileUrl();
                String ryzjlx = memberCompanydb.getQyzj().getData().get(i).getRyzjlx() + "";
                String pan = memberCompanydb.getQyzj().getData().get(i).getPan() + "";
                //如果是企业用户
                if (type.equals("HYLX-03")) {
                    if (ryzjlx.equals("ZJZPLX-01")) {
                        imgIds[0] = memberCompanydb.getQyzj().getData().get(i).getId();
                        personUrls[0] = memberCompanydb.getQyzj().getData().get(i).getFileUrl();
                        iv_mem_doc_qy1.setImageResource(R.mipmap.img_mem_djzp);
                        if (!UIUtils.isEmpty(url)) {
                            Picasso.with(this).load(Api.BASEURL + url)
                                    .error(R.mipmap.img_mem_djzp)
                                    .placeholder(R.mipmap.img_mem_djzp).into(iv_mem_doc_qy1);
                        }
                    }
                    if (ryzjlx.equals("ZJZPLX-02") && pan.equals("1")) {
                        imgIds[1] = memberCompanydb.getQyzj().getData().get(i).getId();
                        personUrls[1] = memberCompanydb.getQyzj().getData().get(i).getFileUrl();
                        iv_mem_doc_qy2.setImageResource(R.mipmap.img_mem_idzm);
                        if (!UIUtils.isEmpty(url)) {
                            Picasso.with(this).load(Api.BASEURL + url)
                                    .error(R.mipmap.img_mem_idzm)
                                    .placeholder(R.mipmap.img_mem_idzm).into(iv_mem_doc_qy2);
                        }
                    }
                    if (ryzjlx.equals("ZJZPLX-02") && pan.equals("2")) {
                        imgIds[2] = memberCompanydb.getQyzj().getData().get(i).getId();
                        personUrls[2] = memberCompanydb.getQyzj().getData().get(i).getFileUrl();
                        iv_mem_doc_qy3.setImageResource(R.mipmap.img_mem_idbm);
                        if (!UIUtils.isEmpty(url)) {
                            Picasso.with(this).load(Api.BASEURL + url).
                                    error(R.mipmap.img_mem_idbm)
                                    .placeholder(R.mipmap.img_mem_idbm).into(iv_mem_doc_qy3);
                        }
                    }
                    if (ryzjlx.equals("ZJZPLX-04")) {
                        imgIds[3] = memberCompanydb.getQyzj().getData().get(i).getId();
                        personUrls[3] = memberCompanydb.getQyzj().getData().get(i).getFileUrl();
                        iv_mem_doc_qy4.setImageResource(R.mipmap.img_mem_zj);
                        if (!UIUtils.isEmpty(url)) {
                            Picasso.with(this).load(Api.BASEURL + url)
                                    .error(R.mipmap.img_mem_zj).
                                    placeholder(R.mipmap.img_mem_zj).into(iv_mem_doc_qy4);
                        }
                    }
                }//end if type
            }//end for
        }


    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        present = new MemberDoucmentPresenterinterImp(this);
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    /**
     * Opens the picker at once if all three permissions are already granted; otherwise requests
     * them with code 66, and onRequestPermissionsResult opens the picker after approval.
     */
    private void initCamer() {
        //先检查权限是否都给过了
        if (checkPermissionAllGranted(new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        })) {
            initPhoto();
        } else {
            ActivityCompat.requestPermissions(
                    this, new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    }, 66);
        }
    }

    /**
     * Returns false at the first missing permission; an empty array returns true.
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
        // Re-checks the permissions themselves rather than grantResults. An empty result array
        // from an interrupted request is ignored, and a denial simply leaves the slot unchanged.
        if (requestCode == 66 && grantResults.length > 0 && checkPermissionAllGranted(permissions)) {
            initPhoto();
        }
    }

    /**
     * Allows one image, either from the gallery or captured through the app's file provider. The
     * result returns to onActivityResult with code 66, the same number used for the permission
     * request on a separate callback.
     */
    private void initPhoto() {
        //请求到权限之后再去选图片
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
        // Only the result code is checked. Because maxSelectable is 1, the first uri is the chosen
        // image.
        if (resultCode == RESULT_OK) {//选择到图片
            List<Uri> uris = Matisse.obtainResult(data);
            //去图压缩
            Bitmap bitmap = BitMapUtils.getBitmapFromUri(this, uris.get(0));
            if (!UIUtils.isEmpty(bitmap)) {
                //bitmap-》file
                File file = BitMapUtils.compressImageToFile(bitmap);
                //上传到服务器
                showProgressDialog("提交中...");
                PrefUtils.getprefUtils().getString("rybid", "");
                PrefUtils.getprefUtils().getString("joinId", "");
                present.upFile(file, index);
            } else {
                ToastUtil.showToast("图片获取失败");
            }
        }
    }

    /**
     * 获取到文件
     */
    public void getUrl(String path, int index) {
        hideProgressDialog();
        // The guard skips storing an index above 3; such an index also matches no redraw branch
        // below.
        if (index <= 3) {
            personUrls[index] = path;
        }

        if (!UIUtils.isEmpty(type) && type.equals("HYLX-01")) {
            if (index == 0) {
                iv_1.setImageResource(R.mipmap.img_mem_djzp);
                if (!UIUtils.isEmpty(path)) {
                    Picasso.with(this).load(Api.BASEURL + path)
                            .error(R.mipmap.img_mem_djzp)
                            .placeholder(R.mipmap.img_mem_djzp).into(iv_1);
                }
            }
            if (index == 1) {
                iv_2.setImageResource(R.mipmap.img_mem_idzm);
                if (!UIUtils.isEmpty(path)) {
                    Picasso.with(this).load(Api.BASEURL + path)
                            .error(R.mipmap.img_mem_idzm)
                            .placeholder(R.mipmap.img_mem_idzm).into(iv_2);
                }
            }
            if (index == 2) {
                iv_3.setImageResource(R.mipmap.img_mem_idbm);
                if (!UIUtils.isEmpty(path)) {
                    Picasso.with(this).load(Api.BASEURL + path)
                            .error(R.mipmap.img_mem_idbm)
                            .placeholder(R.mipmap.img_mem_idbm).into(iv_3);
                }
            }
            if (index == 3) {
                iv_4.setImageResource(R.mipmap.img_mem_zj);
                if (!UIUtils.isEmpty(path)) {
                    Picasso.with(this).load(Api.BASEURL + path)
                            .error(R.mipmap.img_mem_zj)
                            .placeholder(R.mipmap.img_mem_zj).into(iv_4);
                }
            }
        }

        if (!UIUtils.isEmpty(type) && type.equals("HYLX-03")) {
            if (index == 0) {
                iv_mem_doc_qy1.setImageResource(R.mipmap.img_mem_djzp);
                if (!UIUtils.isEmpty(path)) {
                    Picasso.with(this).load(Api.BASEURL + path)
                            .error(R.mipmap.img_mem_djzp)
                            .placeholder(R.mipmap.img_mem_djzp).into(iv_mem_doc_qy1);
                }
            }
            if (index == 1) {
                iv_mem_doc_qy2.setImageResource(R.mipmap.img_mem_idzm);
                if (!UIUtils.isEmpty(path)) {
                    Picasso.with(this).load(Api.BASEURL + path)
                            .error(R.mipmap.img_mem_idzm)
                            .placeholder(R.mipmap.img_mem_idzm).into(iv_mem_doc_qy2);
                }
            }
            if (index == 2) {
                iv_mem_doc_qy3.setImageResource(R.mipmap.img_mem_idbm);
                if (!UIUtils.isEmpty(path)) {
                    Picasso.with(this).load(Api.BASEURL + path)
                            .error(R.mipmap.img_mem_idbm)
                            .placeholder(R.mipmap.img_mem_idbm).into(iv_mem_doc_qy3);
                }
            }
            if (index == 3) {
                iv_mem_doc_qy4.setImageResource(R.mipmap.img_mem_zj);
                if (!UIUtils.isEmpty(path)) {
                    Picasso.with(this).load(Api.BASEURL + path)
                            .error(R.mipmap.img_mem_zj)
                            .placeholder(R.mipmap.img_mem_zj).into(iv_mem_doc_qy4);
                }
            }
        }
    }

    /**
     * 获取到文件失败
     */
    public void getUrlFaild(String msg, int index) {
        hideProgressDialog();
        ToastUtil.showToast(msg);
        if (index <= 3) {
            personUrls[index] = "";
        }
    }

    /**
     * 保存资料返回
     */
    public void saveSuccess(String success) {
        //发送修改成功信息
        EventBus.getDefault().post(new ChangeMessage(""));
        ToastUtil.showToast(success);
        finish();
    }

    /**
     * 保存资料返回
     */
    public void saveError(String error) {
        ToastUtil.showToast(error);
    }
}
