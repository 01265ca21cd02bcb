/*
 * Runs a three-level province, city and district picker built from the bundled "provinces.json"
 * asset, while an AMap location client fills in the current district. A 4-column grid shows the
 * provinces. Each tap replaces the grid's adapter with the next level's list and writes the choice
 * so far to SharedCacheUtils under "AREA" and "INDEX". Picking a district posts its name as a
 * String on EventBus and closes the screen. getData relies on the views found in initView, and the
 * click handlers read the index-aligned option lists that initJsonData fills.
 */
package com.bramevan.macro_ic.ui.activity.circle;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.adapter.CityTextAdapter;
import com.bramevan.macro_ic.adapter.ProductAdapter;
import com.bramevan.macro_ic.base.BaseTypeActivity;
import com.bramevan.macro_ic.bean.JsonBean;
import com.bramevan.macro_ic.utils.AssetsUtils;
import com.bramevan.macro_ic.utils.SharedCacheUtils;
import com.bramevan.macro_ic.utils.XPermissionUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.activity_area)
public class AreaActivity extends BaseTypeActivity implements AMapLocationListener, View.OnClickListener {
    protected TextView tvArea;
    protected ImageView ivResh;
    protected TextView tvProvince;
    protected View vProvince;
    protected TextView tvCity;
    protected View vCity;
    protected LinearLayout llCity;
    protected TextView tvAreaChoice;
    protected LinearLayout llAreaChoice;
    protected RecyclerView mRecycleView;

    public AMapLocationClient mLocationClient = null;
    /**
     * Province beans parsed from the asset; index p here matches index p in options2Items and
     * options3Items.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    /**
     * Per province, the city names in asset order, read as options2Items.get(province).get(city).
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Per province and per city, the district names; filled in the same loop as options2Items, so
     * the two stay index-aligned.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    @Override
    public void initView() {
        tvArea = (TextView) findViewById(R.id.tv_area);
        ivResh = (ImageView) findViewById(R.id.iv_resh);
        tvProvince = (TextView) findViewById(R.id.tv_province);
        vProvince = findViewById(R.id.v_province);
        tvCity = (TextView) findViewById(R.id.tv_city);
        vCity = findViewById(R.id.v_city);
        llCity = (LinearLayout) findViewById(R.id.ll_city);
        tvAreaChoice = (TextView) findViewById(R.id.tv_area_choice);
        llAreaChoice = (LinearLayout) findViewById(R.id.ll_area_choice);
        mRecycleView = (RecyclerView) findViewById(R.id.mRecycleView);
        // One grid serves all three levels; only its adapter is swapped as the user goes deeper.
        mRecycleView.setLayoutManager(new GridLayoutManager(this, 4));
        String[] insPermission = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // Only when initPermission returns false and fine location is already granted is
        // isPermission called, for fine location alone.
        if (!XPermissionUtil.initPermission(this, insPermission)) {
            if ((ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                String[] Permissions = {Manifest.permission.ACCESS_FINE_LOCATION};
                XPermissionUtil.isPermission(this, Permissions, "定位权限");
            }
        }
        // Paired with unregister in onDestroy; EventBus refuses to register a class with no
        // @Subscribe method, which the empty onEventString supplies.
        EventBus.getDefault().register(this);
    }

    @Override
    public void getData() {
        //初始化定位
        mLocationClient = new AMapLocationClient(this);
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //开始定位
        mLocationClient.startLocation();
        // The listener is attached only after mLocationClient exists, so a refresh tap cannot
        // reach startLocation on a null client.
        ivResh.setOnClickListener(this);
        initJsonData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_resh:
                // Restarts positioning; onLocationChanged stops it again after the next successful
                // fix.
                mLocationClient.startLocation();
                break;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapProvinceCityList) {
        if (null != aMapProvinceCityList) {
            // An AMap error code of 0 marks a successful fix; failed or null results leave tvArea
            // unchanged.
            if (aMapProvinceCityList.getErrorCode() == 0) {
                // 定位成功回调信息，设置相关消息

                if (aMapProvinceCityList.getErrorCode() == 0) {
                    tvArea.setText(aMapProvinceCityList.getDistrict());
                    // Stopping after the first good fix makes each start a one-shot lookup.
                    mLocationClient.stopLocation();
                }
            }
        }
    }

    //读取本地省市区的json
    private void initJsonData() {
        //  获取json数据
        String JsonData = AssetsUtils.getJson("provinces.json");
        //  转成json对象
        ArrayList<JsonBean> jsonBean = parseData(JsonData);

        /*添加省份数据*/
        options1Items = jsonBean;

