/*
 * Declares the app's custom permission name as a string constant.
 */
package tv.wolf.wolfstreet;

public final class Manifest {

  public static final class permission {
    public static final String JPUSH_MESSAGE = "tv.wolf.wolfstreet.permission.JPUSH_MESSAGE";
  }
}
