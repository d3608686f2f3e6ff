/*
 * Wraps a code-check request for the HTTP layer. It keeps the push entity and the caller's
 * subscriber, builds the request Observable by passing the entity to HttpService.checkCode, and
 * returns that same subscriber to receive the result.
 */
package tv.wolf.wolfstreet.view.verification;

import rx.Observable;
import rx.Subscriber;

import tv.wolf.wolfstreet.net.base.BaseEntity;
import tv.wolf.wolfstreet.net.bean.push.CheckCodePushEntity;
import tv.wolf.wolfstreet.net.http.HttpService;

/**
 * 校验验证码请求
 */
public class CheckCodePost extends BaseEntity {
    private Subscriber mSubscriber; // 时间加载监听
    private CheckCodePushEntity entity;

    public CheckCodePost(Subscriber subscriber, CheckCodePushEntity entity) {
        this.mSubscriber = subscriber;
        this.entity = entity;
    }

    @Override
    public Observable getObservable(HttpService methods) {
        return methods.checkCode(entity);
    }

    @Override
    public Subscriber getSubscriber() {
        return mSubscriber;
    }

}
