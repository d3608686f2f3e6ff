/*
 * Holds one red-packet message as eight text fields: the amount, the code, the message, and the
 * sender's member code, rank, auth type, head image and nickname. It has plain getters and
 * setters.
 */
package tv.wolf.wolfstreet.net.bean.pull;

//红包消息pull
public class RedPacketPullEntity {

    /**
     * PacketAmount is text, so a caller must parse it before any sum or comparison. An unset
     * amount is null rather than zero.
     */
    private String PacketAmount;
    private String Rank;
    private String PacketCode;
    private String PacketMessage;
    private String MemberCode;
    private String AuthType;
    private String HeadImage;
    /**
     * The field and its accessors spell NickName with a capital N, so anything that maps values by
     * name has to match this casing.
     */
    private String NickName;

    public String getPacketAmount() {
        return PacketAmount;
    }

    public void setPacketAmount(String packetAmount) {
        PacketAmount = packetAmount;
    }

    public String getRank() {
        return Rank;
    }

    public void setRank(String rank) {
        Rank = rank;
    }

    public String getPacketCode() {
        return PacketCode;
    }

    public void setPacketCode(String packetCode) {
        PacketCode = packetCode;
    }

    public String getPacketMessage() {
        return PacketMessage;
    }

    public void setPacketMessage(String packetMessage) {
        PacketMessage = packetMessage;
    }

    public String getMemberCode() {
        return MemberCode;
    }

    public void setMemberCode(String memberCode) {
        MemberCode = memberCode;
    }

    public String getAuthType() {
        return AuthType;
    }

    public void setAuthType(String authType) {
        AuthType = authType;
    }

    public String getHeadImage() {
        return HeadImage;
    }

    public void setHeadImage(String headImage) {
        HeadImage = headImage;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }
}
