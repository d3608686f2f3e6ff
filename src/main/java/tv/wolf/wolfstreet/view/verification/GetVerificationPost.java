/*
 * Wraps a send-verification-code request for the HTTP layer. It keeps the push entity and the
 * caller's subscriber, builds the Observable through HttpService.getVerificationCode, and returns
 * that same subscriber so the response reaches the presenter's listener.
 */
package tv.wolf.wolfstreet.view.verification;

import rx.Observable;
import rx.Subscriber;

import tv.wolf.wolfstreet.net.base.BaseEntity;
import tv.wolf.wolfstreet.net.bean.push.GetVerificationPushEntity;
import tv.wolf.wolfstreet.net.http.HttpService;

/**
 * 获取验证码请求
 */
public class GetVerificationPost extends BaseEntity {
    private Subscriber mSubscriber; // 时间加载监听
    private GetVerificationPushEntity entity;

    public GetVerificationPost(Subscriber subscriber, GetVerificationPushEntity entity) {
        this.mSubscriber = subscriber;
        this.entity = entity;
    }

    @Override
    public Observable getObservable(HttpService methods) {
        return methods.getVerificationCode(entity);
    }

    @Override
    public Subscriber getSubscriber() {
        return mSubscriber;
    }

}
