/*
 * Shows the "mine" tab: the user's name, avatar, company and favourites count, plus grids and rows
 * whose visibility follows the stored roles. Login is judged from the stored user_id, and load,
 * onResume and the ChangeMessage event each recompute it. Shared state lives partly in PrefUtils
 * (user_id, userRoleType, shType, isMember, reason, rzid, memberType) and partly in the fields
 * islogin, info and isAuth. Presenter callbacks such as onSuccess, onError, onEmpty and notifyData
 * update the view, and initView redraws it from info and the stored roles. onViewClicked routes
 * taps by view id; the 会员 row either routes at once or first asks checkrz, with checkJoinState,
 * getUsertype and isJgry each routing on stored membership states.
 */
package com.bramevan.macro_ic.ui.fragment.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.adapter.MineGridAdapter;
import com.bramevan.macro_ic.adapter.MineGridDiBu2Adapter;
import com.bramevan.macro_ic.adapter.MineGridDiBuAdapter;
import com.bramevan.macro_ic.base.BaseFragment;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.JGRYinfo;
import com.bramevan.macro_ic.bean.MeInfo;
import com.bramevan.macro_ic.bean.UserInfo;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.eventbus.ChangeMessage;
import com.bramevan.macro_ic.presenter.mine.MeFragmentPresenterinterImp;
import com.bramevan.macro_ic.presenter.mine.MyFavoritePresenterinterImp;
import com.bramevan.macro_ic.ui.activity.home.Member.MemberAuditListActivity;
import com.bramevan.macro_ic.ui.activity.home.Member.MemberDetailActivity;
import com.bramevan.macro_ic.ui.activity.mine.FeedBackActivity;
import com.bramevan.macro_ic.ui.activity.mine.GyptActivity;
import com.bramevan.macro_ic.ui.activity.mine.LoginActivity;
import com.bramevan.macro_ic.ui.activity.mine.MyFavoriteActivity;
import com.bramevan.macro_ic.ui.activity.mine.PersonalActivity;
import com.bramevan.macro_ic.ui.activity.mine.SetActivity;
import com.bramevan.macro_ic.ui.activity.mine.rz.MyRzActivity;
import com.bramevan.macro_ic.ui.activity.mine.rz.RzFaildActivity;
import com.bramevan.macro_ic.ui.activity.mine.rz.RzSuccessActivity;
import com.bramevan.macro_ic.ui.view.MyGridView;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.UIUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeNewFragment extends BaseFragment {

    /**
     * These view fields are read from initEveryView onward, so they must be set before it runs.
     */
    ImageView ivSet;
    RoundedImageView civMeIcon;
    TextView tvMeName;
    ImageView ivSex;
    ImageView ivAuth;
    TextView tvMeCompany;
    LinearLayout linUser;
    RelativeLayout linName;
    RelativeLayout linHuiYuan;
    TextView tvHuiyuan;
    RelativeLayout rlMeHead;
    TextView tvMeWdsc;
    LinearLayout rlMeWdsc;
    RelativeLayout rlMeHysh;
    RelativeLayout rlMeWdsh;
    LinearLayout llMeCompany;
    TextView tvMeGorz;
    MyGridView myGridView;
    MyGridView myGridTop;
    MyGridView myGridDibu;

    /**
     * presenter drives the profile, power and membership checks; imp is asked for page 1 of 10
     * favourites on each resume of a logged-in user.
     */
    private MeFragmentPresenterinterImp presenter;
    private MyFavoritePresenterinterImp imp;

    /**
     * The last profile from onSuccess; while it is null, initView leaves the logged-in name,
     * company and avatar as last drawn.
     */
    private MeInfo info;
    /**
     * Set by load and the ChangeMessage handler; most taps open LoginActivity while it is false.
     */
    private boolean islogin = false;
    /**
     * A copy of the stored shType taken at the last membership routing.
     */
    private String state;


    /**
     * Null until checkJoinState runs; while it is empty, a 会员 tap triggers checkrz instead of
     * routing.
     */
    private String isAuth;

    @Override
    protected void init() {

        // Both presenters are handed this fragment and are created in init, before any load or tap
        // uses them.
        presenter = new MeFragmentPresenterinterImp(this);
        imp = new MyFavoritePresenterinterImp(this);
    }

    @Override
    protected void initEveryView() {
        // Registration here is paired with unregister in onDestroyView; EventBus throws if the
        // same subscriber is registered twice, so the two must stay in step.
        EventBus.getDefault().register(this);
        initView();
        MineGridAdapter adapter = new MineGridAdapter(getActivity());
        myGridView.setAdapter(adapter);
        myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                Intent intent = new Intent();
                // Logged out, a tap on any item opens login; logged in, the taps do nothing here.
                if (!MeNewFragment.this.islogin) {
                    intent.setClass(MeNewFragment.this.mActivity, LoginActivity.class);
                    MeNewFragment.this.startActivity(intent);
                }
            }
        });
        // The top and bottom grids get adapters but no item click handling.
        MineGridDiBu2Adapter topAdapter = new MineGridDiBu2Adapter(getActivity());
        myGridTop.setAdapter(topAdapter);
        MineGridDiBuAdapter bottomAdapter = new MineGridDiBuAdapter(getActivity());
        myGridDibu.setAdapter(bottomAdapter);
    }

    private void initView() {
        // The stored company is blanked on every redraw.
        PrefUtils.getprefUtils().putString("USERCOMPANY", "");
        // With no stored user_id, the header shows the login prompt and default avatar, and the
        // role rows are still recomputed below.
        if (UIUtils.isEmpty(PrefUtils.getprefUtils().getString("user_id", null))) {
            this.tvMeName.setText("登录/注册");
            this.tvMeCompany.setVisibility(View.GONE);
            this.civMeIcon.setImageResource(R.mipmap.default_me_head);
        } else {
            // Company, the 会员 row and the auth icon are shown only once a profile has arrived.
            if (!UIUtils.isEmpty(this.info)) {
                this.tvMeCompany.setText(this.info.getCompany_name());
                this.tvMeCompany.setVisibility(View.VISIBLE);

                this.linHuiYuan.setVisibility(View.VISIBLE);
                this.ivAuth.setVisibility(View.VISIBLE);

                // mask the middle four digits of the phone number
                String des = info.getUser_phone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");

                // A blank user name falls back to the masked phone; for example, 12345678901 would
                // show as 123****8901.
                if (!TextUtils.isEmpty(this.info.getUser_name())) {
                    this.tvMeName.setText(this.info.getUser_name());
                } else {
                    this.tvMeName.setText(des);
                }

                // The default is set first so the avatar shows it without a head_img; Picasso also
                // keeps it as placeholder and error image while loading BASEURL plus the path.
                this.civMeIcon.setImageResource(R.mipmap.default_me_head);
                if (!UIUtils.isEmpty(this.info.getHead_img())) {
                    Picasso.with(this.mActivity).load(Api.BASEURL + this.info.getHead_img()).error(R.mipmap.default_me_head)
                            .placeholder(R.mipmap.default_me_head).into(this.civMeIcon);
                }

            }

        }
        // Runs last on every redraw, so the review rows follow the roles a login stored.
        getPower();
    }

    /**
     * Routes each tap by view id: most rows open LoginActivity while logged out, rl_me_gypt opens
     * without any login check, and unknown ids are ignored.
     */
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.civ_me_icon:
            case R.id.lin_user:
                //个人信息
                if (!this.islogin) {
                    intent.setClass(mActivity, LoginActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(this.mActivity, PersonalActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.iv_set:
                if (!this.islogin) {
                    intent.setClass(mActivity, LoginActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(mActivity, SetActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_me_gypt:
                intent.setClass(mActivity, GyptActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_me_hysh:
                if (islogin) {
                    intent.setClass(mActivity, MemberAuditListActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(mActivity, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_me_wdsc:
                if (!islogin) {
                    intent.setClass(mActivity, LoginActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(mActivity, MyFavoriteActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_me_wdsh:
                if (islogin) {
                    intent.setClass(mActivity, MemberDetailActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(mActivity, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_me_yjfk:
                if (!islogin) {
                    intent.setClass(mActivity, LoginActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(mActivity, FeedBackActivity.class);
                    startActivity(intent);
                }
                break;
            // Until checkJoinState has set isAuth, a tap runs the check (checkrz), whose answer
            // routes. Then any value other than "1" sets isMember to "0" and opens MyRzActivity.
            // For "1", the stored shType decides: HYSP-02 goes to the success screen and sets
            // isMember to "2", HYSP-03 goes to the failure screen with the stored reason, and
            // anything else goes to MyRzActivity.
            case R.id.tv_huiyuan:
                if (!TextUtils.isEmpty(this.isAuth)) {
                    if (!this.isAuth.equals("1")) {
                        PrefUtils.getprefUtils().putString("isMember", "0");
                        intent.setClass(this.mActivity, MyRzActivity.class);
                        startActivity(intent);
                    } else {
                        // Prefixing "" keeps state non-null so the equals checks below cannot
                        // throw.
                        this.state = "" + PrefUtils.getprefUtils().getString("shType", "");
                        if (this.state.equals("HYSP-01")) {
                            intent.setClass(this.mActivity, MyRzActivity.class);
                            startActivity(intent);
                        } else if (this.state.equals("HYSP-02")) {
                            PrefUtils.getprefUtils().putString("isMember", "2");
                            intent.setClass(this.mActivity, RzSuccessActivity.class);
                            startActivity(intent);
                        } else if (this.state.equals("HYSP-03")) {
                            intent.setClass(mActivity, RzFaildActivity.class);
                            intent.putExtra("reason", PrefUtils.getprefUtils().getString("reason", ""));
                            startActivity(intent);
                        } else {
                            intent.setClass(mActivity, MyRzActivity.class);
                            startActivity(intent);
                        }
                    }
                } else {
                    presenter.checkrz(PrefUtils.getprefUtils().getString("user_id", ""));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Results returned to this fragment are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Sets the login flag again from user_id; when logged in, the name reads 未登录 until the
     * reloaded profile redraws the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(ChangeMessage message) {
        this.islogin = true;
        if (UIUtils.isEmpty(PrefUtils.getprefUtils().getString("user_id", null))) {
            this.islogin = false;
            setState(LoadingPager.LoadResult.success);
        } else {
            tvMeName.setText("未登录");
            presenter.loading();
        }

    }

    /**
     * Redraws from the cached info and the stored roles without issuing a request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(UserInfo info) {
        initView();
    }

    /**
     * Logged out, the tab shows the success state with no request. Logged in, it shows the view
     * at once too (onResume's favourites count may answer before the profile), then asks for power
     * and the profile.
     */
    @Override
    protected void load() {
        if (UIUtils.isEmpty(PrefUtils.getprefUtils().getString("user_id", null))) {
            this.islogin = false;
            setState(LoadingPager.LoadResult.success);
        } else {
            this.islogin = true;
            setState(LoadingPager.LoadResult.success);
            this.presenter.getPower( PrefUtils.getprefUtils().getString("user_id", ""));
            this.presenter.loading();
        }
    }

    /**
     * 权限相关: RYJSLX_03 shows 会员审核 and RYJSLX_02 shows 我的商会 (userRoleType is a comma-separated
     * list); every other role, and a logged-out user, sees neither.
     */
    private void getPower() {
        // Prefixing "" guards a null value, and an empty string splits to one empty element that
        // matches nothing; entries are not trimmed, so "RYJSLX_02, RYJSLX_03" shows only 我的商会.
        String[] split = ("" + PrefUtils.getprefUtils().getString("userRoleType", "")).split(",");
        // Both rows are hidden first so that a role removed since the last draw disappears.
        rlMeHysh.setVisibility(View.GONE);
        rlMeWdsh.setVisibility(View.GONE);
        for (int i = 0; i < split.length; i++) {
            if (split[i].equals("RYJSLX_03")) {
                rlMeHysh.setVisibility(View.VISIBLE);
            }
            if (split[i].equals("RYJSLX_02")) {
                rlMeWdsh.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getSuccessView() {
        // The layout the pager inflates for its success state.
        return R.layout.fragment_me_new;
    }

    /**
     * Caches the profile before redrawing, because initView reads it from the field.
     */
    public void onSuccess(MeInfo info) {
        this.info = info;
        setState(LoadingPager.LoadResult.success);
        initView();
    }

    /**
     * Switches the pager to its error view; info keeps any earlier profile.
     */
    public void onError() {
        setState(LoadingPager.LoadResult.error);
    }

    /**
     * Shows the success state with the login prompt as the name; the other header fields are left
     * unchanged.
     */
    public void onEmpty() {
        setState(LoadingPager.LoadResult.success);
        this.tvMeName.setText("登录/注册");
    }

    /**
     * Repeats the 会员 tap routing and also caches isAuth, so later taps skip checkrz; isAuth must
     * be non-null, because equals is called on it.
     */
    public void checkJoinState(String isAuth) {
        this.isAuth = isAuth;
        Intent intent = new Intent();
        if (isAuth.equals("1")) {
            this.state = "" + PrefUtils.getprefUtils().getString("shType", "");
            if (this.state.equals("HYSP-01")) {
                intent.setClass(this.mActivity, MyRzActivity.class);
                startActivity(intent);
            } else if (this.state.equals("HYSP-02")) {
                PrefUtils.getprefUtils().putString("isMember", "2");
                intent.setClass(this.mActivity, RzSuccessActivity.class);
                startActivity(intent);
            } else if (this.state.equals("HYSP-03")) {
                intent.setClass(this.mActivity, RzFaildActivity.class);
                intent.putExtra("reason", PrefUtils.getprefUtils().getString("reason", ""));
                startActivity(intent);

            } else {
                intent.setClass(mActivity, MyRzActivity.class);
                startActivity(intent);
            }
            return;
        }
        // Any value other than "1" marks the user as a non-member and opens the application
        // screen.
        PrefUtils.getprefUtils().putString("isMember", "0");
        intent.setClass(this.mActivity, MyRzActivity.class);
        startActivity(intent);
    }

    /**
     * An empty result sets isMember to "0" and opens MyRzActivity; otherwise it stores the state,
     * the rzid and memberType HYLX-05, and isMember becomes "2" only for HYSP-02, otherwise "1".
     */
    public void isJgry(JGRYinfo yinfo) {
        if (UIUtils.isEmpty(yinfo)) {
            PrefUtils.getprefUtils().putString("isMember", "0");
            Intent intent = new Intent();
            intent.setClass(mActivity, MyRzActivity.class);
            startActivity(intent);
            return;
        }
        PrefUtils.getprefUtils().putString("shType", yinfo.getState());
        if (UIUtils.isEmpty(yinfo.getState()) || !yinfo.getState().equals("HYSP-02")) {
            PrefUtils.getprefUtils().putString("isMember", "1");
        } else {
            PrefUtils.getprefUtils().putString("isMember", "2");
        }
        PrefUtils.getprefUtils().putString("memberType", "HYLX-05");
        PrefUtils.getprefUtils().putString("rzid", yinfo.getRzid());
        Intent intent;
        // The states are mutually exclusive, so at most one screen opens; a null or unlisted state
        // only updates the stored values.
        if ("HYSP-00".equals(yinfo.getState())) {
            intent = new Intent();
            intent.setClass(mActivity, MyRzActivity.class);
            startActivity(intent);
        }
        if ("HYSP-01".equals(yinfo.getState())) {
            intent = new Intent();
            intent.setClass(mActivity, MyRzActivity.class);
            startActivity(intent);
        }
        if ("HYSP-02".equals(yinfo.getState())) {
            intent = new Intent();
            intent.setClass(mActivity, RzSuccessActivity.class);
            startActivity(intent);
        }
        // For HYSP-03 with no approval map, RzFaildActivity opens with an empty reason.
        if ("HYSP-03".equals(yinfo.getState())) {
            intent = new Intent();
            intent.setClass(mActivity, RzFaildActivity.class);
            if (!UIUtils.isEmpty(yinfo.getApprovalMap())) {
                intent.putExtra("reason", yinfo.getApprovalMap().getApprove_fail_reason());
            } else {
                intent.putExtra("reason", "");
            }
            startActivity(intent);
        }
    }

    /**
     * An empty type leads to the application screen; otherwise shType is cleared and isMember
     * reset to "0" before the follow-up check can set them again.
     */
    public void getUsertype(String userType) {
        if (UIUtils.isEmpty(userType)) {
            PrefUtils.getprefUtils().putString("isMember", "0");
            Intent intent = new Intent();
            intent.setClass(mActivity, MyRzActivity.class);
            startActivity(intent);
            return;
        }
        PrefUtils.getprefUtils().putString("shType", "");
        PrefUtils.getprefUtils().putString("isMember", "0");
        // HYLX-05 goes to checkjgry, and every other type goes to checkDate.
        if (userType.equals("HYLX-05")) {
            presenter.checkjgry(PrefUtils.getprefUtils().getString("user_id", ""));
        } else {
            presenter.checkDate(PrefUtils.getprefUtils().getString("user_id", ""));
        }
    }

    public void notifyData(int count) {
        // Shows the count as text, for example 3 becomes "3".
        this.tvMeWdsc.setText(count + "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the favourites on every resume while logged in; when logged out, the count is
        // shown as 0 without a request.
        if (!UIUtils.isEmpty(PrefUtils.getprefUtils().getString("user_id",null))) {
            imp.loading( 1, 10);
        } else {
            this.tvMeWdsc.setText("0");
        }
    }
}
