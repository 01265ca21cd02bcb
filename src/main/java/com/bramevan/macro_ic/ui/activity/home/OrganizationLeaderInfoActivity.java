/*
 * Shows a detail screen built around a web page: a WebView sits in the header of a RecyclerView,
 * under a toolbar with a back icon, a share icon and a title from the launching Intent.
 * initEveryView calls initTitle first to read the id and title extras. It then calls initRecycler,
 * which builds the adapter and calls initBanner to create the WebView header. innitWeb follows and
 * loads the page for that id with type=L, and initListener comes last. loadData reports success
 * immediately, and the presenter is only created, never asked for data here.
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
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.NewsList;
import com.bramevan.macro_ic.bean.TabMenuList;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.OrganizationLeaderInfoPresenterImp;
import com.bramevan.macro_ic.ui.view.PopShare;
import com.bramevan.macro_ic.utils.WebViewUtils;
import com.bramevan.macro_ic.utils.WrapContentLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class OrganizationLeaderInfoActivity extends BaseActivity{

    TextView toolBarTitle;
    ImageView toolBarleft;
    ImageView toolBarright;
    SmartRefreshLayout mRefresh;
    RecyclerView rvList;

    private String mId;
    private WebView webView;

    private BaseQuickAdapter<String, BaseViewHolder> adapter;

    private OrganizationLeaderInfoPresenterImp presenter;

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        presenter = new OrganizationLeaderInfoPresenterImp(this);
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

        // convert is empty, so every row shows the organization_leader_info_item layout unchanged,
        // whatever its item string.
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.organization_leader_info_item,list) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
            }
        };
        // Passing false replays the fade-in animation each time a row scrolls back into view.
        adapter.isFirstOnly(false);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);

        // Has to follow the adapter's creation, since it adds the header to it, and come before
        // innitWeb, since it assigns webView.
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

                // Even positions such as 0 and 2 open HYSHNotifyActivity, and odd positions such
                // as 1 and 3 open HYSHDyActivity; the item string plays no part.
                if(position%2==0){
                    startActivity(new Intent(OrganizationLeaderInfoActivity.this, HYSHNotifyActivity.class));
                }else{
                    startActivity(new Intent(OrganizationLeaderInfoActivity.this, HYSHDyActivity.class));
                }


            }
        });

    }

    private void innitWeb() {
        // webView is non-null here only because initRecycler, through initBanner, has already run.
        // Likewise mId comes from initTitle, which runs earlier.
        WebViewUtils.seWebSettingst(webView);
        Log.e("dddd","=======>" + Api.CommerceDetail+mId+"&type=L");
        // For an id of 7 the request is Api.CommerceDetail followed by 7&type=L. A missing id
        // extra gives null, which concatenation turns into the text null.
        webView.loadUrl(Api.CommerceDetail+mId+"&type=L");
    }

    private void initBanner() {
        ViewParent parent = rvList.getParent();
        // attachToRoot false takes layout params from the list's parent without adding the view
        // there; addHeaderView places it at the top of the list.
        View head = getLayoutInflater().inflate(R.layout.organization_leader_info_add_head, (ViewGroup) parent, false);
        webView=head.findViewById(R.id.webView);
        adapter.addHeaderView(head);
    }

    private void initListener() {

        // Disables both pull-to-refresh and load-more, so no gesture here triggers a reload.
        mRefresh.setEnableRefresh(false);
        mRefresh.setEnableLoadmore(false);

        toolBarright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new PopShare(OrganizationLeaderInfoActivity.this).show();

            }
        });


    }

    @Override
    protected void loadData() {
        // Goes straight to the success state without a presenter call, so the success layout shows
        // at once.
        setState(LoadingPager.LoadResult.success);
    }

    @Override
    public void onClick(View v) {
        // Reacts only to the back icon, which initTitle registered with this listener, by closing
        // the screen.
        switch (v.getId()){
            case R.id.tool_bar_iv:

                finish();

                break;
            default:
                break;
        }
    }

    /**
     * Discards the article and only switches to the success state.
     */
    public void notifyBanner(NewsList article){

        setState(LoadingPager.LoadResult.success);

    }

    public void onErrorView() {
        setState(LoadingPager.LoadResult.error);
    }

    /**
     * Inflates a layout with the list's parent supplying its layout params, and leaves it
     * unattached for the caller.
     */
    private View getEmptyView(int resId) {
        return getLayoutInflater().inflate(resId, (ViewGroup) rvList.getParent(), false);
    }


    private void initMarquee() {

    }

    public void initTabLayout(List<TabMenuList.MenuTab> list) {

    }


}
