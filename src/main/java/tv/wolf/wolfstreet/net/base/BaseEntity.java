package tv.wolf.wolfstreet.net.base;

import rx.Observable;
import rx.Subscriber;

import tv.wolf.wolfstreet.net.http.HttpService;

/**
 * Each subclass supplies both the request Observable, built from the given HttpService, and the
 * Subscriber that pairs with it.
 */
public abstract class BaseEntity {
    /**
     * 初始化被观察者
     * @param service 网络请求Service
     * @return 被观察者
     */
    public abstract Observable getObservable(HttpService service);

    /**
     * 获取观察者
     * @return 观察者
     */
    public abstract Subscriber getSubscriber();
}
