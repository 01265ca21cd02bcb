/*
 * Shows a choice of three membership entries, or sends the user on to MemberManagementActivity,
 * depending on an audit state kept in PrefUtils. loadData clears isMember, shType and memberType,
 * then issues getPower and checkDate through the CheckSHPresenterinterImp built in initPresenter.
 * onSuccess with "1" leads to checkState, which reads shType and either forwards with a state
 * extra and finishes, or keeps this page with its entries disabled. Picking an enabled entry
 * stores a memberType code and opens MemberOrganizationActivity.
 */
package com.bramevan.macro_ic.ui.activity.home.Member;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.presenter.home.memberImp.CheckSHPresenterinterImp;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.ToastUtil;

public class MemberApplyActivity extends BaseActivity {

    @BindView(R.id.tool_bar_iv)
    ImageView iv_back;
    @BindView(R.id.tool_bar_tv_title)
    TextView tv_title;
    @BindView(R.id.tool_bar_title_right_iv)
    ImageView iv_right;
    @BindView(R.id.rl_member_tdrk)
    RelativeLayout rl_member_tdrk;
    @BindView(R.id.rl_member_qyrk)
    RelativeLayout rl_member_qyrk;
    @BindView(R.id.rl_member_grrk)
    RelativeLayout rl_member_grrk;
    @BindView(R.id.tv_member_ws)
    TextView tv_member_ws;
    @BindView(R.id.tv_member_ts)
    TextView tv_member_ts;
    @BindView(R.id.tv_member_td)
    TextView tv_member_td;
    @BindView(R.id.tv_member_gr)
    TextView tv_member_gr;
    @BindView(R.id.tv_member_qy)
    TextView tv_member_qy;
    /**
     * Created in initPresenter; loadData dereferences it, so initPresenter must run first or
     * loadData throws NullPointerException.
     */
    private CheckSHPresenterinterImp present;
    /**
     * Holds the shType value most recently read by checkState.
     */
    private String state;
    /**
     * Never changed in this class, so the check in initEveryView always hides tv_member_ws and
     * tv_member_ts.
     */
    private String ismember="0";

    @Override
    protected void loadData() {
        // Clearing these first means values from an earlier visit cannot steer checkState; if
        // shType is still "" when checkState runs, it takes the HYSP-00 branch.
        PrefUtils.getprefUtils().putString("isMember","0");
        PrefUtils.getprefUtils().putString("shType","");
        PrefUtils.getprefUtils().putString("memberType","");
        // Both requests use the stored user_id, or "" when none is stored.
        present.getPower(PrefUtils.getprefUtils().getString("user_id",""));
        present.checkDate(PrefUtils.getprefUtils().getString("user_id",""));
    }

