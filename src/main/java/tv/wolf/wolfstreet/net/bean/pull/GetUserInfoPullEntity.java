/*
 * Holds a user's nickname, member code and head image URL as plain strings, each null until set.
 */
package tv.wolf.wolfstreet.net.bean.pull;

public class GetUserInfoPullEntity {
    private String Nickname;//用户昵称
    private String MemberCode;//用户编号
    private String HeadImage;//用户头像

    public String getNickname() {
        return Nickname;
    }

    public void setNickname(String nickname) {
        Nickname = nickname;
    }

    public String getMemberCode() {
        return MemberCode;
    }

    public void setMemberCode(String memberCode) {
        MemberCode = memberCode;
    }

    public String getHeadImage() {
        return HeadImage;
    }

    public void setHeadImage(String headImage) {
        HeadImage = headImage;
    }
}
