package cn.com.pellevio.fw.web.listener;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Base ServletContextListener with empty callbacks and a logger for subclasses.
 *
 */
public abstract class SpiritListener implements ServletContextListener {

    /**
     * getClass() returns the runtime class, so each subclass logs under its own name.
     */
    protected final Log logger = LogFactory.getLog(getClass());

    public void contextInitialized(final ServletContextEvent sce) {

    }

    public void contextDestroyed(final ServletContextEvent sce) {

    }

}
