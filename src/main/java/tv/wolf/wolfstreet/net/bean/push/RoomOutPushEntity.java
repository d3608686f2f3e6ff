/*
 * Reports a room exit: the token, the room code, and two counters, watch time and share count. The
 * counters are Strings, so a caller converts numbers before setting them (e.g. 120 becomes "120"),
 * and nothing here checks the unit or range.
 */
package tv.wolf.wolfstreet.net.bean.push;

/**
 * 退出房间
 */
public class RoomOutPushEntity {
    /**
     * 用户令牌
     */
    private String Token;
    /**
     * 房间ID
     */
    private String RoomCode;
    /**
     * 观看时长
     */
    private String WatchTime;
    /**
     * 分享次数
     */
    private String ShareTimes;

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public String getRoomCode() {
        return RoomCode;
    }

    public void setRoomCode(String roomCode) {
        RoomCode = roomCode;
    }

    public String getWatchTime() {
        return WatchTime;
    }

    public void setWatchTime(String watchTime) {
        WatchTime = watchTime;
    }

    public String getShareTimes() {
        return ShareTimes;
    }

    public void setShareTimes(String shareTimes) {
        ShareTimes = shareTimes;
    }
}
