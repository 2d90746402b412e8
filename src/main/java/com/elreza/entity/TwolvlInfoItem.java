/*
 * Holds a title and content read from XML attributes, plus a list exposed by getImages that is
 * assigned with setList. The three values round-trip through a parcel in the order title, content,
 * list. Getters give trimmed text, or an empty string for null.
 */
package com.elreza.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.xml.sax.Attributes;

import unnamed.TwolvlInfoItemCreator;

public class TwolvlInfoItem implements Parcelable
{
    public final static Creator CREATOR = new TwolvlInfoItemCreator();

    private String              title;

    private String              content;

    private List                list;

    public TwolvlInfoItem()
    {

    }

    /******************* constructor for Parcelable *****************************/
    public TwolvlInfoItem(Parcel in)
    {
        title = in.readString();
        content = in.readString();
        // Elements are resolved with this class's class loader and must be types writeList
        // accepts; the read order mirrors writeToParcel.
        list = in.readArrayList(TwolvlInfoItem.class.getClassLoader());
    }

    public TwolvlInfoItem(Attributes attrs)
    {
        applyAttributes(attrs);
    }

    public void setList(List list)
    {
        this.list = list;
    }

    public void applyAttributes(Attributes attrs)
    {
        for (int i = 0; i < attrs.getLength(); i++)
        {
            String at = attrs.getLocalName(i);
            String value = attrs.getValue(at);
            applyAttribute(at, value);
        }
    }

    /**
     * Names other than title and content are ignored, leaving the object unchanged.
     */
    public void applyAttribute(String at, String value)
    {
        if ("title".equals(at))
        {
            title = value;
        }
        if ("content".equals(at))
        {
            content = value;
        }
    }

    public String getTitle()
    {
        return title == null ? "" : title.trim();
    }

    public String getContent()
    {
        return content == null ? "" : content.trim();
    }

    /**
     * Returns the stored list itself, which is null until setList runs or a parcel supplies one.
     */
    public List getImages()
    {
        return list;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeList(list);
    }
}
