/*
 * Holds one record of id, title, default value, current id and group-buy price. It is filled from
 * a database cursor, from XML attributes or from a parcel, and written back out as ContentValues
 * or to a parcel. The cursor and ContentValues paths share the column names id, title, def and
 * curid, while groupBuyPrice travels only through XML and parcels. Getters turn a null field into
 * an empty string.
 */
package com.elreza.entity;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import org.xml.sax.Attributes;

import unnamed.TcgbCreator;

public class Tcgb extends BaseEntity implements Parcelable
{
    /**
     * Used to rebuild instances from a parcel; the Parcel constructor must read fields in exactly
     * the order writeToParcel writes them.
     */
    public final static Creator CREATOR = new TcgbCreator();

    private String              id;

    private String              title;

    private String              defValue;

    private String              currentId;

    private String              groupBuyPrice;

    public Tcgb()
    {

    }

    /**
     * Each column is looked up by name, and when getColumnIndex returns -1 the field stays null. A
     * query that projects only id and title therefore leaves defValue and currentId empty to the
     * getters. groupBuyPrice is never read here.
     */
    public Tcgb(Cursor cursor)
    {
        int index;
        index = cursor.getColumnIndex("id");
        if (index > -1)
        {
            id = cursor.getString(index);
        }
        index = cursor.getColumnIndex("title");
        if (index > -1)
        {
            title = cursor.getString(index);
        }

        index = cursor.getColumnIndex("def");
        if (index > -1)
        {
            defValue = cursor.getString(index);
        }

        index = cursor.getColumnIndex("curid");
        if (index > -1)
        {
            currentId = cursor.getString(index);
        }

    }

    /************************************ constructor for Parcelable ****************************************/
    public Tcgb(Parcel in)
    {
        id = in.readString();
        title = in.readString();
        defValue = in.readString();
        currentId = in.readString();
        groupBuyPrice = in.readString();
    }

    public Tcgb(Attributes attrs)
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
        values.put("title", title);
        values.put("def", defValue);
        values.put("curid", currentId);
        return values;
    }

    public void setCurrentId(String currentId)
    {
        this.currentId = currentId;
    }

    /**
     * Only id, title, def and gbprice are mapped; currentId is set only through setCurrentId, a
     * cursor or a parcel.
     */
    public void applyAttribute(String at, String value)
    {
        if ("id".equals(at))
        {
            id = value;
        }
        if ("title".equals(at))
        {
            title = value;
        }
        if ("def".equals(at))
        {
            defValue = value;
        }
        if ("gbprice".equals(at))
        {
            groupBuyPrice = value;
        }
    }

    public String getId()
    {
        return id == null ? "" : id.trim();
    }

    public String getTitle()
    {
        return title == null ? "" : title.trim();
    }

    public String getDefValue()
    {
        return defValue == null ? "" : defValue.trim();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Unlike the other getters, this one returns the price untrimmed.
     */
    public String getGroupBuyPrice()
    {
        return groupBuyPrice == null ? "" : groupBuyPrice;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(defValue);
        dest.writeString(currentId);
        dest.writeString(groupBuyPrice);
    }

}
