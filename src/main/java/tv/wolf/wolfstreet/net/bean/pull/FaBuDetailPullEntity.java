/*
 * Holds one detailed record as fifteen strings, from Status and Rank through URLs, counters and
 * CreateTime to Explain, and makes it Parcelable. writeToParcel writes the fields one by one, and
 * the protected constructor, called by CREATOR, reads them in the same sequence. There are no
 * nested objects, so the parcel holds just fifteen strings. Only the setters change the fields,
 * and no value is validated or converted.
 */
package tv.wolf.wolfstreet.net.bean.pull;

import android.os.Parcel;
import android.os.Parcelable;

public class FaBuDetailPullEntity  implements Parcelable{

    private String Status;
    private String Rank;
    private String RelationshipType;
    private String HeadImage;
    private String MemberCode;
    private String ImageUrl;
    private String Contents;
    private String Position;
    private String ReadNumber;
    /**
     * ReadNumber, ClickNumber and MemberNum are strings, so arithmetic on them needs parsing, and
     * a null or non-numeric value would make Integer.parseInt throw.
     */
    private String ClickNumber;
    private String MemberNum;
    private String PlayBackUrl;
    private String WatchLiveUrl;
    private String CreateTime;
    private String Explain;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getRank() {
        return Rank;
    }

    public void setRank(String Rank) {
        this.Rank = Rank;
    }

    public String getRelationshipType() {
        return RelationshipType;
    }

    public void setRelationshipType(String RelationshipType) {
        this.RelationshipType = RelationshipType;
    }

    public String getHeadImage() {
        return HeadImage;
    }

    public void setHeadImage(String HeadImage) {
        this.HeadImage = HeadImage;
    }

    public String getMemberCode() {
        return MemberCode;
    }

    public void setMemberCode(String MemberCode) {
        this.MemberCode = MemberCode;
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
    public String getClickNumber() {
        return ClickNumber;
    }

    public void setClickNumber(String ClickNumber) {
        this.ClickNumber = ClickNumber;
    }

    public String getMemberNum() {
        return MemberNum;
    }

    public void setMemberNum(String MemberNum) {
        this.MemberNum = MemberNum;
    }

    public String getPlayBackUrl() {
        return PlayBackUrl;
    }

    public void setPlayBackUrl(String PlayBackUrl) {
        this.PlayBackUrl = PlayBackUrl;
    }

    public String getWatchLiveUrl() {
        return WatchLiveUrl;
    }

    public void setWatchLiveUrl(String WatchLiveUrl) {
        this.WatchLiveUrl = WatchLiveUrl;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getExplain() {
        return Explain;
    }

    public void setExplain(String Explain) {
        this.Explain = Explain;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these fifteen writes must match the reads in the Parcel constructor field
        // by field. Inserting a new field in only one of them shifts every later value, e.g. all
        // strings after it land one field off.
        dest.writeString(this.Status);
        dest.writeString(this.Rank);
        dest.writeString(this.RelationshipType);
        dest.writeString(this.HeadImage);
        dest.writeString(this.MemberCode);
        dest.writeString(this.ImageUrl);
        dest.writeString(this.Contents);
        dest.writeString(this.Position);
        dest.writeString(this.ReadNumber);
        dest.writeString(this.ClickNumber);
        dest.writeString(this.MemberNum);
        dest.writeString(this.PlayBackUrl);
        dest.writeString(this.WatchLiveUrl);
        dest.writeString(this.CreateTime);
        dest.writeString(this.Explain);
    }

    /**
     * The public no-argument constructor leaves all fields null. It sits beside the Parcel
     * constructor so that both plain creation and unparcelling work.
     */
    public FaBuDetailPullEntity() {
    }

    protected FaBuDetailPullEntity(Parcel in) {
        // writeString and readString preserve null, so a field that was null before parcelling is
        // null again afterwards rather than an empty string.
        this.Status = in.readString();
        this.Rank = in.readString();
        this.RelationshipType = in.readString();
        this.HeadImage = in.readString();
        this.MemberCode = in.readString();
        this.ImageUrl = in.readString();
        this.Contents = in.readString();
        this.Position = in.readString();
        this.ReadNumber = in.readString();
        this.ClickNumber = in.readString();
        this.MemberNum = in.readString();
        this.PlayBackUrl = in.readString();
        this.WatchLiveUrl = in.readString();
        this.CreateTime = in.readString();
        this.Explain = in.readString();
    }

    /**
     * Android finds this field by its exact name CREATOR, and newArray only allocates an array of
     * nulls of the requested size.
     */
    public static final Creator<FaBuDetailPullEntity> CREATOR = new Creator<FaBuDetailPullEntity>() {
        @Override
        public FaBuDetailPullEntity createFromParcel(Parcel source) {
            // createFromParcel delegates to the protected constructor, so the read order lives in
            // one place.
            return new FaBuDetailPullEntity(source);
        }

        @Override
        public FaBuDetailPullEntity[] newArray(int size) {
            return new FaBuDetailPullEntity[size];
        }
    };
}
