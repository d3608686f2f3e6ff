/*
 * Shows a scrolling NumberPicker with four fixed text labels and keeps the index and text of the
 * current choice for callers. The constructor fills the labels first, inflates the selector
 * layout, limits the picker to 0..3 and seeds the selection with updateData(0). The change
 * listener then keeps both fields in step with the picker.
 */
package tv.wolf.wolfstreet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import tv.wolf.wolfstreet.R;
import android.widget.NumberPicker;

public class CustomQualiScrollSelectorView extends FrameLayout {
    private Context mContext;
    private int mSelectedPosition;
    private String mSelectedContent;
    private String[] mCustomSelectorDisplay;

    public String[] getmCustomSelectorDisplay() {
        return mCustomSelectorDisplay;
    }

    public void setmCustomSelectorDisplay(String[] mCustomSelectorDisplay) {
        this.mCustomSelectorDisplay = mCustomSelectorDisplay;
    }

    private NumberPicker mSelectorPicker;

    public int getmSelectedPosition() {
        return mSelectedPosition;
    }


    protected void setmSelectedPosition(int mSelectedPosition) {
        this.mSelectedPosition = mSelectedPosition;
    }

    public String getmSelectedContent() {
        return mSelectedContent;
    }

    protected void setmSelectedContent(String mSelectedContent) {
        this.mSelectedContent = mSelectedContent;
    }

    public CustomQualiScrollSelectorView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Fills the array that setDisplayedValues and updateData read below; until then it is
        // null.
        initCustomSelectorDisplay();
        LayoutInflater mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.selector_view, this, true);
        mSelectorPicker = (NumberPicker) findViewById(R.id.number_picker_selectorPicker);
        mSelectorPicker.setMinValue(0);
        // Max 3 with min 0 gives four values, matching the four labels; a shorter array would be
        // rejected by setDisplayedValues.
        mSelectorPicker.setMaxValue(3);
        mSelectorPicker.setValue(0);

        mSelectorPicker.setDisplayedValues(mCustomSelectorDisplay);
        mSelectorPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener()
        {
            @Override
            public void onValueChange( NumberPicker picker, int oldVal, int newVal) {
                updateData(newVal);
            }
        });
        // Sets position 0 and the first label now, since the listener reports only later changes.
        updateData(0);
    }

    /**
     * Position and content always change together here; for example, value 2 selects the label at
     * index 2.
     */
    private void updateData(int selected_pos) {
        setmSelectedPosition(selected_pos);
        setmSelectedContent(getmCustomSelectorDisplay()[selected_pos]);
    }
    private void initCustomSelectorDisplay() {
        //Define content for new selector data for CustomQualiScrollSelectorView.

        mCustomSelectorDisplay = new String[4];
        mCustomSelectorDisplay[0] = "证券业资格认证";
        mCustomSelectorDisplay[1] = "证券及期货资格";
        mCustomSelectorDisplay[2] = "基金从业人资格";
        mCustomSelectorDisplay[3] = "特许金融分析师";

    }
}
