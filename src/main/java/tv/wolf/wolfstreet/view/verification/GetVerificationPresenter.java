/*
 * Carries out the screen's two network calls. Each method wraps the entity in a request object,
 * together with a ProgressSubscriber around one of two listeners, and passes it to the shared
 * HttpManager. The send listener forwards the response to setContent. The check listener forwards
 * it to isCheckCode and closes the activity's progress dialog on completion or error.
 */
package tv.wolf.wolfstreet.view.verification;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.annotation.NonNull;

import tv.wolf.wolfstreet.net.bean.pull.GetVerificationPullEntity;
import tv.wolf.wolfstreet.net.bean.push.CheckCodePushEntity;
import tv.wolf.wolfstreet.net.bean.push.GetVerificationPushEntity;
import tv.wolf.wolfstreet.net.http.HttpManager;
import tv.wolf.wolfstreet.net.listener.HttpOnNextListener;
import tv.wolf.wolfstreet.net.subscribers.ProgressSubscriber;

/**
 * 获取验证码 p层
 */
public class GetVerificationPresenter implements GetVerificationContract.Presenter {

    private GetVerificationContract.GetCodeView mView; // view视图
    private Context mCtx; // 上下文
    private ProgressDialog dialog;

    /**
     * Handing itself to the view is how the activity gets its presenter. The dialog should be the
     * one the activity shows before a check, since only the check listener dismisses it.
     */
    public GetVerificationPresenter(@NonNull GetVerificationContract.GetCodeView view, Context mCtx,ProgressDialog dialog) {
        this.mView = view;
        this.mCtx = mCtx;
        mView.setPresenter(this);
        this.dialog=dialog;
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void getVerificationCode(GetVerificationPushEntity entity) {
        // A new subscriber and request object are built on every call, so repeated sends do not
        // share state.
        GetVerificationPost post = new GetVerificationPost(new ProgressSubscriber(simpleOnNextListener, mCtx), entity);
        HttpManager manager = HttpManager.getInstance();
        manager.doHttpDeal(post);
    }

    @Override
    public void checkCode(CheckCodePushEntity entity) {
        CheckCodePost post = new CheckCodePost(new ProgressSubscriber(checkOnNextListener, mCtx), entity);
        HttpManager manager = HttpManager.getInstance();
        manager.doHttpDeal(post);
    }

    /**
     * Send results go straight to the view; completion and errors have no handling here.
     */
    HttpOnNextListener simpleOnNextListener = new HttpOnNextListener<GetVerificationPullEntity>() {
        @Override
        public void onNext(GetVerificationPullEntity entity) {
            mView.setContent(entity);
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {

        }
    };

    HttpOnNextListener checkOnNextListener = new HttpOnNextListener<GetVerificationPullEntity>() {
        @Override
        public void onNext(GetVerificationPullEntity entity) {

            mView.isCheckCode(entity);
        }

        // Dismissing in both onCompleted and onError closes the dialog the activity opened before
        // checking, whichever way the request ends.
        @Override
        public void onCompleted() {
            dialog.dismiss();
        }

        @Override
        public void onError(Throwable e) {
            dialog.dismiss();
        }
    };
}
