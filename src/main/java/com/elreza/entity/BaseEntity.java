package com.elreza.entity;

import android.content.ContentValues;
import android.os.Parcelable;

/**
 * 原子数据对象
 * <br><b>功能：</b>有些对象需要可以存储到数据库中
 */
public abstract class BaseEntity implements Parcelable {

	/**
	 * 保存到数据库中的方法
	 */
	public abstract ContentValues toContentValues();
	
}
