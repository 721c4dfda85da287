/*
 * Checks JSONUtil's array, ext and getter helpers in this package under Robolectric, which
 * supplies android.util.Log and records each call in ShadowLog. Every test builds fresh
 * JSONObjects and asserts on their contents afterwards, so the tests share no state.
 */
package com.qihoo.qpush.report.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class JSONUtilTest {

    @Test
    public void arraysAreCreatedOnceAndAppendedTo() throws Exception {
        JSONObject o = new JSONObject();
        JSONArray array = JSONUtil.getOrCreateArray(o, "list");
        // The array must be stored under the key itself and the same instance handed back on later
        // calls, so appending through the object shows up in this reference.
        assertSame(array, o.get("list"));
        assertSame(array, JSONUtil.getOrCreateArray(o, "list"));
        assertTrue(JSONUtil.appendToArray(o, "list", new JSONObject()));
        assertEquals(1, array.length());
        // In this package a null object is answered with false rather than an exception.
        assertFalse(JSONUtil.appendToArray(null, "list", new JSONObject()));
    }

    @Test
    public void extValuesAreWrittenAndReadUnderExt() throws Exception {
        JSONObject o = new JSONObject();
        assertTrue(JSONUtil.putExtValue(o, "k", "v"));
        assertEquals("v", o.getJSONObject("ext").getString("k"));
        assertEquals("v", JSONUtil.getExtString(o, "k", "d"));
        // Without an ext object, the default comes back.
        assertEquals("d", JSONUtil.getExtString(new JSONObject(), "k", "d"));

        JSONObject outer = new JSONObject().put("user", new JSONObject());
        assertTrue(JSONUtil.putNestedValue(outer, "user", "k", "v"));
        assertEquals("v", outer.getJSONObject("user").getJSONObject("ext").getString("k"));
        // putNestedValue reports false when the outer key holds no object to nest under.
        assertFalse(JSONUtil.putNestedValue(outer, "missing", "k", "v"));
    }

    @Test
    public void gettersFallBackToTheDefault() throws Exception {
        JSONObject o = new JSONObject("{\"s\":\"x\",\"n\":42,\"bad\":\"abc\"}");
        assertEquals("x", JSONUtil.getString(o, "s", "d"));
        assertEquals("d", JSONUtil.getString(o, "none", "d"));
        assertEquals("d", JSONUtil.getString(null, "s", "d"));
        // The parsed 42 is held as an int in the JSON, yet it comes back boxed as Long 42.
        assertEquals(Long.valueOf(42), JSONUtil.getLong(o, "n", 0L));
        // A null default is allowed and passed straight through, which is why getLong returns a
        // boxed Long.
        assertNull(JSONUtil.getLong(o, "none", null));
        assertEquals(Long.valueOf(-1), JSONUtil.getLong(o, "bad", -1L));
        // Across all the getter calls above exactly one entry is expected under the JSONUtil tag,
        // so adding a log to another fallback path changes this count.
        assertEquals(1, ShadowLog.getLogsForTag("JSONUtil").size());
    }
}
