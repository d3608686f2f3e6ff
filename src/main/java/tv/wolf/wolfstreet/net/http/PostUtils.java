/*
 * Wraps a request callback. The constructor builds an RxJava Subscriber that routes results to
 * onNext and failures to onError, then passes this object to HttpManager.doHttpDeal. Subclasses
 * override onNext and onNetComplete. onNetComplete runs after normal completion and also after an
 * error.
 */
package tv.wolf.wolfstreet.net.http;

import android.content.Context;
import android.widget.Toast;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import rx.Observable;
import rx.Subscriber;

import tv.wolf.wolfstreet.net.base.BaseEntity;
import tv.wolf.wolfstreet.util.L;

public class PostUtils<T> extends BaseEntity {
    private Subscriber mSubscriber;
    private Context context;

    public PostUtils(Context context) {
        this.context = context;
        HttpManager manager = HttpManager.getInstance();
        mSubscriber = new Subscriber() {
            @Override
            public void onCompleted() {
                try {
                    PostUtils.this.onNetComplete();
                } catch (Throwable e) {
                }
            }

            @Override
            public void onError(Throwable e) {
                PostUtils.this.onError(e);
                // Runs the completion hook on the failure path too; anything it throws is
                // swallowed, as in onCompleted.
                try {
                    PostUtils.this.onNetComplete();
                } catch (Throwable e1) {
                }
            }

            @Override
            public void onNext(Object o) {
                // Unchecked cast; the value's type is not verified against T at this point.
                PostUtils.this.onNext((T) o);
            }
        };
        // mSubscriber is already assigned here, so getSubscriber returns it from the moment this
        // object is handed over.
        manager.doHttpDeal(this);
    }

    @Override
    public Observable getObservable(HttpService methods) {
        return null;
    }

    @Override
    public Subscriber getSubscriber() {
        return mSubscriber;
    }

    public void onError(Throwable e) {
        // Timeouts and refused connections get the same network message; only other errors are
        // logged, after a generic server-error toast.
        if (e instanceof SocketTimeoutException) {
            Toast.makeText(context, "网络中断，请检查您的网络状态", Toast.LENGTH_SHORT).show();
        } else if (e instanceof ConnectException) {
            Toast.makeText(context, "网络中断，请检查您的网络状态", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "服务器异常", Toast.LENGTH_SHORT).show();
            L.i("tag", "error----------->" + e.toString());
        }
    }

    public void onNext(T o) {
    }

    public void onNetComplete() {
    }
}
