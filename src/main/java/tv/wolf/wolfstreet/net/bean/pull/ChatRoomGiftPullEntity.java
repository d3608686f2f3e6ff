/*
 * Holds a response with Status, Explain and WolfCoins strings and a list of GiftsListBean entries.
 * Each entry describes one item by number, name, image URLs, a JSON text, a type and a size. Apart
 * from ischecked, every field starts null, and getters return the stored references as they are.
 * ischecked is the only field with an initial value, and no other member reads or writes it, so a
 * caller can mark an entry without touching its other fields.
 */
package tv.wolf.wolfstreet.net.bean.pull;

import java.util.List;

public class ChatRoomGiftPullEntity {

    private String Status;
    private String Explain;
    /**
     * WolfCoins is kept as text, so code that does arithmetic on it must parse it and handle a
     * null or non-numeric value.
     */
    private String WolfCoins;
    private List<GiftsListBean> GiftsList;

    public String getWolfCoins() {
        return WolfCoins;
    }

    public void setWolfCoins(String wolfCoins) {
        WolfCoins = wolfCoins;
    }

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

    public List<GiftsListBean> getGiftsList() {
        return GiftsList;
    }

    public void setGiftsList(List<GiftsListBean> GiftsList) {
        this.GiftsList = GiftsList;
    }

    /**
     * One list entry. GiftsDou, High and Width are strings, so a value like "120" must be parsed
     * before it is used as a number.
     */
    public static class GiftsListBean {
        /**
         * Boxed Boolean that starts at false, so getIschecked returns false for a fresh entry.
         * setIschecked(null) stores null, and unboxing that into a boolean throws
         * NullPointerException.
         */
        private Boolean ischecked = false;
        private String GiftsNo;
        private String GiftsName;
        private String GiftsDou;
        private String ImageUrl;
        private String GiftsJson;
        private String Thumb;
        private String Type;
        private String High;
        private String Width;

        public Boolean getIschecked() {
            return ischecked;
        }

        public void setIschecked(Boolean ischecked) {
            this.ischecked = ischecked;
        }
        public String getGiftsNo() {
            return GiftsNo;
        }

        public void setGiftsNo(String GiftsNo) {
            this.GiftsNo = GiftsNo;
        }

        public String getGiftsName() {
            return GiftsName;
        }

        public void setGiftsName(String GiftsName) {
            this.GiftsName = GiftsName;
        }

        public String getGiftsDou() {
            return GiftsDou;
        }

        public void setGiftsDou(String GiftsDou) {
            this.GiftsDou = GiftsDou;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
        }

        public String getGiftsJson() {
            return GiftsJson;
        }

        public void setGiftsJson(String GiftsJson) {
            this.GiftsJson = GiftsJson;
        }

        public String getThumb() {
            return Thumb;
        }

        public void setThumb(String Thumb) {
            this.Thumb = Thumb;
        }

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public String getHigh() {
            return High;
        }

        public void setHigh(String High) {
            this.High = High;
        }

        public String getWidth() {
            return Width;
        }

        public void setWidth(String Width) {
            this.Width = Width;
        }
    }
}
