/*
 * Handles No in the delete-bookmark dialog by doing nothing, so the dialog just closes and every
 * bookmark stays.
 */
package com.lanrera.activities;

import android.content.DialogInterface;

class BookmarkDeleteCancelListener
    implements android.content.DialogInterface.OnClickListener
{
    final BookmarkDeleteListener listener;
    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
    }
    BookmarkDeleteCancelListener(BookmarkDeleteListener bookmarkdeletelistener)
    {
        super();
        listener = bookmarkdeletelistener;
    }
}