    @Override
    public void onClick(View v) {
        // One Intent is made up front; only the navigating branches give it a target class.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.tool_bar_iv:
                finish();
                break;
            case R.id.tool_bar_title_right_iv://入会注意
                intent.setClass(this, MemberAttentionActivity.class);
                startActivity(intent);
                break;
            // The three entries differ only in the code stored: tdrk stores HYLX-02, qyrk HYLX-03,
            // grrk HYLX-01. Finishing drops this page from the back stack.
            case R.id.rl_member_tdrk:
                PrefUtils.getprefUtils().putString("memberType","HYLX-02");
                intent.setClass(this, MemberOrganizationActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.rl_member_qyrk:
                PrefUtils.getprefUtils().putString("memberType","HYLX-03");
                intent.setClass(this, MemberOrganizationActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.rl_member_grrk:
                PrefUtils.getprefUtils().putString("memberType","HYLX-01");
                intent.setClass(this, MemberOrganizationActivity.class);
                startActivity(intent);
                finish();
                break;
            // Shows a placeholder toast; the view starts hidden because ismember is "0".
            case R.id.tv_member_ws:
                ToastUtil.showToast("待定。。。");
                break;
            default:
                break;

        }

    }

    @Override
    protected int getSuccessView() {
        return R.layout.activity_memberapply;
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        tv_title.setText("选择会员类型");
        iv_back.setOnClickListener(this);
        rl_member_grrk.setOnClickListener(this);
        rl_member_qyrk.setOnClickListener(this);
        rl_member_tdrk.setOnClickListener(this);
        // The right toolbar icon is shown with the img_rhzy background; tapping it opens
        // MemberAttentionActivity.
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setOnClickListener(this);
        iv_right.setBackgroundResource(R.mipmap.img_rhzy);
        tv_member_ws.setOnClickListener(this);
        // tv_member_ts stays hidden until checkState shows it for HYSP-01.
        if (ismember.equals("0")){
            tv_member_ws.setVisibility(View.GONE);
            tv_member_ts.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        present = new CheckSHPresenterinterImp(this);
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }
     /**
      * Reads shType and routes on it. The checks are separate ifs, but each compares against a
      * different literal, so at most one branch runs; "", "null" and "shType" are handled the same
      * as HYSP-00.
      */
     public void checkState(){
      state = PrefUtils.getprefUtils().getString("shType", "");
        if (state.equals("HYSP-00")||state.equals("")||state.equals("null")||state.equals("shType")){
            Intent intent = new Intent();
            intent.setClass(MemberApplyActivity.this,MemberManagementActivity.class);
            intent.putExtra("state","HYSP-00");
            startActivity(intent);
            finish();
        }
         // HYSP-01 keeps the user here: the page is marked loaded, a review-pending notice
         // appears, and the three entries are greyed out with their off icons.
         if (state.equals("HYSP-01")) {
             setState(LoadingPager.LoadResult.success);
             tv_member_ts.setText("资料审核中，请耐心等待");
            tv_member_ts.setVisibility(View.VISIBLE);
             // This runs after initEveryView has set the listeners; setOnClickListener makes a
             // view clickable again, so calling it after this point would undo the lock.
             rl_member_grrk.setClickable(false);rl_member_grrk.setFocusable(false);
             rl_member_qyrk.setClickable(false);rl_member_qyrk.setFocusable(false);
             rl_member_tdrk.setClickable(false);rl_member_tdrk.setFocusable(false);
             tv_member_gr.setTextColor(MemberApplyActivity.this.getResources().getColor(R.color.gray));
             tv_member_qy.setTextColor(MemberApplyActivity.this.getResources().getColor(R.color.gray));
             tv_member_td.setTextColor(MemberApplyActivity.this.getResources().getColor(R.color.gray));
             Drawable drawable = getResources().getDrawable(R.mipmap.img_grhy_off);
           tv_member_gr.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
             Drawable drawable1 = getResources().getDrawable(R.mipmap.img_tdhy_off);
           tv_member_td.setCompoundDrawablesWithIntrinsicBounds(drawable1,null,null,null);
             Drawable drawable2= getResources().getDrawable(R.mipmap.img_qyhy_off);
           tv_member_qy.setCompoundDrawablesWithIntrinsicBounds(drawable2,null,null,null);
        }
        // Records isMember "2" before handing off with HYSP-02.
        if (state.equals("HYSP-02")) {
            PrefUtils.getprefUtils().putString("isMember","2");
            Intent intent = new Intent();
            intent.setClass(MemberApplyActivity.this,MemberManagementActivity.class);
            intent.putExtra("state","HYSP-02");
            startActivity(intent);
            finish();
        }
         // HYSP-03 also forwards the stored reason, or "" when none is stored.
         if (state.equals("HYSP-03")) {
            Intent intent = new Intent();
            intent.setClass(MemberApplyActivity.this,MemberManagementActivity.class);
            intent.putExtra("state","HYSP-03");
            intent.putExtra("reason",PrefUtils.getprefUtils().getString("reason",""));
            startActivity(intent);
            finish();
        }
    }
    /**
     * data must be non-null because equals is called on it. Any value other than "1" resets
     * isMember to "0" and shows the entries enabled.
     */
    public void onSuccess(String data) {
        if (data.equals("1")){
            checkState();
        }else{
            PrefUtils.getprefUtils().putString("isMember","0");
        setState(LoadingPager.LoadResult.success);}
    }

    /**
     * Switches the loading pager to its error view.
     */
    public void onError() {
        setState(LoadingPager.LoadResult.error);
    }
}
