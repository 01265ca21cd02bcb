/*
 * Models the weather reply as a wrapper around one DataBean. The DataBean holds today's shidu,
 * pm25 and quality values along with a list of ForecastBean days.
 */
package com.bramevan.macro_ic.bean;

import java.util.List;

/**
 * Reply of the weather service: today's values and the forecast.
 */
public class WeatherBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Today's values are kept as text exactly as received.
         */
        private String shidu;
        private String pm25;
        private String quality;
        private List<ForecastBean> forecast;

        public String getShidu() {
            return shidu;
        }

        public String getPm25() {
            return pm25;
        }

        public String getQuality() {
            return quality;
        }

        public List<ForecastBean> getForecast() {
            return forecast;
        }

        /**
         * One forecast day. high and low are strings and must be parsed before any numeric use.
         */
        public static class ForecastBean {
            private String date;
            private String type;
            /**
             * Wind direction.
             */
            private String fx;
            private String high;
            private String low;
            private String notice;

            public String getDate() {
                return date;
            }

            public String getType() {
                return type;
            }

            /**
             * This is the only forecast setter, so type can be replaced after the day is built
             * while the other fields stay as received.
             */
            public void setType(String type) {
                this.type = type;
            }

            public String getFx() {
                return fx;
            }

            public String getHigh() {
                return high;
            }

            public String getLow() {
                return low;
            }

            public String getNotice() {
                return notice;
            }
        }
    }
}
