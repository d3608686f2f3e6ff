package tv.wolf.wolfstreet.net.bean.push;

/**
 * Body of Personal/SetFieldControl: Token and ManagerCode.
 */
public class AddFieldControlPushEntity extends DeleteFieldControlPushEntity {
}
