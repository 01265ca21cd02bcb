/*
 * Models the message list: a list of MessageBean entries plus an unread count, both able to cross
 * process or component boundaries as a Parcel. MessageInfo writes its list with writeTypedList and
 * reads it back with createTypedArrayList through MessageBean.CREATOR, so each entry's own
 * writeToParcel and Parcel constructor do the per-field work. Writing and reading must visit the
 * fields in the same order at both levels; adding a field means adding it to both methods at the
 * same position.
 */
package com.bramevan.macro_ic.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * The data of a MessageList reply. It travels in MessageList's Parcel, so it is Parcelable too.
 */
public class MessageInfo implements Parcelable {
    private List<MessageBean> flowingList;
    /**
     * Unread comment count, shown as the badge of the messages page.
     */
    private int unread_number;

    /**
     * Reads in the order writeToParcel wrote: first the typed list, then the count; swapping the
     * two would read list bytes as the int.
     */
    protected MessageInfo(Parcel in) {
        flowingList = in.createTypedArrayList(MessageBean.CREATOR);
        unread_number = in.readInt();
    }

    /**
     * Lets Android rebuild a MessageInfo from a Parcel and size arrays of it; Parcelable requires
     * a static field with exactly the name CREATOR.
     */
    public static final Creator<MessageInfo> CREATOR = new Creator<MessageInfo>() {
        @Override
        public MessageInfo createFromParcel(Parcel in) {
            return new MessageInfo(in);
        }

        @Override
        public MessageInfo[] newArray(int size) {
            return new MessageInfo[size];
        }
    };

    public List<MessageBean> getFlowingList() {
        return flowingList;
    }

    public int getUnread_number() {
        return unread_number;
    }

    /**
     * No special objects such as file descriptors are written, so the mask is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as size -1 and read back as null; otherwise the size comes first
        // and each entry is prefixed with a null flag, which createTypedArrayList undoes.
        dest.writeTypedList(flowingList);
        dest.writeInt(unread_number);
    }

    /**
     * One message. The system notice is cached in the pref "systemmessage" as this type too.
     */
    public static class MessageBean implements Parcelable {
        /**
         * "0" unread, "1" read.
         */
        private String is_read;
        /**
         * Type name as the server sends it, e.g. "系统通知", "会议通知", "入会认证".
         */
        private String message_type;
        private String flowing_id;
        private String message_id;
        private String message_content;
        private String message_title;
        /**
         * Id of the meeting or activity the message is about.
         */
        private String bzid;
        private String send_name;
        private String send_time;
        private String userSuggest_id;
        private String startTime;
        private String endTime;
        /**
         * Audit state of a membership message, e.g. "HYSP-02".
         */
        private String state;

        /**
         * Lets a MessageBean be made without a Parcel; its fields then start as null.
         */
        public MessageBean() {
        }

        /**
         * Reads the thirteen strings in exactly the order writeToParcel writes them; a field read
         * out of turn would silently take another field's value.
         */
        protected MessageBean(Parcel in) {
            is_read = in.readString();
            message_type = in.readString();
            flowing_id = in.readString();
            message_id = in.readString();
            message_content = in.readString();
            message_title = in.readString();
            bzid = in.readString();
            send_name = in.readString();
            send_time = in.readString();
            userSuggest_id = in.readString();
            startTime = in.readString();
            endTime = in.readString();
            state = in.readString();
        }

        /**
         * Used by MessageInfo's Parcel constructor through createTypedArrayList to rebuild each
         * list entry.
         */
        public static final Creator<MessageBean> CREATOR = new Creator<MessageBean>() {
            @Override
            public MessageBean createFromParcel(Parcel in) {
                return new MessageBean(in);
            }

            @Override
            public MessageBean[] newArray(int size) {
                return new MessageBean[size];
            }
        };

        public String getIs_read() {
            return is_read;
        }

        public String getMessage_type() {
            return message_type;
        }

        public String getFlowing_id() {
            return flowing_id;
        }

        public String getMessage_id() {
            return message_id;
        }

        public String getMessage_content() {
            return message_content;
        }

        public String getMessage_title() {
            return message_title;
        }

        public String getBzid() {
            return bzid;
        }

        public String getSend_name() {
            return send_name;
        }

        public String getSend_time() {
            return send_time;
        }

        public String getUserSuggest_id() {
            return userSuggest_id;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getState() {
            return state;
        }

        /**
         * The only setter, so an entry's audit state can be changed in place while the rest of the
         * message stays as received.
         */
        public void setState(String state) {
            this.state = state;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeString accepts null, so fields that were never filled still round-trip as null.
            dest.writeString(is_read);
            dest.writeString(message_type);
            dest.writeString(flowing_id);
            dest.writeString(message_id);
            dest.writeString(message_content);
            dest.writeString(message_title);
            dest.writeString(bzid);
            dest.writeString(send_name);
            dest.writeString(send_time);
            dest.writeString(userSuggest_id);
            dest.writeString(startTime);
            dest.writeString(endTime);
            dest.writeString(state);
        }
    }
}
