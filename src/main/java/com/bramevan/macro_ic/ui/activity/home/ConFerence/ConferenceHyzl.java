/*
 * Activity that lists up to three files for the meeting id kept in preferences and opens the one
 * that is tapped. onCreate binds the views, then init hands this activity and the meeting id to
 * the presenter. onSuccess turns a JSONArray into the path array zllist and then calls
 * initEveryView. That method picks each row's icon from the file extension, shows the last path
 * segment as the row's name, and shows or hides the rows. onClick reads the same zllist: jpg and
 * png paths go to PhotoBrowserActivity as full URLs, and everything else goes to
 * ConferenceHyzlOnline as a relative path.
 */
package com.bramevan.macro_ic.ui.activity.home.ConFerence;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.conferenceImp.ConferenceHyzlPresenterinterImp;
import com.bramevan.macro_ic.ui.activity.home.PhotoBrowserActivity;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.UIUtils;

import org.json.JSONArray;

public class ConferenceHyzl extends Activity implements View.OnClickListener {

    @BindView(R.id.rl_conf_zl1)
    RelativeLayout rl_conf_zl1;
    @BindView(R.id.rl_conf_zl2)
    RelativeLayout rl_conf_zl2;
    @BindView(R.id.rl_conf_zl3)
    RelativeLayout rl_conf_zl3;

    @BindView(R.id.iv_conf_logo1)
    ImageView iv_conf_logo1;
    @BindView(R.id.iv_conf_logo2)
    ImageView iv_conf_logo2;
    @BindView(R.id.iv_conf_logo3)
    ImageView iv_conf_logo3;

    @BindView(R.id.tv_conf_zlname1)
    TextView tv_conf_zlname1;
    @BindView(R.id.tv_conf_zlname2)
    TextView tv_conf_zlname2;
    @BindView(R.id.tv_conf_zlname3)
    TextView tv_conf_zlname3;

    /**
     * Null until onSuccess receives a non-empty array. Index i maps to row i+1, and an entry stays
     * null if reading that element threw.
     */
    private String[] zllist;

