/*
 * Lets the user edit the signature: the text field starts with the signature held in
 * WolfStreetApplication.personInfoEntity, and the right-hand title action sends the edited text
 * back to the caller under the sign extra with RESULT_OK. The left-hand title action closes
 * without setting a result.
 */
package tv.wolf.wolfstreet.view.personal.personInfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.base.BaseNoSwipbackActivity;

public class EditSignActivity extends BaseNoSwipbackActivity {

    @InjectView(R.id.editText_sign)
    EditText editTextSign;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_sign);
        ButterKnife.inject(this);
        setImage(null, getResources().getDrawable(R.drawable.nav_back_btn_selector), getString(R.string.complete), null, getString(R.string.person_sign));
        editTextSign.setText(WolfStreetApplication.personInfoEntity.getSignature());
        // Places the cursor after the last character of the prefilled text.
        editTextSign.setSelection(WolfStreetApplication.personInfoEntity.getSignature().length());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.image_title_left:
                finish();
                break;
            case R.id.tv_title_right:
                Intent intent = new Intent();
                // The text is returned as typed, so an empty field sends an empty string.
                intent.putExtra("sign", editTextSign.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

}
