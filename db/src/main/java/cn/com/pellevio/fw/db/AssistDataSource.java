/*
 * Routes each connection request to a target data source named by a per-thread key, which callers
 * set beforehand through the static setter.
 */
package cn.com.pellevio.fw.db;

import org.springframework.jdbc.datasource.lookup.AbstractRoutingDataSource;

/**
 * 辅助数据源,用于多数据源配置时选择数据源
 */
public class AssistDataSource extends AbstractRoutingDataSource {

    /**
     * Inheritable, so threads started after a set copy the parent's name; a null key makes Spring
     * use the default target.
     */
    private static final ThreadLocal<String> DATA_SOURCE_LOCAL = new InheritableThreadLocal<String>();

    /**
     * 设置数据源
     * 
     * @param dataSource
     *            数据源名
     */
    public static void setDataSource(String dataSource) {
        DATA_SOURCE_LOCAL.set(dataSource);
    }

    @Override
    protected Object determineCurrentLookupKey() {
        return DATA_SOURCE_LOCAL.get();
    }
}
