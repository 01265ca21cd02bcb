/*
 * Shows a detail screen built around a web page: a WebView sits in the header of a RecyclerView,
 * under a toolbar with a back icon, a share icon and a title taken from the launching Intent.
 * initEveryView runs its steps in a fixed order. initTitle reads the id and title extras, and
 * initRecycler builds the adapter and, through initBanner, inflates the header that holds the
 * WebView. innitWeb then loads a URL built from that id, and initListener turns off refreshing and
 * wires the share icon. loadData reports success at once, so the page shows without waiting for
 * the presenter.
 */
package com.bramevan.macro_ic.ui.activity.home;

import android.content.Intent;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.NewsList;
import com.bramevan.macro_ic.bean.TabMenuList;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.OrganizationLeaderInfo2PresenterImp;
import com.bramevan.macro_ic.ui.view.PopShare;
import com.bramevan.macro_ic.utils.WebViewUtils;
import com.bramevan.macro_ic.utils.WrapContentLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class OrganizationLeaderInfo2Activity extends BaseActivity{

    TextView toolBarTitle;
    ImageView toolBarleft;
    ImageView toolBarright;
    SmartRefreshLayout mRefresh;
    RecyclerView rvList;

    private String mId;
    private WebView webView;

    /**
     * Starts over an empty list, so the list shows only the header until items are added; each
     * item string then picks its row background in convert.
     */
    private BaseQuickAdapter<String, BaseViewHolder> adapter;

    private OrganizationLeaderInfo2PresenterImp presenter;

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        presenter = new OrganizationLeaderInfo2PresenterImp(this);
    }

    @Override
    protected int getSuccessView() {
        return R.layout.activity_organization;
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        initTitle();
        initRecycler();
        innitWeb();
        initListener();

    }

    /**
     * Must run before innitWeb, which appends mId to the URL. getStringExtra returns null for a
     * missing extra, and string concatenation would then put the text null into the URL.
     */
    private void initTitle() {
        mId = getIntent().getStringExtra("id");
        String title = getIntent().getStringExtra("title");

        toolBarleft.setOnClickListener(this);
        toolBarTitle.setText(title);
        toolBarright.setImageResource(R.mipmap.ic_more);
        toolBarright.setVisibility(View.VISIBLE);
    }

    private void initRecycler() {

        List<String> list = new ArrayList<>();

        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.organization_leader_info_item2,list) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {

                LinearLayout root = helper.getView(R.id.root);

                // Only the exact string "2" gives a white row; any other value, such as "1" or
                // "3", gets the fbfbfb color.
                if(item.equals("2")){

                    root.setBackgroundColor(getResources().getColor(R.color.white));

                }else{

                    root.setBackgroundColor(getResources().getColor(R.color.fbfbfb));
                }



            }
        };
        // Passing false makes the fade-in animation replay every time a row scrolls back into
        // view, not only on its first appearance.
        adapter.isFirstOnly(false);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);

        // Must come after the adapter is created, because it adds the header to it, and before
        // innitWeb, because it is what assigns webView.
        initBanner();

        rvList.setHasFixedSize(true);
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this, OrientationHelper.VERTICAL,false);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Rows alternate by position: positions such as 0 and 2 open HYSHNotifyActivity,
                // and positions such as 1 and 3 open HYSHDyActivity. The item string is not
                // consulted.
                if(position%2==0){
                    startActivity(new Intent(OrganizationLeaderInfo2Activity.this, HYSHNotifyActivity.class));
                }else{
                    startActivity(new Intent(OrganizationLeaderInfo2Activity.this, HYSHDyActivity.class));
                }


            }
        });

    }

    private void initBanner() {
        ViewParent parent = rvList.getParent();
        // Passing the parent with attachToRoot false gives the header layout params from the
        // RecyclerView's parent without adding it there; addHeaderView attaches it to the list
        // instead.
        View head = getLayoutInflater().inflate(R.layout.organization_leader_info_add_head2, (ViewGroup) parent, false);
        webView=head.findViewById(R.id.webView);
        adapter.addHeaderView(head);
    }
    private void innitWeb() {

        WebViewUtils.seWebSettingst(webView);
        Log.e("dddd","=======>" + Api.CommerceDetail+mId+"&type=E");
        // Sends type=E, where OrganizationLeaderInfoActivity sends type=L for the same id. For an
        // id of 42 the request is Api.CommerceDetail followed by 42&type=E.
        webView.loadUrl(Api.CommerceDetail+mId+"&type=E");

    }

    private void initListener() {

        // Turns off both pull-to-refresh and load-more, so no gesture on this screen reloads the
        // list or the page.
        mRefresh.setEnableRefresh(false);
        mRefresh.setEnableLoadmore(false);

        toolBarright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new PopShare(OrganizationLeaderInfo2Activity.this).show();

            }
        });


    }

    @Override
    protected void loadData() {
        // Sets the success state directly, without a presenter request, so the success layout
        // appears as soon as loading starts.
        setState(LoadingPager.LoadResult.success);
    }

    @Override
    public void onClick(View v) {
        // Only the back icon, which initTitle registers with this listener, is handled here, and
        // it closes the screen; the share icon has its own listener from initListener.
        switch (v.getId()){
            case R.id.tool_bar_iv:

                finish();

                break;
            default:
                break;
        }
    }

    /**
     * Ignores the article it is given and only switches to the success state.
     */
    public void notifyBanner(NewsList article){

        setState(LoadingPager.LoadResult.success);

    }

    public void onErrorView() {
        setState(LoadingPager.LoadResult.error);
    }

    /**
     * Inflates the given layout using the list's parent only for its layout params; the view is
     * returned unattached.
     */
    private View getEmptyView(int resId) {
        return getLayoutInflater().inflate(resId, (ViewGroup) rvList.getParent(), false);
    }


    private void initMarquee() {

    }

    public void initTabLayout(List<TabMenuList.MenuTab> list) {

    }


}
