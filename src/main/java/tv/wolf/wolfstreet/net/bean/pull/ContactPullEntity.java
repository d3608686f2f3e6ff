/*
 * Plain holder for a response with Status, LastPage and Explain strings and a list of DataListBean
 * rows. Each row is seven strings about another member: code, creation time, ToHeTime, nickname,
 * signature, head image and rank. It has no parsing, checks or Parcelable support. Fields stay
 * null until set, and getters return the stored references, the list included.
 */
package tv.wolf.wolfstreet.net.bean.pull;

import java.util.List;

public class ContactPullEntity {

    private String Status;
    /**
     * LastPage is held as a string, so any test on it is a string comparison made by callers.
     */
    private String LastPage;
    private String Explain;
    private List<DataListBean> DataList;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getLastPage() {
        return LastPage;
    }

    public void setLastPage(String LastPage) {
        this.LastPage = LastPage;
    }

    public String getExplain() {
        return Explain;
    }

    public void setExplain(String Explain) {
        this.Explain = Explain;
    }

    public List<DataListBean> getDataList() {
        return DataList;
    }

    public void setDataList(List<DataListBean> DataList) {
        this.DataList = DataList;
    }

    /**
     * Not Serializable, unlike ConcernOtherMapPullEntity.DataListBean, so these rows can't be put
     * into a Parcel list as they stand.
     */
    public static class DataListBean {
        private String ByMemberCode;

        public String getByMemberCode() {
            return ByMemberCode;
        }

        public void setByMemberCode(String byMemberCode) {
            ByMemberCode = byMemberCode;
        }

        /**
         * These fields sit below the ByMemberCode accessors but belong to the same row. All are
         * strings, so ToHeTime and CreateTime arrive unparsed.
         */
        private String CreateTime;
        private String ToHeTime;
        private String Nickname;
        private String Signature;
        private String HeadImage;
        private String Rank;
        public String getRank() {
            return Rank;
        }

        public void setRank(String rank) {
            Rank = rank;
        }

        public String getToHeTime() {
            return ToHeTime;
        }

        public void setToHeTime(String toHeTime) {
            ToHeTime = toHeTime;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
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


    }
}
