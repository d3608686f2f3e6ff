/*
 * Sets up app-wide services when the process starts: four fixed camera output paths under the
 * external cache directory, Fresco and Universal Image Loader, JPush, and RongIM with the custom
 * message types, item templates, send and receive listeners and a red-packet plugin. Other classes
 * read and write shared state held here in static fields: the context, member info, push settings
 * and two conversation lists. instance, mContext and the temp paths stay null until onCreate runs.
 * The instance also tracks activities added through addActivity. updatePushSetting turns JPush off
 * or back on from the current push settings.
 */
package tv.wolf.wolfstreet;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import tv.wolf.wolfstreet.net.bean.ConversationBean;
import tv.wolf.wolfstreet.net.bean.pull.MemberInfoPullEntity;
import tv.wolf.wolfstreet.net.bean.push.PushsettingPushEntity;
import tv.wolf.wolfstreet.util.CommUtil;
import tv.wolf.wolfstreet.util.GiftMessage;
import tv.wolf.wolfstreet.view.main.letter.MyReceiveMessageListener;
import tv.wolf.wolfstreet.view.main.letter.MySendMessageListener;
import tv.wolf.wolfstreet.view.main.letter.MyTextMessageItemProvider;
import tv.wolf.wolfstreet.view.main.letter.custum.message.RedPacketMessage;
import tv.wolf.wolfstreet.view.main.letter.custum.plugin.RedPacketPlugin;
import tv.wolf.wolfstreet.view.main.letter.custum.provider.RedPacketMessageProvider;

/**
 * 全局Application：初始化各SDK，保存登录会员、推送设置、会话列表等全局数据
 */
public class WolfStreetApplication extends Application {
    /**
     * Set only in onCreate, so getInstance returns null if it is called before the Application is
     * created.
     */
    private static WolfStreetApplication instance;
    public static Context mContext;
    /**
     * Never assigned in this class; it stays null until other code stores the member info here.
     */
    public static MemberInfoPullEntity personInfoEntity;
    /**
     * Created at class load, so updatePushSetting has an entity to read before any settings reply
     * arrives.
     */
    public static PushsettingPushEntity pushsettingPushEntity = new PushsettingPushEntity();
    /**
     * The same listener instance is handed to RongIM in onCreate, so code that reaches it through
     * this field works on the registered listener.
     */
    public static MySendMessageListener mySendMessageListener = new MySendMessageListener();
    /**
     * Shared mutable lists of conversation rows; nothing in this class fills or clears them.
     */
    public static List<ConversationBean> followdata = new ArrayList<ConversationBean>();
    public static List<ConversationBean> unfollwdata = new ArrayList<ConversationBean>();
    // 拍照输出文件
    public static String tempPath, tempPath2, tempPath3, tempPath4;
    /**
     * Keeps strong references to every activity added, until some caller removes them through the
     * list that getActivitys returns.
     */
    private List<Activity> activitys = new ArrayList<Activity>();

    public static WolfStreetApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mContext = getApplicationContext();
        // Each path is the cache directory plus a fixed name, e.g. dir + "/temp.jpg", so every
        // capture into a slot overwrites that slot's previous file.
        String dir = CommUtil.getInstance().getExternCachePath();
        tempPath = new File(dir, "temp.jpg").getPath();
        tempPath2 = new File(dir, "temp2.jpg").getPath();
        tempPath3 = new File(dir, "temp3.jpg").getPath();
        tempPath4 = new File(dir, "temp4.jpg").getPath();

        Fresco.initialize(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        JPushInterface.init(this);
        // The registrations and listeners below configure the client this call sets up, so they
        // come after it.
        RongIM.init(this);
        RongIM.registerMessageType(RedPacketMessage.class);
        RongIM.registerMessageType(GiftMessage.class);
        RongIM.registerMessageTemplate(new MyTextMessageItemProvider());
        RongIM.registerMessageTemplate(new RedPacketMessageProvider());
        RongIM.getInstance().setSendMessageListener(mySendMessageListener);
        RongIM.setOnReceiveMessageListener(new MyReceiveMessageListener());
        // Every conversation type gets the same one-element, unmodifiable plugin list, so the
        // red-packet plugin is offered in all conversations.
        RongExtensionManager.getInstance().registerExtensionModule(new IExtensionModule() {
            @Override
            public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
                return Collections.<IPluginModule>singletonList(new RedPacketPlugin());
            }
        });
    }

    /**
     * contains() compares by equals, so adding the same activity twice stores it once.
     */
    public void addActivity(Activity activity) {
        if (!activitys.contains(activity)) {
            activitys.add(activity);
        }
    }

    /**
     * Returns the live list, not a copy, so callers' removals change what this Application holds.
     */
    public List<Activity> getActivitys() {
        return activitys;
    }

    /**
     * 按推送设置调整本地推送：免打扰时停止推送，否则恢复
     */
    public void updatePushSetting() {
        // The constant-first equals is null-safe. A null value, or any value other than "true",
        // resumes push.
        if ("true".equals(pushsettingPushEntity.getDontDisturb())) {
            JPushInterface.stopPush(this);
        } else {
            JPushInterface.resumePush(this);
        }
    }
}
