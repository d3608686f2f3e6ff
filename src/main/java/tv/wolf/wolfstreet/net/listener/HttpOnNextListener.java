/*
 * Callback for a request's results, its error and its completion.
 */
package tv.wolf.wolfstreet.net.listener;

/**
 * 请求结果回调
 */
public interface HttpOnNextListener <T> {
    void onNext(T t);
    void onError(Throwable e);
    void onCompleted();
}
