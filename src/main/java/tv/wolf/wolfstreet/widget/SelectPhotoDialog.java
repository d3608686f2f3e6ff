/*
 * Bottom dialog offering camera, album or cancel, with a title passed to the constructor. The
 * constructor sets the content view before assignViews looks up the four text views. Each button
 * press dismisses the dialog first; camera and album then call the matching Onclick method, while
 * cancel only closes it.
 */
package tv.wolf.wolfstreet.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import tv.wolf.wolfstreet.R;

public class SelectPhotoDialog extends Dialog implements View.OnClickListener{
	/**
	 * Receives the camera or album choice; it is used without a null check, so a null value fails
	 * on the first such click.
	 */
	private Onclick onclick;
	private TextView title;

	private TextView selectCamera;
	private TextView selectAlbum;
	private TextView cancelBtn;
	public SelectPhotoDialog(Onclick onclick,Activity context,String titlest) {
		super(context, R.style.DialogStyle);
		this.onclick=onclick;
		this.setContentView(R.layout.dialog_select_photo);
		assignViews();
		title.setText(titlest);
		setCanceledOnTouchOutside(true);
	}

	/**
	 * Works only after setContentView; otherwise every findViewById returns null.
	 */
	private void assignViews() {
		title=(TextView) findViewById(R.id.title);
		selectCamera=(TextView) findViewById(R.id.select_camera);
		selectAlbum=(TextView) findViewById(R.id.select_album);
		cancelBtn=(TextView) findViewById(R.id.cancel_btn);
		
		selectCamera.setOnClickListener(this);
		selectAlbum.setOnClickListener(this);
		cancelBtn.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel_btn:
			dismiss();
			break;
		case R.id.select_camera:
			dismiss();
			onclick.selectCamera();
			break;
		case R.id.select_album:
			dismiss();
			onclick.selectAlbum();
			break;

		default:
			break;
		}
	}

	/**
	 * Implemented by the caller to react to the chosen photo source.
	 */
	public interface Onclick{
		public void selectCamera();
		public void selectAlbum();
	}
}
