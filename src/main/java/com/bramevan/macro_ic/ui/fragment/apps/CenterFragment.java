/*
 * Builds an apps home page with two icon grids, a toolbar title and a scrolling text strip. Taps
 * on the first grid open other screens, and the evaluation tile is routed by login values read
 * through PrefUtils. Every tap on the second grid shows the same toast. A CenterPresenterinterImp
 * is created with this fragment in init. The public notifyWeather stores the received list and
 * starts the marquee, while onErrorView sets the loading state to error. marqueeFactory is only
 * created in initEveryView, so notifyWeather must not run before it.
 */
package com.bramevan.macro_ic.ui.fragment.apps;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gongwen.marqueen.SimpleMF;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.adapter.AppsGridViewAdapter;
import com.bramevan.macro_ic.base.BaseFragment;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.presenter.apps.CenterPresenterinterImp;
import com.bramevan.macro_ic.ui.activity.home.Evaluate.EvaluateActivity;
import com.bramevan.macro_ic.ui.activity.home.Evaluate.EvaluateLoginActivity;
import com.bramevan.macro_ic.ui.activity.home.NoticeActivity;
import com.bramevan.macro_ic.ui.activity.home.OrganizationActivity;
import com.bramevan.macro_ic.ui.activity.home.ShareInfomationActivity;
import com.bramevan.macro_ic.ui.activity.mine.LoginActivity;
import com.bramevan.macro_ic.ui.view.MyGridView;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import java.text.SimpleDateFormat;
import java.util.List;

import butterknife.BindView;

/**
 * 应用的主页
 */
