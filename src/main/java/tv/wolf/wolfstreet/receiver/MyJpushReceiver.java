/*
 * Turns tapped push notifications into screens. When a notification is opened, onReceive parses
 * the extras as JSON and uses the AlertType field to pick a target: "jpush100" starts the
 * live-room dialog and "jpush102" opens another member's profile. A notification that only
 * arrives, or that has any other type, opens nothing, and unknown broadcast actions are only
 * logged. isAppOnForeground is a separate check on the process list and shares no state with
 * onReceive.
 */
package tv.wolf.wolfstreet.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import tv.wolf.wolfstreet.net.bean.pull.VideoBean;
import tv.wolf.wolfstreet.view.live.EnterRoomDialogActivity;
import tv.wolf.wolfstreet.view.personal.otherpersoncenter.OtherPersonCenter;

public class MyJpushReceiver extends BroadcastReceiver {
	private static final String TAG = "JPush";

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		// Read before the action check, but only the opened branch uses it, as a JSON string.
		String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);

		if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			// nothing to do when the notification only arrives
		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			// Extras that are not JSON carrying AlertType open nothing, because a switch on a null
			// String throws NullPointerException.
			JSONObject jsonObject = JSON.parseObject(extras);
			String AlertType = jsonObject == null ? null : jsonObject.getString("AlertType");
			if (AlertType == null) {
				return;
			}
			switch (AlertType) {
			case "jpush100":
				// Only the room code is filled in, and the dialog activity receives the bean under
				// the key "videoBean".
				VideoBean videobean = new VideoBean();
				videobean.setRoomCode(jsonObject.getString("RoomCode"));

				// A receiver's context is not an Activity, so Android requires
				// FLAG_ACTIVITY_NEW_TASK. CLEAR_TOP closes any activities stacked above an
				// existing instance of the target.
				context.startActivity(new Intent(context, EnterRoomDialogActivity.class)
						.putExtra("videoBean", videobean)
						.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_CLEAR_TOP
								| Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS));

				break;
			case "jpush102":
				context.startActivity(new Intent(context, OtherPersonCenter.class)
						.putExtra("MemberCode", jsonObject.getString("MemberCode"))
						.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_CLEAR_TOP
								| Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS));
				break;
			// Opens nothing, the same as any unlisted type.
			case "jpush10":
			default:
				break;
			}
		} else {
			Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}

	/**
	 * True only when a process whose name exactly matches this package reports
	 * IMPORTANCE_FOREGROUND. A null process list gives false.
	 */
	public boolean isAppOnForeground(Context ctx) {
		boolean res = false;
		ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
		String packageName = ctx.getPackageName();

		List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
		if (appProcesses != null) {
			for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
				if (appProcess.processName.equals(packageName)
						&& appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
					res = true;
					break;
				}
			}
		}
		return res;
	}

}
