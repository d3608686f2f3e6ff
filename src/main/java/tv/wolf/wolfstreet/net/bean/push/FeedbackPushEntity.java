package tv.wolf.wolfstreet.net.bean.push;

/**
 * Body of System/SetMemberFeedback: Token, Title (contact text) and Contents.
 */
public class FeedbackPushEntity {

    private String Token;
    private String Title;
    private String Contents;

    public void setToken(String Token) {
        this.Token = Token;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public void setContents(String Contents) {
        this.Contents = Contents;
    }
}
