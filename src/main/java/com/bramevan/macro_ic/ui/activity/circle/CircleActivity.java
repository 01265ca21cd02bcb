/*
 * Shows the organization screen: an expandable list of top-level departments and their
 * sub-departments, and below it a list of people in the department the user taps. loadData asks
 * the presenter for the department tree, and assembleData turns its result into level-1 and
 * level-2 items. A tap on a department reaches onItemClickListener, which fetches that
 * department's people, and onDetleSuccess or onDetleEmpty refill the second list. Tapping a person
 * opens ContactsActivity with that person's details and the last tapped department id.
 * Pull-to-refresh calls the presenter's getLinkList and clears the people list.
 */
package com.bramevan.macro_ic.ui.activity.circle;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.adapter.CircleExpandableItemAdapter;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.CircleBaseBean;
import com.bramevan.macro_ic.bean.CircleDetleInfo;
import com.bramevan.macro_ic.bean.CircleLevel1Item;
import com.bramevan.macro_ic.bean.CircleLevel2Item;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.circle.CirclePresenterinterImp;
import com.bramevan.macro_ic.utils.UIUtils;
import com.bramevan.macro_ic.utils.WrapContentLinearLayoutManager;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class CircleActivity extends BaseActivity implements View.OnClickListener,CircleExpandableItemAdapter.OnItemClickListener {
    /**
     * CircleLevel1Item entries, each holding its CircleLevel2Item children as sub-items; this same
     * list object is passed to the adapter.
     */
    private ArrayList<MultiItemEntity> list=new ArrayList<>();
    private ArrayList<CircleBaseBean.DataBean.PDeptListBean.DeptListBean> listPerson=new ArrayList<>();
    private CircleExpandableItemAdapter adapter;
    private BaseQuickAdapter<CircleDetleInfo.posAndUserBean, BaseViewHolder> adapterDetle;
    private CirclePresenterinterImp  presenterinterImp;
    /**
     * The last department tapped; it goes to ContactsActivity as "dept_id", not the person's own
     * department.
     */
    private String dept_id;
    @Override
    protected void initPresenter() {
        super.initPresenter();
        // The presenter is given this activity, whose public methods below take the loaded
        // results.
        presenterinterImp=new CirclePresenterinterImp(this);
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.rv_list_two)
    RecyclerView rvListtwo;
    @BindView(R.id.tool_bar_tv_title)
    TextView tv_title;
    @BindView(R.id.tool_bar_iv)
    ImageView iv_back;//返回
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.sr_refresh)
    SmartRefreshLayout mRefresh;
    @Override
    protected void initEveryView() {
        super.initEveryView();
        initTitle();
        iv_back.setOnClickListener(this);
        // Load-more is off, so pull-to-refresh is the only gesture on this layout.
        mRefresh.setEnableLoadmore(false);
        initRecycler();
        initListener();
        // The people adapter is created after the refresh listener, which is why that listener
        // guards it with isEmpty.
        initRecyclerTwo();
    }

    @Override
    protected void loadData() {
        presenterinterImp.getCirlceList();
    }

    private void initRecyclerTwo(){
        adapterDetle=new BaseQuickAdapter<CircleDetleInfo.posAndUserBean, BaseViewHolder>(R.layout.item_circle_lv4) {
            @Override
            protected void convert(BaseViewHolder helper, CircleDetleInfo.posAndUserBean item) {

                RoundedImageView civ_circle_icon = helper.getView(R.id.civ_circle_icon);
                civ_circle_icon.setPadding(0, 0, 0, 0);
                TextView tv_circle_name=helper.getView(R.id.tv_circle_name);
                tv_circle_name.setText(item.getUser_name());
                // Sex "1" gets the girl image as fallback; any other value, including empty, gets
                // the default image.
                if (!UIUtils.isEmpty(item.getUser_sex()) && item.getUser_sex().equals("1")) {
                    if (!UIUtils.isEmpty(item.getHead_img())) {
                        // The head image path is appended to Api.BASEURL; the fallback image is
                        // used both while loading and on error.
                        Picasso.with(CircleActivity.this).load(Api.BASEURL + item.getHead_img())
                                .error(R.mipmap.img_girl)
                                .placeholder(R.mipmap.img_girl)
                                .into(civ_circle_icon);
                    } else {
                        civ_circle_icon.setImageResource(R.mipmap.img_girl);
                    }
                } else {
                    if (!UIUtils.isEmpty(item.getHead_img())) {

                        Picasso.with(CircleActivity.this).load(Api.BASEURL + item.getHead_img())
                                .error(R.mipmap.img_circle_default)
                                .placeholder(R.mipmap.img_circle_default)
                                .into(civ_circle_icon);
                    } else {
                        // Without a head image path the fallback is set directly and nothing is
                        // requested.
                        civ_circle_icon.setImageResource(R.mipmap.img_circle_default);
                    }
                }
            }
        };
        // With isFirstOnly(false) the item animation replays each time a row is bound, not only
        // the first time.
        adapterDetle.isFirstOnly(false);
        adapterDetle.openLoadAnimation(2);
        rvListtwo.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rvListtwo.setLayoutManager(linearLayoutManager);
        rvListtwo.setAdapter(adapterDetle);

        adapterDetle.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                LinearLayoutManager manager = (LinearLayoutManager) rvListtwo.getLayoutManager();
                int lastVisibleItem = manager.findLastVisibleItemPosition();
                int firstVisibleItem = manager.findFirstVisibleItemPosition();
                // Reads the tapped person's fields into extras for ContactsActivity; any exception
                // is printed and no screen opens.
                try {
                    Intent intent=new Intent();
                    intent.setClass(CircleActivity.this,ContactsActivity.class);
                    intent.putExtra("headimg",adapterDetle.getItem(position).getHead_img());
                    intent.putExtra("bm", adapterDetle.getItem(position).getDept_name());
                    intent.putExtra("rz", adapterDetle.getItem(position).getPosition_name());
                    intent.putExtra("name", adapterDetle.getItem(position).getUser_name());
                    intent.putExtra("phone", adapterDetle.getItem(position).getMobile_no());
                    intent.putExtra("email", adapterDetle.getItem(position).getEmail());
                    intent.putExtra("user_id", adapterDetle.getItem(position).getUser_id());
                    intent.putExtra("dept_id", dept_id);
                    intent.putExtra("flag", adapterDetle.getItem(position).getFlag());
                    intent.putExtra("sex", adapterDetle.getItem(position).getUser_sex());
                    startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    private  void initRecycler(){
        adapter = new CircleExpandableItemAdapter(list);
        // Department rows also animate on every bind.
        adapter.isFirstOnly(false);
        rvList.setHasFixedSize(true);
        rvList.setAdapter(adapter);
        WrapContentLinearLayoutManager linearLayoutManage = new WrapContentLinearLayoutManager(this,WrapContentLinearLayoutManager.VERTICAL,false); //垂直摆放
        rvList.setLayoutManager(linearLayoutManage);
        adapter.loadMoreComplete();
    }

    //滑动
    private void initListener() {
        // Search is not offered on this screen.
        etSearch.setVisibility(View.GONE);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh calls getLinkList, not the getCirlceList used by loadData, and ends the
                // spinner at once instead of waiting for a response.
                presenterinterImp.getLinkList();
                if(!UIUtils.isEmpty(adapterDetle)) {
                    adapterDetle.getData().clear();
                    adapterDetle.notifyDataSetChanged();
                }
                refreshlayout.finishRefresh();
            }
        });
    }

    private void initTitle(){
        tv_title.setText("组织");
    }


    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected int getSuccessView() {
        return R.layout.fragment_circle;
    }

    /**
     * Called with the department tree. It clears both lists and reports success before checking
     * the input, so empty data yields the success state with nothing added.
     */
    public void assembleData(List<CircleBaseBean.DataBean.PDeptListBean> data){
        list.clear();
        listPerson.clear();
        setState(LoadingPager.LoadResult.success);
        if (UIUtils.isEmpty(data)){
            return;
        }
        ArrayList<CircleLevel1Item> res = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            CircleBaseBean.DataBean.PDeptListBean pDeptListBean=data.get(i);
            // Null departments are skipped.
            if(UIUtils.isEmpty(pDeptListBean)){
                continue;
            }
            CircleLevel1Item lv1 = new CircleLevel1Item(pDeptListBean.getDept_id(),pDeptListBean.getDept_name(),pDeptListBean.getDept_order());

            // A top-level department is added only when it has a non-empty sub-list. With A having
            // two children and B an empty list, only A appears; a department with children that
            // are all null still appears, with none under it.
            if (!UIUtils.isEmpty(pDeptListBean.getDeptList())){
                for (int j = 0; j < pDeptListBean.getDeptList().size(); j++) {
                    CircleBaseBean.DataBean.PDeptListBean.DeptListBean deptListBean=pDeptListBean.getDeptList().get(j);
                    if(UIUtils.isEmpty(deptListBean)){
                        continue;
                    }
                    lv1.addSubItem(new CircleLevel2Item(deptListBean.getDept_id(),deptListBean.getDept_name(),deptListBean.getDept_order()));
                }
                res.add(lv1);
            }
        }
        list.addAll(res);
        // Hands the adapter the same list object that was just filled.
        adapter.setNewData(list);
        adapter.loadMoreComplete();
        // Set on every load; each call replaces the previous listener with this activity.
        adapter.setOnItemClickListener(this);
    }

    public void onErrorView(){
        setState(LoadingPager.LoadResult.error);
    }

    /**
     * Clears the people list first; a null result leaves it empty, otherwise the new positions and
     * users are appended.
     */
    public void onDetleSuccess(CircleDetleInfo circleDetleInfo){
        if(!UIUtils.isEmpty(adapterDetle)) {
            adapterDetle.getData().clear();
            adapterDetle.notifyDataSetChanged();
        }
            if(!UIUtils.isEmpty(circleDetleInfo)){
                adapterDetle.addData(circleDetleInfo.getPosAndUser());
            }
    }

    public void onDetleEmpty(){
        if(!UIUtils.isEmpty(adapterDetle)) {
            adapterDetle.getData().clear();
            adapterDetle.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClickListener(String dept_id) {
        this.dept_id=dept_id;
        // A missing or empty id clears the people list instead of fetching one.
        if(!UIUtils.isEmpty(dept_id)&&dept_id!=""){
            presenterinterImp.getCircleDetleList(dept_id);
        }else{
            onDetleEmpty();
        }
    }
}
