/*
 * Holds an int state, a String message and a NewsList, and can be written to and rebuilt from an
 * Android Parcel; only state and message cross the parcel.
 */
package com.bramevan.macro_ic.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeHotBanner implements Parcelable {

    /**
     * Rebuilds instances through the Parcel constructor; newArray returns an array of nulls of the
     * requested size.
     */
    public static final Creator<HomeHotBanner> CREATOR = new Creator<HomeHotBanner>() {
        @Override
        public HomeHotBanner createFromParcel(Parcel in) {
            return new HomeHotBanner(in);
        }

        @Override
        public HomeHotBanner[] newArray(int size) {
            return new HomeHotBanner[size];
        }
    };

    /**
     * Reads state and then message, the same order writeToParcel writes them; reading in a
     * different order would misread the stream. data is not read, so it stays null here.
     */
    protected HomeHotBanner(Parcel in) {
        state = in.readInt();
        message = in.readString();
    }

    private int state;
    private String message;
    private NewsList data;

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

    public NewsList getData() {
        return data;
    }

    public void setData(NewsList data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcelled contents include no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(state);
        parcel.writeString(message);
    }
}
