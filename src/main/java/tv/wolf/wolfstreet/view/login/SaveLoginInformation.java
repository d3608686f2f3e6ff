/*
 * Applies a successful login's member info to the app and signals when done. save resumes JPush,
 * stores the entity in the static WolfStreetApplication.personInfoEntity, registers the user in
 * RongIM's user-info cache, connects RongIM with the entity's token and requests the user's push
 * settings. DoFinish is called from the push-setting request's onNetComplete, not from the RongIM
 * callbacks, so callers may continue before the connection result is known.
 */
package tv.wolf.wolfstreet.view.login;

import android.content.Context;
import android.net.Uri;

import cn.jpush.android.api.JPushInterface;

import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import rx.Observable;

import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.net.bean.pull.GetPushSettingPullEntity;
import tv.wolf.wolfstreet.net.bean.pull.MemberInfoPullEntity;
import tv.wolf.wolfstreet.net.bean.push.GetPushSettingPushEntity;
import tv.wolf.wolfstreet.net.bean.push.GetUserInfoPushEntity;
import tv.wolf.wolfstreet.net.http.HttpService;
import tv.wolf.wolfstreet.net.http.PostUtils;
import tv.wolf.wolfstreet.util.L;

public class SaveLoginInformation {
    private Context ctx;
    private Finish finish;

    /**
     * 用来保存登陆时请求回来的数据
     */
    public SaveLoginInformation(Context context, MemberInfoPullEntity entity, Finish finish) {
        ctx = context;
        L.e("正在保存");
        // All work runs from the constructor, so callers only construct the object and never keep
        // it.
        save(context, entity, finish);
    }

    private void save(Context ctx, MemberInfoPullEntity entity, Finish finish) {

        JPushInterface.resumePush(ctx);
        L.e("jpush停止了？" + JPushInterface.isPushStopped(ctx));
        // Every later step reads the member data through this static field, so it must be set
        // first. The user-info provider also reads it at lookup time, so a later login changes
        // what it returns.
        WolfStreetApplication.personInfoEntity = entity;
        // The member code serves as the RongIM user id, with nickname and head-image URI as
        // display data.
        UserInfo userInfo = new UserInfo(WolfStreetApplication.personInfoEntity.getMemberCode(),
                WolfStreetApplication.personInfoEntity.getNickname(),
                Uri.parse(WolfStreetApplication.personInfoEntity.getHeadImage()));
        RongUserInfoManager.getInstance().setUserInfo(userInfo);


        L.e("rong房间中");
        // The connect call returns at once; its outcome arrives in the callbacks, and only
        // onSuccess does more than log.
        RongIM.connect(WolfStreetApplication.personInfoEntity.getRongCloudToken(), new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                L.e("rongtoken错误");
            }

            @Override
            public void onSuccess(String userId) {
                L.e("rongtoken成功" + userId);
                final GetUserInfoPushEntity getUserInfoPushEntity = new GetUserInfoPushEntity();
                getUserInfoPushEntity.setToken(WolfStreetApplication.personInfoEntity.getToken());
                RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                    @Override
                    public UserInfo getUserInfo(String s) {
                        // Answers only for the logged-in member's own code; any other id, or null,
                        // gets null.
                        if (s == null || !s.equals(WolfStreetApplication.personInfoEntity.getMemberCode())) {
                            return null;
                        }
                        UserInfo userInfo = new UserInfo(WolfStreetApplication.personInfoEntity.getMemberCode(),
                                WolfStreetApplication.personInfoEntity.getNickname(),
                                Uri.parse(WolfStreetApplication.personInfoEntity.getHeadImage()));
                        return userInfo;
                    }
                }, true);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                L.e("rongtoken连接失败" + errorCode);
            }
        });

        // The push-setting request is sent without waiting for the RongIM connection, using the
        // session token from the member data.
        final GetPushSettingPushEntity getPushSetting = new GetPushSettingPushEntity();
        getPushSetting.setToken(WolfStreetApplication.personInfoEntity.getToken());
        new PostUtils(ctx) {
            @Override
            public Observable getObservable(HttpService methods) {
                return methods.GetPushSetting(getPushSetting);
            }

            @Override
            public void onNext(Object o) {
                super.onNext(o);
                GetPushSettingPullEntity r = (GetPushSettingPullEntity) o;
                // On status "0", the token and returned settings are copied onto the application's
                // pushsettingPushEntity before updatePushSetting is called; other statuses leave
                // the settings untouched.
                if (r.getStatus().equals("0")) {
                    WolfStreetApplication.pushsettingPushEntity.setToken(WolfStreetApplication.personInfoEntity.getToken());
                    WolfStreetApplication.pushsettingPushEntity.setGetPushSetting(r);
                    WolfStreetApplication.getInstance().updatePushSetting();
                }
            }

            @Override
            public void onNetComplete() {
                finish.DoFinish();
            }
        };
    }

    /**
     * Callback run once the push-setting request completes.
     */
    public interface Finish {
        public void DoFinish();
    }
}
