/*
 * When a delete is confirmed, removes the matching entry from the shared bookmark list, saves the
 * list and rebuilds the displayed list.
 */
package com.lanrera.activities;

import android.content.DialogInterface;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {

    final DeleteBookmarkListener parent;
    private final int position;

    ConfirmDeleteListener(DeleteBookmarkListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    public void onClick(DialogInterface dialog, int which) {
        // Turns the row label into a colon-separated key. For example, "Surah 2, Ayah 255" becomes
        // "Surah 2: Ayah 255", then "2: Ayah 255", then "2:255".
        String selectedBookmark = parent.adapter.activity.bookmarkItems[position].replace(",", ":")
                .replace("Surah ", "").replace(" Ayah ", "");
        String[] bookmarkEntry = selectedBookmark.split(":");

        // Entries are compared on their first and second numeric parts. parseInt throws if either
        // part is not a number.
        for (int i = 0; i < QuranDisplay.bookmarks.size(); i++) {
            String[] indBKMark = ((String) QuranDisplay.bookmarks.get(i))
                    .split(":");

            if ((Integer.parseInt(indBKMark[0]) == Integer.parseInt(bookmarkEntry[0])
                    && (Integer.parseInt(indBKMark[1]) == Integer.parseInt(bookmarkEntry[1])))) {
                QuranDisplay.bookmarks.remove(i);
            }
        }

        // Saving comes first, then the list is rebuilt from the activity, so the display shows the
        // removal.
        QuranDisplay.saveBookmarks(parent.adapter.activity);
        parent.adapter.activity.buildBookmarkList();
    }
}
