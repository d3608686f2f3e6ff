/*
 * Shares a titled web link with text and an image through ShareSDK to WeChat Moments, WeChat
 * friends, QZone, QQ and Sina Weibo. Each share method fetches its platform and toasts an install
 * prompt if the client app is not valid. Otherwise it fills platform-specific ShareParams and
 * registers this object as the listener before calling share. The listener callbacks put the
 * outcome into a Message's arg1 and hand it to UIHandler with this object as the Handler.Callback.
 * handleMessage then shows a success, failure or cancel toast using the constructor's Context.
 */
package tv.wolf.wolfstreet.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.mob.tools.utils.UIHandler;

import java.util.HashMap;

public class ShareSdkUtil implements Handler.Callback, PlatformActionListener {

	/**
	 * Used for every toast and every ShareSDK.getPlatform call, so it has to stay valid while
	 * share callbacks can still arrive.
	 */
	Context mcontext;
	
	public ShareSdkUtil(Context mcontext){
		this.mcontext=mcontext;
	}
	
	

	/**
	 * These codes travel in Message.arg1, not in what, and handleMessage switches on arg1 alone.
	 */
	private static final int MSG_TOAST = 1;
	private static final int MSG_ACTION_CCALLBACK = 2;
	private static final int MSG_CANCEL_NOTIFY = 3;

	/**
	 * Each of these fields holds the instance fetched by the latest call of the matching share
	 * method.
	 */
	private Platform platform_circle ;
	private Platform platform_wxFriend ;
	private Platform platform_qzone ;
	private Platform platform_qqFriend ;
	private Platform platform_sina ;
	private Platform platform_shortMessage ;

	/**
	 * 朋友圈
	 */
	public void share_CircleFriend(String Title, String Text, String Imageurl) {
		platform_circle = ShareSDK.getPlatform(mcontext, WechatMoments.NAME);

		if (!platform_circle.isClientValid()) {
			 ToastUtil.showLong(mcontext, "请先安装微信");
		} else {

			WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
			sp.setShareType(Platform.SHARE_WEBPAGE);
			sp.setUrl("http://sharesdk.cn");
			sp.setText(Text);
			sp.setTitle(Title);
			sp.setImageUrl(Imageurl);

			// The listener is set before share so that onComplete, onError and onCancel reach this
			// object.
			platform_circle.setPlatformActionListener(ShareSdkUtil.this); // 设置分享事件回调
			// 执行图文分享
			platform_circle.share(sp);
		}

	}

	/**
	 * 微信好友
	 */
	public void share_WxFriend(String Title, String Text, String Imageurl) {
		platform_wxFriend = ShareSDK.getPlatform(mcontext,
				Wechat.NAME);
		if (!platform_wxFriend.isClientValid()) {
			ToastUtil.showLong(mcontext, "请先安装微信");
		} else {
			Wechat.ShareParams sp = new Wechat.ShareParams();
			sp.setShareType(Platform.SHARE_WEBPAGE);
			sp.setUrl("http://sharesdk.cn ");
			sp.setText(Text);
			sp.setTitle(Title);
			sp.setImageUrl(Imageurl);
			platform_wxFriend.setPlatformActionListener(ShareSdkUtil.this); // 设置分享事件回调
			// 执行图文分享
			platform_wxFriend.share(sp);
		}
	}

	/**
	 * QQ空间
	 */
	public void share_Qzone(String Title, String Text, String Imageurl) {
		platform_qzone = ShareSDK.getPlatform(mcontext,
				QZone.NAME);
		if (!platform_qzone.isClientValid()) {
			ToastUtil.showLong(mcontext, "请先安装QQ");
		} else {

			// Unlike the other four methods, QZone gets no share type here; a title URL and a site
			// name are added instead.
			QZone.ShareParams sp = new QZone.ShareParams();
			sp.setUrl("http://sharesdk.cn");
			sp.setText(Text);
			sp.setTitle(Title);
			sp.setImageUrl(Imageurl);
			sp.setTitleUrl("测试title"); // 标题的超链接

			sp.setSite("星河直播");
			platform_qzone.setPlatformActionListener(ShareSdkUtil.this); // 设置分享事件回调
			// 执行图文分享
			platform_qzone.share(sp);
		}

	}

