/*
 * Packages one password-change request for the HTTP layer by storing the caller's subscriber and
 * request body. getObservable turns the body into the modifyPwd call on the HttpService it is
 * given, and getSubscriber hands back that same subscriber to receive the call's result.
 */
package tv.wolf.wolfstreet.view.login.forgetpassword;

import rx.Observable;
import rx.Subscriber;

import tv.wolf.wolfstreet.net.base.BaseEntity;
import tv.wolf.wolfstreet.net.bean.push.ModifyPwdPushEntity;
import tv.wolf.wolfstreet.net.http.HttpService;

public class LgForgetPwdPost extends BaseEntity {

    private Subscriber mSubscriber;
    private ModifyPwdPushEntity entity;

    public LgForgetPwdPost(Subscriber mSubscriber, ModifyPwdPushEntity entity) {
        this.mSubscriber = mSubscriber;
        this.entity = entity;
    }

    /**
     * 用于获取修改密码请求的Observable
     */
    @Override
    public Observable getObservable(HttpService methods) {
        return methods.modifyPwd(entity);
    }

    /**
     * 用于获取回调
     */
    @Override
    public Subscriber getSubscriber() {
        return mSubscriber;
    }
}
