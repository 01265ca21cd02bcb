/*
 * Runs a three-page form inside one activity. A page counter from 1 to 3 decides which of three
 * LinearLayouts is shown, which step image sits in the header and which toolbar controls appear.
 * The toolbar's back icon, left text and right text all go to onClick, which moves the counter and
 * calls changePage; the hardware back key does the same through onKeyDown. loadData reports
 * success at once, so the layout from getSuccessView is the page content. initEveryView uses the
 * bound view fields, so it needs them set before it adds listeners and draws page 1.
 */
package com.bramevan.macro_ic.ui.activity.home.Member;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.utils.AppUtils;
import com.bramevan.macro_ic.utils.ToastUtil;

public class MemberClubActivity extends BaseActivity {
    @BindView(R.id.tool_bar_iv)
    ImageView iv_back;
    @BindView(R.id.tool_bar_tv_title)
    TextView tv_title;
    @BindView(R.id.tool_bar_title_right)
    TextView tv_right;
    @BindView(R.id.tool_bar_title_left)
    TextView tv_left;
    @BindView(R.id.iv_member_club_bz)
    ImageView iv_member_club_bz;
    @BindView(R.id.ll_member_club_first)
    LinearLayout ll_member_club_first;
    @BindView(R.id.ll_member_club_scend)
    LinearLayout ll_member_club_scend;
    @BindView(R.id.ll_member_club_third)
    LinearLayout ll_member_club_third;
    /**
     * Current step, kept within 1..3 by onClick and onKeyDown; it starts at 1, so the first
     * changePage call draws the first page.
     */
    private int page=1;

    @Override
    protected int getSuccessView() {
        return R.layout.activity_member_club;
    }

    @Override
    protected void loadData() {
        setState(LoadingPager.LoadResult.success);
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        tv_title.setText("社团资料填写");
        iv_back.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        tv_left.setOnClickListener(this);
        changePage();
    }

    /**
     * Redraws the screen from page alone; a value outside 1..3 matches no branch and leaves the
     * views as they were. Page 1 shows the back icon and hides the left text, pages 2 and 3 swap
     * the two, and only page 3 puts a different label on the right text.
     */
    private void changePage() {
        if(page==1){
            iv_back.setVisibility(View.VISIBLE);
            tv_left.setVisibility(View.GONE);
            iv_member_club_bz.setBackgroundResource(R.mipmap.img_qy_one);
            tv_right.setVisibility(View.VISIBLE);
            tv_right.setText("下一步");
            ll_member_club_first.setVisibility(View.VISIBLE);
            ll_member_club_scend.setVisibility(View.GONE);
            ll_member_club_third.setVisibility(View.GONE);
        }
        if(page==2){
            iv_back.setVisibility(View.GONE);
            tv_left.setVisibility(View.VISIBLE);
            tv_left.setText("上一步");
            tv_right.setVisibility(View.VISIBLE);
            tv_right.setText("下一步");
            iv_member_club_bz.setBackgroundResource(R.mipmap.img_qy_two);
            ll_member_club_first.setVisibility(View.GONE);
            ll_member_club_scend.setVisibility(View.VISIBLE);
            ll_member_club_third.setVisibility(View.GONE);
        }
        if(page==3){
            iv_back.setVisibility(View.GONE);
            tv_left.setVisibility(View.VISIBLE);
            tv_left.setText("上一步");
            tv_right.setVisibility(View.VISIBLE);
            tv_right.setText("保存");
            iv_member_club_bz.setBackgroundResource(R.mipmap.img_qy_three);
            tv_right.setVisibility(View.VISIBLE);
            ll_member_club_first.setVisibility(View.GONE);
            ll_member_club_scend.setVisibility(View.GONE);
            ll_member_club_third.setVisibility(View.VISIBLE);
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
    public void onClick(View v) {
        // Closes the soft keyboard on every toolbar tap, whichever control was hit.
        AppUtils.closeSoftInput(this);
        switch (v.getId()){
            case R.id.tool_bar_iv:
                if(page==1)
                finish();
                break;
            case R.id.tool_bar_title_left:
                // Example: on page 2 the left text sets page to 1, and changePage brings back the
                // back icon and hides the left text; page never drops below 1.
                if(page>1){
                    page-=1;
                    changePage();
                }else {
                    page=1;
                }
                break;
            case R.id.tool_bar_title_right:
                // On page 3 the right text does not advance: page stays 3 and only a toast is
                // shown.
                if(page<3){
                    page+=1;
                    changePage();
                }else {
                    page=3;
                    ToastUtil.showToast("待定。。。");
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Back on page 1 closes the activity; on pages 2 or 3 it steps one page back, e.g. 3 to 2.
        if (i == keyEvent.KEYCODE_BACK) {
            if (page == 1) {
                AppUtils.closeSoftInput(this);
                finish();
            }
            else {
                page -= 1;
                AppUtils.closeSoftInput(this);
                changePage();
            }
            // Returning true consumes the key, so the superclass never sees it and the activity
            // stays open on pages 2 and 3.
            return true;
        }
        return super.onKeyDown(i, keyEvent);
    }
}
