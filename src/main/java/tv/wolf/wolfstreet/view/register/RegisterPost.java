/*
 * Packages one registration request for HttpManager.doHttpDeal. getObservable turns the stored
 * RegisterPushEntity into the HttpService register call, and getSubscriber returns the subscriber
 * passed to the constructor, which receives the reply.
 */
package tv.wolf.wolfstreet.view.register;

import rx.Observable;
import rx.Subscriber;

import tv.wolf.wolfstreet.net.base.BaseEntity;
import tv.wolf.wolfstreet.net.bean.push.RegisterPushEntity;
import tv.wolf.wolfstreet.net.http.HttpService;

public class RegisterPost extends BaseEntity{

    private Subscriber mSubscriber;
    private RegisterPushEntity entity;

    public RegisterPost(Subscriber subscriber, RegisterPushEntity entity) {
        this.mSubscriber = subscriber;
        this.entity = entity;
    }

    @Override
    public Observable getObservable(HttpService methods) {
        return methods.register(entity);
    }

    @Override
    public Subscriber getSubscriber() {
        return mSubscriber;
    }
}
