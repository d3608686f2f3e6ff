/*
 * Groups the registration view and presenter interfaces: the view takes a MemberInfoPullEntity as
 * content and a MyPresenter, which adds register to the base presenter.
 */
package tv.wolf.wolfstreet.view.register;

import tv.wolf.wolfstreet.base.BaseLceView;
import tv.wolf.wolfstreet.base.BasePrestener;
import tv.wolf.wolfstreet.net.bean.pull.MemberInfoPullEntity;
import tv.wolf.wolfstreet.net.bean.push.RegisterPushEntity;

public class RegisterContract {

    /**
     *  所需要View必须要实现的接口
     */
    interface RegisterView extends BaseLceView<MemberInfoPullEntity,MyPresenter>{}

    /**
     *  所需要的p层方法
     */
    interface MyPresenter extends BasePrestener { void register(RegisterPushEntity entity); }
}
