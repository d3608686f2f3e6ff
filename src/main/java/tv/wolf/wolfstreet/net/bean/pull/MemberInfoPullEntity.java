/*
 * Holds one member's profile as 39 private fields, each a String or a primitive boolean, with a
 * getter and setter for each. Callers read and write single fields through the accessors.
 * setMemberInfo overlays most of another instance's values onto this one, and toString prints
 * every field. No value is checked or converted, so whatever a caller or deserializer stores comes
 * back unchanged. The class is Serializable, and since every field is a String or a boolean,
 * default serialization can write the whole object without extra hooks.
 */
package tv.wolf.wolfstreet.net.bean.pull;

import java.io.Serializable;

//用户信息pull实体
public class MemberInfoPullEntity implements Serializable {
    /**
     * Builds a one-line text that lists all 39 fields in a fixed order, which differs from the
     * order they are declared in. String values are wrapped in single quotes, while IsAuth and the
     * five bind flags print bare, so an unset Nickname shows as Nickname='null' and an unset
     * IsBindQQ as IsBindQQ=false. The text carries Token, RongCloudToken, Mobile and RealName word
     * for word, so wherever it is printed those values appear too.
     */
    @Override
    public String toString() {
        return "MemberInfoPullEntity{" +
                "Token='" + Token + '\'' +
                ", IsBindMobile=" + IsBindMobile +
                ", RongCloudToken='" + RongCloudToken + '\'' +
                ", Status='" + Status + '\'' +
                ", UserName='" + UserName + '\'' +
                ", Nickname='" + Nickname + '\'' +
                ", MemberCode='" + MemberCode + '\'' +
                ", Sex='" + Sex + '\'' +
                ", Birthday='" + Birthday + '\'' +
                ", RankValue='" + RankValue + '\'' +
                ", WolfDou='" + WolfDou + '\'' +
                ", WolfCoins='" + WolfCoins + '\'' +
                ", SupportDou='" + SupportDou + '\'' +
                ", SupportCoins='" + SupportCoins + '\'' +
                ", IsAuth=" + IsAuth +
                ", AuthType='" + AuthType + '\'' +
                ", Occupation='" + Occupation + '\'' +
                ", RealName='" + RealName + '\'' +
                ", Mobile='" + Mobile + '\'' +
                ", Constellation='" + Constellation + '\'' +
                ", HeadImage='" + HeadImage + '\'' +
                ", CreateTime='" + CreateTime + '\'' +
                ", Explain='" + Explain + '\'' +
                ", Signature='" + Signature + '\'' +
                ", FollowCount='" + FollowCount + '\'' +
                ", FansCount='" + FansCount + '\'' +
                ", LinkCount='" + LinkCount + '\'' +
                ", YesWolfCoins='" + YesWolfCoins + '\'' +
                ", Country='" + Country + '\'' +
                ", Province='" + Province + '\'' +
                ", City='" + City + '\'' +
                ", RelationshipType='" + RelationshipType + '\'' +
                ", Rank='" + Rank + '\'' +
                ", IsFieldControl='" + IsFieldControl + '\'' +
                ", GagState='" + GagState + '\'' +
                ", IsBindQQ=" + IsBindQQ +
                ", IsBindWeixin=" + IsBindWeixin +
                ", IsBindWeibo=" + IsBindWeibo +
                ", IsBindAlipay=" + IsBindAlipay +
                '}';
    }