public class CenterFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Built in init from this fragment.
     */
    private CenterPresenterinterImp imp;

    /**
     * Holds the marquee's text items. It is null until initEveryView assigns it, and initMarquee
     * fills it.
     */
    private SimpleMF<String> marqueeFactory;
    @BindView(R.id.mygridview_apps_center1)
    MyGridView mygridview_apps_center1;
    @BindView(R.id.mygridview_apps_center2)
    MyGridView mygridview_apps_center2;

    @BindView(R.id.smv_center_tongzhi)
    SimpleMarqueeView smv_tongzhi;
    @BindView(R.id.tool_bar_tv_title)
    TextView tv_title;
    @BindView(R.id.tool_bar_iv)
    ImageView iv_back;

    /**
     * Tile labels for the first grid, 8 entries. Index i pairs with titlesIcon1[i] and with case i
     * of the click switch, so reordering one array means reordering the other and the switch too.
     */
    private String[] titles1 = {"渝商视窗", "政策文件", "企业风采", "企业之声", "双向评价", "组织概况",
            "非公党建", "通知公告"};
    /**
     * Labels for the second grid, paired by index with titlesIcon2 (7 entries each). No click on
     * this grid depends on the index.
     */
    private String[] titles2 = {"经济服务", "法律服务", "外事服务", "金融服务", "人才服务", "光彩抚贫", "扶贫商城"};

    private int[] titlesIcon1 = {R.mipmap.img_center_xwzx, R.mipmap.img_center_zcwj, R.mipmap.img_center_qyfc
            , R.mipmap.img_center_qyzs, R.mipmap.img_center_sxpj, R.mipmap.img_center_zzgk
            , R.mipmap.img_home_menu_dwgk, R.mipmap.img_center_tzgg};
    private int[] titlesIcon2 = {R.mipmap.img_center_jjfw, R.mipmap.img_center_flfw
            , R.mipmap.img_center_wsfw, R.mipmap.img_center_jrfw, R.mipmap.img_center_rcfw
            , R.mipmap.img_center_gcfw, R.mipmap.img_center_fpsc};

    @Override
    protected void init() {
        super.init();
        imp = new CenterPresenterinterImp(this);
    }

    @Override
    protected void load() {
        // Nothing is fetched here; the page goes straight to the success state.
        setState(LoadingPager.LoadResult.success);
    }

    private String format;
    private SimpleDateFormat simpleDateFormat;

    @Override
    protected void initEveryView() {
        tv_title.setText("应用");
        iv_back.setVisibility(View.GONE);
        // This must exist before initMarquee runs, or setData there throws NullPointerException.
        marqueeFactory = new SimpleMF(mActivity);
        initMyGridView();
    }

    private void initMyGridView() {
        AppsGridViewAdapter adapter1 = new AppsGridViewAdapter(mActivity, titles1, titlesIcon1);
        mygridview_apps_center1.setAdapter(adapter1);
        // The position equals the index into titles1, so each case handles the tile with the same
        // index.
        mygridview_apps_center1.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                switch (position) {
                    case 0:  //渝商视窗
                        intent.setClass(getActivity(), ShareInfomationActivity.class);
                        // Positions 0, 1 and 6 open the same activity and differ only in the
                        // TABMENULIST extra.
                        intent.putExtra("TABMENULIST", "newsInformation");
                        startActivity(intent);

                        break;
                    case 1:  //政策文件
                        intent.setClass(getActivity(), ShareInfomationActivity.class);
                        intent.putExtra("TABMENULIST", "favorableInformation");
                        startActivity(intent);
                        break;
                    case 2:  //企业风采

                        break;
                    case 3:  //企业之声

                        break;
                    case 4:  //双向评价
                        // Evaluation needs two stored values. With no user_id (default null), the
                        // user is toasted and sent to LoginActivity. With a user_id but an empty
                        // institution_id, the user goes to EvaluateLoginActivity. With both
                        // values, the user goes to EvaluateActivity.
                        if (UIUtils.isEmpty(PrefUtils.getprefUtils().getString("user_id", null))) {
                            ToastUtil.showToast("请先登录用户账号");
                            intent.setClass(getActivity(), LoginActivity.class);
                            startActivity(intent);
                        } else {
                            if (UIUtils.isEmpty(PrefUtils.getprefUtils().getString("institution_id", ""))) {
                                intent.setClass(getActivity(), EvaluateLoginActivity.class);
                                startActivity(intent);
                            } else {
                                intent.setClass(getActivity(), EvaluateActivity.class);
                                startActivity(intent);
                            }
                        }
                        break;
                    case 5:  //组织概况
                        intent.setClass(getActivity(), OrganizationActivity.class);
                        startActivity(intent);
                        break;
                    case 6:  //非公党建
                        intent.setClass(getActivity(), ShareInfomationActivity.class);
                        intent.putExtra("TABMENULIST", "partyBuild");
                        startActivity(intent);
                        break;
                    case 7:  //通知公告
                        intent.setClass(getActivity(), NoticeActivity.class);
                        startActivity(intent);
                        break;

                }
            }
        });


        AppsGridViewAdapter adapter2 = new AppsGridViewAdapter(mActivity, titles2, titlesIcon2);
        mygridview_apps_center2.setAdapter(adapter2);
        mygridview_apps_center2.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                // Every position falls to the default branch, so each tile gives the same toast.
                switch (position) {
                    default:
                        ToastUtil.showToast("正在拼命建设中...");
                        break;

                }
            }
        });
    }

    private void initMarquee(List<String> list) {

        // The factory gets its data before it is attached to the view, and flipping starts only
        // after both steps.
        marqueeFactory.setData(list);
        smv_tongzhi.setMarqueeFactory(marqueeFactory);
        smv_tongzhi.startFlipping();
    }


    public void notifyWeather(List<String> result) {
        setState(LoadingPager.LoadResult.success);
        PrefUtils.getprefUtils().putString("weatherDate", format);
        // Stores the list as its toString() text, such as "[a, b]", not as separate entries.
        PrefUtils.getprefUtils().putString("weather", result.toString());
        initMarquee(result);

    }

    public void onErrorView() {
        setState(LoadingPager.LoadResult.error);
    }

    @Override
    protected int getSuccessView() {
        // Layout that must contain the five ids bound to the fields above.
        return R.layout.fragment_center;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

}
