/*
 * Gson maps the member search reply into MemberList. Each member carries profile fields, a follow
 * flag and a nested DataList of that member's rooms, live or playback. Every value is a String
 * matched to its JSON key by field name. The follow flag is the one field with a setter, so it is
 * the only thing code can change after parsing.
 */
package tv.wolf.wolfstreet.net.bean.pull;

import java.util.List;

/**
 * Reply of System/SearchMemberLiveRoom: matching members, each with their live room and playbacks.
 */
public class SearchLiveMemListPullEntity extends BaseBean {

    /**
     * Null when the reply has no MemberList key, so callers check for null before iterating.
     */
    private List<MemberListBean> MemberList;

    public List<MemberListBean> getMemberList() {
        return MemberList;
    }

    public static class MemberListBean {
        private String MemberCode;
        private String Nickname;
        private String Signature;
        private String HeadImage;
        /**
         * "true" when the caller follows this member.
         */
        private String IsToHe;
        /**
         * Room entries of this member. Null when the member object has no DataList key, and
         * possibly empty when the member has no rooms.
         */
        private List<DataListBean> DataList;

        public String getMemberCode() {
            return MemberCode;
        }

        public String getNickname() {
            return Nickname;
        }

        public String getSignature() {
            return Signature;
        }

        public String getHeadImage() {
            return HeadImage;
        }

        /**
         * A string flag, so callers test it with "true".equals(...). A null or other value reads
         * as not followed.
         */
        public String getIsToHe() {
            return IsToHe;
        }

        /**
         * Lets the list flip the follow flag locally, e.g. to "true" after a successful follow,
         * without parsing a new reply.
         */
        public void setIsToHe(String IsToHe) {
            this.IsToHe = IsToHe;
        }

        public List<DataListBean> getDataList() {
            return DataList;
        }

        /**
         * Shares its simple name with the outer reply's row type, so code outside must qualify it
         * as MemberListBean.DataListBean.
         */
        public static class DataListBean {
            private String RoomCode;
            /**
             * "1" live, "0" playback.
             */
            private String Status;
            /**
             * Paired with the Status flag above, so callers check Status before using this URL.
             */
            private String PlayBackUrl;
            private String ImageUrl;
            /**
             * A String even though it holds a count, so it must be parsed before any arithmetic.
             */
            private String MemberNum;
            /**
             * Country, Province and City are separate parts that callers join for display, and any
             * of them may be null.
             */
            private String Country;
            private String Province;
            private String City;

            public String getRoomCode() {
                return RoomCode;
            }

            public String getStatus() {
                return Status;
            }

            public String getPlayBackUrl() {
                return PlayBackUrl;
            }

            public String getImageUrl() {
                return ImageUrl;
            }

            public String getMemberNum() {
                return MemberNum;
            }

            public String getCountry() {
                return Country;
            }

            public String getProvince() {
                return Province;
            }

            public String getCity() {
                return City;
            }
        }
    }
}
