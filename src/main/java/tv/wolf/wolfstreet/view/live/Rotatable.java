/*
 * Lets an object receive an orientation value plus a boolean flag.
 */
package tv.wolf.wolfstreet.view.live;

public interface Rotatable {
    public void setOrientation(int orientation,boolean now);
}
