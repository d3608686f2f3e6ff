/*
 * Holds the three text fields of a live-status reply, with plain getters and setters and no
 * checks.
 */
package tv.wolf.wolfstreet.net.bean.pull;

//直播状态pull实体
public class QueryLiveStatusPullEntity {

    /**
     * Status : 1
     * livestatus : 0|1
     * Explain : 获取直播状态
     */

    private String Status;
    /**
     * Its lowercase name differs from the fields beside it. Any value is stored exactly as given,
     * not only the values listed above.
     */
    private String livestatus;
    private String Explain;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getLivestatus() {
        return livestatus;
    }

    public void setLivestatus(String livestatus) {
        this.livestatus = livestatus;
    }

    public String getExplain() {
        return Explain;
    }

    public void setExplain(String Explain) {
        this.Explain = Explain;
    }
}
