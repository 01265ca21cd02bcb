/*
 * Loads a weather report for one fixed city and turns it into four display lines for
 * centerFragment. getWeather issues a GET, Gson parses the body into WeatherBean, and only the
 * first forecast entry is used together with the current readings. The three StringBuffer fields
 * and the list are shared across responses, so each successful parse rewrites them before
 * notifyWeather is called. A network error switches the fragment to its error view, while an empty
 * data block only sets the loading state to success.
 */
package com.bramevan.macro_ic.presenter.apps;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.WeatherBean;
import com.bramevan.macro_ic.presenter.apps.inter.CenterPresenterinter;
import com.bramevan.macro_ic.ui.fragment.apps.CenterFragment;
import com.bramevan.macro_ic.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class CenterPresenterinterImp extends BasePresenter implements CenterPresenterinter {

    private CenterFragment centerFragment;

    public CenterPresenterinterImp(CenterFragment centerFragment) {
        this.centerFragment = centerFragment;
    }

    /**
     * These buffers and the list are fields, not locals, so they are reset before each response is written.
     */
    StringBuffer stringBuffer1 = new StringBuffer();
    StringBuffer stringBuffer2 = new StringBuffer();
    StringBuffer stringBuffer3 = new StringBuffer();
    /**
     * A new ArrayList is assigned for each response instead of clearing this one, so a list
     * already given to notifyWeather keeps its contents when the next response arrives.
     */
    ArrayList<String> list = new ArrayList<>();

    @Override
    public void getWeather() {
        // The city is fixed in the query string and repeated as the label of the first line;
        // nothing from the params map is sent with this request.
        OkGo.<String>get("https://www.sojson.com/open/api/weather/json.shtml?city=重庆").tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String body = response.body();
                            if (!TextUtils.isEmpty(body)) {
                                WeatherBean weatherBean = new Gson().fromJson(body, WeatherBean.class);
                                if (!UIUtils.isEmpty(weatherBean)) {
                                    WeatherBean.DataBean data = weatherBean.getData();
                                    if (!UIUtils.isEmpty(data)) {
                                        stringBuffer1.setLength(0);
                                        stringBuffer2.setLength(0);
                                        stringBuffer3.setLength(0);
                                        list = new ArrayList<>();
                                        // If getShidu gives "60%", getPm25 gives "15" and
                                        // getQuality gives "良", this line reads "湿度：60%  PM2.5:15
                                        // 空气质量良".
                                        stringBuffer2.append("湿度：" + data.getShidu()).append("  PM2.5:" + data.getPm25())
                                                .append("  空气质量" + data.getQuality());
                                        List<WeatherBean.DataBean.ForecastBean> forecast = data.getForecast();
                                        // With an empty forecast list, notifyWeather is not
                                        // called, so the fragment gets no call at all for this
                                        // response.
                                        if (!UIUtils.isEmpty(forecast)) {
                                            WeatherBean.DataBean.ForecastBean forecastBean = forecast.get(0);
                                            stringBuffer1.append("重庆").append(" " + forecastBean.getDate())
                                                    .append(" " + forecastBean.getType())
                                                    .append(" " + forecastBean.getFx());
                                            stringBuffer3.append("最" + forecastBean.getHigh())
                                                    .append("  最" + forecastBean.getLow());
                                            // The list always holds four entries in this order:
                                            // the city with date, type and fx; the humidity, PM2.5
                                            // and quality line; the "最"-prefixed high and low; and
                                            // the forecast notice.
                                            list.add(stringBuffer1.toString());
                                            list.add(stringBuffer2.toString());
                                            list.add(stringBuffer3.toString());
                                            list.add(forecastBean.getNotice());
                                            centerFragment.notifyWeather(list);
                                        }
                                    } else {
                                        centerFragment.setState(LoadingPager.LoadResult.success);
                                    }

                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        centerFragment.onErrorView();
                    }
                });
    }
}
