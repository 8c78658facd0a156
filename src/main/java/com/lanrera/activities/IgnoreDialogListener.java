/*
 * Dialog button listener that keeps a QuranDisplay reference and ignores every click.
 */
package com.lanrera.activities;

import android.content.DialogInterface;

class IgnoreDialogListener implements DialogInterface.OnClickListener 
{
	final QuranDisplay display;

	IgnoreDialogListener(QuranDisplay display) {
		this.display = display;
	} 
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

}
