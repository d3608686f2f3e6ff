/*
 * An EditText subclass with no added behaviour; its one constructor passes the context and
 * attributes straight through.
 */
package tv.wolf.wolfstreet.widget.org.nsg.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 通讯录（页面和私信对话框）顶部的搜索输入框。
 */
public class SearchView extends EditText {

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
