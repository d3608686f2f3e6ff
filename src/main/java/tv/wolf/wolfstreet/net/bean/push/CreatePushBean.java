/*
 * Declares no fields or methods, so each instance carries no data.
 */
package tv.wolf.wolfstreet.net.bean.push;

public class CreatePushBean {
}
