/*
 * Extends Item with a td code, three icon parts, a shortcut flag and a city, filled from XML
 * attributes or a Parcel. toContentValues always writes id, name, td and city. For a
 * NearbyParamDao kind it also writes the shortcut flag and the three icon parts joined into one
 * string. Equality matches by name or by id.
 */
package com.elreza.entity;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

import org.xml.sax.Attributes;

import unnamed.NearbyParamDao;
import unnamed.ShortcutPositionCreator;

public class ShortcutPosition extends Item implements Parcelable {

    protected boolean shortcut;
    // 每个位置都属于一个城市
    protected String city;

    public ShortcutPosition() {
    }

    /**
     * After Item reads id and name, td and the three icon parts follow in writeToParcel's order.
     * Subclasses append their own fields after these.
     */
    public ShortcutPosition(Parcel in) {

        super(in);
        td = in.readString();
        iconPrefix = in.readString();
        iconMiddle = in.readString();
        iconSuffix = in.readString();
    }
    
    /**
     * Item's setAttribute handles id, name and def, and this class's override adds td.
     */
    public ShortcutPosition(Attributes att) {

		for (int i = 0; i < att.getLength(); i++) {
			String name = att.getLocalName(i);
			this.setAttribute(name, att.getValue(name));
		}
	}

    protected String td;

    protected String iconPrefix;
    protected String iconMiddle;
    protected String iconSuffix;

    public String getTd() {
        return (td == null ? "" : td.trim());
    }

    public void setAttribute(String name, String value) {
        super.setAttribute(name, value);

        if ("td".equals(name)) {
            this.td = value;
        }
    }

    public void setShortcut(boolean state) {
        this.shortcut = state;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.td);

        dest.writeString(this.iconPrefix);
        dest.writeString(this.iconMiddle);
        dest.writeString(this.iconSuffix);
    }

    public static final Creator CREATOR = new ShortcutPositionCreator();

    public boolean equals(Object o) {

        // Two positions with the same trimmed name are equal even when their ids differ. The id is
        // checked only when the names differ.
        if (this.getName().equals(((ShortcutPosition) o).getName())) {
            return true;
        }

        if (this.getId().equals(((ShortcutPosition) o).getId())) {
            return true;
        }

        return super.equals(o);
    }

    public String getCity() {

        return city;
    }

    public String getIconPrefix() {
        return (iconPrefix == null ? "" : iconPrefix);
    }

    public String getIconSuffix() {
        return (iconSuffix == null ? "" : iconSuffix);
    }

    public String getIconMiddle() {
        return (iconMiddle == null ? "" : iconMiddle);
    }
    
    @Override
    public ContentValues toContentValues() {

    	ContentValues cv = new ContentValues();
    	cv.put("id", this.getId());
    	cv.put("name", this.getName());
    	cv.put("td", this.getTd());
    	
    	if (kind instanceof NearbyParamDao) {
    		cv.put("isshortcut", this.shortcut);
    		// Null parts become empty strings, so prefix "a", a null middle and suffix "b" give
    		// "a<-><->b".
    		cv.put("icon", this.getIconPrefix() + "<->" + this.getIconMiddle() + "<->" + this.getIconSuffix());
    	}
    	
    	cv.put("city", this.getCity());
    	
    	return cv;
    }

}