    /**
     * Token and RongCloudToken are kept as plain strings. setMemberInfo copies neither of them, so
     * merging in another profile keeps this object's current values for both.
     */
    private String Token;
    private String Status;
    private String UserName;
    private String Nickname;
    private String MemberCode;
    private String Sex;
    private String Birthday;
    private String RankValue;
    /**
     * Balances and counts such as RankValue, WolfDou, WolfCoins, FollowCount and FansCount are
     * stored as text, so a caller must parse them before doing arithmetic. An unset one is null,
     * not zero, and parsing null throws.
     */
    private String WolfDou;
    private String WolfCoins;
    private String SupportDou;
    private String SupportCoins;
    /**
     * IsAuth is reached through two accessor pairs, isAuth/setAuth and getIsAuth/setIsAuth. Both
     * read and write this same field, so a change made through one pair is seen through the other.
     */
    private boolean IsAuth;
    private String AuthType;
    private String Occupation;
    private String RealName;
    private String Mobile;
    private String Constellation;
    private String HeadImage;
    private String CreateTime;
    private String Explain;
    private String Signature;
    private String FollowCount;
    private String FansCount;
    private String LinkCount;
    private String YesWolfCoins;
    private String Country;
    private String Province;
    private String City;
    private String RelationshipType;
    private String Rank;
    private String IsFieldControl;
    private String GagState;
    /**
     * The bind flags are primitive booleans, so an instance that was never given a value reports
     * false. That result cannot be told apart from an explicit false.
     */
    private boolean IsBindQQ;
    private boolean IsBindWeixin;
    private boolean IsBindWeibo;
    private boolean IsBindAlipay;
    /**
     * Unlike the other four bind flags, which use getIsBind.../setIsBind..., this flag uses the
     * accessor names isBindMobile and setBindMobile.
     */
    private boolean IsBindMobile;
    private String RongCloudToken;

    public String getGagState() {
        return GagState;
    }

    public void setGagState(String gagState) {
        GagState = gagState;
    }

    public String getIsFieldControl() {
        return IsFieldControl;
    }

    public void setIsFieldControl(String isFieldControl) {
        IsFieldControl = isFieldControl;
    }

    public String getRank() {
        return Rank;
    }

    public void setRank(String rank) {
        Rank = rank;
    }

    public boolean getIsBindQQ() {
        return IsBindQQ;
    }

    public void setIsBindQQ(boolean isBindQQ) {
        IsBindQQ = isBindQQ;
    }

    public boolean getIsBindAlipay() {
        return IsBindAlipay;
    }

    public void setIsBindAlipay(boolean isBindAlipay) {
        IsBindAlipay = isBindAlipay;
    }

    public boolean getIsBindWeixin() {
        return IsBindWeixin;
    }

    public void setIsBindWeixin(boolean isBindWeixin) {
        IsBindWeixin = isBindWeixin;
    }

    public boolean getIsBindWeibo() {
        return IsBindWeibo;
    }

    public void setIsBindWeibo(boolean isBindWeibo) {
        IsBindWeibo = isBindWeibo;
    }

    public String getRelationshipType() {
        return RelationshipType;
    }

