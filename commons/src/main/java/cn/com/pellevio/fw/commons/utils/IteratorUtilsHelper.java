/*
 * Groups beans by the string value of a named property, using Guava's Multimaps.index with a key
 * function that reads the property through commons-beanutils.
 */
package cn.com.pellevio.fw.commons.utils;

import com.google.common.base.Function;
import com.google.common.collect.Multimap;
import com.google.common.collect.Multimaps;

import org.apache.commons.beanutils.BeanUtils;

/**
 * 使用guava操作数据
 */
public final class IteratorUtilsHelper {

    /**
     * 根据指定的属性对数据进行分组
     * @param values   指定的数据
     * @param column   用于执行分组的属性名称
     * @param <V>      数据对象的类型
     * @return 分组结果
     */
    public static <V> Multimap<String, V> groupBy(Iterable<V> values, String column){
        GroupEntity entity = new GroupEntity(column);
        return entity.groupBy(values);
    }

    /**
     * Holds the property name so the anonymous key function can read it for every row.
     */
    private static class GroupEntity {
        private final String column;

        public GroupEntity(String column) {
            this.column = column;
        }

        public <V> Multimap<String, V> groupBy(Iterable<V> values) {
            return Multimaps.index(values, new Function<V, String>(){
                // Multimaps.index does not accept null keys, so a row whose property is null, or
                // cannot be read and so yields null here, makes the grouping throw
                // NullPointerException.
                public String apply(V row){
                    try {
                        return BeanUtils.getProperty(row, column);
                    } catch (Exception e) {
                        return null;
                    }
                }
            });
        }
    }

    public static void main(String args[]){

    }

}
