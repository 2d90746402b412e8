/*
 * Three check states, each holding a string name set at construction.
 */
package unnamed;

/**
 * 枚举检查的状态
 * 
 */
public enum CheckState {
	CHECKED("isChecked"), UNCHECKED("unChecked"), ASHED("ashed");

	private final String lookupName;

	private CheckState(String name) {
		this.lookupName = name;
	}
}
