/*
 * Deletes a confirmed bookmark. It parses the surah and ayah numbers out of the row's label and
 * removes matching stored entries, then saves the list and rebuilds the labels.
 */
package com.lanrera.activities;

import android.content.DialogInterface;

class BookmarkDeleteConfirmListener
    implements android.content.DialogInterface.OnClickListener
{
    final BookmarkDeleteListener listener;
    private final int position;
    
    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        // For a label such as "Surah 2, Ayah 255", the replacements give "2:255", which splits
        // into "2" and "255".
        String labelParts[] = listener.adapter.display.bookmarkArray[position].replace(",", ":").replace("Surah ", "").replace(" Ayah ", "").split(":");
        for(int j = 0; j<QuranDisplay.bookmarks.size(); j++)
        {
        	String bookmarks = (String) QuranDisplay.bookmarks.get(j);
            String storedParts[] = bookmarks.split(":");
            // Stored entries read "surah:ayah". Only those two fields are compared, as numbers.
            if(Integer.parseInt(storedParts[0]) == Integer.parseInt(labelParts[0]) && Integer.parseInt(storedParts[1]) == Integer.parseInt(labelParts[1]))
            {
                QuranDisplay.bookmarks.remove(j);
            }
        }
        QuranDisplay.saveBookmarks(listener.adapter.display);
        listener.adapter.display.prepareBookmarkArray();
    }
    
    BookmarkDeleteConfirmListener(BookmarkDeleteListener bookmarkdeletelistener, int i)
    {
        super();
        listener = bookmarkdeletelistener;
        position = i;
    }
}
