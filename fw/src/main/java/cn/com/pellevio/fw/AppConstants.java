/*
 * Loads application settings from an XML configuration definition into a shared static
 * CombinedConfiguration when Spring initializes the bean. The location comes from
 * getConfigLocation, which subclasses may override. If the resource is missing or loading throws,
 * config keeps whatever value it already had.
 */
package cn.com.pellevio.fw;

import org.apache.commons.configuration.CombinedConfiguration;
import org.apache.commons.configuration.DefaultConfigurationBuilder;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.core.io.DefaultResourceLoader;
import org.springframework.core.io.Resource;
import org.springframework.core.io.ResourceLoader;

public class AppConstants implements InitializingBean {

    protected final Log logger = LogFactory.getLog(getClass());

    /**
     * Shared by every instance and read statically. It stays null until a load succeeds, and each
     * successful load replaces it.
     */
    public static CombinedConfiguration config = null;

    /**
     * Any exception, including a malformed definition, is logged as a warning and swallowed, so
     * startup continues without the settings.
     */
    public void afterPropertiesSet() throws Exception {
        try {
            ResourceLoader resourceLoader = new DefaultResourceLoader();
            Resource resource = resourceLoader.getResource(getConfigLocation());
            if (resource.exists()) {
                DefaultConfigurationBuilder builder = new DefaultConfigurationBuilder(resource.getURL());
                config = builder.getConfiguration(true);
                logger.info("Configuration of application has been loaded.");
            }
        } catch (Exception e) {
            logger.warn("Load configuration of application failed!");
        }
    }

    protected String getConfigLocation() {
        return Core.DEFAULT_CONFIG_LOCATION;
    }

    public interface Core {
        /**
         * AppContext also uses this value: it strips the classpath: prefix and resolves the rest
         * as a file under the class path directory.
         */
        public static final String DEFAULT_CONFIG_LOCATION = "classpath:conf.xml";
        public static final String DEFAULT_SPRING_LOCATION = "classpath:spring.xml";
        public static final String DEFAULT_MESSAGE_LOCATION = "message";
    }

    public static void main(String[] args) throws Exception {
        new AppConstants().afterPropertiesSet();
        System.out.println(config.isEmpty());
        System.out.println(config.getString("app.title"));
        System.out.println(config.getString("JAVA_HOME"));
    }
}
