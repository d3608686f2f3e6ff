package tv.wolf.wolfstreet.net.bean.push;

/**
 * Body of Live/Room/SaveRecord and Live/Room/ClickLike: Token and RoomCode.
 */
public class SaveLivePushEntity extends TicketInPushEntity {
}
