package tv.wolf.wolfstreet.net.bean.push;

/**
 * Body of Live/Room/GetGiftsList and Live/Room/PreCreate: Token only.
 */
public class RoomCreatePushEntity extends HomeHotPushBean {
}
