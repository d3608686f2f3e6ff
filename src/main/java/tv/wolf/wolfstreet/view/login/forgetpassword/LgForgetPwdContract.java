/*
 * Declares the two sides of the forgot-password screen: a presenter that sends the code request
 * and the password-change request, and a view that receives their results. The view's content type
 * is GetVerificationPullEntity, and the code reply reaches it separately through
 * setVerificationCode.
 */
package tv.wolf.wolfstreet.view.login.forgetpassword;

import tv.wolf.wolfstreet.base.BaseLceView;
import tv.wolf.wolfstreet.base.BasePrestener;
import tv.wolf.wolfstreet.net.bean.pull.GetVerificationPullEntity;
import tv.wolf.wolfstreet.net.bean.push.GetVerificationPushEntity;
import tv.wolf.wolfstreet.net.bean.push.ModifyPwdPushEntity;

public class LgForgetPwdContract {
    interface Presenter extends BasePrestener {


        void getVerificationCode(GetVerificationPushEntity getVerificationPushEntity);

        void modifyPwd(ModifyPwdPushEntity modifyPwdPushEntity);
    }

    interface ModifyPwdView extends BaseLceView<GetVerificationPullEntity, Presenter> {
        void setVerificationCode(GetVerificationPullEntity verificationMessage);
    }
}
