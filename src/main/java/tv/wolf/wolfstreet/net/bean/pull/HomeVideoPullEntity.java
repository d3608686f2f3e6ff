/*
 * Holds the home video reply: a status, an explanation and a list of HomeVideoListBean. As a
 * Parcelable it writes Status, Explain and VideoList in that order and reads them back in the same
 * order through CREATOR and the Parcel constructor. List elements are Serializable, so Parcel
 * stores each one with Java serialization.
 */
package tv.wolf.wolfstreet.net.bean.pull;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class HomeVideoPullEntity implements Parcelable {
    private String Status;
    private String Explain;
    private List<HomeVideoListBean> VideoList;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getExplain() {
        return Explain;
    }

    public void setExplain(String explain) {
        Explain = explain;
    }

    public List<HomeVideoListBean> getVideoList() {
        return VideoList;
    }

    public void setVideoList(List<HomeVideoListBean> videoList) {
        VideoList = videoList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Status);
        dest.writeString(this.Explain);
        // Each element goes through Parcel.writeValue; HomeVideoListBean is Serializable, so this
        // works without extra code.
        dest.writeList(this.VideoList);
    }

    public HomeVideoPullEntity() {
    }

    protected HomeVideoPullEntity(Parcel in) {
        this.Status = in.readString();
        this.Explain = in.readString();
        // Starts from a new empty list so VideoList is never null after unparceling, even when the
        // list was empty.
        this.VideoList = new ArrayList<HomeVideoListBean>();
        in.readList(this.VideoList, HomeVideoListBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<HomeVideoPullEntity> CREATOR = new Parcelable.Creator<HomeVideoPullEntity>() {
        @Override
        public HomeVideoPullEntity createFromParcel(Parcel source) {
            return new HomeVideoPullEntity(source);
        }

        @Override
        public HomeVideoPullEntity[] newArray(int size) {
            return new HomeVideoPullEntity[size];
        }

        // Overrides toString on the CREATOR object, not on the entity; HomeVideoPullEntity itself
        // still uses Object.toString.
        @Override
        public String toString() {
            return "$classname{}";
        }
    };
}
