/*
 * Static helpers that create, relabel and dismiss non-cancelable ProgressDialogs. Each show
 * overload returns null when building or showing the dialog throws. dismiss and setText return
 * early on null, so a show result can be passed straight to them.
 */
package com.valtebex.qzwzzcqs.m360.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 默认的进度条显示和隐藏封装
 */
public class ProgressUtil {
	/**
	 * 显示进度条
	 */
	public static ProgressDialog show(Context ctx, String notifyTitle, String notifyContent) {
		ProgressDialog progressDlg = null;
		try {
			progressDlg = new ProgressDialog(ctx);
			// 标题
			progressDlg.setTitle(notifyTitle);
			// 内容
			progressDlg.setMessage(notifyContent);
			progressDlg.setCancelable(false);
			// 进度条显示
			progressDlg.show();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return progressDlg;
	}
	
	public static ProgressDialog show(Context ctx, int resTitleId, int resMsgId) {
		ProgressDialog progressDlg = null;
		try {
			progressDlg = new ProgressDialog(ctx);
			// 标题		
			progressDlg.setTitle(resTitleId); 
			// Resource IDs are resolved here: the title goes through setTitle(int) and the message
			// through ctx.getText.
			progressDlg.setMessage(ctx.getText(resMsgId));
			progressDlg.setCancelable(false); 
			progressDlg.show();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return progressDlg;
	}
	
	public static void dismiss(ProgressDialog progressDlg) {
		if (progressDlg == null)
			return;
		// Only dismisses a dialog that is still showing and still has a window, and it logs any
		// exception from dismiss rather than throwing it.
		if (progressDlg.isShowing() && progressDlg.getWindow() != null) {
			try {
				progressDlg.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 设置文字
	 */
	public static void setText(ProgressDialog progressDlg, String title, String message) {
		if (progressDlg == null) {
			return;
		}
		// A null title or message leaves that part unchanged, so setText(dlg, null, "x") updates
		// only the message.
		if (title != null) {
			progressDlg.setTitle(title);
        }
		if (message != null) {
            progressDlg.setMessage(message);
        }
	}
	
	/**
	 * 显示进度条
	 */
	public static ProgressDialog show(Context ctx, int resTitleId, int resMsgId, DialogInterface.OnCancelListener cancelListener) {
		ProgressDialog progressDlg = null;
		try {
			progressDlg = new ProgressDialog(ctx);
			// 标题		
			progressDlg.setTitle(resTitleId); 
			progressDlg.setMessage(ctx.getText(resMsgId));
			progressDlg.setCancelable(false);
			// Because setCancelable(false) blocks the back key, this listener runs only when
			// cancel() is called directly.
			progressDlg.setOnCancelListener(cancelListener);
			progressDlg.show();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return progressDlg;
	}
	
	/**
	 * 设置文字
	 */
	public static void setText(ProgressDialog progressDlg, String title, String message, DialogInterface.OnCancelListener cancelListener) {
		if (progressDlg == null) {
			return;
		}
		// A null listener keeps whatever listener the dialog already has.
		if (cancelListener != null) {
			progressDlg.setOnCancelListener(cancelListener);
		}
		
		if (title != null) {
			progressDlg.setTitle(title);
        }
		if (message != null) {
            progressDlg.setMessage(message);
        }
	}
}
