/*
 * Holds a delivery address record: id, consignee, street address, zip code, mobile, province,
 * city, district and two flag strings, built from XML attributes or from a parcel. Unlike the
 * cursor-backed entities, it has no database mapping. Every getter trims its value and maps null
 * to an empty string. The flags stay strings, and their meaning is left to callers.
 */
package com.elreza.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.xml.sax.Attributes;

import unnamed.UserAddressCreator;

public class UserAddress implements Parcelable
{
    public final static Creator CREATOR = new UserAddressCreator();

    private String              id;

    private String              consignee;

    private String              address;

    private String              zipcode;

    private String              mobile;

    private String              province;

    private String              city;

    private String              district;

    private String              isDefault;

    private String              inRange;

    public UserAddress()
    {

    }

    /**
     * Reads the ten strings in exactly the order writeToParcel writes them, id first and inRange
     * last. Inserting a field on one side only would shift every later value into the wrong field.
     */
    public UserAddress(Parcel in)
    {
        id = in.readString();
        consignee = in.readString();
        address = in.readString();
        zipcode = in.readString();
        mobile = in.readString();
        province = in.readString();
        city = in.readString();
        district = in.readString();
        isDefault = in.readString();
        inRange = in.readString();
    }

    public UserAddress(Attributes attrs)
    {
        // Each attribute is looked up by its local name and passed to applyAttribute. Attributes
        // the record does not know are ignored, and fields with no matching attribute stay null.
        for (int i = 0; i < attrs.getLength(); i++)
        {
            String at = attrs.getLocalName(i);
            String value = attrs.getValue(at);
            applyAttribute(at, value);
        }
    }

    public String getId()
    {
        return id == null ? "" : id.trim();
    }

    /**
     * Stores the flag string as given, without trimming; getIsDefault trims it on read.
     */
    public void setIsDefault(String isDefault)
    {
        this.isDefault = isDefault;
    }

    /**
     * Attribute names are matched case-sensitively, so isdefault and inrange must arrive in lower
     * case even though the fields use camel case.
     */
    public void applyAttribute(String at, String value)
    {
        if ("id".equals(at))
        {
            id = value;
        }
        if ("consignee".equals(at))
        {
            consignee = value;
        }
        if ("address".equals(at))
        {
            address = value;
        }
        if ("zipcode".equals(at))
        {
            zipcode = value;
        }

        if ("mobile".equals(at))
        {
            mobile = value;
        }

        if ("province".equals(at))
        {
            province = value;
        }

        if ("city".equals(at))
        {
            city = value;
        }

        if ("district".equals(at))
        {
            district = value;
        }
        if ("isdefault".equals(at))
        {
            isDefault = value;
        }
        if ("inrange".equals(at))
        {
            inRange = value;
        }
    }

    public String getConsignee()
    {
        return consignee == null ? "" : consignee.trim();
    }

    public String getAddress()
    {
        return address == null ? "" : address.trim();
    }

    public String getZipcode()
    {
        return zipcode == null ? "" : zipcode.trim();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public String getMobile()
    {
        return mobile == null ? "" : mobile.trim();
    }

    public String getProvince()
    {
        return province == null ? "" : province.trim();
    }

    public String getCity()
    {
        return city == null ? "" : city.trim();
    }

    public String getDistrict()
    {
        return district == null ? "" : district.trim();
    }

    /**
     * A flag that was never supplied reads as an empty string, not as any false value.
     */
    public String getIsDefault()
    {
        return isDefault == null ? "" : isDefault.trim();
    }

    public String getInRange()
    {
        return inRange == null ? "" : inRange.trim();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(id);
        dest.writeString(consignee);
        dest.writeString(address);
        dest.writeString(zipcode);
        dest.writeString(mobile);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeString(isDefault);
        dest.writeString(inRange);
    }

}
