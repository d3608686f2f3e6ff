/*
 * Serializable record of seven strings about one member: code, rank, auth type, head image,
 * nickname, sex and member count. It has plain getters and setters and no other logic, and every
 * field goes along when an instance is serialized.
 */
package tv.wolf.wolfstreet.net.bean.pull;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's shape. Adding, removing
 * or retyping a field changes it, and bytes written with the earlier shape then fail to
 * deserialize with InvalidClassException.
 */
public class ChatRoomfinshBean  implements Serializable {

    private String LiveMemberCode;
    private String LiveMemberRank;
    private String AuthType;
    private String HeadImage;
    private String NickName;
    private String Sex;
    private String MemberNum;

    public String getLiveMemberCode() {
        return LiveMemberCode;
    }

    public void setLiveMemberCode(String LiveMemberCode) {
        this.LiveMemberCode = LiveMemberCode;
    }

    public String getLiveMemberRank() {
        return LiveMemberRank;
    }

    public void setLiveMemberRank(String LiveMemberRank) {
        this.LiveMemberRank = LiveMemberRank;
    }

    public String getAuthType() {
        return AuthType;
    }

    public void setAuthType(String AuthType) {
        this.AuthType = AuthType;
    }

    public String getHeadImage() {
        return HeadImage;
    }

    public void setHeadImage(String HeadImage) {
        this.HeadImage = HeadImage;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String NickName) {
        this.NickName = NickName;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String Sex) {
        this.Sex = Sex;
    }

    public String getMemberNum() {
        return MemberNum;
    }

    public void setMemberNum(String MemberNum) {
        this.MemberNum = MemberNum;
    }
}
