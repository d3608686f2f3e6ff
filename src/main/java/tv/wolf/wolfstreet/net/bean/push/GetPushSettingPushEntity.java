package tv.wolf.wolfstreet.net.bean.push;

/**
 * Body of System/GetSystemPushSetting: Token only.
 */
public class GetPushSettingPushEntity extends HomeHotPushBean {
}
