/*
 * Runs every ListenerExecutor bean found in AppContext when the servlet context starts and stops.
 * Startup collects the beans, sorts them by Spring order and calls initialize on each. Shutdown
 * calls destroy on that same sorted list, in the same order, and does nothing when startup found
 * no beans.
 */
package cn.com.pellevio.fw.web.listener;

import cn.com.pellevio.fw.AppContext;
import cn.com.pellevio.fw.commons.poly.ValidateUtilsHelper;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Map;

import javax.servlet.ServletContextEvent;

import org.springframework.core.OrderComparator;

/**
 * 按顺序调用容器中所有 ListenerExecutor 的监听器.
 *
 */
public class ExtensibleListener extends SpiritListener {

    private List<ListenerExecutor> executorList;
    /**
     * Cleared at startup when no executor bean exists, so contextDestroyed returns before it reads
     * executorList, which then stays null.
     */
    private boolean hasExecutor = true;

    @Override
    public void contextInitialized(final ServletContextEvent servletContextEvent) {
        final Map<String, ListenerExecutor> executorMap = AppContext.getBeansOfType(ListenerExecutor.class);
        if (ValidateUtilsHelper.isEmpty(executorMap)) {
            logger.info("Application has been initialized without custom listeners.");
            hasExecutor = false;
            return;
        }

        executorList = Lists.newArrayList(executorMap.values().iterator());
        OrderComparator.sort(executorList);
        for (final ListenerExecutor executor : executorList) {
            executor.initialize(servletContextEvent);
        }
    }

    @Override
    public void contextDestroyed(final ServletContextEvent servletContextEvent) {
        if (!hasExecutor) {
            return;
        }

        for (final ListenerExecutor executor : executorList) {
            executor.destroy();
        }
    }

}
