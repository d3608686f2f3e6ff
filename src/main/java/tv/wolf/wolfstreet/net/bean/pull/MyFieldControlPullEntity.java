/*
 * Gson maps the field-control list reply into DataList rows of member code, nickname, head image
 * and rank. The fields match the JSON keys by name. SearchFieldControlPullEntity's row type
 * extends this row class, so any field added here is also parsed for search results.
 */
package tv.wolf.wolfstreet.net.bean.pull;

import java.util.List;

/**
 * Reply of Personal/GetMyFildControl (int Status): the caller's field controls.
 */
public class MyFieldControlPullEntity extends WolfUnifiedPullEntity {

    private List<DataListBean> DataList;

    /**
     * Null when the reply has no DataList key.
     */
    public List<DataListBean> getDataList() {
        return DataList;
    }

    public static class DataListBean {
        private String MemberCode;
        private String Nickname;
        private String HeadImage;
        private String Rank;

        public String getMemberCode() {
            return MemberCode;
        }

        public String getNickname() {
            return Nickname;
        }

        public String getHeadImage() {
            return HeadImage;
        }

        public String getRank() {
            return Rank;
        }
    }
}
