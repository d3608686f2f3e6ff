package tv.wolf.wolfstreet.net.bean.push;

/**
 * Body of Live/Room/DeleteMyRecord: Token and the RoomCode of the saved live.
 */
public class DeleteFaBuPushEntity extends TicketInPushEntity {
}
