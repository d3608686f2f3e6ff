/*
 * Plain data holder for a gift or red-packet event: sender and recipient codes, gift identity and
 * image, red-packet code, message and amount, and display data such as nickname and head image. It
 * has no logic; every field has one getter and one setter that copy the value straight through,
 * and toString builds a text form from part of the fields.
 */
package tv.wolf.wolfstreet.widget.giftanim;

public class GiftSendModel {
    /**
     * Primitive, so an unset count reads as 0, while every String field here starts as null until
     * its setter runs.
     */
    private int giftCount;
    private String GiftType;
    //红包激活码
    private String PacketCode;
    //红包消息
    private String PacketMessage;
    //成员编号
    private String MemberCode;
    private String AuthType;
    //成员排位
    private String Rank;
    //红包金额
    private String PacketAmount;
    //来源用户id
    private String FromMemberCode;
    //对方id
    private String ToMemberCode;
    //礼物名称
    private String GiftName;
    //礼物编号
    private String GiftNo;
    //行为操作
    private String WolfDo;
    //图片路径
    private String ImageUrl;
    //GiftsJson 对象字符串
    private String GiftsJson;
    //WolfDo 对应的 类型
    private String Type;
    //高度
    private String High;
    //宽度
    private String Width;


    /**
     * These three fields carry no comment, yet unlike Rank, MemberCode and AuthType they are
     * printed by toString.
     */
    private String NickName;
    private String MemberRank;
    private String HeadImage;

    /**
     * Prints 14 of the 21 fields. GiftType, PacketCode, PacketMessage, MemberCode, AuthType, Rank
     * and PacketAmount are left out, so red-packet data never appears in this text. A null string
     * prints as the word null inside quotes, for example FromMemberCode='null'.
     */
    @Override
    public String toString() {
        return "GiftSendModel{" +
                "giftCount=" + giftCount +
                ", FromMemberCode='" + FromMemberCode + '\'' +
                ", ToMemberCode='" + ToMemberCode + '\'' +
                ", GiftName='" + GiftName + '\'' +
                ", GiftNo='" + GiftNo + '\'' +
                ", WolfDo='" + WolfDo + '\'' +
                ", ImageUrl='" + ImageUrl + '\'' +
                ", GiftsJson='" + GiftsJson + '\'' +
                ", Type='" + Type + '\'' +
                ", High='" + High + '\'' +
                ", Width='" + Width + '\'' +
                ", NickName='" + NickName + '\'' +
                ", MemberRank='" + MemberRank + '\'' +
                ", HeadImage='" + HeadImage + '\'' +
                '}';
    }

    /**
     * Returns 0 if setGiftCount was never called.
     */
    public int getGiftCount() {
        return giftCount;
    }

    /**
     * No range check, so zero or negative counts are stored as given.
     */
    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public String getGiftType() {
        return GiftType;
    }

    /**
     * Field names start with a capital, so this assignment needs no this. prefix. Only
     * setGiftCount, whose field shares the parameter's name, needs one.
     */
    public void setGiftType(String giftType) {
        GiftType = giftType;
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

    public String getRank() {
        return Rank;
    }

    public void setRank(String rank) {
        Rank = rank;
    }

    public String getPacketAmount() {
        return PacketAmount;
    }

    /**
     * The amount is kept as text, and nothing here parses it or handles decimals.
     */
    public void setPacketAmount(String packetAmount) {
        PacketAmount = packetAmount;
    }

    public String getFromMemberCode() {
        return FromMemberCode;
    }

    public void setFromMemberCode(String fromMemberCode) {
        FromMemberCode = fromMemberCode;
    }

    public String getToMemberCode() {
        return ToMemberCode;
    }

    public void setToMemberCode(String toMemberCode) {
        ToMemberCode = toMemberCode;
    }

    public String getGiftName() {
        return GiftName;
    }

    public void setGiftName(String giftName) {
        GiftName = giftName;
    }

    public String getGiftNo() {
        return GiftNo;
    }

    public void setGiftNo(String giftNo) {
        GiftNo = giftNo;
    }

    public String getWolfDo() {
        return WolfDo;
    }

    public void setWolfDo(String wolfDo) {
        WolfDo = wolfDo;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getGiftsJson() {
        return GiftsJson;
    }

    /**
     * Stores the JSON text as is; nothing in this class parses or validates it.
     */
    public void setGiftsJson(String giftsJson) {
        GiftsJson = giftsJson;
    }

    public String getType() {
        return Type;
    }

    /**
     * Stored apart from WolfDo, and nothing here keeps the two consistent.
     */
    public void setType(String type) {
        Type = type;
    }

    public String getHigh() {
        return High;
    }

    /**
     * Height is a String, so a reader that needs a number must parse it; null or non-numeric text
     * passes through unchecked.
     */
    public void setHigh(String high) {
        High = high;
    }

    public String getWidth() {
        return Width;
    }

    /**
     * Same as setHigh: the width is kept as unparsed text.
     */
    public void setWidth(String width) {
        Width = width;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getMemberRank() {
        return MemberRank;
    }

    public void setMemberRank(String memberRank) {
        MemberRank = memberRank;
    }

    public String getHeadImage() {
        return HeadImage;
    }

    public void setHeadImage(String headImage) {
        HeadImage = headImage;
    }
}
