/*
 * Responds to a bookmark row's delete icon with a Yes/No dialog. Yes passes the same position to
 * BookmarkDeleteConfirmListener, and No goes to a listener that does nothing.
 */
package com.lanrera.activities;

import android.app.AlertDialog;
import android.view.View;

class BookmarkDeleteListener
    implements android.view.View.OnClickListener
{
    final BookmarkAdapter adapter;
    private final int position;
    
    @Override
    public void onClick(View view)
    {
        // The message quotes the row's label as it is when the icon is tapped.
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.display).setTitle("Delete Bookmark").setMessage("Do you want to delete " + adapter.display.bookmarkArray[position] + " Bookmark?");
        builder.setPositiveButton("Yes", new BookmarkDeleteConfirmListener(this, position));
        builder.setNegativeButton("No", new BookmarkDeleteCancelListener(this));
        builder.show();
    }
    BookmarkDeleteListener(BookmarkAdapter bookmarkAdapter, int i)
    {
        super();
        adapter = bookmarkAdapter;
        position = i;
    }
}
