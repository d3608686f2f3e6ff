/*
 * Declares the login screen's view, a BaseLceView that receives MemberInfoPullEntity results for
 * this Presenter type, and a presenter whose one added call sends a LoginPushEntity.
 */
package tv.wolf.wolfstreet.view.login;

import tv.wolf.wolfstreet.base.BaseLceView;
import tv.wolf.wolfstreet.base.BasePrestener;
import tv.wolf.wolfstreet.net.bean.pull.MemberInfoPullEntity;
import tv.wolf.wolfstreet.net.bean.push.LoginPushEntity;

/**
 * 登录界面契约类
 */
public class LoginContract {
    interface RegisterView extends BaseLceView<MemberInfoPullEntity, Presenter> {
    }

    interface Presenter extends BasePrestener {

        void login(LoginPushEntity loginEntity);
    }
}
