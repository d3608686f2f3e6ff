package tv.wolf.wolfstreet.net.bean.push;

/**
 * Body of Live/Room/In: Token and RoomCode.
 */
public class RoomInPushEntity extends TicketInPushEntity {
}
