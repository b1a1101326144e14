/*
 * Shows a nickname prompt as soon as the activity is created, and finishes the activity only after
 * an accepted name has been passed to native code through JniTestHelper.inputNameOver. The OK
 * logic is written once as a dialog listener and then called from a listener set on the positive
 * button after show().
 */
package com.beltenex.lszj_fkmm.baidu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.game.jni.JniTestHelper;

public class InputDialog extends Activity {

	Activity mPointer;
	AlertDialog mDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		mPointer = this;

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		final View textEntryView = LayoutInflater.from(this).inflate(
				R.layout.input_dialog, null);

		builder.setIcon(R.drawable.info);
		builder.setTitle("请输入昵称");
		builder.setView(textEntryView);
		final DialogInterface.OnClickListener onOk =
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						EditText userEdit = textEntryView
								.findViewById(R.id.etUserName);
						String userName = userEdit.getText().toString();
						boolean is_ok = false;
						// A name is accepted only when its length is 3 to 12 characters: "ab" (2)
						// or a 13-character entry is rejected and the prompt stays open for
						// another try.
						if (userName != null && userName.length() != 0) {
							if (userName.length() <= 12
									&& userName.length() >= 3) {
								is_ok = true;
							}
						}

						Toast.makeText(mPointer, "", Toast.LENGTH_SHORT).show();
						if (is_ok) {
							JniTestHelper.inputNameOver(userName);
							mDialog.dismiss();
							mPointer.finish();
						}
					}
				};
		builder.setPositiveButton("确定", onOk);
		mDialog = builder.create();
		mDialog.show();
		// The button's own listener keeps the dialog open; an AlertDialog button would dismiss it.
		mDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						onOk.onClick(mDialog, AlertDialog.BUTTON_POSITIVE);
					}
				});

	}
}
