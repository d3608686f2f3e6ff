package tv.wolf.wolfstreet.net.bean.push;

/**
 * Body of Live/Room/GetRoomMemberList: Token and RoomCode.
 */
public class GetRoomMemberListPushEntity extends TicketInPushEntity {
}
