/*
 * Holds a response of Status, Explain and an ArrayList of FaBuListBean, and makes it Parcelable.
 * writeToParcel writes the two strings and then the list, and the protected constructor reached
 * through CREATOR reads them back in that same order.
 */
package tv.wolf.wolfstreet.net.bean.pull;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FaBuPullEntity implements Parcelable{

    private String Status;
    private String Explain;
    private ArrayList<FaBuListBean> RoomList;

    public String getExplain() {
        return Explain;
    }

    public void setExplain(String explain) {
        Explain = explain;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public ArrayList<FaBuListBean> getRoomList() {
        return RoomList;
    }

    public void setRoomList(ArrayList<FaBuListBean> roomList) {
        RoomList = roomList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Status);
        dest.writeString(this.Explain);
        // Each FaBuListBean is written by Java serialization inside the parcel, and a null
        // RoomList is written as a count of -1.
        dest.writeList(this.RoomList);
    }

    public FaBuPullEntity() {
    }

    protected FaBuPullEntity(Parcel in) {
        this.Status = in.readString();
        this.Explain = in.readString();
        // The list is allocated before readList fills it, so RoomList is non-null after
        // unparcelling, and empty if null was written.
        this.RoomList = new ArrayList<FaBuListBean>();
        in.readList(this.RoomList, FaBuListBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<FaBuPullEntity> CREATOR = new Parcelable.Creator<FaBuPullEntity>() {
        @Override
        public FaBuPullEntity createFromParcel(Parcel source) {
            return new FaBuPullEntity(source);
        }

        @Override
        public FaBuPullEntity[] newArray(int size) {
            return new FaBuPullEntity[size];
        }
    };
}
