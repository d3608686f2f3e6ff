/*
 * Adds a red packet entry to the chat input area. onClick stores the extension and opens the
 * sending activity for the current target. On RESULT_OK, onActivityResult sends a RedPacketMessage
 * built from the returned extras to that extension's conversation. The two calls must run in that
 * order on the same instance, because the result relies on the stored extension.
 */
package tv.wolf.wolfstreet.view.main.letter.custum.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Message;

import tv.wolf.wolfstreet.view.main.letter.LetterSendpacketsActivity;
import tv.wolf.wolfstreet.view.main.letter.custum.message.RedPacketMessage;

/**
 * 私信输入区的"红包"插件（Application 注册）：打开 LetterSendpacketsActivity 给对方发红包，
 * 成功后把返回的祝福语 content、金额 number 作为 RedPacketMessage 发到会话里
 */
public class RedPacketPlugin implements IPluginModule {
    /**
     * The request code is matched in onActivityResult, so results for other requests are ignored.
     */
    private static final int REQUEST_PACKET = 1;
    /**
     * Set in onClick and read when the result comes back, to get the target id and conversation
     * type.
     */
    private RongExtension extension;

    @Override
    public String obtainTitle(Context context) {
        return "红包";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        this.extension = extension;
        Intent intent = new Intent(currentFragment.getActivity(), LetterSendpacketsActivity.class);
        intent.putExtra("TargetId", extension.getTargetId());
        // Routes the activity's result back to this plugin's onActivityResult.
        extension.startActivityForPluginResult(intent, REQUEST_PACKET, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_PACKET && resultCode == Activity.RESULT_OK) {
            RedPacketMessage content = RedPacketMessage.obtain(data.getStringExtra("content"), data.getStringExtra("number"));
            // Null push content, push data and callback: the send outcome is not handled here.
            RongIM.getInstance().sendMessage(Message.obtain(extension.getTargetId(), extension.getConversationType(), content), null, null, null);
        }
    }
}
