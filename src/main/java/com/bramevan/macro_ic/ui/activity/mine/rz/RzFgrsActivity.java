/*
 * Offers four joining routes. Each route opens a matching screen and finishes this one, and three
 * of them first store a memberType preference. loadData clears memberType when isMember is empty
 * or "0" and otherwise reads the stored value. initEveryView then hides rows and sections based on
 * that value. The from extra from the launching Intent is passed on to the member screens, and
 * onSuccess and onError only change the loading pager state.
 */
package com.bramevan.macro_ic.ui.activity.mine.rz;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.ui.activity.home.Member.MemberManagementActivity;
import com.bramevan.macro_ic.ui.activity.home.Member.MemberOrganizationActivity;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.UIUtils;

public class RzFgrsActivity extends BaseActivity {

    RelativeLayout rl_member_qykjrk;
    RelativeLayout rl_member_qyrk;
    RelativeLayout rl_member_grrk;
    RelativeLayout rl_member_tthy;
    LinearLayout ll_rz_kj;
    LinearLayout ll_rz_pt;
    TextView tv_title;
    ImageView iv_back;
    /**
     * Read in initEveryView; it is null when the launching Intent has no from extra, and is then
     * passed on as null.
     */
    private String from;
    private String ismember;
    private String memberType;
    @Override
    protected int getSuccessView() {
        return R.layout.activity_rz_fgrzrk;
    }

    @Override
    protected void loadData() {
        // Example: isMember "0" or empty stores "" as memberType, so no row is hidden later, while
        // "1" keeps whatever memberType is already stored.
        ismember=PrefUtils.getprefUtils().getString("isMember","");
        if(!UIUtils.isEmpty(ismember) ) {
            if (ismember.equals("0")) {
                PrefUtils.getprefUtils().putString("memberType", "");
                memberType = "";
            } else {
                memberType=PrefUtils.getprefUtils().getString("memberType","");
            }
        }else{
            PrefUtils.getprefUtils().putString("memberType", "");
            memberType = "";
        }
        setState(LoadingPager.LoadResult.success);
    }

    @Override
    public void onClick(View v) {
        Intent intent=new Intent();
        switch (v.getId()){
            case R.id.tool_bar_iv:
                finish();
                break;
            case R.id.rl_member_qykjrk:
                // This route stores no memberType and passes no from extra, unlike the other
                // three.
                intent.setClass(this,RzFgrsBaseActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.rl_member_qyrk:
                // Both branches store HYLX-03. isMember only chooses the screen:
                // MemberManagementActivity when it is non-empty and not "0", otherwise
                // MemberOrganizationActivity.
                if(!UIUtils.isEmpty(ismember)&&!ismember.equals("0")) {
                    PrefUtils.getprefUtils().putString("memberType", "HYLX-03");
                    intent.setClass(this, MemberManagementActivity.class);
                    intent.putExtra("from",from);
                    startActivity(intent);
                    finish();
                }else{
                    PrefUtils.getprefUtils().putString("memberType", "HYLX-03");
                    intent.setClass(this, MemberOrganizationActivity.class);
                    intent.putExtra("from",from);
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.rl_member_grrk:
                // Same pattern as the row above, but stores HYLX-01.
                if(!UIUtils.isEmpty(ismember)&&!ismember.equals("0")) {
                    PrefUtils.getprefUtils().putString("memberType", "HYLX-01");
                    intent.setClass(this, MemberManagementActivity.class);
                    intent.putExtra("from",from);
                    startActivity(intent);
                    finish();
                }else{
                    PrefUtils.getprefUtils().putString("memberType", "HYLX-01");
                    intent.setClass(this, MemberOrganizationActivity.class);
                    intent.putExtra("from",from);
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.rl_member_tthy:
                // Stores HYLX-02 and always opens MemberOrganizationActivity, whatever isMember
                // holds.
                PrefUtils.getprefUtils().putString("memberType", "HYLX-02");
                intent.setClass(this, MemberOrganizationActivity.class);
                intent.putExtra("from",from);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        tv_title.setText("加入商会");
        // from is read here, before any click can happen, so every route passes on the same value.
        from=getIntent().getStringExtra("from");
        iv_back.setOnClickListener(this);
        rl_member_qykjrk.setOnClickListener(this);
        rl_member_qyrk.setOnClickListener(this);
        rl_member_grrk.setOnClickListener(this);
        rl_member_tthy.setOnClickListener(this);
        // Both sections start out visible; the branches below can only hide parts of them.
        ll_rz_kj.setVisibility(View.VISIBLE);
        ll_rz_pt.setVisibility(View.VISIBLE);
        // Uses memberType as loadData left it, so the hiding depends on loadData having run before
        // this point; a value none of the branches list hides nothing.
        if(!UIUtils.isEmpty(memberType)) {
            // HYLX-01 keeps rl_member_grrk as the only row of these three and hides the ll_rz_kj
            // section.
            if(memberType.equals("HYLX-01")){
                rl_member_tthy.setVisibility(View.GONE);
                rl_member_grrk.setVisibility(View.VISIBLE);
                rl_member_qyrk.setVisibility(View.GONE);

                ll_rz_kj.setVisibility(View.GONE);
                rl_member_qyrk.setVisibility(View.GONE);
            }else if(memberType.equals("HYLX-02")){
                ll_rz_kj.setVisibility(View.GONE);
            }else if(memberType.equals("HYLX-03")){
                rl_member_tthy.setVisibility(View.GONE);
                rl_member_grrk.setVisibility(View.GONE);
                rl_member_qyrk.setVisibility(View.VISIBLE);

                ll_rz_kj.setVisibility(View.GONE);
            }else if(memberType.equals("HYLX-04")){
                ll_rz_pt.setVisibility(View.GONE);
            }
        }
        ll_rz_kj.setVisibility(View.GONE);
    }
    @Override
    protected void initPresenter() {
        // No presenter is created for this screen.
        super.initPresenter();
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    public void onError() {
        setState(LoadingPager.LoadResult.error);
    }

    public void onSuccess(String data) {
        setState(LoadingPager.LoadResult.success);
    }

}