    public void setRelationshipType(String relationshipType) {
        RelationshipType = relationshipType;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public boolean isBindMobile() {
        return IsBindMobile;
    }

    public void setBindMobile(boolean bindMobile) {
        IsBindMobile = bindMobile;
    }

    public String getRongCloudToken() {
        return RongCloudToken;
    }

    public void setRongCloudToken(String rongCloudToken) {
        RongCloudToken = rongCloudToken;
    }

    public boolean isAuth() {
        return IsAuth;
    }

    public void setAuth(boolean auth) {
        IsAuth = auth;
    }

    public String getYesWolfCoins() {
        return YesWolfCoins;
    }

    public void setYesWolfCoins(String yesWolfCoins) {
        YesWolfCoins = yesWolfCoins;
    }

    public String getFollowCount() {
        return FollowCount;
    }

    public void setFollowCount(String followCount) {
        FollowCount = followCount;
    }

    public String getFansCount() {
        return FansCount;
    }

    public void setFansCount(String fansCount) {
        FansCount = fansCount;
    }

    public String getLinkCount() {
        return LinkCount;
    }

    public void setLinkCount(String linkCount) {
        LinkCount = linkCount;
    }

    public String getSignature() {
        return Signature;
    }

    public void setSignature(String signature) {
        Signature = signature;
    }

    public String getStatus() {
        return Status;
    }

    /**
     * The parameter has the same name as the field, so the this. qualifier is what makes the
     * assignment reach the field. Without it the parameter would just be assigned to itself. The
     * other setters whose parameter is capitalised rely on this in the same way.
     */
    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getNickname() {
        return Nickname;
    }

    public void setNickname(String Nickname) {
        this.Nickname = Nickname;
    }

    public String getMemberCode() {
        return MemberCode;
    }

    public void setMemberCode(String MemberCode) {
        this.MemberCode = MemberCode;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String Sex) {
        this.Sex = Sex;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String Birthday) {
        this.Birthday = Birthday;
    }

    public String getRankValue() {
        return RankValue;
    }

    public void setRankValue(String RankValue) {
        this.RankValue = RankValue;
    }

    public String getWolfDou() {
        return WolfDou;
    }

    public void setWolfDou(String WolfDou) {
        this.WolfDou = WolfDou;
    }

    public String getWolfCoins() {
        return WolfCoins;
    }

    public void setWolfCoins(String WolfCoins) {
        this.WolfCoins = WolfCoins;
    }

    public String getSupportDou() {
        return SupportDou;
    }

    public void setSupportDou(String SupportDou) {
        this.SupportDou = SupportDou;
    }

    public String getSupportCoins() {
        return SupportCoins;
    }

    public void setSupportCoins(String SupportCoins) {
        this.SupportCoins = SupportCoins;
    }

    /**
     * Reads the same field as isAuth above.
     */
    public boolean getIsAuth() {
        return IsAuth;
    }

    public void setIsAuth(boolean IsAuth) {
        this.IsAuth = IsAuth;
    }

    public String getAuthType() {
        return AuthType;
    }

    public void setAuthType(String AuthType) {
        this.AuthType = AuthType;
    }

    public String getOccupation() {
        return Occupation;
    }

    public void setOccupation(String Occupation) {
        this.Occupation = Occupation;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String RealName) {
        this.RealName = RealName;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public String getConstellation() {
        return Constellation;
    }

    public void setConstellation(String Constellation) {
        this.Constellation = Constellation;
    }

    public String getHeadImage() {
        return HeadImage;
    }

    public void setHeadImage(String HeadImage) {
        this.HeadImage = HeadImage;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getExplain() {
        return Explain;
    }

    public void setExplain(String Explain) {
        this.Explain = Explain;
    }

    /**
     * Copies 31 of the 39 fields from memberInfo into this object, reading the other instance's
     * private fields directly, which Java allows because both are the same class. Token,
     * RongCloudToken, Status, UserName, Explain, Country, IsBindAlipay and IsBindMobile are left
     * untouched, so after a.setMemberInfo(b) those keep a's earlier values even when b's differ.
     * The String fields end up pointing at the same String objects as memberInfo's, which is
     * harmless because String is immutable. A null memberInfo throws NullPointerException on the
     * first assignment, before any field has changed.
     */
    public void setMemberInfo(MemberInfoPullEntity memberInfo) {
        this.Nickname = memberInfo.Nickname;
        this.MemberCode = memberInfo.MemberCode;
        this.Sex = memberInfo.Sex;
        this.Birthday= memberInfo.Birthday;
        this.RankValue= memberInfo.RankValue;
        this.WolfDou= memberInfo.WolfDou;
        this.WolfCoins= memberInfo.WolfCoins;
        this.SupportDou= memberInfo.SupportDou;
        this.SupportCoins= memberInfo.SupportCoins;
        this.IsAuth= memberInfo.IsAuth;
        this.AuthType= memberInfo.AuthType;
        this.Occupation= memberInfo.Occupation;
        this.RealName= memberInfo.RealName;
        this.Mobile= memberInfo.Mobile;
        this.Constellation= memberInfo.Constellation;
        this.HeadImage= memberInfo.HeadImage;
        this.CreateTime= memberInfo.CreateTime;
        this.Signature= memberInfo.Signature;
        this.YesWolfCoins= memberInfo.YesWolfCoins;
        // Province and City are copied but Country is not, so after a merge the new province and
        // city can sit next to the old country.
        this.Province= memberInfo.Province;
        this.City= memberInfo.City;
        this.FollowCount= memberInfo.FollowCount;
        this.FansCount= memberInfo.FansCount;
        this.LinkCount= memberInfo.LinkCount;
        this.RelationshipType = memberInfo.RelationshipType;
        this.IsBindQQ= memberInfo.IsBindQQ;
        this.IsBindWeibo = memberInfo.IsBindWeibo;
        this.IsBindWeixin = memberInfo.IsBindWeixin;
        this.Rank  = memberInfo.Rank  ;
        this.IsFieldControl = memberInfo.IsFieldControl;
        this.GagState =memberInfo.GagState;
    }
}
