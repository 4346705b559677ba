/*
 * Shows a spinner dialog with the requesting message from resources; it holds no state, and the
 * dialog is rebuilt from scratch each time the fragment creates it.
 */
package com.wz66.app.wzjcy.ui.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

import com.wz66.app.wzjcy.R;

@SuppressWarnings("WeakerAccess")
public class ProgressDialogFragment extends DialogFragment {

	/**
	 * Fully qualified class name, so the tag is the same for every instance and won't clash with
	 * other fragments' tags.
	 */
	public static final String TAG = ProgressDialogFragment.class.getName();

	@Override
	@NonNull
	public final Dialog onCreateDialog(Bundle savedInstanceState) {
		final ProgressDialog progressDialog = new ProgressDialog(getContext());
		progressDialog.setMessage(getText(R.string.requesting));
		return progressDialog;
	}
}
