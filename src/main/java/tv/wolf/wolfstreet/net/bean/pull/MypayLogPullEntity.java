/*
 * Gson maps the recharge-log reply into DataList rows of time, amount and pay status. All three
 * are strings, matched to JSON keys by name.
 */
package tv.wolf.wolfstreet.net.bean.pull;

import java.util.List;

/**
 * Reply of Finance/GetMyPayLog: recharge rows; PayStatus "0" pending, "1" paid, "2" closed.
 */
public class MypayLogPullEntity extends BaseBean {

    private List<DataListBean> DataList;

    /**
     * Null when the reply has no DataList key.
     */
    public List<DataListBean> getDataList() {
        return DataList;
    }

    public static class DataListBean {
        private String CreateTime;
        private String PayAmount;
        /**
         * Kept as a String, so callers compare it with "0", "1" or "2" using equals rather than
         * numerically.
         */
        private String PayStatus;

        public String getCreateTime() {
            return CreateTime;
        }

        public String getPayAmount() {
            return PayAmount;
        }

        public String getPayStatus() {
            return PayStatus;
        }
    }
}
