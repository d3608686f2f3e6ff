package tv.wolf.wolfstreet.net.bean.push;

/**
 * Body of Live/Room/QueryLiveStatus: Token and RoomCode.
 */
public class QueryLiveStatusPushEntity extends TicketInPushEntity {
}
