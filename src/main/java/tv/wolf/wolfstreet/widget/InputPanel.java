package tv.wolf.wolfstreet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 直播间聊天输入栏：输入框加"发送"按钮。点发送把非空文字交给监听器并清空输入框。
 */
public class InputPanel extends LinearLayout {
    private final EditText editText;
    private InputPanelListener panelListener;

    public interface InputPanelListener {
        void onSendClick(String text);
    }

    public InputPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setHint("说点什么吧");
        addView(editText, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = editText.getText().toString();
                if (text.trim().length() == 0) {
                    return;
                }
                if (panelListener != null) {
                    panelListener.onSendClick(text);
                }
                editText.setText("");
            }
        });
        addView(send, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setPanelListener(InputPanelListener panelListener) {
        this.panelListener = panelListener;
    }

    /**
     * 返回键处理：面板可见时收起并返回 true，否则返回 false。
     */
    public boolean onBackAction() {
        if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
            return true;
        }
        return false;
    }
}
