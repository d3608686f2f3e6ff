/*
 * Request body for posting a talk, filled through setters and serialized by Gson under the exact
 * field names. Gson omits fields left null by default, so a post without a picture simply leaves
 * Image and ImageFormat unset.
 */
package tv.wolf.wolfstreet.net.bean.push;

/**
 * Body of Talk/SetTalk: Token, Contents, Position, and the Base64 Image with its ImageFormat.
 */
public class ConcernSetMapPushBean {

    private String Token;
    private String Contents;
    /**
     * ImageFormat describes the data in Image, so the two are set together or both left unset.
     */
    private String ImageFormat;
    private String Position;
    private String Image;

    public void setToken(String Token) {
        this.Token = Token;
    }

    public void setContents(String Contents) {
        this.Contents = Contents;
    }

    public void setImageFormat(String ImageFormat) {
        this.ImageFormat = ImageFormat;
    }

    public void setPosition(String Position) {
        this.Position = Position;
    }

    public void setImage(String Image) {
        this.Image = Image;
    }
}
