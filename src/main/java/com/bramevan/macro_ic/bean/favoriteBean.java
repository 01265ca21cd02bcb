/*
 * Android Parcelable response holder with an int state, a message and a NewsFavoriteList payload.
 * Only state and message go through the Parcel. The data field is neither written nor read, so a
 * copy rebuilt by CREATOR has data set to null. The constructor must read fields in the same order
 * that writeToParcel writes them: int first, then String.
 */
package com.bramevan.macro_ic.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class favoriteBean implements Parcelable {

    private int state;
    private String message;
    private NewsFavoriteList data;

    protected favoriteBean(Parcel in) {
        state = in.readInt();
        message = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances. It is also the only way for
     * code outside the package or subclasses to get one, because the constructor is protected.
     */
    public static final Creator<favoriteBean> CREATOR = new Creator<favoriteBean>() {
        @Override
        public favoriteBean createFromParcel(Parcel in) {
            return new favoriteBean(in);
        }

        @Override
        public favoriteBean[] newArray(int size) {
            return new favoriteBean[size];
        }
    };

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public NewsFavoriteList getData() {
        return data;
    }

    public void setData(NewsFavoriteList data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        // Returning 0 tells Android that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(state);
        dest.writeString(message);
    }
}
