package tv.wolf.wolfstreet.net.bean.pull;

/**
 * Reply of Live/Room/PreCreate: StreamJson is the stream description, as JSON text, that LiveActivity parses.
 */
public class RoomCreatePullEntity extends BaseBean {

    private String StreamJson;

    public String getStreamJson() {
        return StreamJson;
    }
}
