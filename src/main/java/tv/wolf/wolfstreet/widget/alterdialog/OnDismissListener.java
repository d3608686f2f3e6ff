/*
 * Callback for a dismissal, handed an untyped object.
 */
package tv.wolf.wolfstreet.widget.alterdialog;

public interface OnDismissListener {
    void onDismiss(Object object);
}
