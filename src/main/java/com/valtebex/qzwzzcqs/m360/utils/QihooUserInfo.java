/*
 * Holds a user's profile fields and builds them from JSON. parseJson accepts either a wrapped
 * response with a status and a data object, or a bare profile object. It returns null on empty
 * input, a status other than "ok", or a missing required key. parseUserInfo reads the same fields
 * from an already-parsed object but never sets id, so isValid is false for its results.
 */
package com.valtebex.qzwzzcqs.m360.utils;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class QihooUserInfo
{
    private String id;
    private String name;
    private String nick;
    private String avatar;
    private String sex;
    private String area;

    public QihooUserInfo()
    {
        super();
    }

    /**
     * 解析用户信息
     */
    public static QihooUserInfo parseJson(String str)
    {
        if (TextUtils.isEmpty(str))
        {
            return null;
        }
        QihooUserInfo user = null;
        try
        {
            JSONObject root = new JSONObject(str);
            String status = root.optString("status", null); // 如果status字段不为空且有data字段,则数据包在data字段下
            JSONObject data = root.optJSONObject("data");
            // Example: {"id":"1","name":"a","avatar":"u"} has no status, so the root is read as
            // the profile with status forced to "ok". With {"status":"error","data":{...}},
            // parsing is skipped and null is returned.
            if (TextUtils.isEmpty(status) || data == null)
            {
                data = root;
                status = "ok"; // 如果status字段为空或者data字段为空,则数据包为根节点，直接解析
            }
            if (status != null && status.equals("ok"))
            {
                // getString throws JSONException if id, name or avatar is absent; the catch then
                // returns null because user is not yet assigned.
                String id = data.getString("id");
                String name = data.getString("name");
                String avatar = data.getString("avatar");
                user = new QihooUserInfo();
                user.setId(id);
                user.setName(name);
                user.setAvatar(avatar);
                // Optional fields are set only when present and otherwise stay null.
                if (data.has("sex"))
                {
                    user.setSex(data.getString("sex"));
                }
                if (data.has("area"))
                {
                    user.setArea(data.getString("area"));
                }
                if (data.has("nick"))
                {
                    user.setNick(data.getString("nick"));
                }
            }
        } catch (JSONException e)
        {
            e.printStackTrace();
        }

        return user;
    }

    public static QihooUserInfo parseUserInfo(JSONObject json)
    {
        QihooUserInfo user = null;
        try
        {
            // A null object, or a missing name or avatar, yields null.
            if (json != null)
            {
                String name = json.getString("name");
                String avatar = json.getString("avatar");
                user = new QihooUserInfo();
                user.setName(name);
                user.setAvatar(avatar);
                if (json.has("sex"))
                {
                    user.setSex(json.getString("sex"));
                }
                if (json.has("area"))
                {
                    user.setArea(json.getString("area"));
                }
                if (json.has("nick"))
                {
                    user.setNick(json.getString("nick"));
                }
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return user;
    }


    /**
     * 判断当前用户信息是否合法
     */
    public boolean isValid()
    {
        // Null and empty ids both count as invalid.
        return !TextUtils.isEmpty(id);
    }

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getAvatar()
    {
        return avatar;
    }

    public void setAvatar(String avatar)
    {
        this.avatar = avatar;
    }

    public String getSex()
    {
        return sex;
    }

    public void setSex(String sex)
    {
        this.sex = sex;
    }

    public String getArea()
    {
        return area;
    }

    public void setArea(String area)
    {
        this.area = area;
    }

    public String getNick()
    {
        return nick;
    }

    public void setNick(String nick)
    {
        this.nick = nick;
    }

}
