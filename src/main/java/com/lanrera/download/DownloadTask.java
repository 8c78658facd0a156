/*
 * Runs a batch of downloads off the UI thread. runDownloads walks the URLs, and for each one
 * downloadFile resets the manager's per-file counters while fetchFile streams the bytes to saveDir
 * plus the file name. Status lives in the manager and is written both by the background thread and
 * by stopDownload on the UI thread. The read loop checks it before each chunk. Progress goes from
 * publishCurrentProgress through onProgressUpdate to the shared dialog. onPostExecute ends in
 * finish, which reports the status to the context as a DownloadListener.
 */
package com.lanrera.download;

import android.os.AsyncTask;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

class DownloadTask extends AsyncTask<String, Integer, Long> {
  final DownloadManager manager;
  
  DownloadTask(final DownloadManager manager) {
    this.manager = manager;
  }
  
  /**
   * The null check covers the time after finish has cleared the dialog. The message is rebuilt
   * each time so that it shows the current file index.
   */
  private void updateProgress(final Integer p) {
    if (DownloadManager.progressDialog != null) {
      DownloadManager.progressDialog.setMessage(DownloadManager.message + " \n(" + this.manager.currentIndex + " of " + this.manager.totalCount + ")");
      DownloadManager.progressDialog.setProgress(p);
    } 
  }
  
  /**
   * Status 4 makes runDownloads stop after the current file and return 0.
   */
  private void markFailed() {
    this.manager.status = 4;
    publishCurrentProgress();
  }
  
  private void startFetch() {
    fetchFile();
  }
  
  private void publishCurrentProgress() {
    publishProgress(new Integer[] { (int)this.manager.getProgress() });
  }
  
  /**
   * Returns 100 when every file ends without status 3 or 4, and 0 otherwise. An empty array is
   * marked failed at once.
   */
  protected Long runDownloads(final String... urls) {
    this.manager.totalCount = urls.length;
    if (urls.length >= 1) {
      for (int b = 0; b < urls.length; b++) {
        try {
          final URL url = new URL(urls[b]);
          this.manager.fileName = this.manager.extractFileName(url);
          downloadFile(url);
          // Counts up only when downloadFile returns normally; a malformed URL goes to the catch
          // and marks the file failed.
          this.manager.currentIndex++;
        } catch (Exception e) {
          markFailed();
          e.printStackTrace();
        } 
        // Ends the batch at the first failed or cancelled file: with three URLs and a failure on
        // the second, the third is never fetched.
        if (this.manager.getStatus() == 4 || this.manager.getStatus() == 3)
          return Long.valueOf(0L); 
      } 
      return (this.manager.getStatus() == 4 || this.manager.getStatus() == 3) ? Long.valueOf(0L) : Long.valueOf(100L);
    } 
    markFailed();
    return Long.valueOf(0L);
  }
  
  @Override
  protected Long doInBackground(final String... urls) {
    return runDownloads(urls);
  }
  
  @Override
  protected void onPostExecute(final Long result) {
    finish(result);
  }
  
  protected void onPreExecute() {}
  
  protected void onProgressUpdate(final Integer... progress) {
    updateProgress(progress[0]);
  }
  
  /**
   * Called through cancel on the UI thread. Status 3 ends the read loop before the next chunk, and
   * the finally block in fetchFile then deletes the partial file.
   */
  public void stopDownload() {
    this.manager.status = 3;
    publishCurrentProgress();
  }
  
  /**
   * Clearing the shared dialog stops the No listeners from showing it again. Any exception, such
   * as a context that does not implement DownloadListener, is printed and skips the callback.
   */
  protected void finish(final Long result) {
    try {
      DownloadManager.progressDialog.dismiss();
      this.manager.currentIndex = 1;
      DownloadManager.progressDialog = null;
      final DownloadListener dl = (DownloadListener)this.manager.context;
      dl.onDownloadFinished(this.manager.getStatus());
    } catch (Exception e) {
      e.printStackTrace();
    } 
  }
  
  /**
   * totalSize -1 makes fetchFile take the content length, downloadedSize 0 makes the Range header
   * start at byte 0, and status 0 lets the read loop run.
   */
  public void downloadFile(final URL url) {
    this.manager.url = url;
    this.manager.totalSize = -1;
    this.manager.downloadedSize = 0;
    this.manager.status = 0;
    startFetch();
  }
  
  public void fetchFile() {
    RandomAccessFile file = null;
    InputStream stream = null;
    try {
      final HttpURLConnection connection = (HttpURLConnection)this.manager.url.openConnection();
      connection.setRequestProperty("Range", "bytes=" + this.manager.downloadedSize + "-");
      connection.connect();
      // Dividing by 100 keeps the class of the code, so 200 or 206 passes and 404 fails.
      // markFailed does not return, so with status 4 the read loop is skipped and the finally
      // block deletes the file.
      if (connection.getResponseCode() / 100 != 2)
        markFailed(); 
      final int contentLength = connection.getContentLength();
      if (contentLength < 1)
        markFailed(); 
      if (this.manager.totalSize == -1) {
        this.manager.totalSize = contentLength;
        publishCurrentProgress();
      } 
      file = new RandomAccessFile(this.manager.saveDir + this.manager.extractFileName(this.manager.url), "rw");
      // Cuts an older file there and writes from downloadedSize, the start of the Range header.
      file.setLength(this.manager.downloadedSize);
      file.seek(this.manager.downloadedSize);
      stream = connection.getInputStream();
      while (this.manager.status == 0) {
        byte[] buffer;
        // Reads at most 1024 bytes but never past totalSize: with 2500 total and 2048 done, the
        // buffer is 452 bytes.
        if (this.manager.totalSize - this.manager.downloadedSize > 1024) {
          buffer = new byte[1024];
        } else {
          buffer = new byte[this.manager.totalSize - this.manager.downloadedSize];
        } 
        final int read = stream.read(buffer);
        // An empty buffer (totalSize reached) reads 0 bytes.
        if (read <= 0)
          break; 
        file.write(buffer, 0, read);
        this.manager.downloadedSize += read;
        publishCurrentProgress();
      } 
      // Status still 0 means the loop ended on the read rather than on a cancel or failure.
      if (this.manager.status == 0) {
        this.manager.status = 2;
        publishCurrentProgress();
      } 
    } catch (Exception e) {
      e.printStackTrace();
      markFailed();
    } finally {
      // Keep the file only when the download completed; otherwise remove the partial file
      if (file != null && this.manager.status == 2) {
        try {
          file.close();
        } catch (Exception exception) {}
      } else {
        try {
          if (file != null)
            file.close();
          (new File(this.manager.saveDir + this.manager.extractFileName(this.manager.url))).delete();
        } catch (Exception e2) {
          e2.printStackTrace();
        } 
      } 
      // The stream is closed last, after the file has been kept or deleted.
      if (stream != null)
        try {
          stream.close();
        } catch (Exception e) {
          e.printStackTrace();
        }  
    } 
  }
}
