/*
 * Counting-number view contract in which withNumber and setDuration return the view, so calls
 * chain before start.
 */
package tv.wolf.wolfstreet.widget;

public interface RiseNumberBase {
   public RiseNumberTextView  withNumber(int number);
    public RiseNumberTextView withNumber(float number);
    public RiseNumberTextView withNumber(float number, boolean hasInt);
    public  RiseNumberTextView setDuration(long duration);
    public   void setOnEnd(RiseNumberTextView.EndListener callback);
    public  void start();
}
