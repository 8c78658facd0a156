package com.lanrera.activities;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

class SurahItemClickListener2 implements AdapterView.OnItemClickListener {
  final MainActivity owner;
  private final Dialog dialog;

  SurahItemClickListener2(MainActivity owner, Dialog dialog) {
    this.owner = owner;
    this.dialog = dialog;
  }

  /**
   * Turns a label such as "Surah 2, Ayah 5" into "2:5" for openAyah.
   */
  public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
    owner.emptyText = owner.bookmarkItems[position];
    owner.emptyText = owner.emptyText.replace(",", ":");
    owner.emptyText = owner.emptyText.replace("Surah ", "");
    owner.emptyText = owner.emptyText.replace(" Ayah ", "");

    owner.openSurahAyah(owner.emptyText);
    dialog.dismiss();
  }
}
