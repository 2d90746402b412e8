/*
 * Holds one inventory entry of four string fields. The fields can be filled from XML attributes
 * through setAttribute, through setters, or from a Parcel, and are written back to a Parcel in the
 * same order. Getters turn null into an empty string and trim whitespace, and equality compares
 * those trimmed ids.
 */
package com.elreza.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.xml.sax.Attributes;

import unnamed.InventoryCreator;

public class Inventory implements Parcelable {

	private String id;
	private String name;
	private String stock;
	private String buycount;

	public Inventory() {
	}

	/**
	 * Reads fields in the exact order writeToParcel writes them: id, name, stock, buycount.
	 * Changing one side without the other shifts every later value.
	 */
	public Inventory(Parcel in) {
		id = in.readString();
		name = in.readString();
		stock = in.readString();
		buycount = in.readString();
	}
	
	/**
	 * Attribute names that setAttribute does not recognise pass through without effect.
	 */
	public Inventory(Attributes att) {

		for (int i = 0; i < att.getLength(); i++) {
			String name = att.getLocalName(i);
			this.setAttribute(name, att.getValue(name));
		}
	}

	public String getId() {
		return id == null ? "" : id.trim();
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setAttribute(String name, String value) {
		if ("id".equals(name)) {
			this.id = value;
		}
		if ("name".equals(name)) {
			this.name = value;
		}
		if ("stock".equals(name)) {
			this.stock = value;
		}
		if ("buycount".equals(name)) {
			this.buycount = value;
		}
	}

	public String getName() {
		return name == null ? "" : name.trim();
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getStock() {
		return stock == null ? "" : stock.trim();
	}

	public void setStock(String stock) {
		this.stock = stock;
	}

	/**
	 * Exposes the buycount field, which is set from the buycount XML attribute.
	 */
	public String getQuantity() {
		return buycount == null ? "" : buycount.trim();
	}

	public void setQuantity(String buycount) {
		this.buycount = buycount;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.id);
		dest.writeString(this.name);
		dest.writeString(this.stock);
		dest.writeString(this.buycount);
	}
	
	@Override
    public boolean equals(Object o) {

        // Ids are compared after trimming, so " 7" and "7" are equal. When the ids differ, the
        // result falls back to Object's identity check.
        if (this.getId().equals(((Inventory) o).getId())) {
            return true;
        }

        return super.equals(o);
    }

	public static final Creator CREATOR = new InventoryCreator();
}
