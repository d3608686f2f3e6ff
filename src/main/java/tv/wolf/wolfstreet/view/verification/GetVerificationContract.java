/*
 * Declares the view and presenter pair for the verification screen. The presenter sends code and
 * check requests; the view gets the send result through its base content callback and the check
 * result through isCheckCode.
 */
package tv.wolf.wolfstreet.view.verification;

import tv.wolf.wolfstreet.base.BaseLceView;
import tv.wolf.wolfstreet.base.BasePrestener;
import tv.wolf.wolfstreet.net.bean.pull.GetVerificationPullEntity;
import tv.wolf.wolfstreet.net.bean.push.CheckCodePushEntity;
import tv.wolf.wolfstreet.net.bean.push.GetVerificationPushEntity;

/**
 * 获取验证码 MVP
 */
public class GetVerificationContract {
    interface GetCodeView extends BaseLceView<GetVerificationPullEntity, Presenter> {
        void isCheckCode(GetVerificationPullEntity entity);
    }

    interface Presenter extends BasePrestener {

        void getVerificationCode(GetVerificationPushEntity entity); // 获取验证码

        void checkCode(CheckCodePushEntity entity);
    }
}
