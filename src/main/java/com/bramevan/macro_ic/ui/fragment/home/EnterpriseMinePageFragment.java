/*
 * Shows a searchable list of enterprises, one of two kinds chosen by the state argument (type "0"
 * for 会员风采, "2" for anything else), and opens a web page for a tapped entry. Startup,
 * pull-to-refresh, the search button and clearing the search box all call the presenter's
 * loadList(keyword, type), and onSuccess, onEmpty and onErrorView then replace the adapter's rows
 * and set the loading pager state. Paging is not supported: load-more stops at once with no more
 * data. The presenter is created in init, so init has to run before load or any listener.
 */
package com.bramevan.macro_ic.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseFragment;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.EnterpriseMineInfo;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.EnterpriseMinePresenterinterImp;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;
import com.bramevan.macro_ic.webview.WebViewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class EnterpriseMinePageFragment extends BaseFragment{
    /**
     * Copied from the arguments in load; the listeners read it to choose the request type, so they
     * rely on load having run first.
     */
    private String state;
    @BindView(R.id.sr_share_refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.rv_share_list)
    RecyclerView mList;
    @BindView(R.id.et_hyfc_ss)
    EditText et_search;
    @BindView(R.id.tv_hyfc_ss)
    TextView tv_hyfc_ss;
    @BindView(R.id.rl_hyfc)
    RelativeLayout rl_hyfc;
    @BindView(R.id.ll_evaluate)
    LinearLayout ll_evaluate;
    private int streetNum=0;
    private int districtNum=0;
    private List<String> claaifyName=new ArrayList<>();
    private List<EnterpriseMineInfo.MineBean> listsearch=new ArrayList<>();

    /**
     * Holds the last non-empty result passed to onSuccess; the click handler indexes into it by
     * adapter position to build the detail URL and title.
     */
    private List<EnterpriseMineInfo.MineBean> list=new ArrayList<>();
    private BaseQuickAdapter<EnterpriseMineInfo.MineBean, BaseViewHolder> evaAdapter;
    private EnterpriseMinePresenterinterImp present;

    /**
     * Use this factory, because load reads the state argument with no null check on getArguments;
     * a fragment built another way throws on load.
     */
    public static EnterpriseMinePageFragment newInstance(String state){
        EnterpriseMinePageFragment fragment = new EnterpriseMinePageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("state", state);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getSuccessView() {
        return R.layout.fragment_evaluate_state_page;
    }

    @Override
    protected void load() {
        // The first request uses an empty keyword, so the full list of this page's type is loaded.
        state = getArguments().getString("state");
        if (state.equals("会员风采")){
            present.loadList("","0");
        }else {
            present.loadList("","2");
        }

    }

    @Override
    protected void init() {
        present=new EnterpriseMinePresenterinterImp(this);
    }

    @Override
    protected void initEveryView() {

        // The layout is shared with another page, so the evaluation header is hidden and the
        // search bar is shown.
        ll_evaluate.setVisibility(View.GONE);
        rl_hyfc.setVisibility(View.VISIBLE);
        initRecycler();
        initListener();
        et_search.setHint("请输入企业名称");

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the search box reloads the unfiltered list with the page's own type.
                if (UIUtils.isEmpty(s.toString())){
                    present.loadList("","会员风采".equals(state)?"0":"2");
                }
            }
        });
        et_search.setVisibility(View.VISIBLE);

        tv_hyfc_ss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before the check, so tapping search with a blank box
                // still closes the keyboard.
                finishhideSoftBoard();
                // Blank input sends no request. Search uses the page's own type.
                if (!UIUtils.isEmpty(et_search.getText())){
                    present.loadList(et_search.getText().toString().trim(),"会员风采".equals(state)?"0":"2");
                }
            }
        });

    }

    private void initListener() {
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Data is cleared and the adapter notified; the next onSuccess redraws.
                refreshLayout.resetNoMoreData();
                evaAdapter.getData().clear();
                evaAdapter.notifyDataSetChanged();
                if (state.equals("会员风采")){
                    present.loadList("","0");
                }else {
                    present.loadList("","2");
                }
                // The refresh spinner is stopped as soon as the request is sent, not when the
                // result arrives.
                refreshLayout.finishRefresh();
            }
        });
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                // finishLoadmoreWithNoMoreData marks the list as ended, so later pull-ups show the
                // no-more footer; onRefresh clears that with resetNoMoreData.
                refreshLayout.finishLoadmore();
                refreshLayout.finishLoadmoreWithNoMoreData();
            }
        });
    }

    private void initRecycler() {
        (evaAdapter = new BaseQuickAdapter<EnterpriseMineInfo.MineBean, BaseViewHolder>(R.layout.item_enterprise_mien) {
            @Override
            protected void convert(BaseViewHolder helper, EnterpriseMineInfo.MineBean item) {
                TextView tv_item_enterprise_name = helper.getView(R.id.tv_item_enterprise_name);
                // The short name is used only if it is non-empty, longer than one character and
                // not the literal text "null". For example, "A" or "null" falls back to
                // company_name.
                if (!UIUtils.isEmpty(item.getCompany_short_name()) && item.getCompany_short_name().length()>1 && !item.getCompany_short_name().equals("null")){
                    tv_item_enterprise_name.setText(item.getCompany_short_name());
                }else {
                    tv_item_enterprise_name.setText(item.getCompany_name());
                }


                ImageView iv_enterprise_logo = helper.getView(R.id.iv_enterprise_logo);
                // The logo field is a relative path joined to Api.BASEURL. When it is empty, or
                // the download fails, the default banner image is shown.
                if (!UIUtils.isEmpty(item.getCompany_logo())){
                    Picasso.with(getActivity())
                            .load(Api.BASEURL+item.getCompany_logo())
                            .error(R.mipmap.img_banner_default)
                            .placeholder(R.mipmap.img_banner_default)
                            .into(iv_enterprise_logo);
                }else {
                    iv_enterprise_logo.setImageResource(R.mipmap.img_banner_default);
                }
            }
        }).isFirstOnly(false);
        // With isFirstOnly(false), the scale-in animation plays every time a row scrolls into
        // view, not only the first time.
        evaAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);

        mList.setHasFixedSize(true);
        LinearLayoutManager linearManager = new LinearLayoutManager(getActivity());
        linearManager.setOrientation(OrientationHelper.VERTICAL);
        linearManager.setSmoothScrollbarEnabled(true);
        linearManager.setAutoMeasureEnabled(true);
        mList.setLayoutManager(linearManager);

        mList.addItemDecoration(new DividerItemDecoration(getActivity(),
                DividerItemDecoration.VERTICAL));
        mList.setAdapter(evaAdapter);
        evaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LinearLayoutManager manager = (LinearLayoutManager) mList.getLayoutManager();
                manager.findLastVisibleItemPosition();
                manager.findFirstVisibleItemPosition();
                // The detail page is the company-detail URL with the entry's elegant_id as a query
                // parameter, opened in WebViewActivity with the full company name as its title.
                String url = Api.HOME_COMPANY_LIST_DETAIL+ "?elegant_id=" + list.get(position).getElegant_id();
                Intent intent = new Intent();
                intent.setClass(mActivity, WebViewActivity.class);
                intent.putExtra("weburl", url);
                intent.putExtra("title",list.get(position).getCompany_name());
                startActivity(intent);
            }
        });

    }

    /**
     * Each result replaces the rows: the adapter's data is cleared first, then either the empty
     * view is set or the new items are added. Calls from refresh, search and clearing the box
     * therefore never stack up.
     */
    public void onSuccess(List<EnterpriseMineInfo.MineBean> enternatelist) {

        setState(LoadingPager.LoadResult.success);
        if (!UIUtils.isEmpty(evaAdapter)){
            evaAdapter.getData().clear();
        }
        if (UIUtils.isEmpty(enternatelist)){
            if (evaAdapter!=null){
                evaAdapter.setEmptyView(getEmptyView(R.layout.news_info_empty));
            }
        }else {
            // The adapter copies the items into its own data, while list keeps a reference to the
            // same result for the click handler.
            evaAdapter.addData(enternatelist);
            this.list=enternatelist;
            evaAdapter.notifyDataSetChanged();
            evaAdapter.loadMoreComplete();
        }
    }

    /**
     * Clears the rows and then switches the pager to its empty state. Unlike onSuccess with an
     * empty list, this uses the pager's empty page rather than the adapter's empty view.
     */
    public void onEmpty() {
        if (evaAdapter!=null) {
            evaAdapter.getData().clear();
            evaAdapter.notifyDataSetChanged();
        }
        setState(LoadingPager.LoadResult.empty);
    }

    /**
     * A toast is shown, the rows are cleared and the pager shows its error state.
     */
    public void onErrorView() {
        ToastUtil.showToast("数据有误！");
        if (evaAdapter!=null) {
            evaAdapter.getData().clear();
            evaAdapter.notifyDataSetChanged();
        }
        setState(LoadingPager.LoadResult.error);
    }
    private View getEmptyView(int empty) {
        // The RecyclerView's parent is passed so the layout parameters resolve, but the view is
        // not attached, because the adapter adds it itself.
        View emptyView = getLayoutInflater().inflate(empty, (ViewGroup) mList.getParent(), false);
        return emptyView;
    }
}
