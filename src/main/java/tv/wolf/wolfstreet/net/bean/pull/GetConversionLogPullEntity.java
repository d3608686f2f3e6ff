/*
 * Gson maps the conversion-log reply into DataList rows, matching each private field to the JSON
 * key of the same name. Renaming a field stops it from being filled.
 */
package tv.wolf.wolfstreet.net.bean.pull;

import java.util.List;

/**
 * Reply of Finance/GetConversionLog: one row per conversion of WolfCoins into WolfDou.
 */
public class GetConversionLogPullEntity extends BaseBean {

    /**
     * Gson leaves this null when the reply has no DataList key, so callers must check for null
     * before iterating.
     */
    private List<DataListBean> DataList;

    public List<DataListBean> getDataList() {
        return DataList;
    }

    public static class DataListBean {
        private String CreateTime;
        private String WolfCoins;
        private String WolfDou;

        public String getCreateTime() {
            return CreateTime;
        }

        public String getWolfCoins() {
            return WolfCoins;
        }

        public String getWolfDou() {
            return WolfDou;
        }
    }
}
