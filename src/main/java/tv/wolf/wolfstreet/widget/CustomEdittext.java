package tv.wolf.wolfstreet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 登录、注册、认证等表单使用的输入框。
 */
public class CustomEdittext extends EditText {

    public CustomEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
