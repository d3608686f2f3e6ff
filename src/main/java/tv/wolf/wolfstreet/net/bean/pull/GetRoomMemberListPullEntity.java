/*
 * Holds the parsed room member list reply: a status, an explanation, a member count and a list of
 * per-member records. All values are kept as strings and nothing here checks them against each
 * other. Member records can be filled field by field through setters or copied in bulk from a
 * RoomInpullEntity.MemberListBean with setRoomInPullEntityBean. toString walks the whole list, so
 * each member is printed through MemberListBean.toString.
 */
package tv.wolf.wolfstreet.net.bean.pull;

import java.util.List;

public class GetRoomMemberListPullEntity {
    /**
     * The count is a String kept apart from MemberList, so it is not recomputed when the list
     * changes and may differ from the list size.
     */
    private String MemberNum;
    private String Status;
    private String Explain;
    /**
     * Null until set; the getter hands back this same list reference, so changes a caller makes to
     * it are seen by this object.
     */
    private List<MemberListBean> MemberList;

    public String getMemberNum() {
        return MemberNum;
    }

    public void setMemberNum(String MemberNum) {
        this.MemberNum = MemberNum;
    }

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

    public List<MemberListBean> getMemberList() {
        return MemberList;
    }

    public void setMemberList(List<MemberListBean> MemberList) {
        this.MemberList = MemberList;
    }

    @Override
    public String toString() {
        // Prints fields in a different order from their declaration; a null list appears as the
        // text "null" through string concatenation.
        return "GetRoomMemberListPullEntity{" +
                "Status='" + Status + '\'' +
                ", Explain='" + Explain + '\'' +
                ", MemberNum='" + MemberNum + '\'' +
                ", MemberList=" + MemberList +
                '}';
    }

    /**
     * Per-member record; every field is a String and defaults to null until set or copied.
     */
    public static class MemberListBean {
        private String MemberCode;
        private String Nickname;
        private String Signature;
        private String HeadImage;
        private String MemberRank;//会员等级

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

        public String getSignature() {
            return Signature;
        }

        public void setSignature(String Signature) {
            this.Signature = Signature;
        }

        public String getHeadImage() {
            return HeadImage;
        }

        public void setHeadImage(String HeadImage) {
            this.HeadImage = HeadImage;
        }

        public String getMemberRank() {
            return MemberRank;
        }

        public void setMemberRank(String memberRank) {
            MemberRank = memberRank;
        }


        /**
         * AuthType is the only field setRoomInPullEntityBean does not touch, so it keeps its
         * earlier value, or null on a fresh bean.
         */
        private String AuthType;

        public String getAuthType() {
            return AuthType;
        }

        public void setAuthType(String authType) {
            AuthType = authType;
        }

        /**
         * Overwrites five fields with the source's values, nulls included; a null bean throws
         * NullPointerException at the first getter call, before any field changes.
         */
        public void setRoomInPullEntityBean(RoomInpullEntity.MemberListBean bean){
            this.MemberCode =bean.getMemberCode();
            this.Nickname = bean.getNickname();
            this.Signature = bean.getSignature();
            this.HeadImage =bean.getHeadImage();
            this.MemberRank=bean.getMemberRank();
        }

        @Override
        public String toString() {
            // Includes AuthType, so a copied member shows AuthType='null' unless setAuthType was
            // called.
            return "MemberListBean{" +
                    "MemberCode='" + MemberCode + '\'' +
                    ", Nickname='" + Nickname + '\'' +
                    ", Signature='" + Signature + '\'' +
                    ", HeadImage='" + HeadImage + '\'' +
                    ", MemberRank='" + MemberRank + '\'' +
                    ", AuthType='" + AuthType + '\'' +
                    '}';
        }
    }
}