        // The adapter is created before options2Items and options3Items are filled below; that
        // works because the click handlers read them only on a tap, after this method has
        // returned.
        ProductAdapter productAdapter = new ProductAdapter(jsonBean);
        //添加省份
        mRecycleView.setAdapter(productAdapter);
        Log.i("ppp", "initJsonData: " + new Gson().toJson(jsonBean));
        productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tvProvince.setText(options1Items.get(position).getPickerViewText());

                // position picks the province's city list because all three option lists were
                // built in jsonBean order.
                CityTextAdapter cityTextAdapter = new CityTextAdapter(options2Items.get(position));

                //添加地市
                mRecycleView.setAdapter(cityTextAdapter);

                // At province level both keys hold the province name. With province A, city B and
                // district C, AREA goes A, AB, ABC and INDEX goes A, B, C across the three taps.
                SharedCacheUtils.put("AREA", tvProvince.getText().toString());
                SharedCacheUtils.put("INDEX", tvProvince.getText().toString());

                cityTextAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position2) {
                        // The outer position (province) combined with position2 (city) indexes the
                        // nested lists.
                        tvCity.setText(options2Items.get(position).get(position2));

                        //悬浮区域地市
                        llCity.setVisibility(View.VISIBLE);

                        // District list for the chosen province and city, shown in the same grid.
                        CityTextAdapter areaAdapter = new CityTextAdapter(options3Items.get(position).get(position2));
                        mRecycleView.setAdapter(areaAdapter);

                        SharedCacheUtils.put("AREA", tvProvince.getText().toString() + tvCity.getText().toString());
                        SharedCacheUtils.put("INDEX", tvCity.getText().toString());

                        areaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position3) {
                                tvAreaChoice.setText(options3Items.get(position).get(position2).get(position3));

                                //悬浮区域选择
                                llAreaChoice.setVisibility(View.VISIBLE);

                                // Last write of both keys before the screen closes.
                                SharedCacheUtils.put("INDEX", tvAreaChoice.getText().toString());
                                SharedCacheUtils.put("AREA", tvProvince.getText().toString() + tvCity.getText().toString() + tvAreaChoice.getText().toString());
                                String str = new String(tvAreaChoice.getText().toString());
                                // Every String subscriber receives this, including this activity's
                                // own empty handler while it is still registered.
                                EventBus.getDefault().post(str);
                                // Closing triggers onDestroy, which releases the location client
                                // and unregisters from EventBus.
                                finish();
                            }
                        });
                    }
                });
            }
        });

        /*添加城市数据*/
        /*添加地区数据*/
            for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
                ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
                ArrayList<ArrayList<String>> Areas = new ArrayList<>();//该省的所有地区列表（第三极）

                // One pass per city adds its name to cityList and its districts to Areas at the
                // same index.
                for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                    String CityName = jsonBean.get(i).getCityList().get(c).getName();
                    cityList.add(CityName);//添加城市
                    ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                    // The district names are copied into a fresh list, so the nested structure
                    // does not hold the bean's own list.
                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                    Areas.add(City_AreaList);//添加该省所有地区数据
                }
                /**
                 * 添加城市数据
                 */
                options2Items.add(cityList);
                // Serializes the whole accumulated list on every province, so the log grows with
                // each pass.
                Log.i("ppp", "options2Items: " + new Gson().toJson(options2Items));
                /**
                 * 添加地区数据
                 */
                options3Items.add(Areas);
                Log.i("ppp", "options3Items: " + new Gson().toJson(options3Items));
            }
    }

    /**
     * Parses a JSON array and converts each element with Gson. Any exception, such as null or
     * malformed input or a non-object element (optJSONObject gives null, then toString fails), is
     * printed and whatever was parsed so far is returned, possibly an empty list and therefore an
     * empty grid.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return detail;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the client created in getData.
        mLocationClient.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Empty handler for String events; it exists so that the register call in initView succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventString(String message) {

    }
}
