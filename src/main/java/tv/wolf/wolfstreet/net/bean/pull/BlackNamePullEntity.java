/*
 * Plain data holder for a response made of Status and Explain strings and a list of DataListBean
 * rows, each a set of string fields about one other member. Nothing is validated or converted.
 * Every field, the list included, stays null until its setter runs. Getters hand back the stored
 * references unchanged, so a caller that edits the returned list edits this object's list.
 */
package tv.wolf.wolfstreet.net.bean.pull;

import java.util.List;

/**
 * 黑名单列表数据
 */

public class BlackNamePullEntity {

    private String Status;
    private String Explain;
    private List<DataListBean> DataList;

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

    public List<DataListBean> getDataList() {
        return DataList;
    }

    public void setDataList(List<DataListBean> DataList) {
        this.DataList = DataList;
    }

    /**
     * One row of DataList. All seven fields are strings, so times such as CreateTime and ToMeTime
     * arrive and leave unparsed, and any date handling is up to the caller.
     */
    public static class DataListBean {

        private String ByMemberCode;
        private String CreateTime;
        private String IsToHe;
        private String Nickname;
        private String Signature;
        private String HeadImage;
        private String ToMeTime;

        public String getByMemberCode() {
            return ByMemberCode;
        }

        public void setByMemberCode(String ByMemberCode) {
            this.ByMemberCode = ByMemberCode;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getIsToHe() {
            return IsToHe;
        }

        /**
         * The parameter is named IsToMe, but the value goes into IsToHe, which is what getIsToHe
         * returns.
         */
        public void setIsToHe(String IsToMe) {
            this.IsToHe = IsToMe;
        }

        public String getToMeTime() {
            return ToMeTime;
        }

        public void setToMeTime(String ToMeTime) {
            this.ToMeTime = ToMeTime;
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
