/*
 * Shows a confirm-before-dialing screen for a contact whose details arrive as intent extras.
 * Cancel simply closes. Dial checks CALL_PHONE; with permission it posts ChangeMessage("call"),
 * saves the call through the presenter when a user id is stored, fires ACTION_CALL and closes.
 * Without permission it either opens the app's settings page or requests the permission, and a
 * grant re-clicks dial through onRequestPermissionsResult.
 */
package com.bramevan.macro_ic.ui.activity.circle;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.eventbus.ChangeMessage;
import com.bramevan.macro_ic.presenter.circle.SaveCallPresenterinterImp;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import org.greenrobot.eventbus.EventBus;

public class CallPhoneActivity extends Activity {
    private TextView tv_name, tv_phone, tv_qx, tv_bd;
    private String name, phone, email;
    private String caller_id;// 呼叫id
    private String caller_phone;
    private String called_id;// 被呼叫id
    private String called_phone;
    private String dept_id;
    private String dept_name;
    private String position;
    private String flag, sex;

    private SaveCallPresenterinterImp present;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_callphone);
        init();
        initClink();
    }

    private void init() {
        // Concatenating with "" turns a missing extra into the text "null", so flag is never a
        // null reference.
        flag = "" + getIntent().getStringExtra("flag");
        phone = getIntent().getStringExtra("phone");
        name = getIntent().getStringExtra("name");
        // Same null-to-"null" conversion as flag.
        sex = "" + getIntent().getStringExtra("sex");
        try {
            email = getIntent().getStringExtra("email");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The stored user id, or "" when absent, which later skips saving the call.
        caller_id = PrefUtils.getprefUtils().getString("user_id", "");
        caller_phone = "";
        // The number being dialed is the "phone" extra.
        called_phone = phone;
        called_id = getIntent().getStringExtra("called_id");
        dept_id = getIntent().getStringExtra("dept_id");
        dept_name = getIntent().getStringExtra("dept_name");
        position = getIntent().getStringExtra("position");

        tv_name = (TextView) findViewById(R.id.tv_callphone_name);
        tv_phone = (TextView) findViewById(R.id.tv_callphone_phone);
        tv_qx = (TextView) findViewById(R.id.tv_callphone_qx);
        tv_bd = (TextView) findViewById(R.id.tv_callphone_bd);

        tv_name.setText(name);
        tv_phone.setText(phone);
        // Built last, after all the extras it will be given at dial time have been read.
        present = new SaveCallPresenterinterImp(this);
    }

    private void initClink() {
        tv_qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_bd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 不是6.0系统或者已经认证通过
                if (ContextCompat.checkSelfPermission(CallPhoneActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    //打电话操作
                    if (!UIUtils.isEmpty(tv_phone.getText())) {
                        // Numbers of three characters or fewer after trimming do nothing: no dial,
                        // no toast, and the screen stays open. For example "110" has length 3 and
                        // is ignored.
                        if (tv_phone.getText().toString().trim().length() > 3) {
                            // Saving the call needs a caller id; dialing below goes ahead either
                            // way.
                            if (!UIUtils.isEmpty(caller_id)) {
                                EventBus.getDefault().post(new ChangeMessage("call"));
                                // The caller phone slot is passed "" directly.
                                present.saveCall(name, caller_id, "", phone, called_id, dept_id, dept_name, position, flag, sex, email);
                            }
                            // ACTION_CALL dials without a confirm step and needs CALL_PHONE; a
                            // failure to start it shows a toast instead of crashing.
                            try {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_CALL);
                                intent.setData(Uri.parse("tel:" + tv_phone.getText().toString().trim()));
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtil.showToast("拨号失败");
                            }
                            // Closes whether or not the dialer started.
                            finish();
                        }
                    } else {
                        // An empty number shows a toast and closes the screen.
                        ToastUtil.showToast("电话号码为空");
                        finish();
                    }
                } else {
                    // 系统版本大于6.0并且没有认证
                    // 是否应该显示权限请求
                    boolean shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(CallPhoneActivity.this, Manifest.permission.CALL_PHONE);
                    // After an earlier denial the user is sent to the app's settings. Otherwise the
                    // permission is asked for, and a grant dials (onRequestPermissionsResult).
                    if (shouldShowRequestPermissionRationale) {
                        // 提示用户前往权限界面设置相关权限
                        Toast.makeText(CallPhoneActivity.this, "请授予该应用电话权限", Toast.LENGTH_LONG).show();
                        // Opens this package's app details page, where the user can grant the
                        // permission by hand.
                        Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        i.setData(uri);
                        startActivity(i);
                    } else {
                        // Request code 1 is the one onRequestPermissionsResult checks for its
                        // denial branch.
                        ActivityCompat.requestPermissions(CallPhoneActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                    }
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any grant re-clicks dial, which now passes the permission check and places the call.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            tv_bd.performClick();
        } else if (requestCode == 1 && grantResults.length > 0
                && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
            Toast.makeText(this, "请授予该应用电话权限", Toast.LENGTH_LONG).show();
            Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            i.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(i);
        }
    }
}
