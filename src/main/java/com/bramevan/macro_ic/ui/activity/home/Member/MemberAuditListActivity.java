/*
 * Lists member applications waiting for audit, ten per page, for the user whose phone number is
 * saved in preferences, and opens the audit detail screen for a tapped row. Refresh and load-more
 * requests go through the presenter. Answers return through onSuccess, which replaces or extends
 * the rows depending on pageNo and stores the server total in allnumber to cap load-more. An empty
 * view is shown when no rows are held. The right-hand toolbar text opens the audit history screen,
 * and any ChangeMessage on the event bus reloads the first page.
 */
package com.bramevan.macro_ic.ui.activity.home.Member;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.MemberAuditInfo;
import com.bramevan.macro_ic.eventbus.ChangeMessage;
import com.bramevan.macro_ic.presenter.home.memberImp.MemberAuditlistPresenterinterImp;
import com.bramevan.macro_ic.utils.PrefUtils;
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

public class MemberAuditListActivity extends BaseActivity {
    @BindView(R.id.tool_bar_iv)
    ImageView iv_back;
    @BindView(R.id.tool_bar_tv_title)
    TextView tv_title;
    @BindView(R.id.tool_bar_title_right)
    TextView tv_right;
    @BindView(R.id.sr_share_refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.empty_view)
    RelativeLayout empty_view;
    private BaseQuickAdapter<MemberAuditInfo.auditInfo, BaseViewHolder> evaAdapter;
    private int pageNo = 1;
    private int pageSize = 10;
    private MemberAuditlistPresenterinterImp present;
    /**
     * Load-more asks for another page only while fewer rows than this are held. It starts at one
     * page's worth and takes the server total from each non-empty answer.
     */
    private int allnumber = 10;
    /**
     * The click handler looks up rows here by position. Once onSuccess has run, this is the
     * adapter's own list, so positions match the rows shown.
     */
    private List<MemberAuditInfo.auditInfo> memberinfo;

    @Override
    protected int getSuccessView() {
        return R.layout.activity_member_auditlist;
    }

    @Override
    protected void loadData() {
        present.getDeta(PrefUtils.getprefUtils().getString("user_phone", ""), pageNo, pageSize);
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        // This registration pairs with the unregister in onDestroy; ChangeMessage events arrive in
        // userEventBus.
        EventBus.getDefault().register(this);
        iv_back.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        // The right-hand toolbar text is made visible and clickable here, and onClick opens the
        // history screen from it.
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("审核记录");
        tv_title.setText("会员审核");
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
                // Example: with a total of 12, page 1 leaves 10 rows held, so page 2 is requested;
                // at 12 rows the footer shows no more data.
                if (evaAdapter.getData().size() < allnumber) {
                    pageNo++;
                    present.getDeta(PrefUtils.getprefUtils().getString("user_phone", ""), pageNo, pageSize);
                    refreshlayout.finishLoadmore();
                } else {
                    refreshlayout.finishLoadmoreWithNoMoreData();
                }

            }
        });
    }

    private void initRecycler() {
        (evaAdapter = new BaseQuickAdapter<MemberAuditInfo.auditInfo, BaseViewHolder>(R.layout.item_mem_auditlist) {
            @Override
            protected void convert(BaseViewHolder helper, MemberAuditInfo.auditInfo item) {
                TextView tv_name = helper.getView(R.id.tv_mem_audit_name);
                TextView tv_type = helper.getView(R.id.tv_mem_audit_type);
                TextView tv_time = helper.getView(R.id.tv_mem_audit_time);
                if (!UIUtils.isEmpty(item)) {
                    // Codes HYLX-03 and HYLX-04 both show as enterprise members, HYLX-02 as team
                    // and HYLX-01 as personal. Any other code leaves the type text as it was.
                    if (item.getMember_type().equals("HYLX-03") || item.getMember_type().equals("HYLX-04"))
                        tv_type.setText("企业会员");
                    if (item.getMember_type().equals("HYLX-02"))
                        tv_type.setText("团队会员");
                    if (item.getMember_type().equals("HYLX-01"))
                        tv_type.setText("个人会员");
                    tv_name.setText(item.getMember_name());
                    tv_time.setText(item.getApply_time());
                }
            }
        }).isFirstOnly(false);
        evaAdapter.openLoadAnimation(2);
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
                    // These are the same preference keys the history screen writes. From here the
                    // detail screen gets fewer extras, with no status, approval time or failure
                    // fields.
                    PrefUtils.getprefUtils().putString("shzw", memberinfo.get(position).getPosition());
                    PrefUtils.getprefUtils().putString("memberType", memberinfo.get(position).getMember_type());
                    Intent intent = new Intent();
                    intent.setClass(MemberAuditListActivity.this, MemberAuditDetailActivity.class);
                    intent.putExtra("type", memberinfo.get(position).getMember_type());
                    intent.putExtra("joinId", memberinfo.get(position).getJoinId());
                    intent.putExtra("member_id", memberinfo.get(position).getMember_id());
                    intent.putExtra("name", memberinfo.get(position).getContact_name());
                    intent.putExtra("phone", memberinfo.get(position).getContact_phone());
                    intent.putExtra("time", memberinfo.get(position).getApply_time());
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        present = new MemberAuditlistPresenterinterImp(this);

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
            // The right-hand toolbar text opens the audit history screen.
            case R.id.tool_bar_title_right:
                Intent intent = new Intent();
                intent.setClass(MemberAuditListActivity.this, MemberAuditHistoryActivity.class);
                startActivity(intent);
                break;
        }
    }


    /**
     * The status argument is the server's total record count. The first page replaces the rows
     * shown; a later page is appended to them.
     */
    public void onSuccess(List<MemberAuditInfo.auditInfo> memberinfo, int status) {
        this.memberinfo = memberinfo;
        // pageNo 1 at answer time means a first load, refresh or event reload, so the old rows are
        // removed.
        if (!UIUtils.isEmpty(evaAdapter) && pageNo == 1) {
            evaAdapter.getData().clear();
            evaAdapter.notifyDataSetChanged();
        }
        setState(LoadingPager.LoadResult.success);
        // The empty view is hidden first, then shown again if the total is zero or below or if no
        // rows are held after this response.
        empty_view.setVisibility(View.GONE);
        if (!UIUtils.isEmpty(status) && status <= 0) {
            empty_view.setVisibility(View.VISIBLE);
        }
        if (!UIUtils.isEmpty(memberinfo)) {
            // Example: a total of 3 with 3 rows sets allnumber to 3, so the next load-more ends
            // with no more data.
            allnumber = status;
            evaAdapter.addData(memberinfo);
            this.memberinfo = evaAdapter.getData();
            evaAdapter.loadMoreComplete();
            evaAdapter.notifyDataSetChanged();
        } else {
            // With no new rows, memberinfo still points at the adapter's list. The empty view then
            // depends only on whether any rows are held, which overrides the total check above.
            this.memberinfo = evaAdapter.getData();
            empty_view.setVisibility(evaAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
        }

    }

    public void onError() {
        // Unlike the history screen, an error here clears the rows before the error state is
        // shown.
        if (!UIUtils.isEmpty(evaAdapter)) {
            evaAdapter.getData().clear();
            evaAdapter.notifyDataSetChanged();
        }
        setState(LoadingPager.LoadResult.error);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(ChangeMessage msg) {
        // pageNo 1 makes the answer replace the rows instead of appending to them.
        pageNo = 1;
        present.getDeta(PrefUtils.getprefUtils().getString("user_phone", ""), pageNo, pageSize);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops bus events reaching this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

}
