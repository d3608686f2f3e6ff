package tv.wolf.wolfstreet.net.bean.pull;

import java.util.List;

/**
 * Reply of Personal/SearchMember (int Status): matching members, each flagged if already the caller's field control.
 */
public class SearchFieldControlPullEntity extends WolfUnifiedPullEntity {

    private List<DataListBean> DataList;

    public List<DataListBean> getDataList() {
        return DataList;
    }

    public static class DataListBean extends MyFieldControlPullEntity.DataListBean {
        private boolean IsManagerCode;

        public boolean isManagerCode() {
            return IsManagerCode;
        }
    }
}
