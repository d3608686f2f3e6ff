/*
 * Connects the forgot-password view to the network: each request wraps its body and a
 * ProgressSubscriber in a post object and passes it to the shared HttpManager. The constructor
 * registers itself with the view, so the view's presenter reference exists once construction
 * returns. Password-change results go through simpleOnNextListener, which forwards them to
 * setContent and dismisses dialog on completion or error. Code results go through getCodeListener,
 * which only forwards them to setVerificationCode.
 */
package tv.wolf.wolfstreet.view.login.forgetpassword;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.annotation.NonNull;

import tv.wolf.wolfstreet.net.bean.pull.GetVerificationPullEntity;
import tv.wolf.wolfstreet.net.bean.push.GetVerificationPushEntity;
import tv.wolf.wolfstreet.net.bean.push.ModifyPwdPushEntity;
import tv.wolf.wolfstreet.net.http.HttpManager;
import tv.wolf.wolfstreet.net.listener.HttpOnNextListener;
import tv.wolf.wolfstreet.net.subscribers.ProgressSubscriber;
import tv.wolf.wolfstreet.view.verification.GetVerificationPost;

public class LgForgetPwdPresenter implements LgForgetPwdContract.Presenter {

    private LgForgetPwdContract.ModifyPwdView mModifyPwdView;
    private ProgressDialog dialog;
    private Context context;

    public LgForgetPwdPresenter(@NonNull LgForgetPwdContract.ModifyPwdView view, Context context, ProgressDialog dialog) {
        this.context = context;
        mModifyPwdView = view;
        mModifyPwdView.setPresenter(this);
        this.dialog = dialog;
    }

    @Override
    public void modifyPwd(ModifyPwdPushEntity modifyPwdPushEntity) {
        // The activity has already shown dialog before calling here; simpleOnNextListener is what
        // dismisses it.
        LgForgetPwdPost post = new LgForgetPwdPost(
                new ProgressSubscriber<GetVerificationPullEntity>(simpleOnNextListener, context)
                , modifyPwdPushEntity);
        HttpManager manager = HttpManager.getInstance();
        manager.doHttpDeal(post);
    }

    @Override
    public void getVerificationCode(GetVerificationPushEntity getVerificationPushEntity) {
        // Uses getCodeListener, so the reply reaches setVerificationCode rather than setContent.
        GetVerificationPost post = new GetVerificationPost(
                new ProgressSubscriber<GetVerificationPullEntity>(getCodeListener, context)
                , getVerificationPushEntity);
        HttpManager manager = HttpManager.getInstance();
        manager.doHttpDeal(post);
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

    HttpOnNextListener simpleOnNextListener = new HttpOnNextListener<GetVerificationPullEntity>() {
        @Override
        public void onNext(GetVerificationPullEntity getVerificationPullEntity) {
            // A null response is ignored, so the view gets no callback and stays open.
            if (getVerificationPullEntity != null) {
                mModifyPwdView.setContent(getVerificationPullEntity);
            }
        }

        @Override
        public void onCompleted() {
            dialog.dismiss();
        }

        @Override
        public void onError(Throwable e) {
            dialog.dismiss();
        }
    };

    HttpOnNextListener getCodeListener = new HttpOnNextListener<GetVerificationPullEntity>() {
        @Override
        public void onNext(GetVerificationPullEntity getVerificationPullEntity) {
            if (getVerificationPullEntity != null) {
                mModifyPwdView.setVerificationCode(getVerificationPullEntity);
            }
        }

        @Override
        public void onCompleted() {

        }

        // Completion and errors are not passed on, so the activity's countdown keeps running
        // whatever the reply.
        @Override
        public void onError(Throwable e) {
        }
    };

}