	/**
	 * 手机QQ
	 */
	public void share_QQFriend(String Title, String Text, String Imageurl) {
		platform_qqFriend = ShareSDK.getPlatform(mcontext,
				QQ.NAME);

		if (!platform_qqFriend.isClientValid()) {
			ToastUtil.showLong(mcontext, "请先安装QQ");
		} else {

			QQ.ShareParams sp = new QQ.ShareParams();

			sp.setShareType(Platform.SHARE_WEBPAGE);
			sp.setUrl("http://sharesdk.cn ");
			sp.setText(Text);
			sp.setTitle(Title);
			sp.setImageUrl(Imageurl);

			sp.setSite("星河直播");
			platform_qqFriend.setPlatformActionListener(ShareSdkUtil.this); // 设置分享事件回调
			// 执行图文分享
			platform_qqFriend.share(sp);

		}

	}

	/**
	 * 新浪微博
	 */
	public void share_SinaWeibo(String Title, String Text, String Imageurl) {
		platform_sina = ShareSDK.getPlatform(mcontext,
				SinaWeibo.NAME);

		if (!platform_sina.isClientValid()) {
			ToastUtil.showLong(mcontext, "请先安装新浪微博客户端");
		} else {
			SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
			sp.setShareType(Platform.SHARE_WEBPAGE);
			sp.setUrl("http://sharesdk.cn ");
			sp.setText(Text);
			sp.setTitle(Title);
			sp.setImageUrl(Imageurl);
			sp.setSite("星河直播");
			platform_sina.setPlatformActionListener(ShareSdkUtil.this); // 设置分享事件回调
			// 执行图文分享
			platform_sina.share(sp);
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Only arg1 decides the toast: 1 means success, 2 means failure with the error logged, and
		// 3 means cancel. Other values show nothing. Returning false lets the Handler's own
		// handleMessage run as well.
		switch (msg.arg1) {
		case MSG_TOAST: {
			Toast.makeText(mcontext, "分享成功", Toast.LENGTH_SHORT).show();
			System.out.println("分享回调成功------------");
		}
			break;
		case MSG_ACTION_CCALLBACK: {
			L.e("分享失败" + msg.obj);
			Toast.makeText(mcontext, "分享失败", Toast.LENGTH_SHORT).show();
		}
			break;
		case MSG_CANCEL_NOTIFY: {
			Toast.makeText(mcontext, "分享取消", Toast.LENGTH_SHORT).show();
		}
			break;
		}
		return false;
	}

	@Override
	public void onComplete(Platform plat, int action,
			HashMap<String, Object> res) {
		// arg1 = MSG_TOAST selects the success toast. The what field is the same in all three
		// callbacks and is not read.
		Message msg = new Message();
		msg.what = MSG_ACTION_CCALLBACK;
		msg.arg1 = MSG_TOAST;
		msg.arg2 = android.R.attr.action;
		msg.obj = plat.getName();
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
		t.printStackTrace();

		Message msg = new Message();
		msg.what = MSG_ACTION_CCALLBACK;
		// The literal 2 equals MSG_ACTION_CCALLBACK, the failure case, and msg.obj carries the
		// Throwable that handleMessage appends to its log line.
		msg.arg1 = 2;
		msg.arg2 = android.R.attr.action;
		msg.obj = t;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public void onCancel(Platform Platform, int action) {
		Message msg = new Message();
		msg.what = MSG_ACTION_CCALLBACK;
		msg.arg1 = MSG_CANCEL_NOTIFY;
		msg.arg2 = android.R.attr.action;
		msg.obj = Platform;
		UIHandler.sendMessage(msg, this);
	}

}
