/*
 * Plain holder for one content item made of nine strings: type, image URL, text, position, read
 * and like counts, playback URL, creation time and TalkID. It has the same fields as
 * ConcernOtherMapPullEntity.DataListBean except HeadImage and Nickname. Unlike that class it is
 * not Serializable, so it can't be stored in a Parcel list the way DataListBean is.
 */
package tv.wolf.wolfstreet.net.bean.pull;

public class ConcerOtherMapListBean  {

    private String DataType;
    private String ImageUrl;
    private String Contents;
    private String Position;
    /**
     * Counts such as ReadNumber and ClickLikeNum are strings, so raising one locally means parsing
     * it, adding to it and storing it back as text, e.g. "41" becomes 41, then 42, then "42".
     */
    private String ReadNumber;
    private String ClickLikeNum;
    private String PlayBackUrl;
    private String CreateTime;
    private String TalkID;

    public String getTalkID() {
        return TalkID;
    }

    public void setTalkID(String talkID) {
        TalkID = talkID;
    }

    public String getDataType() {
        return DataType;
    }

    public void setDataType(String DataType) {
        this.DataType = DataType;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }

    public String getContents() {
        return Contents;
    }

    public void setContents(String Contents) {
        this.Contents = Contents;
    }

    public String getPosition() {
        return Position;
    }

    public void setPosition(String Position) {
        this.Position = Position;
    }

    public String getReadNumber() {
        return ReadNumber;
    }

    public void setReadNumber(String ReadNumber) {
        this.ReadNumber = ReadNumber;
    }

    public String getClickLikeNum() {
        return ClickLikeNum;
    }

    public void setClickLikeNum(String ClickLikeNum) {
        this.ClickLikeNum = ClickLikeNum;
    }

    public String getPlayBackUrl() {
        return PlayBackUrl;
    }

    public void setPlayBackUrl(String PlayBackUrl) {
        this.PlayBackUrl = PlayBackUrl;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }
}
