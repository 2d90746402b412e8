/*
 * Wraps one list so it can be passed in a parcel; setList stores the reference and getInfoList
 * hands back that same one.
 */
package com.elreza.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import unnamed.TwolvldetailCreator;

public class Twolvldetail implements Parcelable
{
    public final static Creator CREATOR = new TwolvldetailCreator();

    private List                list;

    public Twolvldetail()
    {

    }

    /******************* constructor for Parcelable *******************/
    public Twolvldetail(Parcel in)
    {
        // Reads the list written by writeToParcel, using this class's loader to resolve element
        // types; a null list stays null.
        list = in.readArrayList(Twolvldetail.class.getClassLoader());
    }

    public List getInfoList()
    {
        return list;
    }

    public void setList(List list)
    {
        this.list = list;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeList(list);
    }

}
