/*
 * Request wrapper for phone-and-password login. It holds the subscriber and LoginPushEntity given
 * at construction; getObservable builds the HttpService.login call, and getSubscriber returns the
 * stored subscriber. MyPresenter passes an instance to HttpManager.doHttpDeal.
 */
package tv.wolf.wolfstreet.view.login;

import rx.Observable;
import rx.Subscriber;

import tv.wolf.wolfstreet.net.base.BaseEntity;
import tv.wolf.wolfstreet.net.bean.push.LoginPushEntity;
import tv.wolf.wolfstreet.net.http.HttpService;

public class LoginPost extends BaseEntity {
    private Subscriber mSubscriber;
    private LoginPushEntity entity;

    public LoginPost(Subscriber subscriber, LoginPushEntity entity) {
        mSubscriber = subscriber;
        this.entity = entity;

    }

    @Override
    public Observable getObservable(HttpService methods) {
        return methods.login(entity);
    }


    @Override
    public Subscriber getSubscriber() {
        return mSubscriber;
    }
}
