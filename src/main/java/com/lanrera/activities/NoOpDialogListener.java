/*
 * Dialog button listener holding a QuranDisplay; its click handler has an empty body.
 */
package com.lanrera.activities;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener 
{
	final QuranDisplay display;

	NoOpDialogListener(QuranDisplay display) {
		this.display = display;
	} 
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
