/*
 * Carries one news-style list item as plain fields and lets it cross Android component or process
 * boundaries through Parcelable. writeToParcel and the Parcel constructor walk the same sequence
 * of fields, and CREATOR is what the platform calls to rebuild an instance from that stream. Every
 * instance field except isView takes part in the parcel, so a rebuilt copy keeps the selection
 * flag but comes back with isView false. The getters and setters do no checking or conversion.
 */
package com.bramevan.macro_ic.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class InfoDataBean implements Parcelable {
    private String newsId;
    private String newsName;
    private String newsImg;
    private String infoSource;
    private String newsType;
    private String remark;
    private String newsContent;
    private String releaseTime;
    /**
     * The four counters are plain ints that default to 0 when never set and are parceled as ints,
     * so a count that was never set and a count of zero look the same.
     */
    private int commentNums;
    private int collectionNums;
    private int viewNums;
    private int likeNums;
    private String videoUrl;
    private String resultType;
    private int top;
    private String menuName;
    private int imgcount;
    private int displayMode;
    /**
     * Public and also reachable through isSelect/setSelect; both routes read and write the same
     * field. It defaults to false and is carried through the parcel as a single byte.
     */
    public boolean isSelect=false;
    /**
     * Left out of both writeToParcel and the Parcel constructor, so it resets to false on any
     * instance rebuilt from a parcel.
     */
    private boolean isView;//是否是已读
    public boolean isView() {
        return isView;
    }
    public void setView(boolean view) {
        isView = view;
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them; Parcel values carry no names,
     * so adding or moving a field on only one side shifts every later read, for example an int
     * would then be read where a string was written.
     */
    protected InfoDataBean(Parcel in) {
        newsId = in.readString();
        newsName = in.readString();
        // resultType sits third here and in writeToParcel, not where it is declared; the two
        // sequences must match by position, not by declaration order.
        resultType = in.readString();
        newsImg = in.readString();
        infoSource = in.readString();
        newsType = in.readString();
        remark = in.readString();
        newsContent = in.readString();
        releaseTime = in.readString();
        commentNums = in.readInt();
        collectionNums = in.readInt();
        viewNums = in.readInt();
        likeNums = in.readInt();
        videoUrl = in.readString();
        // Any nonzero byte counts as true; writeToParcel only ever writes 1 or 0.
        isSelect = in.readByte()!=0;
        top = in.readInt();
        menuName = in.readString();
        imgcount = in.readInt();
        displayMode = in.readInt();
    }


    /**
     * The platform finds this static field by its name when unparceling; createFromParcel just
     * hands the Parcel to the constructor above.
     */
    public static final Creator<InfoDataBean> CREATOR = new Creator<InfoDataBean>() {
        @Override
        public InfoDataBean createFromParcel(Parcel in) {
            return new InfoDataBean(in);
        }

        @Override
        public InfoDataBean[] newArray(int size) {
            // Returns an array of the given size filled with nulls, as the Parcelable contract
            // expects when an array of these items is unparceled.
            return new InfoDataBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(newsId);
        dest.writeString(newsName);
        dest.writeString(resultType);
        dest.writeString(newsImg);
        dest.writeString(infoSource);
        dest.writeString(newsType);
        dest.writeString(remark);
        dest.writeString(newsContent);
        dest.writeString(releaseTime);
        dest.writeInt(commentNums);
        dest.writeInt(collectionNums);
        dest.writeInt(viewNums);
        dest.writeInt(likeNums);
        dest.writeString(videoUrl);
        dest.writeByte((byte) (isSelect?1:0));
        dest.writeInt(top);
        dest.writeString(menuName);
        dest.writeInt(imgcount);
        dest.writeInt(displayMode);
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getNewsName() {
        return newsName;
    }

    public void setNewsName(String newsName) {
        this.newsName = newsName;
    }

    public String getNewsImg() {
        return newsImg;
    }

    public void setNewsImg(String newsImg) {
        this.newsImg = newsImg;
    }

    public String getInfoSource() {
        return infoSource;
    }

    public void setInfoSource(String infoSource) {
        this.infoSource = infoSource;
    }

    public String getNewsType() {
        return newsType;
    }

    public void setNewsType(String newsType) {
        this.newsType = newsType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getNewsContent() {
        return newsContent;
    }

    public void setNewsContent(String newsContent) {
        this.newsContent = newsContent;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public int getCommentNums() {
        return commentNums;
    }

    public void setCommentNums(int commentNums) {
        this.commentNums = commentNums;
    }

    public int getCollectionNums() {
        return collectionNums;
    }

    public void setCollectionNums(int collectionNums) {
        this.collectionNums = collectionNums;
    }

    public int getViewNums() {
        return viewNums;
    }

    public void setViewNums(int viewNums) {
        this.viewNums = viewNums;
    }

    public int getLikeNums() {
        return likeNums;
    }

    public void setLikeNums(int likeNums) {
        this.likeNums = likeNums;
    }

    public String getResultType() {
        return resultType;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public int getImgcount() {
        return imgcount;
    }

    public void setImgcount(int imgcount) {
        this.imgcount = imgcount;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }
}
