/*
 * Holds the home "hot" reply: a status, an explanation and a list of VideoBean items. It is
 * Parcelable: writeToParcel writes Status, Explain and DataList in order, and the Parcel
 * constructor reached through CREATOR reads them back in that order, using VideoBean's class
 * loader to rebuild list elements.
 */
package tv.wolf.wolfstreet.net.bean.pull;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class HomeHotPullEntity implements Parcelable {
    private String Status;
    private String Explain;
    private List<VideoBean> DataList;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    @Override
    public String toString() {
        // Prints the list through its own toString, so every VideoBean element is included.
        return "HomeHotPullEntity{" +
                "Status='" + Status + '\'' +
                ", Explain='" + Explain + '\'' +
                ", DataList=" + DataList +
                '}';
    }

    public String getExplain() {
        return Explain;
    }

    public void setExplain(String Explain) {
        this.Explain = Explain;
    }

    public List<VideoBean> getDataList() {
        return DataList;
    }

    public void setDataList(List<VideoBean> dataList) {
        DataList = dataList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Status);
        dest.writeString(this.Explain);
        // Parcel.writeList throws at write time if an element is of a type Parcel.writeValue
        // cannot store, so VideoBean must be one it supports.
        dest.writeList(this.DataList);
    }

    public HomeHotPullEntity() {
    }

    protected HomeHotPullEntity(Parcel in) {
        this.Status = in.readString();
        this.Explain = in.readString();
        // Replaces any list with a new one that readList fills; read order matches the write order
        // above.
        this.DataList = new ArrayList<VideoBean>();
        in.readList(this.DataList, VideoBean.class.getClassLoader());
    }

    /**
     * Used by the Parcelable framework to rebuild this entity from a Parcel.
     */
    public static final Parcelable.Creator<HomeHotPullEntity> CREATOR = new Parcelable.Creator<HomeHotPullEntity>() {
        @Override
        public HomeHotPullEntity createFromParcel(Parcel source) {
            return new HomeHotPullEntity(source);
        }

        @Override
        public HomeHotPullEntity[] newArray(int size) {
            return new HomeHotPullEntity[size];
        }
    };
}
