/*
 * Carries a red packet sent to a single member: token, target member code, amount and message.
 * Unlike the room packet holder, it has one amount and no count or type field. The amount is a
 * String such as "0.50" and is neither parsed nor range-checked here.
 */
package tv.wolf.wolfstreet.net.bean.push;

public class SendSingRedpacketsPushEntity {
    /**
     * 用户令牌
     * <p/>
     * unwrapped
     */
    private String Token;
    /**
     * 被关注人Code
     * <p/>
     * unwrapped
     */
    private String ByMemberCode;
    /**
     * 红包金额:人民币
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

    public String getByMemberCode() {
        return ByMemberCode;
    }

    public void setByMemberCode(String ByMemberCode) {
        this.ByMemberCode = ByMemberCode;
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
