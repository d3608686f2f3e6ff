/*
 * Collects what is needed to start a live broadcast: token, title, stream ID, access-restriction
 * settings, location and a topic list. SecretType names a restriction kind that relates to
 * Password, TicketPrice or LevelLimit, but the class links none of them; each is a separate
 * String, and all can be set at once. Topics is the only non-String field, an ArrayList stored by
 * reference, so changes the caller makes to its list after setTopics show up here.
 */
package tv.wolf.wolfstreet.net.bean.push;

import java.util.ArrayList;

public class StartLivingPushEntity {
    /**
     * 我的令牌.
     * <p/>
     * unwrapped
     */
    private String Token;

    /**
     * ‘房间标题(不能有<>标签符)
     * <p/>
     * unwrapped
     */
    private String RoomTitle;

    /**
     * ‘视频流ID
     * <p/>
     * unwrapped
     */
    private String StreamId;
    /**
     * ‘类型 0不保密  1密码保密 2门票保密  3关注保密  4等级保密     （只传类型，不传具体内容，避免删除原有内容）    这个是验证房间使用的  避免了密码配置中密码出现的情景，然后重新开房间时密码内容丢失
     * <p/>
     * unwrapped
     */
    private String SecretType;

    /**
     * 密码密文(MD5)，房间密码（4位数字）,（如果SecretType为1的时候就将密码保存下来）
     * <p/>
     * unwrapped
     */
    private String Password;

    /**
     * 门票
     * <p/>
     * unwrapped
     */
    private String TicketPrice;
    /**
     * 观看权限等级（观看直播的用户的等级），用户等级要大于等于此等级才允许观看
     * <p/>
     * unwrapped
     */
    private String LevelLimit;

    /**
     * 当前用户所在经度，如120.012034
     * <p/>
     * unwrapped
     */
    private String Longitude;
    /**
     * 当前用户所在纬度，如30.109122
     * <p/>
     * unwrapped
     */
    private String Latitude;

    /**
     * 当前用户所在城市（城市名称）
     * <p/>
     * unwrapped
     */
    private String City;
    /**
     * 直播话题列表
     * <p/>
     * unwrapped
     */
    private ArrayList<String> Topics;

    /**
     * Every field is printed, Topics included, and quoted like the Strings: a list of a and b
     * appears as Topics='[a, b]', and a null list as Topics='null'.
     */
    @Override
    public String toString() {
        return "StartLivingPushEntity{" +
                "Token='" + Token + '\'' +
                ", RoomTitle='" + RoomTitle + '\'' +
                ", StreamId='" + StreamId + '\'' +
                ", SecretType='" + SecretType + '\'' +
                ", Password='" + Password + '\'' +
                ", TicketPrice='" + TicketPrice + '\'' +
                ", LevelLimit='" + LevelLimit + '\'' +
                ", Longitude='" + Longitude + '\'' +
                ", Latitude='" + Latitude + '\'' +
                ", City='" + City + '\'' +
                ", Topics='" + Topics + '\'' +
                '}';
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public String getRoomTitle() {
        return RoomTitle;
    }

    public void setRoomTitle(String roomTitle) {
        RoomTitle = roomTitle;
    }

    public String getStreamId() {
        return StreamId;
    }

    public void setStreamId(String streamId) {
        StreamId = streamId;
    }

    public String getSecretType() {
        return SecretType;
    }

    /**
     * Any text is accepted. Nothing clears Password, TicketPrice or LevelLimit when the type
     * changes, so values set for another type remain on the object.
     */
    public void setSecretType(String secretType) {
        SecretType = secretType;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getTicketPrice() {
        return TicketPrice;
    }

    public void setTicketPrice(String ticketPrice) {
        TicketPrice = ticketPrice;
    }

    public String getLevelLimit() {
        return LevelLimit;
    }

    public void setLevelLimit(String levelLimit) {
        LevelLimit = levelLimit;
    }

    public String getLongitude() {
        return Longitude;
    }

    /**
     * Coordinates are kept as text, so a value like 120.012034 keeps its exact digits; nothing
     * parses or bounds it.
     */
    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public ArrayList<String> getTopics() {
        return Topics;
    }

    /**
     * Null is accepted and returned as null by getTopics; an empty list is stored as is.
     */
    public void setTopics(ArrayList<String> topics) {
        Topics = topics;
    }
}
