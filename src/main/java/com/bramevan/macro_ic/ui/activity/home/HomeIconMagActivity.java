/*
 * Displays two grids of menu icons built from a YuShangEntity fetched through
 * HomeFragmentPresenterImp, and switches between a browse mode and an edit mode. getRecommendMenu
 * stores the entity, and setTab builds one adapter for its default list and one for its hidden
 * list. The first adapter's operation callback adds the reported item to the second. The edit
 * button only toggles modes when a user_id is stored in preferences; otherwise it opens
 * LoginActivity. EventBus registration in loadData is paired with unregistration in onDestroy.
 */
package com.bramevan.macro_ic.ui.activity.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.adapter.GridImgTextAllAdapter;
import com.bramevan.macro_ic.adapter.GridImgTextOptionAdapter;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.HomeIconEntity;
import com.bramevan.macro_ic.bean.YuShangEntity;
import com.bramevan.macro_ic.presenter.home.HomeFragmentPresenterImp;
import com.bramevan.macro_ic.ui.activity.mine.LoginActivity;
import com.bramevan.macro_ic.ui.view.MyGridView;
import com.bramevan.macro_ic.utils.PrefUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeIconMagActivity extends BaseActivity {


    protected TextView btEdit;
    protected MyGridView gridAll;
    protected MyGridView gridTj;
    protected TextView tvTitle;
    private GridImgTextAllAdapter imgTextAdapterAll;
    private GridImgTextOptionAdapter imgTextAdapterTui;
    private YuShangEntity menuEntities;
    /**
     * true means the next edit press enters edit mode; isEdit holds the mode currently shown.
     */
    private boolean isSaveEdit = true;
    private boolean isEdit = false;
    private HomeFragmentPresenterImp homeFragmentPresenterImp;
    ImageView ivRight;
    TextView barTitle;


    @Override
    protected int getSuccessView() {
        return R.layout.activity_home_icon_mag;
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        barTitle.setText("所有频道");
    }

    @Override
    protected void loadData() {
        // Registration happens here, not at creation, and is matched by unregister in onDestroy.
        EventBus.getDefault().register(this);
        homeFragmentPresenterImp = new HomeFragmentPresenterImp(this);
        homeFragmentPresenterImp.getRecommendMenu("-1");
    }

    public void onViewClink(View view) {
        switch (view.getId()){
            case R.id.tool_bar_iv:
                finish();
                break;
            case R.id.bt_edit:
                // A missing or empty user_id sends the user to LoginActivity instead of toggling
                // the mode.
                if(!TextUtils.isEmpty(PrefUtils.getprefUtils().getString("user_id",""))){
                    if (isSaveEdit) {
                        btEdit.setText("完成");
                        isEdit = true;
                        // setTab replaces both adapters with new ones built from the stored
                        // entity; the new all-grid adapter then receives the edit flag at the end
                        // of this branch.
                        setTab(menuEntities);
                        barTitle.setText("我的频道编辑");
                    } else {
                        btEdit.setText("编辑");
                        isEdit = false;
                        setTab(menuEntities);
                        barTitle.setText("所有频道");
                    }
                    imgTextAdapterAll.setIsEdit(isEdit);
                    // Flipped only after a successful toggle, so the button alternates between
                    // entering and leaving edit mode.
                    isSaveEdit = !isSaveEdit;
                }else{
                    Intent intent = new Intent();
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeIconEntity homeIcon) {
    }

    public void getRecommendMenu(YuShangEntity menuEntities) {
        // Stores the entity so that later mode toggles can rebuild the grids from it.
        setState(LoadingPager.LoadResult.success);
        this.menuEntities = menuEntities;
        setTab(menuEntities);
    }

    private void setTab(YuShangEntity menuEntities) {
        imgTextAdapterAll = new GridImgTextAllAdapter(this, menuEntities.getDefaultList());
        gridAll.setAdapter(imgTextAdapterAll);
        // The option adapter is given the all-grid adapter so the two can act on each other's
        // items.
        imgTextAdapterTui = new GridImgTextOptionAdapter(this, menuEntities.getHideList(),imgTextAdapterAll);
        gridTj.setAdapter(imgTextAdapterTui);
        if(imgTextAdapterAll != null){
            imgTextAdapterAll.setOnOperationListener(new GridImgTextAllAdapter.OnOperationListener() {
                @Override
                public void onOperation(Object o) {
                    // Whatever object the all-grid adapter reports is cast to DefaultListBean; any
                    // other type would throw ClassCastException here.
                    imgTextAdapterTui.addDefaultListBean((YuShangEntity.DefaultListBean)o);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {

    }

}
