/*
 * Shows three entry rows that each open their own screen, and locks all three when the stored
 * shType preference equals HYSP-01. Its data comes from PrefUtils preferences. memberType is read
 * again in onResume and on each ChangeMessage event, and initView then reapplies the listeners and
 * the lock. onResume also passes the stored user_id to the presenter's checkrz. The public
 * onSuccess, isJgry and onError methods move the loading pager to success or error, and onSuccess
 * first calls checkjgry when the value it gets is HYLX-05.
 */
package com.bramevan.macro_ic.ui.activity.mine.rz;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.JGRYinfo;
import com.bramevan.macro_ic.eventbus.ChangeMessage;
import com.bramevan.macro_ic.presenter.mine.rzimp.MyRzActivityPresenterinterImp;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.UIUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyRzActivity extends BaseActivity {
    ImageView iv_back;
    LinearLayout ll_rzrk_jrsh;
    LinearLayout ll_rzrk_jgry;
    LinearLayout ll_rzrk_fgrs;
    TextView tv_title;
    TextView tv_rz_jrsh_state;
    TextView tv_rz_jgry_state;
    TextView tv_rz_fgrs_state;
    private String ismember="",usertype="",memberType="",state;
    /**
     * Created in initPresenter; onResume and onSuccess dereference it, so initPresenter must run
     * before either of them.
     */
    private MyRzActivityPresenterinterImp present;
    private JGRYinfo jgrYinfo;
    @Override
    protected int getSuccessView() {
        return R.layout.activity_me_rzrk;
    }

    @Override
    protected void loadData() {
        // The "" + concatenation means a null preference value would become the text "null", not a
        // null reference.
        ismember=""+PrefUtils.getprefUtils().getString("isMember","");
        memberType=""+PrefUtils.getprefUtils().getString("memberType","");
        usertype=memberType;
        if(UIUtils.isEmpty(memberType)&&memberType.length()<=4){
            setState(LoadingPager.LoadResult.success);
        }else if(memberType.equals("HYLX-05")){
            setState(LoadingPager.LoadResult.success);
        }else  {
            setState(LoadingPager.LoadResult.success);
        }
    }

    @Override
    public void onClick(View v) {
        // One Intent is built before the switch and filled in by each case; the back case never
        // uses it.
        Intent intent=new Intent();
        switch (v.getId()){
            case R.id.tool_bar_iv:
                finish();
                break;
            case R.id.ll_rzrk_jrsh:
                intent.setClass(this,RzFgrsActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_rzrk_jgry:
                intent.setClass(this,RzJgryActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_rzrk_fgrs:
                intent.setClass(this,RzFgrsBaseActivity.class);
                startActivity(intent);
                break;

        }
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        // Paired with unregister in onDestroy; without this call userEventBus would receive no
        // ChangeMessage posts.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The chained assignment keeps usertype and memberType equal to the value just read, so
        // coming back to this screen picks up the currently stored type.
        usertype=memberType=""+PrefUtils.getprefUtils().getString("memberType","");
        present.checkrz(PrefUtils.getprefUtils().getString("user_id",""));
        initView();
    }

    /**
     * Runs from initEveryView, onResume and userEventBus, so each step must be safe to repeat;
     * setting the same listeners again just replaces them.
     */
    private void initView() {
            tv_title.setText("商会之友");
            iv_back.setOnClickListener(this);
            ll_rzrk_jrsh.setOnClickListener(this);
            ll_rzrk_jgry.setOnClickListener(this);
            ll_rzrk_fgrs.setOnClickListener(this);
            state=""+PrefUtils.getprefUtils().getString("shType","");
            if(!UIUtils.isEmpty(state)) {
                // Only the exact value HYSP-01 locks the rows; an empty or any other shType leaves
                // them as they already are.
                if(state.equals("HYSP-01")){
                    // setOnClickListener makes a view clickable again, so these
                    // setClickable(false) calls must come after the listeners are set above.
                    ll_rzrk_jrsh.setFocusable(false);
                    ll_rzrk_jrsh.setClickable(false);
                    ll_rzrk_jgry.setFocusable(false);
                    ll_rzrk_jgry.setClickable(false);
                    ll_rzrk_fgrs.setFocusable(false);
                    ll_rzrk_fgrs.setClickable(false);
                    tv_rz_jgry_state.setVisibility(View.VISIBLE);
                    tv_rz_fgrs_state.setVisibility(View.VISIBLE);
                    tv_rz_jrsh_state.setVisibility(View.VISIBLE);
                }
            }
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        present=new MyRzActivityPresenterinterImp(this);
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    public void onError() {
        setState(LoadingPager.LoadResult.error);
    }

    /**
     * Example: "HYLX-05" calls checkjgry with the stored user_id and leaves the pager state to a
     * later callback, while "HYLX-01" or an empty string sets success at once.
     */
    public void onSuccess(String isMember) {
        this.usertype=isMember;
        if(!UIUtils.isEmpty(isMember)) {
            if(isMember.equals("HYLX-05")){
                present.checkjgry(PrefUtils.getprefUtils().getString("user_id",""));
            }else{
                setState(LoadingPager.LoadResult.success);
            }
        }else{
            setState(LoadingPager.LoadResult.success);
        }
    }

    /**
     * Any JGRYinfo, null included, only marks the page loaded; the data is not stored.
     */
    public void isJgry(JGRYinfo data) {
        setState(LoadingPager.LoadResult.success);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在UI线程执行
    public void userEventBus(ChangeMessage messageEvent) {
        // Marks the page loaded, then reads memberType again and reapplies initView, so a change
        // posted elsewhere shows without leaving this screen.
        setState(LoadingPager.LoadResult.success);
        usertype=memberType=""+PrefUtils.getprefUtils().getString("memberType","");
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from holding this finished activity and delivering events
        // to it.
        EventBus.getDefault().unregister(this);
    }
}
