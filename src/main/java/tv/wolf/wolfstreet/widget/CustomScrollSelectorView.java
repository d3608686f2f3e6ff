/*
 * Shows a scrolling NumberPicker with five fixed text labels and records the index and text of the
 * current choice. The constructor builds the labels, inflates the selector layout, sets the range
 * 0..4 and seeds the state through updateData(0). Each later scroll reaches updateData through the
 * change listener.
 */
package tv.wolf.wolfstreet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import tv.wolf.wolfstreet.R;
import android.widget.NumberPicker;

public class CustomScrollSelectorView extends FrameLayout {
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


    public CustomScrollSelectorView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Runs before the picker setup because setDisplayedValues and updateData index into this
        // array.
        initCustomSelectorDisplay();
        LayoutInflater mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.selector_view, this, true);
        mSelectorPicker = (NumberPicker) findViewById(R.id.number_picker_selectorPicker);
        mSelectorPicker.setMinValue(0);
        // The range 0..4 holds five values, one per entry in the five-element label array.
        mSelectorPicker.setMaxValue(4);

        mSelectorPicker.setValue(0);
        mSelectorPicker.setDisplayedValues(mCustomSelectorDisplay);
        mSelectorPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener()
        {
            @Override
            public void onValueChange( NumberPicker picker, int oldVal, int newVal) {
                updateData(newVal);
            }
        });
        // Seeds position 0 and its label, since no change event fires for the initial value.
        updateData(0);
    }

    /**
     * Stores the picker value and the label at that index; for example, value 4 stores position 4
     * and the last label.
     */
    private void updateData(int selected_pos) {
        setmSelectedPosition(selected_pos);
        setmSelectedContent(getmCustomSelectorDisplay()[selected_pos]);
    }
    private void initCustomSelectorDisplay() {
        //Define content for new selector data for CustomScrollSelectorView.

        mCustomSelectorDisplay = new String[5];
        mCustomSelectorDisplay[0] = "10级以上";
        mCustomSelectorDisplay[1] = "20级以上";
        mCustomSelectorDisplay[2] = "30级以上";
        mCustomSelectorDisplay[3] = "40级以上";
        mCustomSelectorDisplay[4] = "50级以上";

    }
}
