/*
 * Pairs an id and a name with a CheckState target and carries all three through a Parcel; getValue
 * exposes the name and getState the target.
 */
package com.elreza.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.xml.sax.Attributes;

import unnamed.ChildCreator;
import unnamed.CheckState;

/**
 * 子列表对象<br>
 * 保存id、name及对应的目标对象。
 */
public class Child implements Parcelable {

	public static final Parcelable.Creator CREATOR = new ChildCreator();
	private String id;
	private String name;
	private CheckState target;

	public Child(Attributes xmlAttrs) {
		// Each attribute goes through setAttribute, so keys other than id and name are ignored.
		for (int i = 0; i < xmlAttrs.getLength(); ++i) {
			String name = xmlAttrs.getLocalName(i);
			setAttribute(name, xmlAttrs.getValue(name));
		}
	}

	public Child(Parcel in) {
		id = in.readString();
		name = in.readString();
		// The target is read last with readValue, matching writeToParcel, and is null if null was
		// written.
		target = (CheckState) in.readValue(Child.class.getClassLoader());
	}

	public Child() {
		// nothing
	}

	public CheckState getState() {
		return target;
	}

	/**
	 * target is never set from XML. It comes only from setState or the parcel.
	 */
	public void setAttribute(String key, String value) {
		if ("id".equals(key)) {
			id = value;
		}
		if ("name".equals(key)) {
			name = value;
		}
	}

	public void setState(CheckState target) {
		this.target = target;
	}

	/**
	 * Returns the trimmed name, or "" when none was set; the id plays no part in the result.
	 */
	public String getValue() {
		return name == null ? "" : name.trim();
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(name);
		dest.writeValue(target);
	}
}
