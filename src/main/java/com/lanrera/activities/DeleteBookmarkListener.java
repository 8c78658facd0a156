/*
 * Opens a confirmation dialog when a row's delete icon is tapped. "Yes" passes the row position to
 * ConfirmDeleteListener and "No" goes to CancelListener. The position is captured when the
 * listener is created, so it must still index the same bookmarkItems entry when the user confirms.
 */
package com.lanrera.activities;

import android.app.AlertDialog;
import android.view.View;

class DeleteBookmarkListener implements View.OnClickListener {

    final MainBookmarkAdapter adapter;
    private final int position;

    DeleteBookmarkListener(MainBookmarkAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
        builder.setTitle("Delete Bookmark");
        builder.setMessage("Do you want to delete "
                + adapter.activity.bookmarkItems[position] + " Bookmark?");
        builder.setPositiveButton("Yes", new ConfirmDeleteListener(this, position));
        builder.setNegativeButton("No", new CancelListener(this));
        builder.show();
    }
}
