/*
 * Holds the home banner reply: a status, an explanation and a list of HomeBannerListBean entries.
 * It implements Parcelable: writeToParcel writes Status, Explain and DataList in that order, and
 * the Parcel constructor, reached through CREATOR, reads them back in the same order. The nested
 * DataListBean repeats the banner fields but is not the element type of DataList.
 */
package tv.wolf.wolfstreet.net.bean.pull;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class HomeBannerPullEntity implements Parcelable {
    private String Status;
    private String Explain;
    private List<HomeBannerListBean> DataList;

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

    public List<HomeBannerListBean> getDataList() {
        return DataList;
    }

    public void setDataList(List<HomeBannerListBean> DataList) {
        this.DataList = DataList;
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Status);
        dest.writeString(this.Explain);
        // writeList stores each element through Parcel.writeValue; HomeBannerListBean is
        // Serializable, so each entry is written with Java serialization.
        dest.writeList(this.DataList);
    }

    public HomeBannerPullEntity() {
    }

    /**
     * Reads must follow the exact order of writeToParcel; swapping two reads would put Status and
     * Explain into the wrong fields.
     */
    protected HomeBannerPullEntity(Parcel in) {
        this.Status = in.readString();
        this.Explain = in.readString();
        // A fresh list is made before readList fills it, so after a round trip DataList is a
        // non-null list, empty when nothing was stored.
        this.DataList = new ArrayList<HomeBannerListBean>();
        in.readList(this.DataList, HomeBannerListBean.class.getClassLoader());
    }

    /**
     * Parcelable needs this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<HomeBannerPullEntity> CREATOR = new Parcelable.Creator<HomeBannerPullEntity>() {
        @Override
        public HomeBannerPullEntity createFromParcel(Parcel source) {
            return new HomeBannerPullEntity(source);
        }

        @Override
        public HomeBannerPullEntity[] newArray(int size) {
            return new HomeBannerPullEntity[size];
        }
    };

    /**
     * Same four fields as HomeBannerListBean, but DataList holds HomeBannerListBean, so instances
     * of this class are never parceled here.
     */
    public static class DataListBean {
        private String ActionType;
        private String ActionTarget;
        private String ImageUrl;
        private String Ordering;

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
}
