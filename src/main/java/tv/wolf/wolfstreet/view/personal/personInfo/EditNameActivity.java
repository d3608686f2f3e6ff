package tv.wolf.wolfstreet.view.personal.personInfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.WolfStreetApplication;
import tv.wolf.wolfstreet.base.BaseNoSwipbackActivity;

/**
 * 修改昵称：返回 extra "name"，由 PersonInfoActivity 上传
 */
public class EditNameActivity extends BaseNoSwipbackActivity {

    private EditText editTextName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_name);
        editTextName = (EditText) findViewById(R.id.editText_name);
        setImage(null, getResources().getDrawable(R.drawable.nav_back_btn_selector), getString(R.string.complete), null, "昵称");
        String name = WolfStreetApplication.personInfoEntity.getNickname();
        editTextName.setText(name);
        editTextName.setSelection(editTextName.getText().length());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_title_right) {
            String name = editTextName.getText().toString().trim();
            Intent intent = new Intent();
            intent.putExtra("name", name);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
