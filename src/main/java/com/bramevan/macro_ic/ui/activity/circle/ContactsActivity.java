/*
 * Shows one contact's profile from values passed in the launching intent and can open a call
 * screen for that contact. loadData copies each extra into a field and reports success at once,
 * with no remote request, and initEveryView then writes those fields into the views bound by
 * ContactsActivity_ViewBinding. initEveryView reads the fields, so it needs loadData to have run
 * first. Clicks arrive in onViewClink, which either finishes the screen or forwards the contact's
 * details to CallPhoneActivity.
 */
package com.bramevan.macro_ic.ui.activity.circle;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.utils.UIUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

public class ContactsActivity extends BaseActivity{
    RelativeLayout rl_contacts_call;
    TextView tv_title,tv_name,tv_bm,tv_rz,tv_phone,tv_email,tv_call,tv_contacts_bm_title;
    private String headimg,bm,rz,name,phone,email,user_id,dept_id,flag,sex;
    ImageView iv_back;
    RoundedImageView iv_head;

    /**
     * Left empty: the bound clicks for this screen go to onViewClink instead.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    protected int getSuccessView() {
        return R.layout.activity_contacts;
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        tv_title.setText("个人信息");
        // With a stored path, Picasso fetches Api.BASEURL plus that path and shows the default
        // head image while loading and on failure. With an empty path, the default image is set
        // directly.
        if(!UIUtils.isEmpty(headimg)){
            Picasso.with(this).load(Api.BASEURL + headimg).error(R.mipmap.img_contacts_head).placeholder(R.mipmap.img_contacts_head).into(iv_head);
        }else {
            iv_head.setImageResource(R.mipmap.img_contacts_head);
        }
        tv_bm.setText(bm);
        tv_email.setText(email);
        tv_name.setText(name);
        tv_phone.setText(phone);
        tv_rz.setText(rz);
        // Only flag "1" changes the department label. Any other value keeps the layout's own title
        // text.
        if(!UIUtils.isEmpty(flag) && flag.equals("1")){
            tv_contacts_bm_title.setText("商会");
        }
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    @Override
    protected void loadData() {
        headimg = getIntent().getStringExtra("headimg");
        bm = getIntent().getStringExtra("bm");
        rz = getIntent().getStringExtra("rz");
        name = getIntent().getStringExtra("name");
        phone = getIntent().getStringExtra("phone");
        email = getIntent().getStringExtra("email");
        user_id = getIntent().getStringExtra("user_id");
        dept_id = getIntent().getStringExtra("dept_id");
        // Appending "" turns a missing extra into the text "null" rather than null, so flag and
        // sex are never null when compared or forwarded.
        flag = getIntent().getStringExtra("flag") + "";
        sex = getIntent().getStringExtra("sex") + "";
        // The data is already in hand, so the success view is requested immediately.
        setState(LoadingPager.LoadResult.success);
    }

    /**
     * Bound by ContactsActivity_ViewBinding to both the back button and the call row.
     */
    public void onViewClink(View v){
        switch (v.getId()){
            case R.id.rl_contacts_call:
                // The call screen opens only when the trimmed phone text is longer than 2
                // characters. For example, "110" passes, while "12" or blank text does nothing.
                // Phone and name are read back from the views, and the other extras come from the
                // fields.
                if(!UIUtils.isEmpty(tv_phone.getText()) && tv_phone.getText().toString().trim().length() > 2){
                    //拨打电话
                    Intent intent = new Intent();
                    intent.setClass(ContactsActivity.this,CallPhoneActivity.class);
                    intent.putExtra("phone",tv_phone.getText().toString().trim());
                    intent.putExtra("name",tv_name.getText().toString().trim());
                    intent.putExtra("called_id",user_id);
                    intent.putExtra("dept_id",dept_id);
                    intent.putExtra("dept_name",bm);
                    intent.putExtra("position",rz);
                    intent.putExtra("flag",flag);
                    intent.putExtra("sex",sex);
                    intent.putExtra("email",email);
                    startActivity(intent);
                }

                break;
            case R.id.tool_bar_iv:
                this.finish();
                break;
        }
    }

}
