/*
 * Holds the state of one batch download, and a progress dialog that lives in a static field. The
 * constructor builds the dialog, download shows it and starts a DownloadTask, and that task writes
 * status, sizes and the file index back into these fields. The dialog, the task and the message
 * are static, so any new manager replaces those of the one before it.
 */
package com.lanrera.download;

import android.app.ProgressDialog;
import android.content.Context;

import java.net.URL;

public class DownloadManager {
  static ProgressDialog progressDialog;
  
  Context context;
  
  /**
   * cancel works on the task most recently started by any manager, so download must have run
   * first.
   */
  private static DownloadTask downloadTask;
  
  static String message = "";
  
  URL url;
  
  String saveDir = "/sdcard/";
  
  /**
   * Set to -1 for each file until the response gives its content length.
   */
  int totalSize;
  
  int downloadedSize;
  
  // 0 = running, 2 = complete, 3 = cancelled, 4 = failed
  int status;
  
  /**
   * One-based index of the URL being fetched, shown as "(currentIndex of totalCount)"; finish
   * resets it to 1.
   */
  int currentIndex = 1;
  
  int totalCount = 1;
  
  String fileName = "";
  
  public DownloadManager(final Context context, final String saveDir, final String message2) {
    message = message2;
    this.saveDir = saveDir;
    this.context = context;
    (progressDialog = new ProgressDialog(this.context)).setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    progressDialog.setMessage(message);
    progressDialog.setMax(100);
    progressDialog.setCancelable(false);
    progressDialog.setButton("Cancel", new DownloadCancelListener(this));
  }
  
  /**
   * Returns the part of the path after the last '/'. When that char is absent, lastIndexOf
   * gives -1 and the whole path is returned. Any query string from getFile stays in the name.
   */
  String extractFileName(final URL url) {
    final String file = url.getFile();
    return file.substring(file.lastIndexOf('/') + 1);
  }
  
  final int getStatus() {
    return this.status;
  }
  
  /**
   * Swaps the context so that finish later casts this new one to DownloadListener, then returns
   * the status.
   */
  public int downloadWith(final Context context) {
    this.context = context;
    return getResult();
  }
  
  public void download(final String[] urls) {
    try {
      progressDialog.show();
      (downloadTask = new DownloadTask(this)).execute(urls);
    } catch (Exception e) {
      e.printStackTrace();
    } 
  }
  
  /**
   * Runs only when the status is 0, which is also the default before any download. It rebuilds the
   * dialog for the current context at the current percent.
   */
  public boolean showProgress() {
    if (getResult() == 0)
      try {
        progressDialog = new ProgressDialog(this.context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage(message + " \n(" + this.currentIndex + " of " + this.totalCount + ")");
        progressDialog.setProgress((int)getProgress());
        progressDialog.setMax(100);
        progressDialog.setCancelable(false);
        progressDialog.setButton("Cancel", new ProgressCancelListener(this));
        progressDialog.show();
        return true;
      } catch (Exception e) {
        e.printStackTrace();
      }  
    return false;
  }
  
  /**
   * Casting before dividing keeps the fraction: 512 of 2048 bytes gives 25.0.
   */
  public float getProgress() {
    return (float)this.downloadedSize / this.totalSize * 100.0F;
  }
  
  public int getResult() {
    return this.status;
  }
  
  public boolean cancel() {
    downloadTask.stopDownload();
    return true;
  }
}
