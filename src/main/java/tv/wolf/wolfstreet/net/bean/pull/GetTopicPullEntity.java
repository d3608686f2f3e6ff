package tv.wolf.wolfstreet.net.bean.pull;

import java.util.List;

/**
 * Reply of Live/Room/GetTopics: the topic catalogue a live can be tagged with.
 */
public class GetTopicPullEntity extends BaseBean {

    private List<DataListBean> DataList;

    public List<DataListBean> getDataList() {
        return DataList;
    }

    public static class DataListBean {
        private String TopicID;
        private String TopicName;

        public String getTopicID() {
            return TopicID;
        }

        public String getTopicName() {
            return TopicName;
        }
    }
}
