/*
 * Holds a topic's id, name and image URL and moves them between a database cursor, XML attributes,
 * ContentValues and a parcel, all keyed id, name and imgurl. A cursor column or XML attribute that
 * is absent leaves its field null.
 */
package com.elreza.entity;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import org.xml.sax.Attributes;

import unnamed.TopicCreator;

public class Topic extends BaseEntity
{
    /**
     * Used to rebuild instances from a parcel; the Parcel constructor reads id, name and imgurl in
     * the same order writeToParcel writes them.
     */
    public final static Parcelable.Creator CREATOR = new TopicCreator();

    private String              id;

    private String              name;

    private String              imageUrl;

    public Topic()
    {

    }

    /**
     * A column missing from the cursor gives index -1 and is skipped, so the field keeps its null
     * default.
     */
    public Topic(Cursor cursor)
    {
        int index = cursor.getColumnIndex("id");
        if (index > -1)
        {
            id = cursor.getString(index);
        }
        index = cursor.getColumnIndex("name");
        if (index > -1)
        {
            name = cursor.getString(index);
        }

        index = cursor.getColumnIndex("imgurl");
        if (index > -1)
        {
            imageUrl = cursor.getString(index);
        }
    }

    /************************************ constructor for Parcelable ****************************************/
    public Topic(Parcel in)
    {
        id = in.readString();
        name = in.readString();
        imageUrl = in.readString();
    }

    public Topic(Attributes attrs)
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
        values.put("id", id);
        values.put("name", name);
        values.put("imgurl", imageUrl);
        return values;
    }

    /**
     * An unrecognised attribute name fails every check and changes nothing.
     */
    public void applyAttribute(String at, String value)
    {
        if ("id".equals(at))
        {
            id = value;
        }
        if ("name".equals(at))
        {
            name = value;
        }
        if ("imgurl".equals(at))
        {
            imageUrl = value;
        }
    }

    /**
     * Returns 0 because the parcel holds only plain strings and no file descriptors.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(imageUrl);
    }
}
