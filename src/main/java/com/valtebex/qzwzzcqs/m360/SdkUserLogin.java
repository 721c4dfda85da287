/*
 * Runs login and account switching through the Matrix SDK for one Activity. requestLogin registers
 * mSDKCallback with Matrix on the UI thread. The SDK calls back with a function code that launches
 * either a switch-account or a login ContainerActivity intent. The matching IDispatcherCallback
 * stops on a cancel result and otherwise extracts the access token. A non-empty token stores a
 * user-info object, which is what isLoggedIn checks, and an empty token shows a failure toast.
 */
package com.valtebex.qzwzzcqs.m360;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.qihoo.gamecenter.sdk.protocols.CPCallBackMgr;
import com.valtebex.qzwzzcqs.m360.utils.QihooUserInfo;

import org.json.JSONObject;

public class SdkUserLogin
{
	private static final String TAG = "SdkUserLogin";

	/**
	 * Set by requestLogin and cleared once mSDKCallback has dispatched, so repeated requestLogin
	 * calls in between register nothing.
	 */
	private boolean isProcessing = false;

	private QihooUserInfo mQihooUserInfo = null;

	private String mAccessToken = null;

	private final Activity mActivity;

	//SDK回调，根据功能码执行切换账号或登录
	private CPCallBackMgr.MatrixCallBack mSDKCallback = new CPCallBackMgr.MatrixCallBack()
	{
		public void execute(Context ctx, int functionCode, String sdkReserve)
		{

			// A code matching neither branch starts nothing, but isProcessing is still cleared so
			// that a later requestLogin can run.
			if (functionCode == 0x102)
				doSdkSwitchAccount();
			else if (functionCode == 0x82B)
				doSdkLogin();

			isProcessing = false;
		}
	};

	//sdk登录完成后会通过mLoginCallback通知调用方
	private IDispatcherCallback mLoginCallback = new IDispatcherCallback()
	{
		public void onFinished(String data)
		{
			if (isCancelLogin(data)) return;

			// Cleared before parsing so that a failed login leaves isLoggedIn false. The
			// account-switch callback does not clear it, so a failed switch keeps the previous
			// user.
			mQihooUserInfo = null;
			mAccessToken = parseAccessTokenFromLoginResult(data);
			if (!TextUtils.isEmpty(mAccessToken))
			{
				getUserInfo();
			} else
			{
				Toast.makeText(mActivity, "登录失败!", Toast.LENGTH_LONG).show();
			}
		}
	};

	//sdk切换账号完成后会IDispatcherCallback通知调用方
	private IDispatcherCallback mAccountSwitchCallback = new IDispatcherCallback()
	{
		public void onFinished(String data)
		{
			if (isCancelLogin(data)) return;

			mAccessToken = parseAccessTokenFromLoginResult(data);
			if (!TextUtils.isEmpty(mAccessToken))
			{
				getUserInfo();
			} else
			{
				Toast.makeText(mActivity, "登录失败!", Toast.LENGTH_LONG).show();
			}
		}
	};

	private final boolean mIsLandScape;
	private final boolean isShowSwitchButton = true;

	public SdkUserLogin(Activity activity, boolean isLandScape)
	{
		mActivity = activity;
		mIsLandScape = isLandScape;
		isProcessing = false;
	}

	public void initialize()
	{

	}

	//保存获取到的用户信息
	private void onGotUserInfoCallback(QihooUserInfo qihooUserInfo)
	{
		mQihooUserInfo = qihooUserInfo;
	}

	//是否登录完成
	public boolean isLoggedIn()
	{
		return mQihooUserInfo != null;
	}

	//调用SDK执行登录流程
	public void requestLogin()
	{
		mActivity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				if (!isProcessing)
				{
					isProcessing = true;
					Matrix.setActivity(mActivity, mSDKCallback, false);
				}
			}
		});
	}

	private void doSdkSwitchAccount()
	{
		Intent switchAccountIntent = getSwitchAccountIntent(mIsLandScape);
		Matrix.invokeActivity(mActivity, switchAccountIntent, mAccountSwitchCallback);
	}

	private void doSdkLogin()
	{
		Intent loginIntent = getLoginIntent(mIsLandScape);
		Matrix.execute(mActivity, loginIntent, mLoginCallback);
	}

	/**
	 * Stores a new QihooUserInfo with no fields set; its presence alone makes isLoggedIn return
	 * true.
	 */
	private void getUserInfo()
	{
		QihooUserInfo qihooUserInfo = new QihooUserInfo();
		onGotUserInfoCallback(qihooUserInfo);
	}

	private Intent getLoginIntent(boolean landScape)
	{
		Intent intent = new Intent(mActivity, ContainerActivity.class);
		intent.putExtra("screen_orientation", landScape);
		// Differs from the switch intent only in function_code (257 here, 258 there).
		intent.putExtra("function_code", 257);
		intent.putExtra("show_autologin_switch", isShowSwitchButton);
		return intent;
	}

	private Intent getSwitchAccountIntent(boolean landScape)
	{
		Intent intent = new Intent(mActivity, ContainerActivity.class);
		intent.putExtra("show_autologin_switch", isShowSwitchButton);
		intent.putExtra("screen_orientation", landScape);
		intent.putExtra("function_code", 258);
		return intent;
	}

	private boolean isCancelLogin(String data)
	{
		// A missing errno defaults to -1, so {} counts as a cancel and {"errno":0} does not;
		// unparsable data is not a cancel.
		boolean r = false;
		try
		{
			JSONObject jsonRes = new JSONObject(data);
			if (-1 == jsonRes.optInt("errno", -1))
			{
				r = true;
			}
		} catch (Exception e)
		{
		}
		return r;
	}

	private String parseAccessTokenFromLoginResult(String data)
	{
		try
		{
			// Expects {"data":{"access_token":...}}. A missing key or bad JSON returns null, which
			// both callbacks treat as a failed login.
			JSONObject json = new JSONObject(data);
			JSONObject jsonData = json.getJSONObject("data");
			return jsonData.getString("access_token");
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}
}
