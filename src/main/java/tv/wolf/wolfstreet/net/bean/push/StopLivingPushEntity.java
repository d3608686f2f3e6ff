package tv.wolf.wolfstreet.net.bean.push;

/**
 * Body of Live/Room/Destory: Token and RoomCode.
 */
public class StopLivingPushEntity extends TicketInPushEntity {
}
