/*
 * Background task that downloads one translation file from the URL passed to execute into
 * AlQuranPro/Translations on external storage, named from DownloadState when the task is created.
 * Progress is published as a percentage of the size stored in DownloadState. onPostExecute sets
 * the status to the result, or "Failed" for null, and resets progress to 0; AsyncTask skips it
 * after a cancel, so a cancelled download leaves the status "Running". A failed or cancelled
 * download deletes the partial file.
 */
package com.lanrera.util;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class TranslationDownloader extends AsyncTask<String, String, String> {
	Context context;
	String fileName;
	
	int retryCount = 1;
	String translationDir = "/AlQuranPro/Translations/";
	String  storageRoot = Environment.getExternalStorageDirectory().toString();
	
	private String savedFolder;
	public TranslationDownloader(Context cnt) {
	context=cnt;
			  // The name is read here, so DownloadState.setFileName must be called before the task
			  // is constructed.
			  fileName=DownloadState.getFileName(); 
	}
	

	@Override
	protected String doInBackground(String... in) {
		int count = 0;
		String result = "Success";
		InputStream input = null;
		OutputStream output = null;
		try {


URL url = new URL(in[0]);
URLConnection connection = url.openConnection();
connection.connect();
				// The expected size comes from DownloadState, not from the server. A size of 0
				// makes the percentage division throw ArithmeticException, which the outer catch
				// turns into a failure.
				long size=DownloadState.getFileSize();
				Log.d("ANDRO_ASYNC", "Lenght of file: " + size );
				input = new BufferedInputStream(url.openStream());
			
	  try{  
	  	// Creates the folder path if it is missing. If this throws, a toast reports it and the
	  	// download still goes on to open the file.
	  	File newFolder = new File (storageRoot+translationDir);
		boolean success = newFolder.mkdirs(); }
	           catch(Exception e){
	showToast("Desire folder in sd card not found");
	e.printStackTrace();} 
	          File file=new File(Environment.getExternalStorageDirectory()+ translationDir + fileName);
	          savedFolder=Environment.getExternalStorageDirectory()+ translationDir;
				output = new FileOutputStream(file);
				byte data[] = new byte[1024];
				long total = 0;
				try{
				while ((count = input.read(data)) != -1) {  
	                
					total += count;
					// For example, 1150191 of 2300382 bytes publishes "50"; a file larger than
					// expected reports more than 100.
					publishProgress("" + 100L * total / size);
					output.write(data, 0, count);
				    				     
					// Cancellation is checked after each chunk of up to 1024 bytes is written. On
					// cancel, the streams are closed, the partial file is deleted, and null is
					// returned.
					if (isCancelled()) 
					{
						Log.d("Async", "Break While In Async Task :1");
						output.flush(); 
						output.close(); 
						input.close();
						deleteFile();
						return null; 
					}
				}
			}catch(Exception e){showToast("Memory Full. " + e.getMessage()); result = null; }
				
			
			output.flush(); 
			output.close(); 
			input.close();

			
		} catch (Exception e) {
			// Errors before or during opening, including from the connection or the output file,
			// also end as a null result and a deleted file.
			result = null;
			try {
				if (output != null) output.close();
				if (input != null) input.close();
			} catch (Exception e2) {
			}
		}
		// a failed download leaves no partial file
		if (result == null)
			deleteFile();
		return result;
	}

	// doInBackground runs on a thread without a looper, so its toasts go to the main thread.
	private void showToast(final String text) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				Toast.makeText(context, text, Toast.LENGTH_LONG).show();
			}
		});
	}
public void deleteFile()
{
	// Uses the same path and the name captured at construction, so it removes exactly the file
	// this task writes.
	File file=new File(Environment.getExternalStorageDirectory()+ translationDir + fileName);
	file.delete();
	
}
	protected void onDownloadFinished(String result) {
		DownloadState.setStatus(result == null ? "Failed" : result);
		DownloadState.setProgress(0);
	}

	protected void onDownloadProgress(String... progress) {
		Log.d("ANDRO_ASYNC", progress[0]);
		// Progress arrives as a decimal string and is stored as an int percentage.
		DownloadState.setProgress(Integer.parseInt(progress[0]));
	}

	@Override
	protected void onPostExecute(String result) {
		onDownloadFinished(result);
	}

	@Override
	protected void onPreExecute() {
		// Runs on the main thread before doInBackground, so the status reads "Running" for the
		// whole transfer.
		DownloadState.setStatus("Running");
		super.onPreExecute();
	}

	@Override
	protected void onProgressUpdate(String... values) {
		onDownloadProgress(values);
	}
}