    private ConferenceHyzlPresenterinterImp present;
    private String meeting_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_hyzl_item);
        // Binding has to happen before any data arrives, because initEveryView writes to every
        // bound view.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        present = new ConferenceHyzlPresenterinterImp(this);
        // Falls back to an empty id when none is stored; that value is passed on unchanged.
        meeting_id = PrefUtils.getprefUtils().getString("meeting_id", "");
        present.getHyzl(meeting_id);
    }

    //设置控件的
    private void initEveryView() {
        // Row listeners are attached only here, so the rows do not respond to taps until data has
        // been applied.
        rl_conf_zl1.setOnClickListener(this);
        rl_conf_zl2.setOnClickListener(this);
        rl_conf_zl3.setOnClickListener(this);
        // Only indexes 0 to 2 have an icon, so a fourth or later path is ignored. The match is
        // case-sensitive. For example, "a/plan.pdf" gives "pdf" and the pdf icon, while
        // "a/PLAN.PDF" or "notes" (no dot) falls to the word icon.
        for (int i = 0; zllist != null && i < zllist.length; i++) {
            String fileType = getFileType(zllist[i]) + "";
            if (i == 0) {
                if (fileType.equals("xlsx")) {
                    iv_conf_logo1.setBackgroundResource(R.mipmap.img_conf_excel);
                } else if (fileType.equals("docx")) {
                    iv_conf_logo1.setBackgroundResource(R.mipmap.img_conf_word);
                } else if (fileType.equals("jpg") || fileType.equals("png")) {
                    iv_conf_logo1.setBackgroundResource(R.mipmap.img_conf_jpg);
                } else if (fileType.equals("pdf")) {
                    iv_conf_logo1.setBackgroundResource(R.mipmap.img_conf_pdf);
                } else {
                    iv_conf_logo1.setBackgroundResource(R.mipmap.img_conf_word);
                }
            }
            if (i == 1) {
                if (fileType.equals("xlsx")) {
                    iv_conf_logo2.setBackgroundResource(R.mipmap.img_conf_excel);
                } else if (fileType.equals("docx")) {
                    iv_conf_logo2.setBackgroundResource(R.mipmap.img_conf_word);
                } else if (fileType.equals("jpg") || fileType.equals("png")) {
                    iv_conf_logo2.setBackgroundResource(R.mipmap.img_conf_jpg);
                } else if (fileType.equals("pdf")) {
                    iv_conf_logo2.setBackgroundResource(R.mipmap.img_conf_pdf);
                } else {
                    iv_conf_logo2.setBackgroundResource(R.mipmap.img_conf_word);
                }
            }
            if (i == 2) {
                if (fileType.equals("xlsx")) {
                    iv_conf_logo3.setBackgroundResource(R.mipmap.img_conf_excel);
                } else if (fileType.equals("docx")) {
                    iv_conf_logo3.setBackgroundResource(R.mipmap.img_conf_word);
                } else if (fileType.equals("jpg") || fileType.equals("png")) {
                    iv_conf_logo3.setBackgroundResource(R.mipmap.img_conf_jpg);
                } else if (fileType.equals("pdf")) {
                    iv_conf_logo3.setBackgroundResource(R.mipmap.img_conf_pdf);
                } else {
                    iv_conf_logo3.setBackgroundResource(R.mipmap.img_conf_word);
                }
            }
        }
        // Visibility and names are set only for an exact length of 1, 2 or 3. A longer list
        // matches no branch, so those rows keep what the layout gave them.
        if (!UIUtils.isEmpty(zllist)) {
            if (zllist.length == 1) {
                // The shown name is the text after the last slash, e.g. "files/m1/agenda.docx"
                // gives "agenda.docx".
                String[] s1 = zllist[0].split("/");
                if (!UIUtils.isEmpty(s1)) {
                    tv_conf_zlname1.setText(s1[s1.length - 1]);
                }
                rl_conf_zl1.setVisibility(View.VISIBLE);
                rl_conf_zl3.setVisibility(View.GONE);
                rl_conf_zl2.setVisibility(View.GONE);
            }
            if (zllist.length == 2) {
                String[] s1 = zllist[0].split("/");
                if (!UIUtils.isEmpty(s1)) {
                    tv_conf_zlname1.setText(s1[s1.length - 1]);
                }
                String[] s2 = zllist[1].split("/");
                if (!UIUtils.isEmpty(s2)) {
                    tv_conf_zlname2.setText(s2[s2.length - 1]);
                }
                rl_conf_zl1.setVisibility(View.VISIBLE);
                rl_conf_zl2.setVisibility(View.VISIBLE);
                rl_conf_zl3.setVisibility(View.GONE);
            }
            if (zllist.length == 3) {
                String[] s1 = zllist[0].split("/");
                if (!UIUtils.isEmpty(s1)) {
                    tv_conf_zlname1.setText(s1[s1.length - 1]);
                }
                String[] s2 = zllist[1].split("/");
                if (!UIUtils.isEmpty(s2)) {
                    tv_conf_zlname2.setText(s2[s2.length - 1]);
                }
                String[] s3 = zllist[2].split("/");
                if (!UIUtils.isEmpty(s3)) {
                    tv_conf_zlname3.setText(s3[s3.length - 1]);
                }
                rl_conf_zl1.setVisibility(View.VISIBLE);
                rl_conf_zl3.setVisibility(View.VISIBLE);
                rl_conf_zl2.setVisibility(View.VISIBLE);
            }
        } else {
            // A null or empty list hides all three rows.
            rl_conf_zl1.setVisibility(View.GONE);
            rl_conf_zl3.setVisibility(View.GONE);
            rl_conf_zl2.setVisibility(View.GONE);
        }
    }


    /**
     * 获取文件的后缀名
     */
    private String getFileType(String path) {
        // Returns "" for a null or empty path, so callers can compare the result without a null
        // check.
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        String result = "";
        int index = path.lastIndexOf('.');
        // No dot at all also gives "", which matches no known type.
        if (index <= -1) {
            return "";
        }
        // Takes everything after the last dot, even across slashes. "a/b.report.xlsx" gives
        // "xlsx", but "v1.2/readme" gives "2/readme".
        result = path.substring(index + 1);
        return result;
    }

    @Override
    public void onClick(View v) {
        // A fresh intent per tap; each branch below fills in the target class and the extras.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.tool_bar_iv://返回
                finish();
                break;
            case R.id.rl_conf_zl1://会议资料1
                // Images open in the photo browser with a one-element URL array, the same URL as
                // the current image, and index 0. Other files are passed as a relative path,
                // because ConferenceHyzlOnline prepends Api.BASEURL itself.
                String fileType0 = getFileType(zllist[0]);
                if (fileType0.equals("jpg") || fileType0.equals("png")) {
                    String[] path = new String[1];
                    path[0] = Api.BASEURL + zllist[0];
                    intent.putExtra("imageUrls", path);
                    intent.putExtra("curImageUrl", Api.BASEURL + zllist[0]);
                    intent.putExtra("picIndex", 0);
                    intent.setClass(this, PhotoBrowserActivity.class);
                } else {
                    intent.setClass(this, ConferenceHyzlOnline.class);
                    String[] s = zllist[0].split("/");
                    if (!UIUtils.isEmpty(s)) {
                        intent.putExtra("name", s[s.length - 1]);
                    } else {
                        // Fallback title used when splitting the path by "/" gives no usable part.
                        intent.putExtra("name", "会议资料1");
                    }
                    intent.putExtra("path", zllist[0]);
                }
                startActivity(intent);
                break;
            // Same handling as the first row, using zllist[1].
            case R.id.rl_conf_zl2://会议资料2
                String fileType1 = getFileType(zllist[1]);
                if (fileType1.equals("jpg") || fileType1.equals("png")) {
                    String[] path = new String[1];
                    path[0] = Api.BASEURL + zllist[1];
                    intent.putExtra("imageUrls", path);
                    intent.putExtra("curImageUrl", Api.BASEURL + zllist[1]);
                    intent.putExtra("picIndex", 0);
                    intent.setClass(this, PhotoBrowserActivity.class);
                } else {
                    intent.setClass(this, ConferenceHyzlOnline.class);
                    String[] s = zllist[1].split("/");
                    if (!UIUtils.isEmpty(s)) {
                        intent.putExtra("name", s[s.length - 1]);
                    } else {
                        intent.putExtra("name", "会议资料2");
                    }
                    intent.putExtra("path", zllist[1]);
                }
                startActivity(intent);
                break;
            // Same handling as the first row, using zllist[2].
            case R.id.rl_conf_zl3://会议资料3
                String fileType2 = getFileType(zllist[2]);
                if (fileType2.equals("jpg") || fileType2.equals("png")) {
                    String[] path = new String[1];
                    path[0] = Api.BASEURL + zllist[2];
                    intent.putExtra("imageUrls", path);
                    intent.putExtra("curImageUrl", Api.BASEURL + zllist[2]);
                    intent.putExtra("picIndex", 0);
                    intent.setClass(this, PhotoBrowserActivity.class);
                } else {
                    intent.setClass(this, ConferenceHyzlOnline.class);
                    String[] s = zllist[2].split("/");
                    if (!UIUtils.isEmpty(s)) {
                        intent.putExtra("name", s[s.length - 1]);
                    } else {
                        intent.putExtra("name", "会议资料3");
                    }
                    intent.putExtra("path", zllist[2]);
                }
                startActivity(intent);
                break;
        }
    }

    /**
     * Replaces zllist only for a non-empty array; otherwise the previous list (null on the first
     * call) stays. initEveryView runs in both cases, so the rows are always redrawn or hidden.
     */
    public void onSuccess(JSONArray result2) {
        if (!UIUtils.isEmpty(result2) && result2.length() > 0) {
            zllist = new String[result2.length()];
            for (int i = 0; i < result2.length(); i++) {
                try {
                    // Each element is stored through toString, so non-string elements become their
                    // text form. If get throws, the slot stays null and the remaining elements are
                    // still read.
                    zllist[i] = result2.get(i).toString();//获取资料的路径
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        //加载数据
        initEveryView();
    }
}
