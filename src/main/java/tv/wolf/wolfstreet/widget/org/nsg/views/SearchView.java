package tv.wolf.wolfstreet.widget.org.nsg.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class SearchView extends EditText {

    public SearchView(Context context) {
        super(context);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
