package cn.com.pellevio.fw.db.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 辅助数据源注解,适用于多数据源,对于不同的DAO进行多数据源的选择.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Inherited
public @interface AssistDataSourceDao {

    /**
     * 辅助数据源名
     */
    String value();
}
