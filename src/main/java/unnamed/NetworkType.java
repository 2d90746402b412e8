/*
 * Three constants, Mobile, WIFI and NOWAY, with no fields or behaviour.
 */
package unnamed;

/**
 * 表示当前网络类型
 */
public enum NetworkType {
	Mobile, WIFI, NOWAY
}
