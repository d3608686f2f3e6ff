/*
 * Holds a request to send red packets into a room: token, packet type, target room code, packet
 * counts, amounts and a message. Counts and amounts are single Strings that may hold
 * comma-separated lists, so a caller builds them itself, e.g. counts "3,5" with amounts
 * "1.00,2.50". The class stores them without splitting, parsing or checking the minimum amount.
 */
package tv.wolf.wolfstreet.net.bean.push;

public class SendPacketPushEntity {
    /**
     * 用户令牌
     * <p/>
     * unwrapped
     */
    private String Token;
    /**
     * /红包类型  类型（1.群组红包  2.抢庄红包  3.独占红包）
     */
    private String PacketType;
    /**
     * 房间ID
     * <p/>
     * unwrapped
     */
    private String ByRoomCode;

    /**
     * 红包个数:英文半角逗号分隔
     */
    private String PacketCount;

    /**
     * 红包金额:以人民币为单位的钱数字符串，英文半角逗号分隔（单个红包最小额度为0.01）
     * <p/>
     * unwrapped
     */
    private String PacketMoney;


    /**
     * 红包留言
     * <p/>
     * unwrapped
     */
    private String PacketMessage;

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public String getPacketType() {
        return PacketType;
    }

    /**
     * PacketType is a String, so a type number is passed as text such as "2"; any other text is
     * stored unchecked.
     */
    public void setPacketType(String PacketType) {
        this.PacketType = PacketType;
    }

    public String getByRoomCode() {
        return ByRoomCode;
    }

    public void setByRoomCode(String ByRoomCode) {
        this.ByRoomCode = ByRoomCode;
    }

    public String getPacketCount() {
        return PacketCount;
    }

    public void setPacketCount(String PacketCount) {
        this.PacketCount = PacketCount;
    }

    public String getPacketMoney() {
        return PacketMoney;
    }

    public void setPacketMoney(String PacketMoney) {
        this.PacketMoney = PacketMoney;
    }

    public String getPacketMessage() {
        return PacketMessage;
    }

    public void setPacketMessage(String PacketMessage) {
        this.PacketMessage = PacketMessage;
    }
}
