/*
 * Shows a scrolling NumberPicker with twelve fixed text labels and keeps the index and text of the
 * current choice for callers to read. The constructor fills the label array, inflates the selector
 * layout, sets the picker range to match the array, and then seeds the selection through
 * updateData. After that, the picker's change listener calls updateData on every scroll.
 */
package tv.wolf.wolfstreet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import tv.wolf.wolfstreet.R;
import android.widget.NumberPicker;

public class ConstellationScrollSelectorView extends FrameLayout {
    private Context mContext;
    /**
     * Index of the current choice, from 0 to 11; in this class only updateData writes it.
     */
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

    public ConstellationScrollSelectorView(final Context context,  AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Must run before setDisplayedValues and updateData(0) below, because both read the array
        // and it is null until this call fills it.
        initCustomSelectorDisplay();
        LayoutInflater mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.selector_view, this, true);
        mSelectorPicker = (NumberPicker) findViewById(R.id.number_picker_selectorPicker);
        mSelectorPicker.setMinValue(0);
        // The range 0..11 gives twelve values, one per label, and NumberPicker needs the displayed
        // array to hold at least max - min + 1 entries.
        mSelectorPicker.setMaxValue(11);
        mSelectorPicker.setValue(0);

        mSelectorPicker.setDisplayedValues(mCustomSelectorDisplay);
        mSelectorPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener()
        {
            @Override
            public void onValueChange( NumberPicker picker, int oldVal, int newVal) {
                updateData(newVal);
            }
        });
        // The listener fires only on a change, so without this call the content would stay null
        // until the user scrolls.
        updateData(0);
    }

    /**
     * Uses the picker value as an array index: newVal 3 sets position 3 and content to the label
     * at index 3.
     */
    private void updateData(int selected_pos) {
        setmSelectedPosition(selected_pos);
        setmSelectedContent(getmCustomSelectorDisplay()[selected_pos]);
    }
    private void initCustomSelectorDisplay() {
        //Define content for new selector data for ConstellationScrollSelectorView.

        mCustomSelectorDisplay = new String[12];
        mCustomSelectorDisplay[0] = "白羊座";
        mCustomSelectorDisplay[1] = "金牛座";
        mCustomSelectorDisplay[2] = "双子座";
        mCustomSelectorDisplay[3] = "巨蟹座";
        mCustomSelectorDisplay[4] = "狮子座";
        mCustomSelectorDisplay[5] = "处女座";
        mCustomSelectorDisplay[6] = "天秤座";
        mCustomSelectorDisplay[7] = "天蝎座";
        mCustomSelectorDisplay[8] = "射手座";
        mCustomSelectorDisplay[9] = "摩羯座";
        mCustomSelectorDisplay[10] = "水瓶座";
        mCustomSelectorDisplay[11] = "双鱼座";

    }
}
