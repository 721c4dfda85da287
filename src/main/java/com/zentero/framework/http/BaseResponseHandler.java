/*
 * Lets a subclass turn an HTTP response into a result in two steps, both only for a 2xx status:
 * processResponse builds an object from the headers and entity, and onSuccess then receives that
 * same object. The url given at construction is kept for subclasses; the no-argument constructor
 * leaves it null.
 */
package com.zentero.framework.http;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * Run by HttpClient's execute(request, handler): a 2xx status hands the parsed entity to
 * onSuccess, any other status goes to onFailed.
 */
public abstract class BaseResponseHandler implements ResponseHandler<Object> {
    protected final String url;

    public BaseResponseHandler() {
        this(null);
    }

    public BaseResponseHandler(final String url) {
        this.url = url;
    }

    public abstract Object processResponse(final Header[] headers, final HttpEntity entity);

    public abstract void onSuccess(final Header[] headers, final Object obj);

    public abstract void onFailed(int status);

    @Override
    public Object handleResponse(final HttpResponse response) {
        final int status = response.getStatusLine().getStatusCode();
        // Only 200 to 299 succeed: a 304, for example, goes to onFailed, and handleResponse
        // returns null without reading the entity.
        if (status < 200 || status >= 300) {
            onFailed(status);
            return null;
        }
        final Header[] headers = response.getAllHeaders();
        // The headers are fetched once and passed to both processResponse and onSuccess.
        final Object result = processResponse(headers, response.getEntity());
        onSuccess(headers, result);
        return result;
    }

    /**
     * Reads the entity's text as a JSONObject; a read error is thrown as a JSONException too.
     */
    protected JSONObject getEntityJSONObject(final HttpEntity entity) throws JSONException {
        try {
            return new JSONObject(EntityUtils.toString(entity, "UTF-8"));
        }
        catch ( final IOException e ) {
            // Only the IOException's text is kept, so its stack trace does not travel with the
            // JSONException.
            throw new JSONException(e.toString());
        }
    }
}
