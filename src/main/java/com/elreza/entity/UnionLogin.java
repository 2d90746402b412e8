/*
 * Holds a name, icon and URL and carries them between a database cursor, XML attributes,
 * ContentValues and a parcel, each keyed name, icon and url. Getters trim the stored text and
 * return an empty string for null, so a record missing a column or an attribute still yields
 * usable strings.
 */
package com.elreza.entity;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import org.xml.sax.Attributes;

import unnamed.UnionLoginCreator;

public class UnionLogin extends BaseEntity
{
    /**
     * Used to rebuild instances from a parcel; the Parcel constructor reads name, icon and url in
     * the same order writeToParcel writes them. Changing the order on one side alone would shift
     * every field.
     */
    public final static Parcelable.Creator CREATOR = new UnionLoginCreator();

    private String              name;

    private String              icon;

    private String              url;

    public UnionLogin()
    {

    }

    /**
     * A column absent from the cursor gives index -1 and leaves its field null.
     */
    public UnionLogin(Cursor cursor)
    {
        int index = cursor.getColumnIndex("name");
        if (index > -1)
        {
            name = cursor.getString(index);
        }
        index = cursor.getColumnIndex("icon");
        if (index > -1)
        {
            icon = cursor.getString(index);
        }

        index = cursor.getColumnIndex("url");
        if (index > -1)
        {
            url = cursor.getString(index);
        }
    }

    /******************* constructor for Parcelable ***************************/
    public UnionLogin(Parcel in)
    {
        name = in.readString();
        icon = in.readString();
        url = in.readString();
    }

    public UnionLogin(Attributes attrs)
    {
        for (int i = 0; i < attrs.getLength(); i++)
        {
            String at = attrs.getLocalName(i);
            String value = attrs.getValue(at);
            applyAttribute(at, value);
        }
    }

    @Override
    public ContentValues toContentValues()
    {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("icon", icon);
        values.put("url", url);
        return values;
    }

    /**
     * The checks are independent ifs rather than else-ifs, but the names differ, so at most one
     * matches; unknown names are ignored.
     */
    public void applyAttribute(String at, String value)
    {
        if ("name".equals(at))
        {
            name = value;
        }
        if ("icon".equals(at))
        {
            icon = value;
        }
        if ("url".equals(at))
        {
            url = value;
        }
    }

    public String getName()
    {
        return name == null ? "" : name.trim();
    }

    public String getIcon()
    {
        return icon == null ? "" : icon.trim();
    }

    public String getUrl()
    {
        return url == null ? "" : url.trim();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(name);
        dest.writeString(icon);
        dest.writeString(url);
    }

}
