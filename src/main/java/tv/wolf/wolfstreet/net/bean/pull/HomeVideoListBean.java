/*
 * One video entry in the home lists: its code, name, playback and image URLs, click and like
 * counts, creation time, duration, type and the member's room thumbnail, all as strings. It is
 * Serializable, which lets HomeVideoPullEntity put a list of these into a Parcel.
 */
package tv.wolf.wolfstreet.net.bean.pull;

import java.io.Serializable;

public class HomeVideoListBean implements Serializable {
    private String VideoCode;//视频编号
    private String VideoName;//视频名称
    private String VideoUrl;//视频地址
    private String VideoImage;//视频图片
    /**
     * Click and like counts are text; arithmetic or numeric sorting needs parsing, and null is
     * possible when the field is absent.
     */
    private String ClickNum;//点击数
    private String ClickLikeNum;//被点赞数
    /**
     * Kept as raw text with no parsing or formatting here; callers decide how to read the time and
     * the duration in TimeLong.
     */
    private String CreateTime;//创建时间
    private String TimeLong;//时间长
    private String VideoType;//视频类型
    /**
     * A separate image from VideoImage: this one is the room thumbnail, the other the video's own
     * picture.
     */
    private String RoomImageUrl;//会员房间缩略图

    public String getRoomImageUrl() {
        return RoomImageUrl;
    }

    public void setRoomImageUrl(String roomImageUrl) {
        RoomImageUrl = roomImageUrl;
    }

    public String getVideoType() {
        return VideoType;
    }

    public void setVideoType(String videoType) {
        VideoType = videoType;
    }

    public String getTimeLong() {
        return TimeLong;
    }

    public void setTimeLong(String timeLong) {
        TimeLong = timeLong;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getVideoCode() {
        return VideoCode;
    }

    public void setVideoCode(String VideoCode) {
        this.VideoCode = VideoCode;
    }

    public String getVideoName() {
        return VideoName;
    }

    public void setVideoName(String VideoName) {
        this.VideoName = VideoName;
    }

    public String getVideoUrl() {
        return VideoUrl;
    }

    public void setVideoUrl(String VideoUrl) {
        this.VideoUrl = VideoUrl;
    }

    public String getClickNum() {
        return ClickNum;
    }

    public void setClickNum(String ClickNum) {
        this.ClickNum = ClickNum;
    }

    public String getClickLikeNum() {
        return ClickLikeNum;
    }

    public void setClickLikeNum(String ClickLikeNum) {
        this.ClickLikeNum = ClickLikeNum;
    }

    public String getVideoImage() {
        return VideoImage;
    }

    public void setVideoImage(String videoImage) {
        VideoImage = videoImage;
    }
}
