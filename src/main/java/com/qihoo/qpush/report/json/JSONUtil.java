package com.qihoo.qpush.report.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSONObject的一些辅助类
 */
public class JSONUtil {
	/**
	 * 将对应key的域添加到JSONObject对象中
	 */
	public static JSONArray getOrCreateArray(JSONObject o, String key) throws JSONException {
    	// An existing value under key must be a JSONArray, or getJSONArray throws JSONException. A
    	// missing key gets a new empty array stored in o, so later appends land in o.
    	JSONArray ar = null;
    	if( o.has(key) ) {
    		ar = o.getJSONArray(key);
    	} else {
    		ar = new JSONArray();
    		o.put(key, ar);
    	}
    	return ar;
    }

	/**
	 * 通用封装,不轻易上抛异常,用来处理一些意料之外的情况
	 */
	public static boolean appendToArray(JSONObject o,String key,JSONObject value){
		// Catching Throwable means a null o or a non-array value under key returns false instead
		// of throwing.
		try{
			getOrCreateArray(o,key).put(value);
			return true;
    	}
		catch(Throwable e){
		}
		return false;
	}

	/**
	 * 将对应key的域添加到JSONObject对象中
	 */
	public static boolean putValue(JSONObject o, String key, Object val) {
		if (o == null) {
			return false;
		}

		try {
			o.put(key, val);
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	/**
	 * 从json对象中提取指定键-值对
	 *
	 * @param jsonObj
	 *            json对象
	 * @param key
	 *            键
	 * @param defVal
	 *            若提取失败时的返回默认值
	 * @return 返回键的对应值。若json对象为null或提取失败，返回默认值
	 */
	public static String getExtString(JSONObject jsonObj, String key, String defVal) {
		if (jsonObj == null) {
			return defVal;
		}

		try {
			// Reads only from the nested "ext" object. If "ext" is not an object, getJSONObject
			// throws and defVal is returned.
			if(jsonObj.has("ext")) {
				return getString(jsonObj.getJSONObject("ext"), key, defVal);
			} else {
				return defVal;
			}
		} catch (Throwable e) {
			return defVal;
		}
	}
	
	/**
	 * 向json对象中接入指定键-值对
	 *
	 * @param jsonObj
	 *            json对象
	 * @param key
	 *            键
	 * @param value 新值
	 * @return true插入成功，otherwise插入失败
	 */
	public static boolean putExtValue(JSONObject jsonObj, String key, Object value) {
		if (jsonObj == null)
			return false;

		try {
			JSONObject extJsonObj;
			// "ext" is created only when absent. An existing non-object "ext" is left as it is,
			// and the call returns false.
			if (jsonObj.has("ext")) {
				extJsonObj = jsonObj.getJSONObject("ext");
			} else {
				extJsonObj = new JSONObject();
				jsonObj.put("ext", extJsonObj);
			}
			return JSONUtil.putValue(extJsonObj, key, value);
		} catch (Throwable e) {
			return false;
		}
	}

	/**
	 * 向json对象中接入指定键-值对
	 *
	 * @param jsonObj
	 *            json对象
	 * @param objKey 对象的key
	 * @param key 键
	 * @param value 新值
	 * @return true插入成功，otherwise插入失败
	 */
	public static boolean putNestedValue(JSONObject jsonObj, String objKey, String key, Object value) {
		if (jsonObj == null)
			return false;

		try {
			// Writes objKey.ext.key. objKey is never created, so an absent objKey returns false.
			if (jsonObj.has(objKey)) {
				JSONObject json = jsonObj.getJSONObject(objKey);
				return putExtValue(json, key, value);
			}
			return false;
		} catch (Throwable e) {
			return false;
		}
	}

	/**
	 * 从json对象中提取指定键-值对
	 *
	 * @param jsonObj
	 *            json对象
	 * @param key
	 *            键
	 * @param defVal
	 *            若提取失败时的返回默认值
	 * @return 返回键的对应值。若json对象为null或提取失败，返回默认值
	 */
	public static String getString(JSONObject jsonObj, String key, String defVal) {
		if (jsonObj == null) {
			return defVal;
		}

		try {
			if (jsonObj.has(key)) {
				return jsonObj.getString(key);
			}
		} catch (Throwable e) {
			LogUtil.log("JSONUtil","", e);
		}
		return defVal;
	}

	/**
	 * 从json对象中提取指定键-值对
	 *
	 * @param jsonObj
	 *            json对象
	 * @param key
	 *            键
	 * @param defVal
	 *            若提取失败时的返回默认值
	 * @return 返回键的对应值。若json对象为null或提取失败，返回默认值
	 */
	public static Long getLong(JSONObject jsonObj, String key, Long defVal) {
		if (jsonObj == null) {
			return defVal;
		}

		try {
			if (jsonObj.has(key)) {
				// The result is boxed, so callers may pass null as defVal and get null back.
				return jsonObj.getLong(key);
			}
		} catch (Throwable e) {
			LogUtil.log("JSONUtil","", e);
		}
		return defVal;
	}
}
