package com.bramevan.macro_ic.bean;

import java.util.List;

/**
 * One province of provinces.json, read through the key city (city pop-up).
 */
public class CityInfo {
    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
