/*
 * Handles the "No" button of the delete dialog. onClick does nothing, so nothing changes beyond
 * the dialog closing.
 */
package com.lanrera.activities;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnClickListener {

    final DeleteBookmarkListener parent;

    CancelListener(DeleteBookmarkListener parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialog, int which) {

    }
}
