/*
 * Adapts an RxJava Subscriber to an HttpOnNextListener. Results, errors and completion are
 * forwarded to the listener when one is set, and errors also raise a toast on the context. The
 * context is held weakly. The subscriber unsubscribes itself after completing, and after failing
 * while the context is still reachable.
 */
package tv.wolf.wolfstreet.net.subscribers;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import rx.Subscriber;

import tv.wolf.wolfstreet.net.listener.HttpOnNextListener;

public class ProgressSubscriber<T> extends Subscriber<T>{
    private HttpOnNextListener mSubscriberOnNextListener;
    /**
     * Weak so this subscriber does not keep the context reachable; get() returns null once it has
     * been collected.
     */
    private WeakReference<Context> mActivity;
    private boolean cancel;

    public ProgressSubscriber(HttpOnNextListener mSubscriberOnNextListener, Context mActivity) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        this.mActivity = new WeakReference<Context>(mActivity);
        cancel = false;
    }

    public ProgressSubscriber(HttpOnNextListener mSubscriberOnNextListener, Context mActivity, boolean cancel) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        this.mActivity = new WeakReference<Context>(mActivity);
        this.cancel = cancel;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onCompleted() {
        if (mSubscriberOnNextListener != null){
            mSubscriberOnNextListener.onCompleted();
        }
        if (!isUnsubscribed()){
            unsubscribe();
        }
    }

    @Override
    public void onError(Throwable e) {
        Context context = mActivity.get();
        // If the context has been collected, the whole branch is skipped: no toast, no listener
        // onError call and no unsubscribe.
        if (context != null){
            if (e instanceof SocketTimeoutException) {
                Toast.makeText(context, "网络中断，请检查您的网络状态", Toast.LENGTH_SHORT).show();
            } else if (e instanceof ConnectException) {
                Toast.makeText(context, "网络中断，请检查您的网络状态", Toast.LENGTH_SHORT).show();
            } else {
                // getMessage may be null, in which case string concatenation puts the text null
                // after the prefix.
                Toast.makeText(context, "错误"+e.getMessage(), Toast.LENGTH_SHORT).show();
                Log.i("tag", "error----------->" + e.toString());
            }
            if (mSubscriberOnNextListener != null) {
                mSubscriberOnNextListener.onError(e);
            }

            if (!isUnsubscribed()) {
                unsubscribe();
            }
        }

    }

    @Override
    public void onNext(T t) {
        // Forwarded without touching the context, so results still reach the listener after the
        // context is collected.
        if (mSubscriberOnNextListener != null){
            mSubscriberOnNextListener.onNext(t);
        }
    }

}
