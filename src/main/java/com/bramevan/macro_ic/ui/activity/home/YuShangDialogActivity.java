/*
 * A full-width dialog activity pinned to the bottom of the screen shows two grids: the entity's
 * default list and its hidden list, both fetched for the "mid" intent extra. getData asks the
 * presenter for the menu, and getRecommendMenu builds both adapters from the result it is given.
 * Removing an item in the first grid hands that item to the second grid's adapter. The activity is
 * registered with EventBus from initView until onDestroy, so a HomeIconEntity event reloads the
 * menu, and the close icon posts a YSEvent before finishing.
 */
package com.bramevan.macro_ic.ui.activity.home;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.adapter.YuGridMyAdapter;
import com.bramevan.macro_ic.adapter.YuGridTuiAdapter;
import com.bramevan.macro_ic.base.BaseTypeActivity;
import com.bramevan.macro_ic.bean.HomeIconEntity;
import com.bramevan.macro_ic.bean.YSEvent;
import com.bramevan.macro_ic.bean.YuShangEntity;
import com.bramevan.macro_ic.presenter.home.YuShangPresenterImp;
import com.bramevan.macro_ic.ui.view.MyGridView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.dialog_yes_chuang)
public class YuShangDialogActivity extends BaseTypeActivity implements View.OnClickListener {

    protected MyGridView mGridMy;
    protected MyGridView mGridTui;
    protected TextView btEdit;
    protected ImageView ivDel;
    /**
     * Menu key read from the intent in getData; it goes to every presenter request and to both
     * adapters.
     */
    private String mid;

    private YuShangEntity yuShangEntity;
    private YuGridMyAdapter yuGridMyAdapter;
    private YuGridTuiAdapter yuGridTuiAdapter;
    private boolean isSaveEdit = true;  //下次点击是否进入编辑状态
    private boolean isEdit = false;  //是否点击了编辑,默认未点击

    private YuShangPresenterImp yuShangPresenterImp;


    @Override
    public void initView() {
        mGridMy = (MyGridView) findViewById(R.id.mGridMy);
        mGridTui = (MyGridView) findViewById(R.id.mGridTui);
        btEdit = (TextView) findViewById(R.id.bt_edit);
        ivDel = (ImageView) findViewById(R.id.iv_del);
        btEdit.setOnClickListener(this);
        ivDel.setOnClickListener(this);

        // Needed for onEvent to receive HomeIconEntity; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        //设置对话框宽高
        WindowManager wm = this.getWindowManager();
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Full display width plus the bottom gravity below makes the window span the bottom edge.
        wl.width = wm.getDefaultDisplay().getWidth();
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        window.setGravity(Gravity.BOTTOM);
        // Touches outside the window do not close it, so the close icon is the only way out shown
        // here.
        setFinishOnTouchOutside(false);

    }

    @Override
    public void getData() {
        Intent intent = getIntent();
        mid = intent.getStringExtra("mid");
        //请求接口
        yuShangPresenterImp = new YuShangPresenterImp(this);
        yuShangPresenterImp.getRecommendMenu(mid);

    }

    /**
     * Each call builds new adapters for both grids, so a reload from onEvent replaces whatever the
     * grids held before.
     */
    public void getRecommendMenu(YuShangEntity yuShangEntity) {
        this.yuShangEntity = yuShangEntity;

        yuGridMyAdapter = new YuGridMyAdapter(this, yuShangEntity.getDefaultList(), mid);
        mGridMy.setAdapter(yuGridMyAdapter);
        // The hidden-list adapter also gets the first grid's adapter.
        yuGridTuiAdapter = new YuGridTuiAdapter(this, yuShangEntity.getHideList(), yuGridMyAdapter, mid);
        mGridTui.setAdapter(yuGridTuiAdapter);

        //删除
        yuGridMyAdapter.setOnOperationListener(new YuGridMyAdapter.OnOperationListener() {
            @Override
            public void onOperation(Object bean) {
                yuGridTuiAdapter.addDefaultListBean((YuShangEntity.DefaultListBean) bean);
            }
        });

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_del) {
            EventBus.getDefault().post(new YSEvent());
            finish();
        } else if (v.getId() == R.id.bt_edit) {
            // Until the first menu response arrives there is no adapter, and edit clicks are
            // ignored.
            if (yuGridMyAdapter == null) {
                return;
            }
            // isSaveEdit stays the opposite of isEdit: the first click sets isEdit true, the
            // second sets it false, and so on.
            if (isSaveEdit) {
                isEdit = true;
                btEdit.setText("完成");
            } else {
                isEdit = false;
                btEdit.setText("编辑");
            }
            yuGridMyAdapter.setIsEdit(isEdit);
            isSaveEdit = !isSaveEdit; //每次点击都会变化一次状态
        }
    }


    /**
     * 收到首页图标变化后重新加载菜单
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeIconEntity mHomeIconEntity) {
        // A null event does not trigger a reload; the reload uses the mid captured in getData.
        if (mHomeIconEntity != null) {
            yuShangPresenterImp.getRecommendMenu(mid);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
