/*
 * A popup for picking a province on the first wheel and one of its cities on the second, reporting
 * the pair through MyCityPopWindowInterface. The constructor runs init, initView and initData in
 * that order: window setup, then view lookup and listeners, then adapters. Turning the first wheel
 * rebuilds the second wheel's list from mCitisDatasMap. showAsDropDown dims the host activity, and
 * dismiss restores the alpha saved in init.
 */
package com.bramevan.macro_ic.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.wheelview.ArrayWheelAdapter;
import com.bramevan.macro_ic.wheelview.OnWheelChangedListener;
import com.bramevan.macro_ic.wheelview.WheelView;

import java.util.Map;

/**
 * 两级别的省市选择
 */
public class TwoCityPopWindow extends PopupWindow implements View.OnClickListener, OnWheelChangedListener {
    private Activity mActivity;
    private TextView item_no;
    private TextView item_yes;
    private WheelView item_wheelview_1;
    private WheelView item_wheelview_2;

    private String[] proviceNames;
    private Map<String, String[]> mCitisDatasMap;
    private String[] mCurrentCities;      //保存当前省份的城市名
    private String mCurrentProviceName;   //保存当前选中省份
    private String mCurrentCityName;      //保存当前选中城市

    //    添加按钮监听接口
    public MyCityPopWindowInterface mMyCityPopWindowInterface;
    private float alphaOld;
    private Window window;

    public TwoCityPopWindow(Context context, String[] proviceNames, Map<String, String[]> mCitisDatasMap) {
        super(context);
        // The context must be an Activity, because its window is dimmed and its window service is
        // read; any other Context fails this cast.
        mActivity = (Activity) context;
        this.proviceNames = proviceNames;
        this.mCitisDatasMap = mCitisDatasMap;
        init();
    }

    private void init() {
        View view = View.inflate(mActivity, R.layout.item_popwindou_city_two, null);
        setContentView(view);
        setBackgroundDrawable(new ColorDrawable());
        //设置宽高
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        WindowManager wm = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);

        Point point = new Point();

        wm.getDefaultDisplay().getSize(point);
        int screenHeight = point.y;
        // Height is a quarter of the display height: a 1920 px tall display gives a 480 px popup,
        // while the width fills the parent.
        setHeight(screenHeight / 4);
        //可获得焦点
        setFocusable(true);
        //外部可点击
        setOutsideTouchable(true);
        //设置动画
        setAnimationStyle(R.style.main_menu_animstyle);

        //记录原始透明度，用于实现背景变暗效果
        window = mActivity.getWindow();
        WindowManager.LayoutParams lp   = window.getAttributes();
        // Saved before any dimming so that dismiss can put back the window's own alpha rather than
        // assume 1.0.
        alphaOld = lp.alpha;
        initView(view);
    }

    private void initView(View view) {
        item_no = view.findViewById(R.id.item_no);
        item_yes = view.findViewById(R.id.item_yes);
        item_wheelview_1 = view.findViewById(R.id.item_wheelview_1);
        item_wheelview_2 = view.findViewById(R.id.item_wheelview_2);

        item_no.setOnClickListener(this);
        item_yes.setOnClickListener(this);
        item_wheelview_1.addChangingListener(this);
        item_wheelview_2.addChangingListener(this);
        initData();
    }

    private void initData() {
        //设置省份滚轮适配器
        item_wheelview_1.setViewAdapter(new ArrayWheelAdapter<>(mActivity, proviceNames));
        item_wheelview_1.setVisibleItems(7);
        item_wheelview_2.setVisibleItems(7);
        // Fills the second wheel once from whichever province the first wheel starts on, so both
        // wheels have data before any scroll.
        updateCities();
    }


    /**
     * 更新第二级 滚轮
     */
    private void updateCities() {
        //动态的获取当前省份名
        int pCurrent = item_wheelview_1.getCurrentItem();
        // proviceNames must not be empty, because the wheel index is used directly as the array
        // index.
        mCurrentProviceName = proviceNames[pCurrent];
        mCurrentCities = mCitisDatasMap.get(mCurrentProviceName);
        if (mCurrentCities == null) {
            // A province with no entry in the map gets a single blank city, so the wheel has one
            // row, index 0 in onClick stays in range, and the reported city name is empty.
            mCurrentCities = new String[]{""};
        }

        //给第二级 滚轮设置适配器
        item_wheelview_2.setViewAdapter(new ArrayWheelAdapter<>(mActivity, mCurrentCities));
        // Reset to the first city because the old index may be past the end of the new, shorter
        // list.
        item_wheelview_2.setCurrentItem(0);
    }

    /**
     * @param wheel    the wheel view whose state has changed
     * @param oldValue the old value of current item
     * @param newValue the new value of current item
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Only the province wheel triggers work; moves on the city wheel are read later, when
        // confirm is pressed.
        if (wheel == item_wheelview_1) {
            updateCities();
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        WindowManager.LayoutParams lp   = window.getAttributes();
        // Dims the activity behind the popup to 30% alpha.
        lp.alpha = 0.3f;     // 0.0 完全透明，1.0完全不透明
        window.setAttributes(lp);
    }

    @Override
    public void dismiss() {
        super.dismiss();

        WindowManager.LayoutParams lp   = window.getAttributes();
        // Every dismissal, including the cancel and confirm buttons, brings the window back to the
        // alpha recorded in init.
        lp.alpha = alphaOld;
        window.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_no:
                dismiss();
                break;
            case R.id.item_yes:
                int pos = item_wheelview_2.getCurrentItem();
                // The position stays in range because updateCities gives the city wheel an adapter
                // over this same array.
                String city = mCurrentCities[pos];
                mCurrentCityName = city;
                // The listener is optional; without one the popup just closes.
                if (null != mMyCityPopWindowInterface) {
                    mMyCityPopWindowInterface.onpopChoiceClickListener(mCurrentProviceName, city);
                }
                dismiss();
                break;
        }
    }

    public interface MyCityPopWindowInterface {
        void onpopChoiceClickListener(String provinceName, String cityName);
    }

    public void setmMyCityPopWindowInterface(MyCityPopWindowInterface mMyCityPopWindowInterface) {
        this.mMyCityPopWindowInterface = mMyCityPopWindowInterface;
    }
}
