package tv.wolf.wolfstreet.net.bean.push;

/**
 * Body of Live/Room/GetRoomInfo: Token and RoomCode.
 */
public class GetRoomVetifyPushEntity extends TicketInPushEntity {
}
