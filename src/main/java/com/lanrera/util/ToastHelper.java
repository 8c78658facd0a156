/*
 * Shows a short toast with the given text in the given context.
 */
package com.lanrera.util;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {
	public static void show(Context cont, String msg) {
		Toast.makeText(cont, msg,Toast.LENGTH_SHORT).show();
	}	
}
