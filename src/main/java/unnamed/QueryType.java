package unnamed;

/**
 * 查询语句类型
 */
public enum QueryType {
    /**
     * 删除
     */
    DELETE,
    /**
     * 获取数量
     */
    SELECT_COUNT,
    /**
     * 查询记录
     */
    SELECT;
}
