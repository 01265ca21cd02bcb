/*
 * Shows the signed-in user's member audit history as a paged list, supports a search by member
 * name, and opens the audit detail screen for a tapped row. Requests go out through the presenter
 * with the phone number saved in preferences, and answers come back through onSuccess or onError.
 * The refresh, load-more, search and event handlers share pageNo, allnumber and searching. pageNo
 * decides whether an answer replaces or extends the rows, allnumber caps load-more, and searching
 * turns load-more off. present must be set in initPresenter before loadData runs, and the adapter
 * must be built in initEveryView before any answer arrives.
 */
package com.bramevan.macro_ic.ui.activity.home.Member;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.MemberAuditHistoryInfo;
import com.bramevan.macro_ic.eventbus.ChangeMessage;
import com.bramevan.macro_ic.presenter.home.memberImp.MemberAuditHistoryPresenterinterImp;
import com.bramevan.macro_ic.utils.AppUtils;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberAuditHistoryActivity extends BaseActivity {
    @BindView(R.id.tool_bar_iv)
    ImageView iv_back;
    @BindView(R.id.tool_bar_tv_title)
    TextView tv_title;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_cz)
    TextView tv_cz;
    @BindView(R.id.sr_share_refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    /**
     * Holds the rows on screen; onSuccess appends to its list and the refresh handler clears it.
     */
    private BaseQuickAdapter<MemberAuditHistoryInfo.auditHistoryInfo, BaseViewHolder> evaAdapter;
    /**
     * 1-based page number. When onSuccess sees the value 1, it clears the existing rows before
     * adding the new ones.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private MemberAuditHistoryPresenterinterImp present;
    /**
     * Load-more asks for another page only while the adapter holds fewer rows than this. It starts
     * at one page's worth; each non-empty answer sets it to the server's total.
     */
    private int allnumber = 10;
    /**
     * True while the list shows search results rather than the paged history.
     */
    private boolean searching;
    /**
     * The click handler looks up rows here by position. After a non-empty answer this is the
     * adapter's own list, so positions line up with the rows shown.
     */
    private List<MemberAuditHistoryInfo.auditHistoryInfo> memberinfo;


    @Override
    protected int getSuccessView() {
        return R.layout.activity_mem_audit_history;
    }

    @Override
    protected void loadData() {
        // Requests the current page (1 on first load) for the phone saved under user_phone, or an
        // empty string if none is saved. This throws if present has not been set by initPresenter.
        present.getDeta(PrefUtils.getprefUtils().getString("user_phone", ""), pageNo, pageSize);

    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        // This registration pairs with the unregister in onDestroy; ChangeMessage events arrive in
        // userEventBus.
        EventBus.getDefault().register(this);
        iv_back.setOnClickListener(this);
        tv_title.setText("审核记录");
        tv_cz.setOnClickListener(this);
        // The adapter is built before the listeners are attached, since both listeners read
        // evaAdapter.
        initRecycler();
        initListener();
    }

    private void initListener() {
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears a no-more-data footer left by an earlier load-more, so paging works again
                // after the refresh.
                refreshlayout.resetNoMoreData();
                pageNo = 1;
                // Leaving search mode here lets load-more page through the history again.
                searching = false;
                evaAdapter.getData().clear();
                evaAdapter.notifyDataSetChanged();
                present.getDeta(PrefUtils.getprefUtils().getString("user_phone", ""), pageNo, pageSize);
                // The spinner closes at once, before the answer arrives; the rows appear later
                // through onSuccess.
                refreshlayout.finishRefresh();
            }
        });
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: a total of 25 with 10 rows held asks for page 2; once 25 rows are held,
                // the footer shows no more data.
                if (!searching && evaAdapter.getData().size() < allnumber) {
                    pageNo++;
                    present.getDeta(PrefUtils.getprefUtils().getString("user_phone", ""), pageNo, pageSize);
                    // As with refresh, the footer closes before the requested page has arrived.
                    refreshlayout.finishLoadmore();
                } else {
                    // Reached once every row of the total is held, and always during a search,
                    // since search results are not paged.
                    refreshlayout.finishLoadmoreWithNoMoreData();
                }

            }
        });
    }

    private void initRecycler() {
        (evaAdapter = new BaseQuickAdapter<MemberAuditHistoryInfo.auditHistoryInfo, BaseViewHolder>(R.layout.item_mem_audit_history) {
            @Override
            protected void convert(BaseViewHolder helper, MemberAuditHistoryInfo.auditHistoryInfo item) {
                TextView tv_name = helper.getView(R.id.tv_mem_audit_name);
                TextView tv_state = helper.getView(R.id.tv_mem_audit_state);
                // Rows are coloured by status. HYSP-03 shows as rejected in yellow and HYSP-02 as
                // approved in red. Any other code leaves the state text empty.
                if (!UIUtils.isEmpty(item)) {
                    tv_name.setText(item.getMember_name());
                    if (!UIUtils.isEmpty(item.getApprove_status()) && item.getApprove_status().equals("HYSP-03")) {
                        tv_state.setText("审核未通过");
                        tv_state.setTextColor(getResources().getColor(R.color.color_yellow));
                    }
                    else if (!UIUtils.isEmpty(item.getApprove_status()) && item.getApprove_status().equals("HYSP-02")) {
                        tv_state.setText("审核通过");
                        tv_state.setTextColor(getResources().getColor(R.color.loginred));
                    } else {
                        tv_state.setText("");
                    }
                }
            }
        }).isFirstOnly(false);
        // Because isFirstOnly(false) is set above, the load animation plays each time a row
        // scrolls into view, not only the first time.
        evaAdapter.openLoadAnimation(2);
        // Tells the RecyclerView that adapter changes don't change its own size, so it can skip
        // relayout of itself.
        rv_list.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rv_list.setLayoutManager(manager);
        rv_list.setAdapter(evaAdapter);
        evaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The size check ignores a tap on a position that memberinfo does not hold,
                // including when it is null.
                if (!UIUtils.isEmpty(memberinfo) && position < memberinfo.size()) {
                    Intent intent = new Intent();
                    // Position and member type go to the detail screen through preferences, as
                    // from the audit list, while the other fields travel as intent extras.
                    PrefUtils.getprefUtils().putString("shzw", memberinfo.get(position).getPosition());
                    PrefUtils.getprefUtils().putString("memberType", memberinfo.get(position).getMember_type());
                    intent.setClass(MemberAuditHistoryActivity.this, MemberAuditDetailActivity.class);
                    intent.putExtra("type", memberinfo.get(position).getMember_type());
                    intent.putExtra("joinId", memberinfo.get(position).getJoinId());
                    intent.putExtra("member_id", memberinfo.get(position).getMember_id());
                    intent.putExtra("name", memberinfo.get(position).getContact_name());
                    intent.putExtra("phone", memberinfo.get(position).getContact_telephone());
                    intent.putExtra("time", memberinfo.get(position).getCreate_time());
                    // Unlike the audit list, history rows also pass the approval time, status
                    // code, and failure info and reason to the detail screen.
                    intent.putExtra("approval_time", memberinfo.get(position).getApproval_time());
                    intent.putExtra("state", memberinfo.get(position).getApprove_status());
                    intent.putExtra("reasonlist", memberinfo.get(position).getApprove_fail_info());
                    intent.putExtra("reason", memberinfo.get(position).getApprove_fail_reason());
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        present = new MemberAuditHistoryPresenterinterImp(this);

    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tool_bar_iv:
                finish();
                break;
            case R.id.tv_cz:
                // With an empty search box only a prompt toast appears and no request is sent.
                if (!UIUtils.isEmpty(et_search.getText())) {
                    AppUtils.closeSoftInput(this);
                    // pageNo 1 makes the next onSuccess replace the rows rather than append them,
                    // and searching blocks load-more while results are shown.
                    pageNo = 1;
                    searching = true;
                    present.checkDeta(et_search.getText().toString(), PrefUtils.getprefUtils().getString("user_phone", ""));
                } else ToastUtil.showToast("请输入会员名称");
                break;

        }
    }

    /**
     * The first page (and a search) replaces the rows shown; a later page is appended to them. The
     * adapter and memberinfo then hold the same list, which the click handler relies on. The status
     * argument is the server's total.
     */
    public void onSuccess(List<MemberAuditHistoryInfo.auditHistoryInfo> memberinfo, int status) {
        this.memberinfo = memberinfo;
        // A failure while clearing is only printed, so the answer is still handled below.
        try {
            if (!UIUtils.isEmpty(evaAdapter) && pageNo == 1) {
                evaAdapter.getData().clear();
                evaAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The success state is set even when the answer holds no rows.
        setState(LoadingPager.LoadResult.success);
        if (!UIUtils.isEmpty(memberinfo)) {
            // Example: page 1 answers 10 rows with a total of 25, so allnumber becomes 25 and the
            // adapter holds 10; page 2 adds 10 more, making 20.
            allnumber = status;
            evaAdapter.addData(memberinfo);
            this.memberinfo = evaAdapter.getData();
            evaAdapter.loadMoreComplete();
            evaAdapter.notifyDataSetChanged();
        }
    }

    public void onError() {
        // Only the page state changes; rows already held stay in the adapter.
        setState(LoadingPager.LoadResult.error);

    }

    /**
     * Any ChangeMessage reloads the list from its first page on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(ChangeMessage msg) {
        pageNo = 1;
        // Clearing searching also lets load-more work again after the reload.
        searching = false;
        present.getDeta(PrefUtils.getprefUtils().getString("user_phone", ""), pageNo, pageSize);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops bus events reaching this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
