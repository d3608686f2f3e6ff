/*
 * Gson maps the gift-record reply into one RecordList, matching fields to JSON keys by name.
 * Received and sent records share a single row type.
 */
package tv.wolf.wolfstreet.net.bean.pull;

import java.util.List;

/**
 * Reply of Personal/MyGiftRecord: received rows fill RankValue and AllWolfCoins, sent rows GiftsName and CreateTime.
 */
public class MyGiftRecordPullEntity extends BaseBean {

    /**
     * Null when the reply carries no RecordList key.
     */
    private List<RecordListBean> RecordList;

    public List<RecordListBean> getRecordList() {
        return RecordList;
    }

    /**
     * One class serves both record kinds. Fields that the server omits for a given kind stay null,
     * so a display of received rows must not read GiftsName or CreateTime, and a display of sent
     * rows must not read RankValue or AllWolfCoins.
     */
    public static class RecordListBean {
        private String HeadImage;
        private String Nickname;
        private String RankValue;
        private String AllWolfCoins;
        private String GiftsName;
        private String CreateTime;

        public String getHeadImage() {
            return HeadImage;
        }

        public String getNickname() {
            return Nickname;
        }

        public String getRankValue() {
            return RankValue;
        }

        public String getAllWolfCoins() {
            return AllWolfCoins;
        }

        public String getGiftsName() {
            return GiftsName;
        }

        public String getCreateTime() {
            return CreateTime;
        }
    }
}
