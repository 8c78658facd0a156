package com.lanrera.download;

/**
 * Told the final status of a DownloadManager batch: 2 complete, 3 cancelled, 4 failed.
 */
public interface DownloadListener {
  void onDownloadFinished(int resultCode);
}
