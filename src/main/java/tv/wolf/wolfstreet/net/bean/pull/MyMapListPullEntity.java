/*
 * Holds one page of a member's map list. The outer class keeps a status, an explanation, a head
 * image, a nickname, the text fields MaxID and LastPage, and a list of DataListBean entries. Each
 * entry is a nested bean of nine text fields with its own toString. None of the classes validates
 * its values, and the outer class has neither a toString nor Serializable.
 */
package tv.wolf.wolfstreet.net.bean.pull;

import java.util.List;

//我的地图列表pull实体
public class MyMapListPullEntity {

    private String Status;
    private String HeadImage;
    /**
     * MaxID and LastPage are strings, so any comparison or increment needs the caller to parse
     * them first. An unset one is null.
     */
    private String MaxID;
    private String Nickname;
    private String LastPage;
    private String Explain;
    /**
     * DataList is null until it is set, so callers that iterate it must handle null as well as an
     * empty list. The setter stores the caller's list reference as given, so a later change to
     * that list also shows through getDataList.
     */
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
     * Declared static, so an entry can be created without an outer MyMapListPullEntity instance.
     */
    public static class DataListBean {
        /**
         * Prints all nine fields, each one quoted, so a missing value appears as ImageUrl='null'
         * rather than being left out.
         */
        @Override
        public String toString() {
            return "DataListBean{" +
                    "TalkID='" + TalkID + '\'' +
                    ", DataType='" + DataType + '\'' +
                    ", ImageUrl='" + ImageUrl + '\'' +
                    ", Contents='" + Contents + '\'' +
                    ", Position='" + Position + '\'' +
                    ", ReadNumber='" + ReadNumber + '\'' +
                    ", ClickLikeNum='" + ClickLikeNum + '\'' +
                    ", PlayBackUrl='" + PlayBackUrl + '\'' +
                    ", CreateTime='" + CreateTime + '\'' +
                    '}';
        }

        /**
         * Every field is a String, including ReadNumber and ClickLikeNum, so counts are kept as
         * text and are never checked to be numeric.
         */
        private String TalkID;
        private String DataType;
        private String ImageUrl;
        private String Contents;
        private String Position;
        private String ReadNumber;
        private String ClickLikeNum;
        private String PlayBackUrl;
        private String CreateTime;

        public String getTalkID() {
            return TalkID;
        }

        public void setTalkID(String TalkID) {
            this.TalkID = TalkID;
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
    }
}
