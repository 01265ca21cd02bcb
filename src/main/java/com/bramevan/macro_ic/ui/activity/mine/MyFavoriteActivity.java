/*
 * Shows the favorite items of the user saved in preferences in a paged list with pull-to-refresh
 * and load-more. In an edit mode the user can select items and delete them after confirming. The
 * presenter is asked for pages through loading(pageNo, pageSize) and answers through notifyData,
 * which stores the response and hands its items to the adapter; load-more compares the adapter's
 * row count with the stored total to decide whether to ask for the next page. Edit state is shared
 * across methods: mEditMode and editorStatus decide whether a tap selects or opens an item, index
 * counts selected rows, and isSelectAll mirrors the select-all checkbox.
 */
package com.bramevan.macro_ic.ui.activity.mine;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.adapter.MyFavoriteLVAdapter;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.InfoDataBean;
import com.bramevan.macro_ic.bean.NewsFavoriteList;
import com.bramevan.macro_ic.presenter.mine.MyFavoritePresenterinterImp;
import com.bramevan.macro_ic.ui.activity.ZCFGInfomationDelActivity;
import com.bramevan.macro_ic.ui.activity.home.InfomationDelActivity;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyFavoriteActivity extends BaseActivity implements MyFavoriteLVAdapter.OnItemClickListener{
    @BindView(R.id.tool_bar_iv)
    ImageView iv_back;
    @BindView(R.id.tool_bar_tv_title)
    TextView tv_title;

    @BindView(R.id.lv_myfavorite_sc)
    RecyclerView lv_sc;
    @BindView(R.id.empty_view)
    RelativeLayout mEmptyView;

    @BindView(R.id.tool_bar_title_right)
    TextView tv_right;

    @BindView(R.id.rl_myfavorite_buttom)
    RelativeLayout rl_buttom;
    @BindView(R.id.check_myfavorite_all)
    CheckBox check_all;
    @BindView(R.id.tv_myfavorite_qb)
    TextView tv_qb;
    @BindView(R.id.tv_myfavorite_delete)
    TextView tv_delete;
    private MyFavoritePresenterinterImp imp;
    /**
     * The next page to request, starting at 1; refresh and delete reset it, and load-more
     * increments it.
     */
    private int pageNo=1;
    private int pageSize=10;
    /**
     * Last response from the presenter, whose total drives load-more; it stays null until the
     * first page arrives.
     */
    private NewsFavoriteList newsList;
    @BindView(R.id.sr_refresh)
    SmartRefreshLayout mRefresh;
    private MyFavoriteLVAdapter mRadioAdapter = null;

    /**
     * mEditMode flips between these two values; editorStatus holds the same on/off state as a
     * boolean for onItemClickListener.
     */
    private static final int MYLIVE_MODE_CHECK = 0;
    private static final int MYLIVE_MODE_EDIT  = 1;
    private int mEditMode = MYLIVE_MODE_CHECK;

    private boolean isSelectAll = false;
    private boolean editorStatus = false;
    /**
     * Count of selected rows, which must match the rows whose isSelect is true: the delete dialog
     * shows it and does nothing while it is 0.
     */
    private int index = 0;

    @Override
    protected void initPresenter() {
        super.initPresenter();
        imp = new MyFavoritePresenterinterImp(this);
    }

    @Override
    protected void loadData() {
        imp.loading(pageNo,pageSize);
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        initTitle();
        initListView();

        initListener();
    }

    private void initListener() {
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets the page and empties the adapter before asking for page 1, so the first
                // page lands on an empty list; finishRefresh runs as soon as the request is sent,
                // not when data arrives.
                refreshLayout.resetNoMoreData();
                pageNo=1;
                mRadioAdapter.getMyLiveList().clear();
                mRadioAdapter.notifyDataSetChanged();
                imp.loading(pageNo,pageSize);
                refreshLayout.finishRefresh();
            }
        });
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Example: with a total of 25 and 20 rows loaded, 20 < 25, so page 3 is requested;
                // with 25 loaded the footer shows no more data. Before any response newsList is
                // null, so load-more ends at once.
                int size = mRadioAdapter.getMyLiveList().size();
                if (!UIUtils.isEmpty(newsList)){
                    if (size<newsList.getTotal()){
                        pageNo++;
                        imp.loading(pageNo,pageSize);
                        refreshLayout.finishLoadmore();
                    }else {
                        refreshLayout.finishLoadmoreWithNoMoreData();
                    }
                }else {
                    refreshLayout.finishLoadmoreWithNoMoreData();
                }

            }
        });
        // The adapter is created in initListView, which initEveryView calls before this method.
        mRadioAdapter.setOnItemClickListener(this);
    }

    private void initTitle() {
        tv_title.setText("我的收藏");
        tv_right.setText("编辑");
        tv_right.setVisibility(View.VISIBLE);
    }

    private void initListView() {
        mRadioAdapter = new MyFavoriteLVAdapter(this);
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        lv_sc.setLayoutManager(layoutManager);
        DividerItemDecoration decoration=new DividerItemDecoration(this,DividerItemDecoration.VERTICAL);
        lv_sc.addItemDecoration(decoration);
        lv_sc.setAdapter(mRadioAdapter);
        ArrayList<InfoDataBean> arrayList = new ArrayList<>();
        arrayList.clear();
        // The adapter starts with an empty list; rows come later through notifyData.
        mRadioAdapter.notifyAdapter(arrayList,false);
    }

    @OnClick({R.id.tv_myfavorite_delete,R.id.tool_bar_iv,R.id.tool_bar_title_right,R.id.check_myfavorite_all})
    public void onViewClink(View view){
        switch (view.getId()){
            case R.id.tool_bar_iv:
                finish();
                break;
            case R.id.tool_bar_title_right:
                updataEditMode();
                break;
            case R.id.check_myfavorite_all:
                selectAllMain();
                break;
            case R.id.tv_myfavorite_delete:
                deleteVideo();
                break;
        }
    }

    /**
     * 改变编辑模式的样式
     */
    private void updataEditMode() {
        // Entering edit mode shows the bottom bar. Leaving it hides the bar and clears every
        // selection, so no old choice carries into the next edit session.
        mEditMode = mEditMode == MYLIVE_MODE_CHECK ? MYLIVE_MODE_EDIT : MYLIVE_MODE_CHECK;
        if (mEditMode == MYLIVE_MODE_EDIT) {
            tv_right.setText("取消");
            rl_buttom.setVisibility(View.VISIBLE);
            editorStatus = true;
        } else {
            tv_right.setText("编辑");
            rl_buttom.setVisibility(View.GONE);
            editorStatus = false;
            clearAll();
        }
        mRadioAdapter.setEditMode(mEditMode);
    }
    private void clearAll() {
        for (int i = 0; i < mRadioAdapter.getMyLiveList().size(); i++) {
            InfoDataBean mList = mRadioAdapter.getMyLiveList().get(i);
            mList.setSelect(false);
        }
        // The counter and checkbox are reset together with the item flags so all three stay
        // consistent.
        isSelectAll = false;
        index=0;
        check_all.setChecked(false);
    }
    /**
     * 全选或取消全选
     */
    private void selectAllMain() {
        if (mRadioAdapter==null)return;
        if (!isSelectAll){
            for (int i = 0; i < mRadioAdapter.getMyLiveList().size(); i++) {
                InfoDataBean mList = mRadioAdapter.getMyLiveList().get(i);
                mList.setSelect(true);
            }
            // Select-all sets index to the list size, so with 7 rows the delete dialog asks about
            // 7 items.
            index=mRadioAdapter.getMyLiveList().size();
            isSelectAll=true;
        }else {
            for (int i = 0; i < mRadioAdapter.getMyLiveList().size(); i++) {
                InfoDataBean mList = mRadioAdapter.getMyLiveList().get(i);
                mList.setSelect(false);
            }
            index=0;
            isSelectAll=false;
        }

        mRadioAdapter.notifyDataSetChanged();
    }
    private void deleteVideo() {
        // With nothing selected, no dialog opens.
        if (index==0)return;
        final AlertDialog builder = new AlertDialog.Builder(this).create();
        // The dialog is shown before its window content is replaced because AlertDialog builds its
        // own layout on first show; setting the content view afterwards puts pop_sure_item in its
        // place.
        builder.show();
        if (builder.getWindow() == null)return;
        Window window=builder.getWindow();
        window.setContentView(R.layout.pop_sure_item);
        TextView tv_msg = (TextView) builder.findViewById(R.id.tv_msg);
        Button btn_cancle= (Button)builder.findViewById(R.id.btn_cancle);
        Button btn_sure=(Button)builder.findViewById(R.id.btn_sure);
        if (tv_msg==null|| btn_cancle==null || btn_sure==null)return;
        // The message uses singular wording for one item and includes the count otherwise.
        if (index==1){
            tv_msg.setText("删除后不可恢复，是否删除该条目？");
        }else {
            tv_msg.setText("删除后不可恢复，是否删除这"+index+"个条目？");
        }

        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int size = mRadioAdapter.getMyLiveList().size();
                String id="";
                // Walks from the last row to the first so a removal never shifts rows not yet
                // visited. Example: with rows A, B, C and A and C selected, it visits C, B, A,
                // builds the ids as "C,A," with a trailing comma, and lowers index by 2.
                for (int i = size; i>0 ; i--) {
                    InfoDataBean infoDataBean = mRadioAdapter.getMyLiveList().get(i-1);
                    if (infoDataBean.isSelect()){
                        mRadioAdapter.getMyLiveList().remove(infoDataBean);
                        id=id+infoDataBean.getNewsId()+",";
                        index--;
                    }
                }
                // If no rows are left, edit mode is closed and the empty view replaces the list.
                if (mRadioAdapter.getMyLiveList().size()==0){
                    updataEditMode();
                    lv_sc.setVisibility(View.GONE);
                    mEmptyView.setVisibility(View.VISIBLE);
                }
                // Remaining rows are cleared and pageNo is reset to 1 before the delete request
                // goes to the presenter.
                mRadioAdapter.getMyLiveList().clear();
                mRadioAdapter.notifyDataSetChanged();
                pageNo = 1;
                imp.loadDelelte(getDataJson(id));
                builder.dismiss();
            }
        });
    }

    @Override
    public void onItemClickListener(int position, List<InfoDataBean> data) {
        // In edit mode a tap toggles the row and keeps index in step; reaching data.size()
        // selections ticks select-all, and any deselection unticks it.
        if (editorStatus){
            InfoDataBean mList = data.get(position);
            if (!mList.isSelect()){
                index++;
                mList.setSelect(true);
                if (index==data.size()){
                    isSelectAll=true;
                    check_all.setChecked(true);
                }
            }else {
                mList.setSelect(false);
                index--;
                isSelectAll=false;
                check_all.setChecked(false);
            }

            mRadioAdapter.notifyDataSetChanged();
        }else {
            InfoDataBean infoDataBean = data.get(position);
            // Outside edit mode a tap opens a detail screen. resultType "2" goes to
            // ZCFGInfomationDelActivity with the id and the like count as a string; any other or
            // missing type goes to InfomationDelActivity with the news id.
            if (!UIUtils.isEmpty(infoDataBean)&&!UIUtils.isEmpty(infoDataBean.getResultType())&&infoDataBean.getResultType().equals("2")){
                Intent intent = new Intent(this, ZCFGInfomationDelActivity.class);
                intent.putExtra("zcfg_id",infoDataBean.getNewsId());
                intent.putExtra("zcfg_dz",infoDataBean.getLikeNums() + "");
                startActivity(intent);
            }else {
                Intent intent = new Intent(this, InfomationDelActivity.class);
                intent.putExtra("news_id",infoDataBean.getNewsId());
                intent.putExtra("type","新闻详情");
                startActivity(intent);
            }
        }
    }

    /**
     * Clicks are handled in onViewClink; this override does nothing.
     */
    @Override
    public void onClick(View view) {

    }
    public void notifyData(NewsFavoriteList newsList){
        setState(LoadingPager.LoadResult.success);
        this.newsList=newsList;
        List<InfoDataBean> infos = newsList.getData();
        List<InfoDataBean> myLiveList = mRadioAdapter.getMyLiveList();
        // An empty page keeps the list visible when earlier pages already filled it, for example
        // an empty page 3 after 20 rows; only with no rows at all is the empty view shown.
        if (UIUtils.isEmpty(infos)){
            if (mRadioAdapter!=null){
                if (UIUtils.isEmpty(myLiveList)){
                    lv_sc.setVisibility(View.GONE);
                    mEmptyView.setVisibility(View.VISIBLE);
                }else {
                    lv_sc.setVisibility(View.VISIBLE);
                    mEmptyView.setVisibility(View.GONE);
                }
            }
        }else {
            lv_sc.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
            // Non-empty pages go to the adapter with the flag true, while initListView passes
            // false for its empty start.
            mRadioAdapter.notifyAdapter(infos,true);
        }

    }

    /**
     * Builds the delete request body from the user name and id saved in preferences (empty strings
     * if absent), the comma-separated ids and a fixed type "2". Gson writes a HashMap, so key
     * order in the JSON is not fixed.
     */
    private String getDataJson(String id){
        String name = PrefUtils.getprefUtils().getString("user_name", "");
        String userId =  PrefUtils.getprefUtils().getString("user_id","");

        Map<String,Object> map=new HashMap<>();
        map.put("userId",userId);
        map.put("userName",name);
        map.put("newsIds",id);
        map.put("type","2");

        Gson gson=new Gson();
        return gson.toJson(map);
    }

    @Override
    protected int getSuccessView() {
        return R.layout.activity_myfavorite;
    }
}
