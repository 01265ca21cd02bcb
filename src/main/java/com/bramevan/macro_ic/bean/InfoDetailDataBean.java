/*
 * Holds the fields of a single news detail as a plain mutable bean with getters and setters and no
 * logic. Unlike InfoDataBean it implements neither Parcelable nor Serializable, and it adds
 * isCollect, isComment and isLike while lacking top, menuName, imgcount and displayMode, so moving
 * data between the two types is a field-by-field copy.
 */
package com.bramevan.macro_ic.bean;

public class InfoDetailDataBean {




    /**
     * isCollect, isComment and isLike are Strings, not booleans, so callers must compare their
     * text and handle null when a value was never set.
     */
    private String isCollect;
    private String isComment;
    private String isLike;
    private String newsId;
    private String newsContent;
    private String releaseTime;
    private String newsImg;
    private String remark;
    private String newsName;
    private String infoSource;
    private String newsType;
    /**
     * The counters default to 0 when never set, so an unset count cannot be told apart from a real
     * zero.
     */
    private int commentNums;
    private int collectionNums;
    private int viewNums;
    private int likeNums;
    private String videoUrl;
    private String resultType;
    private boolean isView;//是否是已读
    /**
     * Both flags start false; isSelect is public, so it can be changed directly as well as through
     * setSelect, and both paths touch the same field.
     */
    public boolean isSelect=false;

    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public String getIsComment() {
        return isComment;
    }

    public void setIsComment(String isComment) {
        this.isComment = isComment;
    }

    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    /**
     * Nothing in this class checks newsId for null or empty; a detail built without it still
     * constructs and returns null here.
     */
    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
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

    public String getNewsImg() {
        return newsImg;
    }

    public void setNewsImg(String newsImg) {
        this.newsImg = newsImg;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getNewsName() {
        return newsName;
    }

    public void setNewsName(String newsName) {
        this.newsName = newsName;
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

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getResultType() {
        return resultType;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isView() {
        return isView;
    }

    public void setView(boolean view) {
        isView = view;
    }
}
