/*
 * Parses an HTTP response entity into a JSONObject and passes it to a typed onSuccess.
 * processResponse uses getEntityJSONObject and logs a JSONException instead of throwing it. The
 * Object-typed onSuccess casts its argument and forwards it to onSuccess(Header[], JSONObject),
 * which subclasses override.
 */
package com.zentero.framework.http.handler;

import com.zentero.framework.http.BaseResponseHandler;
import com.zentero.framework.LogUtil;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the response entity as a JSONObject.
 * (Override onSuccess(Header[], JSONObject) to handle it)
 */
public class JSONObjectResponseHandler extends BaseResponseHandler {
    private static final String TAG = "JSONObjectResponseHandler";

    public JSONObjectResponseHandler() {
    }

    public JSONObjectResponseHandler(final String url) {
        super(url);
    }

    public void onSuccess(final Header[] headers, final JSONObject json) {
    }

    @Override
    public JSONObject processResponse(final Header[] headers, final HttpEntity entity) {
        try {
            return getEntityJSONObject(entity);
        }
        catch ( final JSONException e ) {
            LogUtil.log(TAG, e);
        }

        // A parse failure gives null here rather than an exception.
        return null;
    }

    @Override
    public void onFailed(int arg) {
    }

    @Override
    public void onSuccess(final Header[] headers, final Object obj) {
        this.onSuccess(headers, (JSONObject) obj);
    }
}
