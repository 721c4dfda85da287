/*
 * Callback for an HTTP request, receiving either the response text or a cancellation.
 */
package com.valtebex.qzwzzcqs.m360.utils;

public interface SdkHttpListener {
	public void onResponse(String response);
	public void onCancelled();
}
