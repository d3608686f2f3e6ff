package tv.wolf.wolfstreet.net.bean.push;

/**
 * Body of Redpackets/SearchRedpackets and Redpackets/GetRedpackets: Token and PacketCode.
 */
public class GetPacketPushEntity {

    private String Token;
    private String PacketCode;

    public void setToken(String Token) {
        this.Token = Token;
    }

    public void setPacketCode(String PacketCode) {
        this.PacketCode = PacketCode;
    }
}
