/*
 * Lists the units of one topic for one state and searches them by name through the presenter,
 * which answers with onSuccess, onEmpty or onErrorView. load reads the state from the arguments
 * and reads topic_id and institution_id from prefs, then searches with an empty name. The
 * keyboard's search action and pull-to-refresh both search again with the trimmed box text. A row
 * click writes the unit's id, name, description and html description to prefs, and for the
 * evaluated state it opens EvaluateSuccessActivity, which receives no extras.
 */
package com.bramevan.macro_ic.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseFragment;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.EvaluateStateInfo;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.evaluatImp.EvaluateIsOutActivityPresenterinterImp;
import com.bramevan.macro_ic.ui.activity.home.Evaluate.EvaluateSuccessActivity;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * One page of an ended topic (pref topic_id): the units the user's institution has not
 * evaluated ("未评价") or has evaluated ("已评价"), found by name with the search box (all of
 * them while it is empty). An evaluated unit opens its evaluation; the others can no longer be
 * evaluated.
 */
public class EvaluateIsOutListPageFragment extends BaseFragment {
    /**
     * The three bound views are filled by EvaluateIsOutListPageFragment_ViewBinding.
     */
    @BindView(R.id.sr_share_refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.rv_share_list)
    RecyclerView mList;
    @BindView(R.id.et_evaluate_search)
    EditText et_search;

    /**
     * Kept when the argument is missing or empty.
     */
    private String state = "未评价";
    private String topic_id;
    private String institution_id;

    private BaseQuickAdapter<EvaluateStateInfo.EvaluateBean, BaseViewHolder> evaAdapter;
    /**
     * Created in init and used by every search.
     */
    private EvaluateIsOutActivityPresenterinterImp present;

    /**
     * state is "未评价" or "已评价".
     */
    public static EvaluateIsOutListPageFragment newInstance(String state) {
        EvaluateIsOutListPageFragment fragment = new EvaluateIsOutListPageFragment();
        Bundle bundle = new Bundle();
        // Read back under the same key in load.
        bundle.putString("state", state);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init() {
        present = new EvaluateIsOutActivityPresenterinterImp(this);
    }

    @Override
    protected void load() {
        if (getArguments() != null && !UIUtils.isEmpty(getArguments().getString("state"))) {
            state = getArguments().getString("state");
        }
        // An unset pref gives "", which is passed to the presenter unchanged.
        topic_id = PrefUtils.getprefUtils().getString("topic_id", "");
        institution_id = PrefUtils.getprefUtils().getString("institution_id", "");
        search("");
    }

    /**
     * The units of the topic whose name holds name ("" for all).
     */
    private void search(String name) {
        // "未评价" maps to "0" and any other state to "1"; for example, newInstance("已评价") searches
        // with "1". The last three arguments are always empty.
        present.evaluateSearch(topic_id, institution_id, name, state.equals("未评价") ? "0" : "1", "", "", "");
    }

    @Override
    protected int getSuccessView() {
        return R.layout.fragment_evaluate_state_page;
    }

    @Override
    protected void initEveryView() {
        initRecycler();
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; returning false leaves other actions to the
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    finishhideSoftBoard();
                    // Trimmed, so "  abc " searches for "abc", and a box holding only spaces
                    // searches all units.
                    search(et_search.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        // No paging: each search loads its whole result in one request.
        mRefresh.setEnableLoadmore(false);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                search(et_search.getText().toString().trim());
                // The spinner is stopped at once, without waiting for the presenter's answer.
                refreshlayout.finishRefresh();
            }
        });
    }

    private void initRecycler() {
        evaAdapter = new BaseQuickAdapter<EvaluateStateInfo.EvaluateBean, BaseViewHolder>(R.layout.item_evaluate_lv) {
            @Override
            protected void convert(BaseViewHolder helper, EvaluateStateInfo.EvaluateBean item) {
                helper.setText(R.id.tv__item_evaluate_lv_1, item.getInstitution_name())
                        .setText(R.id.tv__item_evaluate_lv_2, item.getInstitution_describe());
                ImageView imageView = helper.getView(R.id.iv_item_evaluate_lv);
                // A relative image path is joined to Api.BASEURL; the same image serves as
                // placeholder, as error image and for rows without one.
                if (!UIUtils.isEmpty(item.getHeadImg())) {
                    Picasso.with(mActivity).load(Api.BASEURL + item.getHeadImg()).error(R.mipmap.img_znjb).placeholder(R.mipmap.img_znjb).into(imageView);
                } else {
                    imageView.setImageResource(R.mipmap.img_znjb);
                }
            }
        };
        // With false, the scale-in animation plays whenever a row comes into view, not only the
        // first time.
        evaAdapter.isFirstOnly(false);
        evaAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mList.setLayoutManager(layoutManager);
        mList.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        mList.setAdapter(evaAdapter);
        evaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The prefs are written before the state check, so they change even when the click
                // only shows a toast.
                EvaluateStateInfo.EvaluateBean bean = evaAdapter.getData().get(position);
                PrefUtils.getprefUtils().putString("childinstitution_id", bean.getInstitution_id());
                PrefUtils.getprefUtils().putString("institution_name", bean.getInstitution_name());
                PrefUtils.getprefUtils().putString("institution_describe", bean.getInstitution_describe());
                PrefUtils.getprefUtils().putString("html_describe", bean.getHtml_describe());
                // An unevaluated unit cannot be opened; only the toast 评价已结束 is shown.
                if (state.equals("未评价")) {
                    ToastUtil.showToast("评价已结束");
                } else {
                    Intent intent = new Intent(mActivity, EvaluateSuccessActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * The units found; a search result ("issearch") replaces the rows shown.
     */
    public void onSuccess(List<EvaluateStateInfo.EvaluateBean> list, int total, String issearch) {
        // The data is cleared and then added to, so each response replaces all rows whatever
        // issearch and total hold.
        setState(LoadingPager.LoadResult.success);
        evaAdapter.getData().clear();
        evaAdapter.addData(list);
        evaAdapter.notifyDataSetChanged();
    }

    /**
     * None found: the page stays, with the empty view in the list, so another name can be tried.
     */
    public void onEmpty() {
        setState(LoadingPager.LoadResult.success);
        evaAdapter.getData().clear();
        // Inflated against the list's parent for layout params without attaching; the adapter
        // shows it while its data is empty.
        evaAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.news_info_empty, (ViewGroup) mList.getParent(), false));
        evaAdapter.notifyDataSetChanged();
    }

    public void onErrorView() {
        ToastUtil.showToast("数据有误！");
        // Unlike onEmpty, this switches the whole page to the base class's error state.
        setState(LoadingPager.LoadResult.error);
    }
}
