/*
 * Static checks of device state: whether any network is connected or connecting, and whether the
 * screen is in landscape orientation. Both return false instead of throwing when the context,
 * service, network list or configuration is missing.
 */
package com.valtebex.qzwzzcqs.m360.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Utils {

		
	    public static boolean isNetAvailable(Context context) {
	        // Any Throwable raised while querying connectivity makes the result false.
	        try {
	            ConnectivityManager connectMgr = (ConnectivityManager) context
	                    .getSystemService(Context.CONNECTIVITY_SERVICE);
	            if (connectMgr == null) {
	                return false;
	            }

	            NetworkInfo[] info = connectMgr.getAllNetworkInfo();
	            if (info == null) {
	                return false;
	            }
	            
	            // Returns true at the first network that is connected or connecting; an empty
	            // array falls through to false.
	            for(NetworkInfo aInfo : info){
	                if(aInfo.isConnectedOrConnecting()){
	                    return true;
	                }
	            }
	        } catch (Throwable e) {
	            return false;
	        }
	        return false;
	    }
		
	    /**
	     * 判断是否为横屏
	     */
	    public static boolean isScreenLandscape(Context ctx) {
	        if (ctx == null) {
	             return false;
	        }
	    	Resources r = ctx.getResources();
	    	
	    	Configuration c = r.getConfiguration();
	    	if (c == null) {
	    		return false;
	    	}
	    	
	    	// Portrait and undefined orientations both return false.
	    	if (c.orientation == Configuration.ORIENTATION_LANDSCAPE){
	    		return true;
	    	} else {
	    		return false;
	    	}
	    }
}
