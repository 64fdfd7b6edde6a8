/*
 * Describes one short video, storing its counts and URLs as strings, and gives each new instance
 * its own id at construction. The no-argument constructor fills id with a fresh random UUID, and
 * setId can replace it afterwards.
 */
package com.zx.taokesdk.core.bean;

import java.io.Serializable;
import java.util.UUID;

/*
 * 功能描述：抖音视频
 */
public class TKDouYinVideoBean implements Serializable {

    private String douyinEmceeFans;
    private String dynamicImage;
    private String firstFrame;
    private String itemid;
    private String itemidTitle;
    /**
     * Comment, forward, like and share counts are text, so sorting or summing them needs parsing
     * first; as strings, "9" sorts after "10".
     */
    private String videoCommentCount;
    private String videoForwardCount;
    private String videoLikeCount;
    private String videoShareCount;
    private String videoUrl;

    private String id;

    /**
     * Removing the four hyphens turns the 36-character UUID text into 32 lowercase hex characters,
     * so 123e4567-e89b-12d3-a456-426614174000 becomes 123e4567e89b12d3a456426614174000. Each
     * construction yields a different id, so two beans built from the same data still differ by
     * id. Java deserialization does not run this constructor, so a deserialized instance keeps the
     * id it was written with.
     */
    public TKDouYinVideoBean(){
        this.id = UUID.randomUUID().toString().replace("-", "");
    }

    public String getId() {
        return id;
    }

    public String getDouyinEmceeFans() {
        return douyinEmceeFans;
    }

    public String getDynamicImage() {
        return dynamicImage;
    }

    public String getFirstFrame() {
        return firstFrame;
    }

    public String getItemid() {
        return itemid;
    }

    public String getItemidTitle() {
        return itemidTitle;
    }

    public String getVideoCommentCount() {
        return videoCommentCount;
    }

    public String getVideoForwardCount() {
        return videoForwardCount;
    }

    public String getVideoLikeCount() {
        return videoLikeCount;
    }

    public String getVideoShareCount() {
        return videoShareCount;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setDouyinEmceeFans(String douyinEmceeFans) {
        this.douyinEmceeFans = douyinEmceeFans;
    }

    public void setDynamicImage(String dynamicImage) {
        this.dynamicImage = dynamicImage;
    }

    public void setFirstFrame(String firstFrame) {
        this.firstFrame = firstFrame;
    }

    /**
     * Overwrites the generated id, which lets an instance carry an id taken from elsewhere instead
     * of its random one.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    public void setItemidTitle(String itemidTitle) {
        this.itemidTitle = itemidTitle;
    }

    public void setVideoCommentCount(String videoCommentCount) {
        this.videoCommentCount = videoCommentCount;
    }

    public void setVideoForwardCount(String videoForwardCount) {
        this.videoForwardCount = videoForwardCount;
    }

    public void setVideoLikeCount(String videoLikeCount) {
        this.videoLikeCount = videoLikeCount;
    }

    public void setVideoShareCount(String videoShareCount) {
        this.videoShareCount = videoShareCount;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
