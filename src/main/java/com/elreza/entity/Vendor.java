/*
 * Holds a vendor's id, name, address, phone, deal text, coordinates, district, business hours and
 * a nearest flag. It moves them between a database cursor, XML attributes, ContentValues and a
 * parcel. The cursor and ContentValues share short column names such as dt, lo and la, and store
 * nearest as an integer. The id is not taken from XML and is set with setId, and nearest comes
 * from setNearest or a cursor. The parcel carries the nine strings but not nearest.
 */
package com.elreza.entity;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import org.xml.sax.Attributes;

import unnamed.VendorCreator;

public class Vendor extends BaseEntity implements Parcelable
{
    /**
     * Rebuilding from a parcel depends on the Parcel constructor reading fields in the order
     * writeToParcel writes them.
     */
    public final static Creator CREATOR = new VendorCreator();

    private String              id;

    private String              name;

    private String              addr;

    private String              tel;

    private String              dealText;

    private String              longitude;

    private String              latitude;

    private String              district;

    private String              businessHour;

    private boolean             nearest;

    public Vendor()
    {

    }

    /**
     * A column missing from the cursor yields index -1 and leaves its field at its default: null
     * for strings, false for nearest.
     */
    public Vendor(Cursor cursor)
    {
        int index;
        index = cursor.getColumnIndex("id");
        if (index > -1)
        {
            id = cursor.getString(index);
        }
        index = cursor.getColumnIndex("name");
        if (index > -1)
        {
            name = cursor.getString(index);
        }
        index = cursor.getColumnIndex("addr");
        if (index > -1)
        {
            addr = cursor.getString(index);
        }
        index = cursor.getColumnIndex("tel");
        if (index > -1)
        {
            tel = cursor.getString(index);
        }
        index = cursor.getColumnIndex("dt");
        if (index > -1)
        {
            dealText = cursor.getString(index);
        }
        index = cursor.getColumnIndex("lo");
        if (index > -1)
        {
            longitude = cursor.getString(index);
        }
        index = cursor.getColumnIndex("la");
        if (index > -1)
        {
            latitude = cursor.getString(index);
        }
        index = cursor.getColumnIndex("district");
        if (index > -1)
        {
            district = cursor.getString(index);
        }
        index = cursor.getColumnIndex("businesshour");
        if (index > -1)
        {
            businessHour = cursor.getString(index);
        }
        index = cursor.getColumnIndex("nearest");
        if (index > -1)
        {
            // Only the integer 1 counts as true; 0, 2 or any other value gives false. This matches
            // the 1/0 written by toContentValues.
            nearest = cursor.getInt(index) == 1 ? true : false;
        }
    }

    /********************************* Constructor for Parcelable *******************************/
    public Vendor(Parcel in)
    {
        // The read order mirrors writeToParcel, with businessHour before district; nearest is not
        // in the parcel, so it stays false here.
        id = in.readString();
        name = in.readString();
        addr = in.readString();
        tel = in.readString();
        dealText = in.readString();
        longitude = in.readString();
        latitude = in.readString();
        businessHour = in.readString();
        district = in.readString();

    }

    public Vendor(Attributes attrs)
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
        values.put("addr", addr);
        values.put("tel", tel);
        values.put("dt", dealText);
        values.put("lo", longitude);
        values.put("la", latitude);
        values.put("district", district);
        values.put("businesshour", businessHour);
        // nearest becomes 1 or 0 so that the cursor constructor can read it back with getInt.
        values.put("nearest", nearest ? 1 : 0);
        return values;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    /**
     * No branch handles id, so a vendor built from XML has a null id until setId is called. With
     * no getter for it, the id shows up only in ContentValues and the parcel.
     */
    public void applyAttribute(String at, String value)
    {
        if ("name".equals(at))
        {
            name = value;
        }
        if ("addr".equals(at))
        {
            addr = value;
        }
        if ("tel".equals(at))
        {
            tel = value;
        }
        if ("dt".equals(at))
        {
            dealText = value;
        }
        if ("lo".equals(at))
        {
            longitude = value;
        }
        if ("la".equals(at))
        {
            latitude = value;
        }
        if ("district".equals(at))
        {
            district = value;
        }
        if ("businesshour".equals(at))
        {
            businessHour = value;
        }
    }

    /**
     * Apart from a cursor row, this is the only way to set the flag, since it is in neither the
     * XML nor the parcel data.
     */
    public void setNearest(boolean nearest)
    {
        this.nearest = nearest;
    }

    public String getName()
    {
        return name == null ? "" : name.trim();
    }

    public void setDistrict(String district)
    {
        this.district = district;
    }

    public String getAddress()
    {
        return addr == null ? "" : addr.trim();
    }

    public String getPhone()
    {
        return tel == null ? "" : tel.trim();
    }

    @Override
    public int describeContents()
    {

        return 0;
    }

    public String getDealText()
    {
        return dealText == null ? "" : dealText.trim();
    }

    /**
     * A missing coordinate reads as "0" rather than as an empty string, unlike the other getters.
     * For example, a vendor built from XML without lo returns "0".
     */
    public String getLongitude()
    {
        return longitude == null ? "0" : longitude.trim();
    }

    public String getLatitude()
    {
        return latitude == null ? "0" : latitude.trim();
    }

    public String getDistrict()
    {
        return district == null ? "" : district.trim();
    }

    /**
     * Returns the stored value as is, untrimmed and possibly null, unlike the other text getters.
     */
    public String getOpenHours()
    {
        return businessHour;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Writes the nine strings in the order the Parcel constructor reads them, so adding a
        // field means changing both methods.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(addr);
        dest.writeString(tel);
        dest.writeString(dealText);
        dest.writeString(longitude);
        dest.writeString(latitude);
        dest.writeString(businessHour);
        dest.writeString(district);

    }

}
