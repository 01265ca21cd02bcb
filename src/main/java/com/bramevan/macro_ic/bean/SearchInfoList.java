/*
 * Nests three levels: a state and a Search, which holds the total and a list of DataBean hits.
 * Only DataBean is Parcelable, so single hits or lists of them can travel in an Intent, while
 * SearchInfoList and Search cannot be put in one. Each hit writes and reads id, name and type in
 * the same order.
 */
package com.bramevan.macro_ic.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * Search results; state 0 means success.
 */
public class SearchInfoList {
    /**
     * An int, so an unset state reads as 0, the success value.
     */
    private int state;
    private Search data;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public Search getData() {
        return data;
    }

    public void setData(Search data) {
        this.data = data;
    }

    public static class Search {
        private int total;
        private List<DataBean> data;

        public int getTotal() {
            return total;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One hit: a menu or an article. Passed to the result list screen through an Intent.
         */
        public static class DataBean implements Parcelable {
            private String id;
            private String name;
            /**
             * "menu" for a menu, anything else for an article.
             */
            private String type;

            /**
             * Reads back in writeToParcel's order: id, name, type; changing one order without the
             * other mixes up the fields.
             */
            protected DataBean(Parcel in) {
                id = in.readString();
                name = in.readString();
                type = in.readString();
            }

            /**
             * Required by Parcelable to rebuild hits, for example from an Intent extra.
             */
            public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
                @Override
                public DataBean createFromParcel(Parcel in) {
                    return new DataBean(in);
                }

                @Override
                public DataBean[] newArray(int size) {
                    return new DataBean[size];
                }
            };

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }

            /**
             * Rewriting type changes whether the hit counts as a menu.
             */
            public void setType(String type) {
                this.type = type;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Null fields survive the trip, since writeString and readString both carry null.
                dest.writeString(id);
                dest.writeString(name);
                dest.writeString(type);
            }
        }
    }
}
