/*
 * Popup with three linked wheels for picking a province, a city in it and a district in that city.
 * The data comes from the provinces.json asset, and the three names go to an optional listener on
 * confirm. initData fills a province list, a province-to-cities map and a
 * province-plus-city-to-districts map, then loads the first wheel. updateCities refills the second
 * wheel from the current province; updateAreas refills the third from the current city. onChanged
 * repeats that cascade from whichever wheel moved, so the current names track the wheels. The
 * popup is sized to a quarter of screen height and dims the host window while shown through
 * showAsDropDown.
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

import com.google.gson.reflect.TypeToken;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.bean.CityInfo;
import com.bramevan.macro_ic.utils.AssetsUtils;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.wheelview.ArrayWheelAdapter;
import com.bramevan.macro_ic.wheelview.OnWheelChangedListener;
import com.bramevan.macro_ic.wheelview.WheelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityPopWindow extends PopupWindow implements
        View.OnClickListener, OnWheelChangedListener {
    private Activity mActivity;
    private Window window;
    private float alphaOld;
    private TextView item_no, item_yes;
    /**
     * Wheel 1 holds provinces, wheel 2 the cities of the current province, and wheel 3 the
     * districts of the current city.
     */
    private WheelView item_wheelview_1, item_wheelview_2, item_wheelview_3;
    /**
     * 所有省
     */
    private List<String> mProvinceModelList = new ArrayList<>();
    /**
     * key - 省 value - 市
     */
    private Map<String, String[]> mCitisDatasMap = new HashMap<>();
    /**
     * key - 省和市 values - 区
     */
    protected Map<String, String[]> mDistrictDatasMap = new HashMap<>();


    /**
     * 当前省的名称
     */
    private String mCurrentProviceName;
    /**
     * 当前市的名称
     */
    private String mCurrentCityName;
    /**
     * 当前区的名称
     */
    private String mCurrentDistrictName;
    /**
     * Province names in list order; wheel 1's index maps straight into this array.
     */
    private String[] pro;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_no:
                dismiss();
                break;

            case R.id.item_yes:
                if (mMyCityPopWindowInterface != null) {
                    mMyCityPopWindowInterface.onpopChoiceClickListener(mCurrentProviceName,mCurrentCityName,mCurrentDistrictName);
                }
                dismiss();
                break;
        }
    }

    public CityPopWindow(Context context) {
        super(context);
        // The context must be an Activity, or this cast throws.
        this.mActivity = (Activity) context;
        init();

    }


    private void init() {

        View view = View.inflate(mActivity, R.layout.item_popwindou_city,
                null);
        setContentView(view);

        setBackgroundDrawable(new ColorDrawable());
        // 设置可以获得焦点
        setFocusable(true);
        // 设置弹窗外可点击
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        WindowManager mWindowManager = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        mWindowManager.getDefaultDisplay().getSize(size);
        // Example: a 1920 px tall display gives a 480 px popup.
        setHeight(1*size.y / 4);
        // 设置弹窗出现和消失的动画
        setAnimationStyle(R.style.main_menu_animstyle);
        window = mActivity.getWindow();

        // Saved before any dimming so dismiss can restore it.
        alphaOld = window.getAttributes().alpha;
        initView(view);

    }

    private void initView(View view) {
        item_no = view.findViewById(R.id.item_no);
        item_yes = view.findViewById(R.id.item_yes);
        item_wheelview_1 = view.findViewById(R.id.item_wheelview_1);
        item_wheelview_2 = view.findViewById(R.id.item_wheelview_2);
        item_wheelview_3 = view.findViewById(R.id.item_wheelview_3);

        item_no.setOnClickListener(this);
        item_yes.setOnClickListener(this);

        item_wheelview_1.addChangingListener(this);
        item_wheelview_2.addChangingListener(this);
        item_wheelview_3.addChangingListener(this);
        // Runs last, after all three wheels are found, because initData sets their adapters and
        // reads their positions.
        initData();
    }
    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 0.3f;
        window.setAttributes(params);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alphaOld;
        window.setAttributes(params);
    }

    /**
     * 解析省市区的json数据
     */
    private void initData() {
        // Each parsed CityInfo gives a province name, its cities, and each city's list of area
        // names.
        List<CityInfo> mList = JsonUtil.parseJsonToList(AssetsUtils.getJson("provinces.json"), new TypeToken<List<CityInfo>>() {}.getType());
        for (int i = 0; i < mList.size(); i++) {
            String pro = mList.get(i).getName();
            mProvinceModelList.add(pro);
            List<CityInfo.CityBean> cityBeanList = mList.get(i).getCity();
            // One array per province, filled in city order and stored under the province name.
            String[] cityName=new String[cityBeanList.size()];
            for (int j = 0; j < cityBeanList.size(); j++) {
                String city=cityBeanList.get(j).getName();
                cityName[j]=city;
                mCitisDatasMap.put(pro, cityName);
                List<String> areaslist = cityBeanList.get(j).getArea();
                // Copies the city's area list into an array, since the wheel adapter takes arrays.
                String[] area=new String[areaslist.size()];
                for (int j1 = 0; j1 < areaslist.size(); j1++) {
                    area[j1]=areaslist.get(j1);
                }
                // Districts are keyed by province and city together, so a city name repeated in
                // another province keeps its own district list.
                mDistrictDatasMap.put(districtKey(pro, city), area);
            }
        }
        // Converts the province list to an array for the wheel adapter and for index lookups in
        // updateCities.
        pro=new String[mProvinceModelList.size()];
        for (int p = 0; p < mProvinceModelList.size(); p++) {
            String provins=mProvinceModelList.get(p);
            pro[p]=provins;
        }
        item_wheelview_1.setViewAdapter(new ArrayWheelAdapter<String>(mActivity, pro));
        item_wheelview_1.setVisibleItems(7);
        item_wheelview_2.setVisibleItems(7);
        item_wheelview_3.setVisibleItems(7);
        // The order matters: updateAreas reads mCurrentProviceName, which updateCities sets.
        updateCities();
        updateAreas();
    }

    /**
     * 根据当前的省，更新市WheelView的信息
     */
    private void updateCities() {
         // Example: with wheel 1 at index 2, pro[2] becomes the current province; its cities fill
         // wheel 2, which resets to the first city.
         int pCurrent = item_wheelview_1.getCurrentItem();
        mCurrentProviceName = pro[pCurrent];
        String[] cities = mCitisDatasMap.get(mCurrentProviceName);
        if (cities == null) {
            // A province with no city entry still gives wheel 2 one blank row instead of a null
            // adapter.
            cities = new String[] { "" };
        }
        item_wheelview_2.setViewAdapter(new ArrayWheelAdapter<String>(mActivity, cities));
        // Resetting to 0 keeps wheel 2's index inside the new, possibly shorter, list that
        // updateAreas reads next.
        item_wheelview_2.setCurrentItem(0);
    }

    /**
     * 根据当前的市，更新区WheelView的信息
     */
    private void updateAreas() {
        // Reads wheel 2's index against the current province's cities; right after updateCities
        // this is 0.
        int pCurrent = item_wheelview_2.getCurrentItem();
        String[] cities = mCitisDatasMap.get(mCurrentProviceName);
        mCurrentCityName = cities == null ? "" : cities[pCurrent];
        String[] areas = mDistrictDatasMap.get(districtKey(mCurrentProviceName, mCurrentCityName));
        // A city with no district list gets an empty array, so wheel 3 shows nothing and the
        // district name becomes empty.
        if (areas == null) {
            areas = new String[0];
        }

        item_wheelview_3.setViewAdapter(new ArrayWheelAdapter<String>(mActivity, areas));
        item_wheelview_3.setCurrentItem(0);
        if(areas!=null&&areas.length!=0){
            // After the reset above this is always the first district of the new city.
            mCurrentDistrictName = areas[item_wheelview_3.getCurrentItem()];
        }else {
            mCurrentDistrictName="";
        }
    }


    @Override
    public void onChanged(WheelView wheelView, int oldValue, int newValue) {
        // A province change refreshes both lower wheels; a city change refreshes only districts; a
        // district change just reads the new district name.
        if(wheelView==item_wheelview_1){
        updateCities();
        updateAreas();
    } else if(wheelView==item_wheelview_2){
        updateAreas();
    } else if(wheelView==item_wheelview_3){
         // newValue indexes the district list of the current province and city, which is the list
         // wheel 3 is showing.
         mCurrentDistrictName = mDistrictDatasMap.get(districtKey(mCurrentProviceName, mCurrentCityName))[newValue];
    }
    }

    /**
     * Example: province A and city B give the key "A" + newline + "B". Both the stores in initData
     * and every lookup build keys through this method, so they match.
     */
    private static String districtKey(String province, String city) {
        return province + "\n" + city;
    }

    /**
     * Optional; if null, confirm only closes the popup.
     */
    public MyCityPopWindowInterface mMyCityPopWindowInterface;

    public void setmMyCityPopWindowInterface(MyCityPopWindowInterface mMyCityPopWindowInterface) {
        this.mMyCityPopWindowInterface = mMyCityPopWindowInterface;
    }

    public interface MyCityPopWindowInterface {
        void onpopChoiceClickListener(String province,String city,String district);
    }
}
