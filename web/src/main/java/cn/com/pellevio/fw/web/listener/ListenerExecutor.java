/*
 * Callback pair that ExtensibleListener calls in Spring order at servlet context startup and
 * shutdown.
 */
package cn.com.pellevio.fw.web.listener;

import javax.servlet.ServletContextEvent;

/**
 * 自定义监听器.
 *
 */
public interface ListenerExecutor {

    public abstract void initialize(ServletContextEvent servletContextEvent);

    public abstract void destroy();

}
