/*
 * Callback for an item click, given an untyped object and position.
 */
package tv.wolf.wolfstreet.widget.alterdialog;

public interface OnItemClickListener {
    void onItemClick(Object object, int position);
}
