/*
 * Connects the registration view interface to the network layer. The constructor registers itself
 * with the view through setPresenter, so the view has its presenter as soon as the presenter is
 * built. register wraps the entity in a RegisterPost with a ProgressSubscriber around
 * simpleOnNextListener and passes it to HttpManager. The listener forwards a reply to setContent
 * and dismisses the caller's dialog on completion or error. resume, pause and destroy do nothing.
 */
package tv.wolf.wolfstreet.view.register;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.annotation.NonNull;

import tv.wolf.wolfstreet.net.bean.pull.MemberInfoPullEntity;
import tv.wolf.wolfstreet.net.bean.push.RegisterPushEntity;
import tv.wolf.wolfstreet.net.http.HttpManager;
import tv.wolf.wolfstreet.net.listener.HttpOnNextListener;
import tv.wolf.wolfstreet.net.subscribers.ProgressSubscriber;

public class RegisterPresenter implements RegisterContract.MyPresenter{

    private RegisterContract.RegisterView mRegisterView;
    private Context ctx;
    private ProgressDialog dialog;

    public RegisterPresenter(@NonNull RegisterContract.RegisterView view,Context ctx,ProgressDialog dialog) {
        this.ctx = ctx;
        mRegisterView = view;
        mRegisterView.setPresenter(this);
        this.dialog = dialog;
    }

    @Override
    public void register(RegisterPushEntity entity) {
        // 请求网络，结果由simpleOnNextListener回调mRegisterView更新界面
        RegisterPost post = new RegisterPost(new ProgressSubscriber(simpleOnNextListener,ctx),entity);
        HttpManager manager = HttpManager.getInstance();
        manager.doHttpDeal(post);
    }

    HttpOnNextListener simpleOnNextListener = new HttpOnNextListener<MemberInfoPullEntity>() {

        @Override
        public void onNext(MemberInfoPullEntity entity) {
            mRegisterView.setContent(entity);
        }

        @Override
        public void onCompleted() {
            dialog.dismiss();
        }

        @Override
        public void onError(Throwable e) {
            // An error only dismisses the dialog here; setContent is not called, so the view gets
            // no reply on this path.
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


}
