/*
 * Presenter for the login screen. Its constructor stores the view, context and shared progress
 * dialog and registers itself through setPresenter, so constructing it is enough to connect the
 * two. login wraps the entity in LoginPost with a ProgressSubscriber over simpleOnNextListener and
 * passes it to the HttpManager singleton.
 */
package tv.wolf.wolfstreet.view.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.annotation.NonNull;

import tv.wolf.wolfstreet.net.bean.pull.MemberInfoPullEntity;
import tv.wolf.wolfstreet.net.bean.push.LoginPushEntity;
import tv.wolf.wolfstreet.net.http.HttpManager;
import tv.wolf.wolfstreet.net.listener.HttpOnNextListener;
import tv.wolf.wolfstreet.net.subscribers.ProgressSubscriber;

public class MyPresenter implements LoginContract.Presenter {
    private LoginContract.RegisterView mRegisterView;
    private Context context;
    private ProgressDialog dialog;

    public MyPresenter(@NonNull LoginContract.RegisterView view, Context context, ProgressDialog dialog) {
        this.context = context;
        mRegisterView = view;
        mRegisterView.setPresenter(this);
        this.dialog = dialog;
    }

    /**
     * Non-null results are forwarded to the view's setContent. On error, only the dialog that the
     * activity showed in login() is dismissed, with no message.
     */
    HttpOnNextListener simpleOnNextListener = new HttpOnNextListener<MemberInfoPullEntity>() {
        @Override
        public void onNext(MemberInfoPullEntity test) {
            if (test != null) {
                mRegisterView.setContent(test);
            }
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            dialog.dismiss();
        }

    };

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
    public void login(LoginPushEntity loginEntity) {
        LoginPost loginPost = new LoginPost(new ProgressSubscriber<MemberInfoPullEntity>(simpleOnNextListener, context), loginEntity);
        //http请求处理
        HttpManager manager = HttpManager.getInstance();
        manager.doHttpDeal(loginPost);
    }
}
