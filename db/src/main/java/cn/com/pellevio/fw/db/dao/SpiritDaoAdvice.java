package cn.com.pellevio.fw.db.dao;

import cn.com.pellevio.fw.advice.SpiritAdvice;
import cn.com.pellevio.fw.db.AssistDataSource;
import cn.com.pellevio.fw.db.annotation.AssistDataSourceDao;

import org.aspectj.lang.JoinPoint;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * 数据源切换Advice,用于对@AssistDataSourceDao的切面操作.
 */
public class SpiritDaoAdvice extends SpiritAdvice implements ApplicationContextAware {

    /** 本应用容器引用 */
    private ApplicationContext applicationContext;

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.applicationContext = applicationContext;
    }

    @Override
    public void doBefore(JoinPoint jp) {
        // The class of the called DAO, so methods inherited from an unannotated base class still
        // read the DAO's own annotation.
        Class<?> clazz = jp.getTarget().getClass();
        AssistDataSourceDao anno = clazz.getAnnotation(AssistDataSourceDao.class);
        if (anno == null) {
            // Reset the key, or a pooled thread keeps the previous call's data source.
            AssistDataSource.setDataSource(null);
            return;
        }
        if (applicationContext.containsBean(anno.value())) {
            AssistDataSource.setDataSource(anno.value());
        } else {
            // will not throw exception when no data source exists
            logger.warn("No datasource named " + anno.value());
            // Fall back to the default data source instead of failing.
            AssistDataSource.setDataSource(null);
        }
    }

}
