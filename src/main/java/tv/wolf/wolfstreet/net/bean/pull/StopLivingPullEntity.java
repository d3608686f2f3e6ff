/*
 * Holds the figures reported when a live session stops (member count, coin total, like count, live
 * time and concerns) plus a status and an explanation, each as a String with a getter and setter.
 * It implements Serializable, so an instance can pass through Java serialization as one object.
 */
package tv.wolf.wolfstreet.net.bean.pull;

import java.io.Serializable;

public class StopLivingPullEntity implements Serializable {

    /**
     * Every field is a String, counts included, so a caller must parse a value before doing
     * arithmetic on it; a field that is never set reads back as null.
     */
    private String Status;
    private String Explain;
    private String MemberNum;
    private String WolfCoins;
    private String ClickLikeNum;
    private String Livetime;
    private String Concerns;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getExplain() {
        return Explain;
    }

    public void setExplain(String Explain) {
        this.Explain = Explain;
    }

    public String getMemberNum() {
        return MemberNum;
    }

    public void setMemberNum(String MemberNum) {
        this.MemberNum = MemberNum;
    }

    public String getWolfCoins() {
        return WolfCoins;
    }

    public void setWolfCoins(String WolfCoins) {
        this.WolfCoins = WolfCoins;
    }

    public String getClickLikeNum() {
        return ClickLikeNum;
    }

    public void setClickLikeNum(String ClickLikeNum) {
        this.ClickLikeNum = ClickLikeNum;
    }

    public String getLivetime() {
        return Livetime;
    }

    public void setLivetime(String Livetime) {
        this.Livetime = Livetime;
    }

    public String getConcerns() {
        return Concerns;
    }

    public void setConcerns(String concerns) {
        Concerns = concerns;
    }
}
