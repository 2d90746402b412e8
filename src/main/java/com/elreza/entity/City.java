package com.elreza.entity;

/**
 * 城市（citys 元素下的 city）：code、name 和拼音
 */
public class City {

	private String code;

	private String name;

	private String pinyin;

	public City() {
	}

	public String getCode() {
		return code == null ? "" : code.trim();
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name == null ? "" : name.trim();
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPinyin() {
		return pinyin == null ? "" : pinyin.trim();
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}
}
