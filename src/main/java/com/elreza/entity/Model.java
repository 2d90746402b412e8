/*
 * Groups a named model with a list of children. The model is filled from XML attributes and
 * setItems, and is carried through a Parcel.
 */
package com.elreza.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.xml.sax.Attributes;

import unnamed.ModelCreator;

public class Model implements Parcelable {

	private String id;
	private String name;
	private List items;

	public Model() {
	}

	public Model(Parcel in) {
		super();
		id = in.readString();
		name = in.readString();
		// The list is rebuilt with Model's class loader, so its elements must be types that loader
		// can resolve. The read order matches writeToParcel.
		items = in.readArrayList(Model.class.getClassLoader());
	}

	public Model(Attributes att) {

		for (int i = 0; i < att.getLength(); i++) {
			String name = att.getLocalName(i);
			this.setAttribute(name, att.getValue(name));
		}
	}

	public String getName() {
		return name == null ? "" : name.trim();
	}

	public void setAttribute(String name, String value) {
		if ("id".equals(name)) {
			this.id = value;
		}

		if ("name".equals(name)) {
			this.name = value;
		}
	}

	public void setItems(List items) {
		this.items = items;
	}

	/**
	 * Returns the stored list itself, which may be null when setItems was never called.
	 */
	public List getChildren() {
		return this.items;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {

		dest.writeString(this.id);
		dest.writeString(this.name);
		dest.writeList(this.items);
	}

	public static final Creator CREATOR = new ModelCreator();
}
