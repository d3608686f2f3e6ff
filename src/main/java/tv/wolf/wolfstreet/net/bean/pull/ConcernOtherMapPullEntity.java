/*
 * Holds a list response made of Status, MaxID, LastPage, Explain and a list of DataListBean items,
 * and makes it Parcelable so a whole response can be passed between Android components.
 * writeToParcel emits the four strings and then the list. The protected Parcel constructor,
 * reached through CREATOR, reads them back in exactly that order. List items cross the parcel
 * through Java serialization, which is why DataListBean implements Serializable.
 */
package tv.wolf.wolfstreet.net.bean.pull;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ConcernOtherMapPullEntity implements Parcelable {

    private String Status;
    private String MaxID;
    private String LastPage;
    private String Explain;
    private List<DataListBean> DataList;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getMaxID() {
        return MaxID;
    }

    public void setMaxID(String MaxID) {
        this.MaxID = MaxID;
    }

    public String getLastPage() {
        return LastPage;
    }

    public void setLastPage(String LastPage) {
        this.LastPage = LastPage;
    }

    public String getExplain() {
        return Explain;
    }

    public void setExplain(String Explain) {
        this.Explain = Explain;
    }

    public List<DataListBean> getDataList() {
        return DataList;
    }

    public void setDataList(List<DataListBean> DataList) {
        this.DataList = DataList;
    }

    /**
     * Serializable because writeList stores an element that is not a Parcelable or another known
     * type by serializing it. Without the interface, writeToParcel would throw whenever the list
     * holds items.
     */
    public static class DataListBean implements java.io.Serializable {

        private String DataType;
        private String ImageUrl;
        private String Contents;
        private String Position;
        private String ReadNumber;
        private String ClickLikeNum;
        private String PlayBackUrl;
        private String CreateTime;
        private String HeadImage;
        private String Nickname;
        private String TalkID;

        public String getTalkID() {
            return TalkID;
        }

        public void setTalkID(String talkID) {
            TalkID = talkID;
        }

        public String getDataType() {
            return DataType;
        }

        public void setDataType(String DataType) {
            this.DataType = DataType;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
        }

        public String getContents() {
            return Contents;
        }

        public void setContents(String Contents) {
            this.Contents = Contents;
        }

        public String getPosition() {
            return Position;
        }

        public void setPosition(String Position) {
            this.Position = Position;
        }

        public String getReadNumber() {
            return ReadNumber;
        }

        public void setReadNumber(String ReadNumber) {
            this.ReadNumber = ReadNumber;
        }

        public String getClickLikeNum() {
            return ClickLikeNum;
        }

        public void setClickLikeNum(String ClickLikeNum) {
            this.ClickLikeNum = ClickLikeNum;
        }

        public String getPlayBackUrl() {
            return PlayBackUrl;
        }

        public void setPlayBackUrl(String PlayBackUrl) {
            this.PlayBackUrl = PlayBackUrl;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getHeadImage() {
            return HeadImage;
        }

        public void setHeadImage(String HeadImage) {
            this.HeadImage = HeadImage;
        }

        public String getNickname() {
            return Nickname;
        }

        public void setNickname(String Nickname) {
            this.Nickname = Nickname;
        }
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors, and none of the fields hold any.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is a contract with the Parcel constructor. For example, writing MaxID
        // before Status here and not there would make the reader put MaxID's value into Status and
        // Status's value into MaxID.
        dest.writeString(this.Status);
        dest.writeString(this.MaxID);
        dest.writeString(this.LastPage);
        dest.writeString(this.Explain);
        // writeList records the element count and then each element, and a null list is written as
        // a count of -1.
        dest.writeList(this.DataList);
    }

    public ConcernOtherMapPullEntity() {
    }

    @Override
    public String toString() {
        // DataListBean has no toString, so list elements print as class name and hash code rather
        // than as their fields.
        return "ConcernOtherMapPullEntity{" +
                "Status='" + Status + '\'' +
                ", MaxID='" + MaxID + '\'' +
                ", LastPage='" + LastPage + '\'' +
                ", Explain='" + Explain + '\'' +
                ", DataList=" + DataList +
                '}';
    }

    protected ConcernOtherMapPullEntity(Parcel in) {
        this.Status = in.readString();
        this.MaxID = in.readString();
        this.LastPage = in.readString();
        this.Explain = in.readString();
        // A fresh ArrayList is made before readList fills it, so after a round trip DataList is
        // non-null. A list written as null comes back empty, and any List implementation comes
        // back as an ArrayList.
        this.DataList = new ArrayList<DataListBean>();
        in.readList(this.DataList, DataListBean.class.getClassLoader());
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild instances, so it must
     * keep that name and those modifiers.
     */
    public static final Parcelable.Creator<ConcernOtherMapPullEntity> CREATOR = new Parcelable.Creator<ConcernOtherMapPullEntity>() {
        @Override
        public ConcernOtherMapPullEntity createFromParcel(Parcel source) {
            return new ConcernOtherMapPullEntity(source);
        }

        @Override
        public ConcernOtherMapPullEntity[] newArray(int size) {
            return new ConcernOtherMapPullEntity[size];
        }
    };
}
