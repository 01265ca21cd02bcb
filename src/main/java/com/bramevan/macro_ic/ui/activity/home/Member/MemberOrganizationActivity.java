/*
 * Shows a two-level picker: the first list holds the top-level entries of an SHInfo result, and
 * tapping one fills the second list with that entry's children. loadData reads the xssh, fgrs and
 * from extras and asks the presenter for data; onSuccess, onError and onEmpty are the view-side
 * callbacks for that request. shData, listorg, isGoon and the two adapters are shared between
 * onSuccess and the click handlers, with listorg kept in step with the first adapter's rows.
 * Tapping a child opens a detail web page, returns a result to the caller, or saves the choice and
 * moves to the next member screen, depending on the extras.
 */
package com.bramevan.macro_ic.ui.activity.home.Member;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.SHInfo;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.memberImp.ChoseSHPresenterinterImp;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.UIUtils;
import com.bramevan.macro_ic.webview.WebViewActivity;

import java.util.ArrayList;

import butterknife.BindView;

public class MemberOrganizationActivity extends BaseActivity{
    @BindView(R.id.tool_bar_iv)
    ImageView iv_back;
    @BindView(R.id.tool_bar_tv_title)
    TextView tv_title;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.rv_list_two)
    RecyclerView rv_list_two;
    private BaseQuickAdapter<SHInfo.dataBeat, BaseViewHolder> adapterOne;
    private BaseQuickAdapter<SHInfo.dataBeat.listBean, BaseViewHolder> adapterTwo;
    /**
     * Each holds the matching intent extra or null; comparing against the literal strings "xssh"
     * and "fgrs" picks the title and the branch taken when a child row is tapped.
     */
    private String xssh;
    private String fgrs;
    /**
     * Passed unchanged to the presenter and to whichever member screen opens next.
     */
    private String from;
    /**
     * Latest result from onSuccess; the first list's click handler searches it again for the
     * tapped entry's children.
     */
    private SHInfo shData;
    /**
     * Adapter position of the highlighted first-list row; it starts at 0, so the first tap resets
     * row 0's colour if that row is on screen.
     */
    private int isCheckd=0;
    /**
     * Set by onSuccess when an entry with state "HYSP-02" or "HYSP-03" arrives; after a child is
     * chosen on the default path it picks MemberContinuAdd over MemberManagementActivity.
     */
    private boolean isGoon=false;
    private ArrayList<MultiItemEntity> list = new ArrayList<>();
    /**
     * Filled in the same order as adapterOne's rows, so a click position indexes both.
     */
    private ArrayList<SHInfo.dataBeat> listorg = new ArrayList<>();
    private ChoseSHPresenterinterImp present;
    /**
     * String form of the tapped first-list entry's id, built with +"" so a null id becomes "null"
     * instead of throwing.
     */
    private String joinObjIdText="";

    @Override
    protected void loadData() {
        // A failure reading the extras is printed and leaves the fields null rather than stopping
        // the load.
        try {
            xssh=getIntent().getStringExtra("xssh");
            fgrs=getIntent().getStringExtra("fgrs");
            from=getIntent().getStringExtra("from");
        }catch (Exception e){
            e.printStackTrace();
        }
        // Uses present from initPresenter, so initPresenter must have run before loadData; the
        // state is set to success here without waiting for onSuccess.
        present.getDate(from);
        setState(LoadingPager.LoadResult.success);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId){
            // Only the toolbar back icon is registered with this listener, and it closes the
            // screen.
            case R.id.tool_bar_iv:
                finish();
                break;
        }
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        iv_back.setOnClickListener(this);
        // The title depends on xssh, which loadData fills, so this relies on loadData having run
        // first; without the "xssh" value the selection title is shown.
        if(!UIUtils.isEmpty(xssh)&&xssh.equals("xssh")){
            tv_title.setText("下属商会");
        }else{
            tv_title.setText("商会选择");
        }
        initRecyclerOne();
        initRecyclerTwo();
        // Both the empty view and the second list start hidden; the second list appears only after
        // a first-list tap on an entry that has children.
        emptyView.setVisibility(View.GONE);
        rv_list_two.setVisibility(View.GONE);
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        present = new ChoseSHPresenterinterImp(this);
    }

    @Override
    protected int getSuccessView() {
        return R.layout.activity_memberorganization;
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    private void initRecyclerTwo() {
        (adapterTwo = new BaseQuickAdapter<SHInfo.dataBeat.listBean, BaseViewHolder>(R.layout.item_memberorg) {
            @Override
            protected void convert(BaseViewHolder helper, SHInfo.dataBeat.listBean item) {
                // Child rows hide the arrow icon and get a white background, which first-list rows
                // are not given.
                ImageView iv_member_org_go = helper.getView(R.id.iv_member_org_go);
                iv_member_org_go.setVisibility(View.GONE);
                TextView textView = helper.getView(R.id.tv_item_memberorg_title);
                LinearLayout ll_member_org = helper.getView(R.id.ll_member_org);
                ll_member_org.setBackgroundResource(R.color.white);
                textView.setText(item.getJoinObjName());
            }
        }).isFirstOnly(false);
        adapterTwo.openLoadAnimation(2);
        rv_list_two.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rv_list_two.setLayoutManager(linearLayoutManager);
        rv_list_two.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rv_list_two.setAdapter(adapterTwo);
        adapterTwo.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The branches are checked in order: "xssh" wins over "fgrs", and with neither
                // value the default save-and-continue path runs.
                if(!UIUtils.isEmpty(xssh)&&xssh.equals("xssh")){
                    Intent intent = new Intent();
                    intent.setClass(MemberOrganizationActivity.this, WebViewActivity.class);
                    // The URL is the base address plus the child's joinObjId; for an id of 42 it
                    // ends in "getCommerceDetail?ID=42". This screen stays open behind the web
                    // view.
                    intent.putExtra("weburl",Api.BASEURL+"/app/v1/commerce/getCommerceDetail?ID="+adapterTwo.getData().get(position).getJoinObjId());
                    intent.putExtra("title","商会详情");
                    startActivity(intent);
                }else if(!UIUtils.isEmpty(fgrs)&& fgrs.equals("fgrs")){
                    // The choice is written to preferences only for a valid position, but result
                    // code 111 is returned and the screen closed either way, so the caller reads
                    // the choice from preferences, not from the empty intent.
                    if(!UIUtils.isEmpty(adapterTwo.getData())&&position<adapterTwo.getData().size()) {
                        PrefUtils.getprefUtils().putString("joinObjId", adapterTwo.getData().get(position).getJoinObjId());
                        PrefUtils.getprefUtils().putString("joinObjName", adapterTwo.getData().get(position).getJoinObjName());
                    }
                    Intent intent=new Intent();
                    setResult(111,intent);
                    finish();
                }else{
                    if(!UIUtils.isEmpty(adapterTwo.getData())&&position<adapterTwo.getData().size()){
                        PrefUtils.getprefUtils().putString("joinObjId", adapterTwo.getData().get(position).getJoinObjId());
                        PrefUtils.getprefUtils().putString("joinObjName", adapterTwo.getData().get(position).getJoinObjName());
                    }
                    Intent intent=new Intent();
                    // Both target screens receive the from extra, and this screen finishes so that
                    // going back skips it.
                    if (isGoon) {
                        intent.setClass(MemberOrganizationActivity.this, MemberContinuAdd.class);
                        intent.putExtra("from", from);
                    }else{
                        intent.setClass(MemberOrganizationActivity.this,MemberManagementActivity.class);
                        intent.putExtra("from", from);
                    }
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    /**
     * init recycler_one
     */
    private void initRecyclerOne() {
        //创建适配器
        (adapterOne = new BaseQuickAdapter<SHInfo.dataBeat, BaseViewHolder>(R.layout.item_memberorg) {
            @Override
            protected void convert(BaseViewHolder helper, SHInfo.dataBeat item) {
                TextView textView = helper.getView(R.id.tv_item_memberorg_title);
                ImageView iv_member_org_go = helper.getView(R.id.iv_member_org_go);
                iv_member_org_go.setVisibility(View.GONE);
                textView.setText(item.getJoinObjName());
            }
        }).isFirstOnly(false);
        adapterOne.openLoadAnimation(2);
        rv_list.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rv_list.setLayoutManager(linearLayoutManager);
        rv_list.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rv_list.setAdapter(adapterOne);
        adapterOne.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                View lastview = view;
                // Sets the previously highlighted row back to black (when it is on screen), colors
                // the tapped row, then records the tapped row as the new highlight.
                View checkedView = rv_list.getLayoutManager().findViewByPosition(isCheckd);
                TextView textView1 = (TextView)lastview.findViewById(R.id.tv_item_memberorg_title);
                // findViewByPosition returns null for a row that is not laid out on screen, so the
                // old highlight is only reset when that row is visible.
                if (checkedView != null) {
                    ((TextView) checkedView.findViewById(R.id.tv_item_memberorg_title)).setTextColor(getResources().getColor(R.color.black));
                }
                textView1.setTextColor(getResources().getColor(R.color.loginred));
                isCheckd=position;
                // A position past the end of listorg changes only the highlight.
                if(!UIUtils.isEmpty(listorg)&&position<listorg.size()){
                    joinObjIdText=listorg.get(position).getJoinObjId()+"";
                    // The tapped entry's own child list only decides visibility; the rows shown
                    // come from the first entry in shData with the same id, which may be an entry
                    // onSuccess left out of the first list.
                    if(!UIUtils.isEmpty(listorg.get(position).getDataList())){
                        rv_list_two.setVisibility(View.VISIBLE);
                        if(!UIUtils.isEmpty(adapterTwo)){
                            adapterTwo.getData().clear();
                        }
                        // Walks shData's entries in order and stops at the first id match; for
                        // example, tapping a row with id 17 loads the children of the first entry
                        // whose joinObjId equals "17". An exception on one entry is printed and
                        // the search moves on.
                        for(int i=0;i<shData.getDataList().size();i++){
                            try{
                                if (joinObjIdText.equals(shData.getDataList().get(i).getJoinObjId())){
                                    adapterTwo.addData(shData.getDataList().get(i).getDataList());
                                    break;
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                        // Needed because clear() above changed the list directly without notifying
                        // the adapter.
                        adapterTwo.notifyDataSetChanged();
                    }else {
                        // Hiding the list leaves its previous rows in adapterTwo.
                        rv_list_two.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * mvp. view层接口 展示获取得到的数据
     */
    public void onSuccess(SHInfo shData) {
        // Keeps the result for later clicks and marks the load successful before the lists are
        // filled.
        this.shData = shData;
        setState(LoadingPager.LoadResult.success);
        // Old rows are cleared from both adapters; when UIUtils.isEmpty reports adapterOne as
        // empty, onEmpty swaps in the empty view, and the filling loop below still runs.
        if(!UIUtils.isEmpty(adapterOne)){//判空
            adapterOne.getData().clear();
        }else {
            onEmpty();
        }
        if(!UIUtils.isEmpty(adapterTwo)){//判空
            adapterTwo.getData().clear();
        }
        if (!UIUtils.isEmpty(shData.getDataList())) {
            for (int i = 0; i < shData.getDataList().size(); i++) {
                // An entry with a null state is skipped and leaves isGoon unchanged; state
                // "HYSP-02" or "HYSP-03" keeps it out of the first list and sets isGoon; any other
                // state adds it to adapterOne and listorg together.
                if(shData.getDataList().get(i).getState()!=null) {
                    if (!(shData.getDataList().get(i).getState().equals("HYSP-02")||shData.getDataList().get(i).getState().equals("HYSP-03"))) {
                        adapterOne.addData(shData.getDataList().get(i));
                        listorg.add(shData.getDataList().get(i));
                    }else{
                        isGoon=true;
                    }
                }
            }
        }
        // The first list is redrawn once after all additions; the second stays empty until a
        // first-list row is tapped.
        adapterOne.notifyDataSetChanged();
    }
    /**
     * 数据错误 view层
     */
    public void onError() {
        // Switches the loading pager to its error page and leaves the lists as they are.
        setState(LoadingPager.LoadResult.error);
    }
    /**
     * 数据为空 view层
     */
    public void onEmpty() {
        // Keeps the success state so the page layout stays visible, but replaces both lists with
        // the empty view.
        setState(LoadingPager.LoadResult.success);
        rv_list.setVisibility(View.GONE);
        rv_list_two.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

}
