/*
 * Bundles ten strings describing one list entry: room and member codes, nickname, city, member
 * count, playback URL, SecretType, head image, room image URL and creation time. Each field has a
 * plain getter and setter, and the class has no other logic.
 */
package tv.wolf.wolfstreet.net.bean.pull;

/**
 * Element type of FaBuPullEntity.RoomList. It is Serializable, so the entity's writeList can
 * store it, and every field is a String that is null until set.
 */
public class FaBuListBean implements java.io.Serializable {

    /**
     * No serialVersionUID is declared, so the JVM computes one from the class's shape. Adding,
     * renaming or removing a field changes it, and bytes written with the earlier shape then fail
     * to read.
     */
    private String RoomCode;
    private String MemberCode;
    private String Nickname;
    private String City;
    /**
     * MemberNum is text, so a count like "15" must be parsed before numeric comparing or sorting;
     * otherwise "9" sorts after "15".
     */
    private String MemberNum;
    private String PlayBackUrl;
    private String SecretType;
    private String HeadImage;
    private String RoomImageUrl;
    private String CreateTime;

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getRoomImageUrl() {
        return RoomImageUrl;
    }

    public void setRoomImageUrl(String roomImageUrl) {
        RoomImageUrl = roomImageUrl;
    }

    public String getRoomCode() {
        return RoomCode;
    }

    public void setRoomCode(String roomCode) {
        RoomCode = roomCode;
    }

    public String getMemberCode() {
        return MemberCode;
    }

    public void setMemberCode(String MemberCode) {
        this.MemberCode = MemberCode;
    }

    public String getNickname() {
        return Nickname;
    }

    public void setNickname(String Nickname) {
        this.Nickname = Nickname;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public String getMemberNum() {
        return MemberNum;
    }

    public void setMemberNum(String MemberNum) {
        this.MemberNum = MemberNum;
    }

    public String getPlayBackUrl() {
        return PlayBackUrl;
    }

    public void setPlayBackUrl(String PlayBackUrl) {
        this.PlayBackUrl = PlayBackUrl;
    }

    public String getSecretType() {
        return SecretType;
    }

    public void setSecretType(String SecretType) {
        this.SecretType = SecretType;
    }

    public String getHeadImage() {
        return HeadImage;
    }

    public void setHeadImage(String HeadImage) {
        this.HeadImage = HeadImage;
    }
}
