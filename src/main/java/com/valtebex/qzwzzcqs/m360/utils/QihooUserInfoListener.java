/*
 * Callback that receives a QihooUserInfo once user information is available.
 */
package com.valtebex.qzwzzcqs.m360.utils;

public interface QihooUserInfoListener {
	public void onGotUserInfo(QihooUserInfo userInfo);
}
