/*
 * Builds the signed-in user's "me" screen. The name, avatar and company come from a MeInfo
 * profile, and which menu rows appear is decided by the comma-separated role codes stored in
 * preferences under "userRoleType". Loading starts only when a user_id is stored. The public
 * onSuccess, onError and onEmpty methods set the pager state, and onSuccess keeps the profile and
 * redraws through initView and then getPower. Taps open screens, or open LoginActivity while
 * logged out. The certification rows start presenter checks, and getUsertype, isJgry and
 * checkJoinState write isMember, shType and memberType preferences before choosing a certification
 * screen. A ChangeMessage event resets or reloads the screen.
 */
package com.bramevan.macro_ic.ui.fragment.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseFragment;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.JGRYinfo;
import com.bramevan.macro_ic.bean.MeInfo;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.eventbus.ChangeMessage;
import com.bramevan.macro_ic.presenter.mine.MeFragmentPresenterinterImp;
import com.bramevan.macro_ic.ui.activity.home.Evaluate.EvaluateActivity;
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
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.ShareUtils;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Fills the BaseFragment hooks load, getSuccessView, initEveryView and init, and relies on the
 * base for setState and mActivity.
 */
public class MeFragment extends BaseFragment {
    @BindView(R.id.civ_me_icon)
    RoundedImageView civ_me_icon;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_me_company)
    TextView tv_me_company;
    @BindView(R.id.ll_me_company)
    LinearLayout ll_me_company;
    /**
     * An ImageView. getPower shows it for the RYJSLX_02 role, and the later RYJSLX_03 loop hides
     * it again when that code is also present.
     */
    @BindView(R.id.tv_me_isrz)
    ImageView tv_me_isrz;
    @BindView(R.id.rl_me_wdsc)
    RelativeLayout rl_me_wdsc;
    @BindView(R.id.rl_me_tuijian)
    RelativeLayout rl_me_tuijian;
    @BindView(R.id.rl_me_gypt)
    RelativeLayout rl_me_gypt;
    @BindView(R.id.rl_me_sz)
    RelativeLayout rl_me_sz;
    @BindView(R.id.ll_me_wdrz)
    LinearLayout ll_me_wdrz;
    @BindView(R.id.rl_me_head)
    RelativeLayout rl_me_head;
    @BindView(R.id.rl_me_wdsh)
    RelativeLayout rl_me_wdsh;
    @BindView(R.id.tv_me_gorz)
    TextView tv_me_gorz;
    @BindView(R.id.rl_me_hysh)
    RelativeLayout rl_me_hysh;
    @BindView(R.id.tv_me_rhrz)
    TextView tv_me_rhrz;
    @BindView(R.id.view_hysh)
    View view_hysh;
    @BindView(R.id.view_wdsh)
    View view_wdsh;
    /**
     * initView hides this row when logged out, but the getPower call at its end shows it again. So
     * after initView it is visible in both states, and its tap checks islogin instead.
     */
    @BindView(R.id.rl_me_wdsh_two)
    RelativeLayout rlMeWdshTwo;
    /**
     * The last profile passed to onSuccess. It stays null until then, and initView and getPower
     * skip the name, avatar and company text while it is null.
     */
    private MeInfo info;
    /**
     * Reflects whether a user_id was stored the last time load or userEventBus ran. Click handling
     * branches on this flag rather than rereading preferences, except in the evaluation row.
     */
    private boolean islogin = false;
    /**
     * Holds the shType value read in checkJoinState. The empty-string prefix turns a null read
     * into the text "null", so the equals calls cannot throw.
     */
    private String state;
    /**
     * Receives the user_id for role, profile and certification requests.
     */
    private MeFragmentPresenterinterImp presenter;

    /**
     * With no stored user_id, the pager is set to success at once so the logged-out view shows.
     * Otherwise no state is set here, so the pager changes only when onSuccess, onError or onEmpty
     * calls setState.
     */
    @Override
    protected void load() {
        if (UIUtils.isEmpty(PrefUtils.getprefUtils().getString("user_id", null))) {
            islogin = false;
            setState(LoadingPager.LoadResult.success);
        } else {
            islogin = true;
            presenter.getPower(PrefUtils.getprefUtils().getString("user_id", ""));
            presenter.loading();
        }

    }

    @Override
    protected int getSuccessView() {
        return R.layout.fragment_me;
    }


    /**
     * Registers for EventBus so userEventBus gets ChangeMessage posts, then draws from whatever
     * info holds; info is null on a first run.
     */
    @Override
    protected void initEveryView() {
        EventBus.getDefault().register(this);
        initView();

    }

    @Override
    protected void init() {
    }

    /**
     * The company text and the USERCOMPANY preference are cleared first, so only the company roles
     * in getPower fill them again.
     */
    private void initView() {//设置用户 信息

        tv_me_company.setText("");
        PrefUtils.getprefUtils().putString("USERCOMPANY", "");
        if (UIUtils.isEmpty(PrefUtils.getprefUtils().getString("user_id", null))) {
            //未登陆
            tv_name.setText("未登录");
            tv_me_gorz.setVisibility(View.GONE);
            tv_me_isrz.setVisibility(View.GONE);
            ll_me_wdrz.setVisibility(View.GONE);
            rl_me_wdsh.setVisibility(View.GONE);
            view_wdsh.setVisibility(View.GONE);
            rl_me_hysh.setVisibility(View.GONE);
            view_hysh.setVisibility(View.GONE);
            tv_me_company.setVisibility(View.GONE);

            rlMeWdshTwo.setVisibility(View.GONE);
            civ_me_icon.setImageResource(R.mipmap.default_me_head);
        }
        // Runs only once onSuccess has stored a profile. The company line shows only when a
        // company name exists.
        if (!UIUtils.isEmpty(info)) {
            if (!UIUtils.isEmpty(info.getCompany_name())) {
                tv_me_company.setVisibility(View.VISIBLE);
            } else {
                tv_me_company.setVisibility(View.GONE);
            }
            tv_name.setText(info.getUser_name());
            // The default avatar is set first so a previous image does not remain while Picasso
            // loads, or when head_img is empty.
            civ_me_icon.setImageResource(R.mipmap.default_me_head);

            if (!UIUtils.isEmpty(info.getHead_img())) {
                // head_img is a path joined to Api.BASEURL. The default avatar stands in while
                // loading and on error.
                Picasso.with(mActivity)
                        .load(Api.BASEURL + info.getHead_img())
                        .error(R.mipmap.default_me_head)
                        .placeholder(R.mipmap.default_me_head)
                        .into(civ_me_icon);
            }
        }

        // Role visibility runs last so it overrides the visibility set above.
        getPower();

    }

    /**
     * 权限相关会员
     */
    private void getPower() {
        // The label is reset on every call because only the RYJSLX_02 branch renames it.
        tv_me_rhrz.setText("入会认证");

        // Codes are comma-separated, for example "RYJSLX_02,RYJSLX_03" splits into two codes. An
        // empty value splits into one empty code, which matches nothing, so every role-only row
        // stays hidden.
        String userRoleType = PrefUtils.getprefUtils().getString("userRoleType", "");
        String[] split = ("" + userRoleType).split(",");


        // Both review rows start hidden and are shown only by the matching role loops below, while
        // rlMeWdshTwo is always shown.
        rl_me_hysh.setVisibility(View.GONE);
        view_hysh.setVisibility(View.GONE);

        rl_me_wdsh.setVisibility(View.GONE);
        view_wdsh.setVisibility(View.GONE);
        rlMeWdshTwo.setVisibility(View.VISIBLE);
        //是否是会员
        boolean isMember = false;
        // isMember becomes true when any code is RYJSLX_01 or RYJSLX_02, and that shows the
        // certification entries.
        if (!UIUtils.isEmpty(split) && split.length > 0) {
            for (int i = 0; i < split.length; i++) {
                if (split[i].equals("RYJSLX_01")) {//会员
                    isMember = true;
                    break;
                }

                if (split[i].equals("RYJSLX_02")) {
                    isMember = true;
                    break;
                }


            }
        }

        if (isMember) {//我的认证
            tv_me_gorz.setVisibility(View.VISIBLE);
            ll_me_wdrz.setVisibility(View.VISIBLE);
        } else {
            ll_me_wdrz.setVisibility(View.GONE);//我的认证
        }

        //单位相关角色显示单位名称
        if (!UIUtils.isEmpty(split) && split.length > 0) {
            // Company roles RYJSLX_02, RYJSLX_04 and RYJSLX_05 each copy the company name into the
            // view and the USERCOMPANY preference, show the company line and hide tv_me_gorz.
            // RYJSLX_02 also shows the status icon and the review row and renames the label.
            for (int i = 0; i < split.length; i++) {
                if (split[i].equals("RYJSLX_02")) {

                    if (!UIUtils.isEmpty(info)) {
                        tv_me_company.setText(info.getCompany_name());
                        PrefUtils.getprefUtils().putString("USERCOMPANY", info.getCompany_name());
                    }

                    ll_me_company.setVisibility(View.VISIBLE);
                    tv_me_gorz.setVisibility(View.GONE);
                    tv_me_isrz.setVisibility(View.VISIBLE);
                    rl_me_wdsh.setVisibility(View.VISIBLE);
                    view_wdsh.setVisibility(View.VISIBLE);
                    tv_me_rhrz.setText("我的认证");
                }
                if (split[i].equals("RYJSLX_04")) {
                    if (!UIUtils.isEmpty(info)) {
                        tv_me_company.setText(info.getCompany_name());
                        PrefUtils.getprefUtils().putString("USERCOMPANY", info.getCompany_name());
                    }
                    ll_me_company.setVisibility(View.VISIBLE);
                    tv_me_gorz.setVisibility(View.GONE);
                }
                if (split[i].equals("RYJSLX_05")) {
                    if (!UIUtils.isEmpty(info)) {
                        tv_me_company.setText(info.getCompany_name());
                        PrefUtils.getprefUtils().putString("USERCOMPANY", info.getCompany_name());
                    }
                    ll_me_company.setVisibility(View.VISIBLE);
                    tv_me_gorz.setVisibility(View.GONE);
                }
            }
        }

        //会员审核
        if (!UIUtils.isEmpty(split) && split.length > 0) {
            // This loop runs after the others so RYJSLX_03 takes precedence. For
            // "RYJSLX_02,RYJSLX_03", the status icon shown by the company loop is hidden again and
            // the member-audit row appears.
            for (int i = 0; i < split.length; i++) {
                if (split[i].equals("RYJSLX_03")) {
                    tv_me_gorz.setVisibility(View.GONE);
                    tv_me_isrz.setVisibility(View.GONE);
                    rl_me_hysh.setVisibility(View.VISIBLE);
                    view_hysh.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    /**
     * One Intent is made per tap and its target is chosen by the tapped view's id. Most rows open
     * LoginActivity while islogin is false.
     */
    @OnClick({R.id.rl_me_wdsh_two, R.id.rl_me_hysh, R.id.ll_me_wdrz, R.id.tv_me_gorz, R.id.rl_me_wdsh, R.id.rl_me_wdsc, R.id.rl_me_tuijian, R.id.rl_me_yjfk, R.id.rl_me_gypt, R.id.rl_me_sz, R.id.rl_me_head})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.rl_me_wdsh_two:
                if (!islogin) {
                    intent.setClass(mActivity, LoginActivity.class);
                    startActivity(intent);
                } else {

                    // With a stored user_id, the user type is fetched first. checkEvaluate runs
                    // from both onSuccess and onError, so a tap always ends in a screen or a
                    // toast.
                    if (!UIUtils.isEmpty(PrefUtils.getprefUtils().getString("user_id", null)))
                    {
                        HttpParams params =new HttpParams();
                        params.put("user_id", PrefUtils.getprefUtils().getString(
                                "user_id", ""));
                        // The request is tagged with this fragment, so OkGo can cancel it by that
                        // tag.
                        OkGo.<String>post(Api.GETEVALUATETYPE)
                                .tag(this)
                                .params(params)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        final String body = response.body();
                                        if (response.isSuccessful()) {
                                            try {
                                                // Only a present data object updates user_type. A
                                                // missing object or a malformed body leaves the
                                                // earlier stored value for checkEvaluate to read.
                                                JSONObject object =new JSONObject(body).optJSONObject("data");
                                                if (!UIUtils.isEmpty(object))
                                                {
                                                    PrefUtils.getprefUtils().putString("user_type",object.optString("user_type"));
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        checkEvaluate(intent);

                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        super.onError(response);
                                        checkEvaluate(intent);
                                    }


                                });
                    } else {
                        checkEvaluate(intent);
                    }

                }
                break;
            case R.id.ll_me_wdrz:
                // isMember, memberType and shType are cleared before the presenter rechecks roles
                // and certification, so values from an earlier check are not reused.
                PrefUtils.getprefUtils().putString("isMember", "0");
                PrefUtils.getprefUtils().putString("memberType", "");
                PrefUtils.getprefUtils().putString("shType", "");
                if (islogin) {
                    presenter.getPower(PrefUtils.getprefUtils().getString("user_id", ""));
                    presenter.checkrz(PrefUtils.getprefUtils().getString("user_id", ""));
                } else {
                    intent.setClass(mActivity, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_me_hysh:
                if (islogin) {//会员审核

                    intent.setClass(mActivity, MemberAuditListActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(mActivity, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_me_gorz:
                // Same steps as the ll_me_wdrz row, run from the certification text instead.
                PrefUtils.getprefUtils().putString("isMember", "0");
                PrefUtils.getprefUtils().putString("memberType", "");
                PrefUtils.getprefUtils().putString("shType", "");
                if (islogin) {
                    presenter.getPower(PrefUtils.getprefUtils().getString("user_id", ""));
                    presenter.checkrz(PrefUtils.getprefUtils().getString("user_id", ""));
                } else {
                    intent.setClass(mActivity, LoginActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.rl_me_wdsh://我的审核
                if (islogin) {

                    intent.setClass(mActivity, MemberDetailActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(mActivity, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_me_wdsc://我的收藏
                if (!islogin) {
                    intent.setClass(mActivity, LoginActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(mActivity, MyFavoriteActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.rl_me_tuijian://推荐好友
                // Sharing needs no login.
                new ShareUtils().ShareUtils(getContext());
                break;
            case R.id.rl_me_yjfk://意见反馈
                if (!islogin) {
                    intent.setClass(mActivity, LoginActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(mActivity, FeedBackActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.rl_me_gypt://关于平台
                // The about screen needs no login.
                intent.setClass(mActivity, GyptActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_me_sz://设置
                if (!islogin) {
                    intent.setClass(mActivity, LoginActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(mActivity, SetActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.rl_me_head://跳转 个人中心
                if (!islogin) {
                    intent.setClass(mActivity, LoginActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(mActivity, PersonalActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Runs on the main thread for every ChangeMessage. The stored user_id, not the event's
     * content, decides between a logged-out reset and a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(ChangeMessage eventBus) {//登陆成功 更新用户信息
        islogin = true;
        if (UIUtils.isEmpty(PrefUtils.getprefUtils().getString("user_id", null))) {
            islogin =false;
            // success is set directly because no load follows in this branch.
            setState(LoadingPager.LoadResult.success);
            tv_name.setText("未登录");
            tv_me_company.setText("");
            tv_me_gorz.setVisibility(View.GONE);
            tv_me_isrz.setVisibility(View.GONE);
            ll_me_wdrz.setVisibility(View.GONE);
            rl_me_wdsh.setVisibility(View.GONE);
            view_wdsh.setVisibility(View.GONE);
            rl_me_hysh.setVisibility(View.GONE);
            view_hysh.setVisibility(View.GONE);
            tv_me_company.setVisibility(View.GONE);
            civ_me_icon.setImageResource(R.mipmap.default_me_head);
        } else {//登陆 更新用户信息
            // All role rows, the company text and the avatar are reset before loading, so the
            // previous user's entries stay hidden until onSuccess redraws.
            tv_me_company.setText("");
            tv_me_gorz.setVisibility(View.GONE);
            tv_me_isrz.setVisibility(View.GONE);
            ll_me_wdrz.setVisibility(View.GONE);
            rl_me_wdsh.setVisibility(View.GONE);
            view_wdsh.setVisibility(View.GONE);
            rl_me_hysh.setVisibility(View.GONE);
            view_hysh.setVisibility(View.GONE);
            tv_me_company.setVisibility(View.GONE);
            civ_me_icon.setImageResource(R.mipmap.default_me_head);
            // Unlike load, this does not call presenter.getPower, so getPower later reads whatever
            // userRoleType is already stored.
            presenter.loading();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The profile is stored before initView so that initView and getPower can read its name,
     * avatar and company.
     */
    public void onSuccess(MeInfo info) {
        this.info = info;
        setState(LoadingPager.LoadResult.success);
        initView();
    }

    /**
     * Shows the pager's error state, and info keeps its previous value.
     */
    public void onError() {
        setState(LoadingPager.LoadResult.error);
    }

    /**
     * An empty result is treated as success, and the screen keeps what was last drawn.
     */
    public void onEmpty() {
        setState(LoadingPager.LoadResult.success);
    }

    /**
     * 是否认证
     *
     * @param info 为 "1" 时按审核状态跳转
     */
    public void checkJoinState(String info) {

        // With "1", HYSP-01 and unknown shType values open MyRzActivity. HYSP-02 stores isMember
        // "2" and opens RzSuccessActivity, and HYSP-03 opens RzFaildActivity with the stored
        // reason. Any other argument resets isMember to "0" and opens MyRzActivity.
        Intent intent = new Intent();
        if (info.equals("1")) {
            state = "" + PrefUtils.getprefUtils().getString("shType", "");
            if (state.equals("HYSP-01")) {
                intent.setClass(mActivity, MyRzActivity.class);
                startActivity(intent);
            } else if (state.equals("HYSP-02")) {
                PrefUtils.getprefUtils().putString("isMember", "2");
                intent.setClass(mActivity, RzSuccessActivity.class);
                startActivity(intent);
            } else if (state.equals("HYSP-03")) {
//会员认证未通过
                intent.setClass(mActivity, RzFaildActivity.class);
                intent.putExtra("reason", PrefUtils.getprefUtils().getString("reason", ""));
                startActivity(intent);
            } else {
                intent.setClass(mActivity, MyRzActivity.class);
                startActivity(intent);
            }
        } else {
            PrefUtils.getprefUtils().putString("isMember", "0");
            intent.setClass(mActivity, MyRzActivity.class);
            startActivity(intent);
        }
    }

    public void isJgry(JGRYinfo himInfo) {

        // A null record means no certification yet, so isMember becomes "0" and MyRzActivity
        // opens.
        if (UIUtils.isEmpty(himInfo)) {
            PrefUtils.getprefUtils().putString("isMember", "0");
            Intent intent = new Intent();
            intent.setClass(mActivity, MyRzActivity.class);
            startActivity(intent);
        } else {


            // shType, isMember ("2" only for HYSP-02, otherwise "1"), memberType HYLX-05 and rzid
            // are stored before any screen starts.
            PrefUtils.getprefUtils().putString("shType", himInfo.getState());
            if(!UIUtils.isEmpty(himInfo.getState()) &&himInfo.getState().equals("HYSP-02")){
                PrefUtils.getprefUtils().putString("isMember", "2");
            }else{
                PrefUtils.getprefUtils().putString("isMember", "1");
            }

            PrefUtils.getprefUtils().putString("memberType", "HYLX-05");
            PrefUtils.getprefUtils().putString("rzid", himInfo.getRzid());

            // At most one of these four checks matches. A state outside HYSP-00 to HYSP-03,
            // including null, opens no screen.
            if ("HYSP-00".equals(himInfo.getState())) {

                Intent intent = new Intent();
                intent.setClass(mActivity, MyRzActivity.class);
                startActivity(intent);
            }

            if ("HYSP-01".equals(himInfo.getState())) {
                Intent intent = new Intent();
                intent.setClass(mActivity, MyRzActivity.class);
                startActivity(intent);
            }
            if ("HYSP-02".equals(himInfo.getState())) {
                Intent intent = new Intent();
                intent.setClass(mActivity, RzSuccessActivity.class);
                startActivity(intent);
            }
            if ("HYSP-03".equals(himInfo.getState())) {
                Intent intent = new Intent();
                intent.setClass(mActivity, RzFaildActivity.class);
                // The failure reason comes from the approval map when one exists, otherwise an
                // empty reason is passed.
                if (!UIUtils.isEmpty(himInfo.getApprovalMap())) {
                    intent.putExtra("reason", himInfo.getApprovalMap().getApprove_fail_reason());
                } else {

                    intent.putExtra("reason", "");
                }

                startActivity(intent);
            }

        }
    }

    public void getUsertype(String string) {
        // An empty type sets isMember to "0" and opens MyRzActivity at once.
        if (UIUtils.isEmpty(string)) {
            PrefUtils.getprefUtils().putString("isMember", "0");

            Intent intent = new Intent();
            intent.setClass(mActivity, MyRzActivity.class);
            startActivity(intent);
        } else {
            // shType and isMember are cleared, then HYLX-05 goes to presenter.checkjgry and any
            // other type goes to presenter.checkDate.
            PrefUtils.getprefUtils().putString("shType", "");
            PrefUtils.getprefUtils().putString("isMember", "0");

            if (string.equals("HYLX-05")) {
                presenter.checkjgry(PrefUtils.getprefUtils().getString("user_id", ""));
            } else {
                presenter.checkDate(PrefUtils.getprefUtils().getString("user_id", ""));
            }


        }

    }

    /**
     * Results from started screens are ignored here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Runs once the user type request has answered or failed, so its user_type is the one read.
     */
    private void checkEvaluate(Intent intent) {
        // The stored role list is split on commas as in getPower; the default "" yields one empty
        // code, so isEvaluate stays false.
        String userRoleType = PrefUtils.getprefUtils().getString("userRoleType", "");
        String[] split = userRoleType.split(",");
        boolean isEvaluate = false;
        if (!UIUtils.isEmpty(split) && split.length > 0) {
            for (int i = 0; i < split.length; i++) {
                // Any one of RYJSLX_02, RYJSLX_04, RYJSLX_05, RYJSLX_06 or RYJSLX_07 is enough to
                // allow evaluation.
                if (split[i].equals("RYJSLX_02")||split[i].equals("RYJSLX_04")||split[i].equals("RYJSLX_05")||split[i].equals("RYJSLX_06")||split[i].equals("RYJSLX_07")) {
                    isEvaluate = true;
                    break;
                }
            }
        }

        // EvaluateActivity opens only when all three conditions hold: an evaluating role, a
        // non-empty institution_id, and user_type "2". Each failed check shows the same toast.
        if (isEvaluate) {

            if (!UIUtils.isEmpty(PrefUtils.getprefUtils().getString("institution_id", ""))) {

                if (!UIUtils.isEmpty(PrefUtils.getprefUtils().getString("user_type",""))&&
                        PrefUtils.getprefUtils().getString("user_type", "").equals("2")) {
                    // Reuses the Intent created for the tap in onViewClicked and gives it its
                    // target here.
                    intent.setClass(getActivity(), EvaluateActivity.class);
                    startActivity(intent);
                } else {

                    ToastUtil.showToast("无评价邀请");
                }
            } else {

                ToastUtil.showToast("无评价邀请");
            }

        } else {

            ToastUtil.showToast("无评价邀请");
        }
    }

}
