/*
 * Keeps the Spring ApplicationContext in static state so any code can look up beans or register
 * more bean definitions at run time. Spring calls setApplicationContext; after that,
 * initBeanDefinitions must run to build the shared reader that loadBeanDefinitions uses.
 * loadBeanDefinitions gathers bean elements from XML files in class-path directories under the
 * emptied root of spring.xml and feeds the result to that reader. The lookup methods turn Spring's
 * BeansException into null or false instead of throwing.
 */
package cn.com.pellevio.fw;

import cn.com.pellevio.fw.commons.component.Dom4jUtilsHelper;
import cn.com.pellevio.fw.commons.poly.ConvertUtilsHelper;
import cn.com.pellevio.fw.commons.utils.AssertUtilsHelper;
import cn.com.pellevio.fw.commons.utils.ClassUtilsHelper;
import cn.com.pellevio.fw.commons.utils.FileUtilsHelper;

import java.io.File;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentFactory;
import org.dom4j.Element;
import org.dom4j.Node;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.beans.factory.xml.ResourceEntityResolver;
import org.springframework.beans.factory.xml.XmlBeanDefinitionReader;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.core.io.InputStreamResource;

public class AppContext implements ApplicationContextAware {

    private final static Log LOGGER = LogFactory.getLog(AppContext.class);

    /**
     * Set by Spring through setApplicationContext; every static lookup depends on it having been
     * set first.
     */
    private static ApplicationContext CONTEXT;
    private static XmlBeanDefinitionReader beanDefinitionReader;

    @SuppressWarnings("resource")
    public static void initBeanDefinitions() {
        // The casts assume a ConfigurableApplicationContext whose bean factory is also a
        // BeanDefinitionRegistry, so definitions read later are registered in the live context.
        ConfigurableApplicationContext cac = (ConfigurableApplicationContext) CONTEXT;
        beanDefinitionReader = new XmlBeanDefinitionReader((BeanDefinitionRegistry) cac.getBeanFactory());
        beanDefinitionReader.setEntityResolver(new ResourceEntityResolver(cac));
        beanDefinitionReader.setValidating(false);
    }

    public static void loadBeanDefinitions(String... beanDefinitionDirPaths) throws DocumentException {
        loadBeanDefinitions(true, beanDefinitionDirPaths);
    }

    /**
     * With overFlag true, beans whose id already exists are registered anyway, and the outcome
     * follows the bean factory's overriding setting. With false, those beans are dropped before
     * loading. A null or empty directory array does nothing.
     */
    public static void loadBeanDefinitions(boolean overFlag, String... beanDefinitionDirPaths) throws DocumentException {
        if (beanDefinitionDirPaths == null || beanDefinitionDirPaths.length == 0) {
            return;
        }

        Map<String, String> namespaceMap = new HashMap<String, String>();
        // Binds the beans prefix to the Spring beans namespace so the XPath expressions below can
        // match namespaced elements.
        namespaceMap.put("beans", "http://www.springframework.org/schema/beans");
        DocumentFactory factory = Dom4jUtilsHelper.createDocumentFactory(namespaceMap);
        String classPath = ClassUtilsHelper.getClassPath().getPath();
        // For example, a class path of /app/classes gives /app/classes/spring.xml.
        String configPath = FilenameUtils.concat(classPath, AppConstants.Core.DEFAULT_SPRING_LOCATION.replace("classpath:", ""));
        Document configDocument = Dom4jUtilsHelper.read(new File(configPath), factory);
        Element root = configDocument.getRootElement();
        // Removes every child element so the root element only serves as the container for the
        // collected beans.
        for (Iterator<Element> elements = root.elementIterator(); elements.hasNext();) {
            Element element = elements.next();
            root.remove(element);
        }

        for (String path : beanDefinitionDirPaths) {
            // Each directory is resolved against the class path, so "beans/ext" becomes
            // /app/classes/beans/ext.
            File beanDefinitionDir = new File(FilenameUtils.concat(classPath, path));
            Collection<File> fileList = FileUtilsHelper.listFiles(beanDefinitionDir, true, "xml");
            for (File file : fileList) {
                Document beanDocument = Dom4jUtilsHelper.read(file, factory);
                // Every bean element in the file, nested or not, is selected by //beans:bean and
                // handed to the copy helper with the /beans root as target.
                Dom4jUtilsHelper.copy(beanDocument, "//beans:bean", configDocument, "/beans");
            }
        }

        // 当覆盖标志为否，去除已经存在(存于SpringContext中)的bean定义;
        if (!overFlag) {
            List<Node> nodeList = configDocument.selectNodes("//beans:bean");
            for (Node node : nodeList) {
                String beanId = ((Element) node).attributeValue("id");
                if (CONTEXT.containsBean(beanId)) {
                    node.getParent().remove(node);
                    LOGGER.info("加载完成:【" + beanId + "】已存在,取消加载【" + beanId + "】.");
                }
            }
        }

        long start = System.currentTimeMillis();
        // The merged document is read as one in-memory resource by the reader that
        // initBeanDefinitions creates, so that method must have run before this one.
        InputStream is = ConvertUtilsHelper.parseInputStream(configDocument.asXML());
        beanDefinitionReader.loadBeanDefinitions(new InputStreamResource(is));
        LOGGER.info("动态加载完成:用时【" + (System.currentTimeMillis() - start) + "】毫秒");
    }

    /**
     * Returns false rather than propagating a BeansException, and logs the exception as a warning.
     */
    public static boolean containsBean(String beanId) {
        AssertUtilsHelper.notNull(CONTEXT);
        try {
            return CONTEXT.containsBean(beanId);
        } catch (BeansException e) {
            LOGGER.warn(e);
            return false;
        }
    }

    /**
     * Returns null when no bean, or more than one bean, of the type exists, since Spring reports
     * both cases through BeansException.
     */
    public static <T> T getBean(Class<T> clazz) {
        AssertUtilsHelper.notNull(CONTEXT);
        try {
            return CONTEXT.getBean(clazz);
        } catch (BeansException e) {
            return null;
        }
    }

    /**
     * Also returns null when the bean exists but cannot be assigned to clazz.
     */
    public static <T> T getBean(String beanId, Class<T> clazz) {
        AssertUtilsHelper.notNull(CONTEXT);
        try {
            return CONTEXT.getBean(beanId, clazz);
        } catch (BeansException e) {
            return null;
        }
    }

    public static Object getBean(String beanId) {
        AssertUtilsHelper.notNull(CONTEXT);
        try {
            return CONTEXT.getBean(beanId);
        } catch (BeansException e) {
            return null;
        }
    }

    public static <T> Map<String, T> getBeansOfType(Class<T> clazz) {
        AssertUtilsHelper.notNull(CONTEXT);
        try {
            return CONTEXT.getBeansOfType(clazz);
        } catch (BeansException e) {
            return null;
        }
    }

    public static Map<String, Object> getBeansWithAnnotation(Class<? extends Annotation> annotationType) {
        AssertUtilsHelper.notNull(CONTEXT);
        try {
            return CONTEXT.getBeansWithAnnotation(annotationType);
        } catch (BeansException e) {
            return null;
        }
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) {
        CONTEXT = applicationContext;
    }

    public static ApplicationContext getApplicationContext() {
        return CONTEXT;
    }

    /**
     * Null until initBeanDefinitions has run.
     */
    public static XmlBeanDefinitionReader getBeanDefinitionReader() {
        return beanDefinitionReader;
    }

    public static void main(String[] args) {
    }
}
