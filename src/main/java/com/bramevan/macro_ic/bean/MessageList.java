/*
 * Carries a state code, a message string and a MessageInfo payload, and lets Android pass the
 * whole object between components as a Parcel.
 */
package com.bramevan.macro_ic.bean;

import android.os.Parcel;
import android.os.Parcelable;

/*
    消息公用实体
 */
public class MessageList implements Parcelable{
   private int state;

    private String message;

    private MessageInfo data;

    /**
     * Reads the fields in the same order writeToParcel writes them: int, then String, then
     * Parcelable. Changing one order without the other shifts every later read. This is the only
     * constructor, so instances come from CREATOR or from subclasses.
     */
    protected MessageList(Parcel in) {
        state = in.readInt();
        message = in.readString();
        data = in.readParcelable(MessageInfo.class.getClassLoader());
    }

    public static final Creator<MessageList> CREATOR = new Creator<MessageList>() {
        @Override
        public MessageList createFromParcel(Parcel in) {
            return new MessageList(in);
        }

        @Override
        public MessageList[] newArray(int size) {
            return new MessageList[size];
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

    public MessageInfo getData() {
        return data;
    }

    public void setData(MessageInfo data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(state);
        dest.writeString(message);
        dest.writeParcelable(data, flags);
    }
}
