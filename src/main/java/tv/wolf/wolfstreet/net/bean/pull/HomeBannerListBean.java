/*
 * One home banner entry: what happens when it is tapped (action type and target), its image URL
 * and its sort position, all as strings. It is Serializable, which lets a Parcel store it when it
 * appears in a list.
 */
package tv.wolf.wolfstreet.net.bean.pull;

public class HomeBannerListBean implements java.io.Serializable {
    private String ActionType;//行为类型
    private String ActionTarget;//行为目标
    private String ImageUrl;
    /**
     * Ordering is text, so a plain string sort puts "10" before "9"; parse it to sort by number.
     */
    private String Ordering;//排序

    public String getActionType() {
        return ActionType;
    }

    public void setActionType(String ActionType) {
        this.ActionType = ActionType;
    }

    public String getActionTarget() {
        return ActionTarget;
    }

    public void setActionTarget(String ActionTarget) {
        this.ActionTarget = ActionTarget;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }

    public String getOrdering() {
        return Ordering;
    }

    public void setOrdering(String Ordering) {
        this.Ordering = Ordering;
    }
}
