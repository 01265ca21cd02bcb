/*
 * Shows a name and phone number passed in the "phone" and "name" intent extras and offers to
 * cancel or dial. onCreate sets the layout, then init reads the extras and fills the views, then
 * initClink wires the two buttons. The dial button needs CALL_PHONE. Without it, the button either
 * requests the permission with code 1 or opens this app's settings page.
 * onRequestPermissionsResult handles a permanent refusal. A grant does not dial by itself, so the
 * user must tap again. With the permission held, the dial button places a direct call to the
 * displayed number and closes the screen.
 */
package com.bramevan.macro_ic.ui.activity.home.ConFerence;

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
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;

public class ConfsCallPhoneActivity extends Activity {

    private String phone;
    private String name;
    private TextView tv_name;
    private TextView tv_phone;
    private TextView tv_qx;
    private TextView tv_bd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_callphone);
        init();
        initClink();

    }


    /**
     * Must run after setContentView, because the four findViewById lookups resolve against that
     * layout.
     */
    private void init() {
        phone = getIntent().getStringExtra("phone");
        name = getIntent().getStringExtra("name");

        tv_name = (TextView) findViewById(R.id.tv_callphone_name);
        tv_phone = (TextView) findViewById(R.id.tv_callphone_phone);
        tv_qx = (TextView) findViewById(R.id.tv_callphone_qx);
        tv_bd = (TextView) findViewById(R.id.tv_callphone_bd);

        tv_name.setText(name);
        tv_phone.setText(phone);
    }


    /**
     * Cancel only closes the screen. Dial checks the permission first, then the number.
     */
    private void initClink() {
        tv_qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfsCallPhoneActivity.this.finish();

            }
        });
        tv_bd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 第一步找权限，检查权限
                 */

                if (ContextCompat.checkSelfPermission(ConfsCallPhoneActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    // Without CALL_PHONE the permission is asked for; once refused (a rationale is
                    // due), the user is sent to this app's settings page instead.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(ConfsCallPhoneActivity.this, Manifest.permission.CALL_PHONE)) {
                        //如果权限不足，进行禁用权限，禁用之后就进入应用权限管理去选择
                        Toast.makeText(ConfsCallPhoneActivity.this, "请授予该应用电话权限", Toast.LENGTH_LONG).show();
                        Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", ConfsCallPhoneActivity.this.getPackageName(), null);
                        i.setData(uri);
                        startActivity(i);
                    } else {
                        // Request code 1 must match the check in onRequestPermissionsResult, or a
                        // refusal there goes unhandled.
                        ActivityCompat.requestPermissions(ConfsCallPhoneActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                    }
                } else {
                    // The number is read back from tv_phone, not the phone field. When
                    // UIUtils.isEmpty reports it empty, a toast is shown and the screen closes.
                    if (!UIUtils.isEmpty(tv_phone.getText())) {
                        // A trimmed number of three or fewer characters does nothing, and the
                        // screen stays open.
                        if (tv_phone.getText().toString().trim().length() > 3) {


                            try {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_CALL);



                                    // Trimming drops surrounding spaces, so " 12345 " dials
                                    // "tel:12345".
                                    intent.setData(Uri.parse("tel:" + tv_phone.getText().toString().trim()));


                                startActivity(intent);
                                // place the call

                            } catch (Exception e) {
                                // A failure to start the call is shown as a toast. Execution still
                                // reaches finish below.
                                e.printStackTrace();
                                ToastUtil.showToast("拨号失败");
                            }
                            // The screen closes after every dial attempt, whether or not the call
                            // started.
                            ConfsCallPhoneActivity.this.finish();
                        }
                    } else {
                        ToastUtil.showToast("电话号码为空");
                        ConfsCallPhoneActivity.this.finish();
                    }
                }

            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A refusal with no rationale due means the permission is permanently denied; send the
        // user to this app's settings page.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED
                && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
            // The permission is still missing here, so the user is sent to the settings page as in
            // the click handler.
            Toast.makeText(this, "请授予该应用电话权限", Toast.LENGTH_LONG).show();
            Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            i.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(i);
        }
    }


}
