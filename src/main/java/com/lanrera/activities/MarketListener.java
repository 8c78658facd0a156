/*
 * On a dialog click, opens a store search for the publisher through a market: URI. If starting the
 * activity throws anything, such as when no app can handle market: URIs, a short toast appears
 * instead.
 */
package com.lanrera.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

class MarketListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    MarketListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int id) {
        try {
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW)
                    .setData(Uri.parse("market://search?q=pub:SampleStudio")));
        } catch (Exception e) {
            Toast.makeText(this.activity, "Couldn't launch the market",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
