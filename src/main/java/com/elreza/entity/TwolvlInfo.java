/*
 * Pairs a type and a description, exposed as title and content, with a list of child objects that
 * is assigned separately through setList after the XML attributes are applied. The whole object,
 * list included, round-trips through a parcel.
 */
package com.elreza.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.xml.sax.Attributes;

import unnamed.TwolvlInfoCreator;

public class TwolvlInfo implements Parcelable
{
    public final static Creator CREATOR = new TwolvlInfoCreator();

    private String              type;

    private String              desc;

    private List                list;

    public TwolvlInfo()
    {

    }

    /******************* constructor for Parcelable *****************************/
    public TwolvlInfo(Parcel in)
    {
        type = in.readString();
        desc = in.readString();
        // The list is read with this class's class loader, so each element must be a type
        // writeList can write; a null list written by writeToParcel comes back as null.
        list = in.readArrayList(TwolvlInfo.class.getClassLoader());
    }

    public TwolvlInfo(Attributes attrs)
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

    public void applyAttribute(String at, String value)
    {
        if ("type".equals(at))
        {
            type = value;
        }
        if ("desc".equals(at))
        {
            desc = value;
        }
    }

    public String getTitle()
    {
        return type == null ? "" : type.trim();
    }

    public String getContent()
    {
        return desc == null ? "" : desc.trim();
    }

    /**
     * Returns the stored reference, not a copy, and may be null when setList was never called.
     */
    public List getItems()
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
        dest.writeString(type);
        dest.writeString(desc);
        dest.writeList(list);
    }

}
