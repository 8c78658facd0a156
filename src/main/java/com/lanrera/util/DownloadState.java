/*
 * Static holder for one translation download's file name, expected size, status and percentage,
 * shared between the settings screen and TranslationDownloader. Each download overwrites these
 * values, so only one download's state is kept.
 */
package com.lanrera.util;

public class DownloadState {
	static String status;
	static int progress;
	static String fileName;
	static long fileSize;
	
	public static int getProgress() {
		return progress;
	}
	
	public static long getFileSize()
	{
		return fileSize;
	}
	public static void setFileSize(long size)
	{
		fileSize=size;
	}

	public static String getFileName() {
		return fileName;
	}
	public static void setFileName(String name) {
		fileName= name;
	}

	public static String getStatus() {
		return status;
	}

	public static void setProgress(int progress) {
		DownloadState.progress = progress;
	}

	public static void setStatus(String status) {
		DownloadState.status = status;
	}

}
