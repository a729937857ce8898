/*
 * Renders FreeMarker templates with a parameter map, either from a configured template name or
 * straight from a string, and applies that rendering to map values and bean properties. The string
 * form re-renders its own output while it still holds expressions, so values that refer to other
 * values resolve in a chain. The bean methods read properties into a map, render each one against
 * the properties plus extra parameters, and can write the results back.
 */
package cn.com.pellevio.fw.commons.component;

import cn.com.pellevio.fw.commons.CommonsException;
import cn.com.pellevio.fw.commons.FormatType;
import cn.com.pellevio.fw.commons.poly.ValidateUtilsHelper;
import cn.com.pellevio.fw.commons.utils.BeanUtilsHelper;

import freemarker.template.Configuration;
import freemarker.template.Template;

import java.io.File;
import java.io.StringWriter;
import java.io.Writer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * FreeMarker 工具类
 * 
 * 
 *
 */
public abstract class FreemarkerUtilsHelper {

    /**
     * Name of a template built from a string.
     */
    private static final String DEFAULT_KEY = "DEFAULT";

    /**
     * 使用map对象填充freemarker模版，写入输出流
     * 
     * @param ftlConfig
     * @param templateDir
     * @param templateName
     * @param params
     * @param os
     * @throws Exception
     */
    public static void process(Configuration ftlConfig,
                               File templateDir,
                               String templateName,
                               Map<String, Object> params,
                               Writer os) throws Exception {
        // With no parameters nothing is written to os and the template is not even loaded;
        // templateName is resolved by ftlConfig's own template loader.
        if (params == null || params.isEmpty()) {
            return;
        }
        Template template = ftlConfig.getTemplate(templateName);
        template.process(params, os);
    }

    /**
     * 根据default模版里的变量，生成自定义字符串，并写入输出流
     * 
     * @param ftlConfig
     * @param input
     * @param params
     * @param os
     * @throws Exception
     */
    public static void process(Configuration ftlConfig, String input, Map<String, Object> params, Writer os) throws Exception {
        if (ValidateUtilsHelper.isEmpty(input) || params == null || params.isEmpty()) {
            return;
        }
        // Built straight from the string, so the configuration's template loader stays as it is.
        Template template = new Template(DEFAULT_KEY, input, ftlConfig);
        template.process(params, os);
    }

    /**
     * 使用map对象填充string字符串，解析其中包含的变量
     * 
     * @param ftlConfig
     * @param input
     * @param params
     * @return
     * @throws Exception
     */
    public static String process(Configuration ftlConfig, String input, Map<String, Object> params) throws Exception {
        // Without parameters the input comes back unrendered; with parameters but input that
        // ValidateUtilsHelper.isEmpty accepts, the writer stays empty and an empty string is
        // returned.
        if (params == null || params.isEmpty()) {
            return input;
        }
        StringWriter os = new StringWriter();
        process(ftlConfig, input, params, os);

        String str = os.toString();
        os.flush();
        // 如果结果仍包含EL表达式,则继续解析
        if (ValidateUtilsHelper.match(str, FormatType.EL)) {
            // Each pass resolves one level, since a parameter's value is written out literally. In
            // main, "hello ${ddd}" gives "hello ${ccc}", then ${bbb}, then ${aaa}, and "hello
            // World" after four passes. Values must not refer to one another in a cycle, or the
            // output keeps matching and the recursion does not end.
            return process(ftlConfig, str, params);
        } else {
            return str;
        }
    }

    /**
     * 根据Bean对象填充freemarker模版，返回填充后的string
     * 
     * @param ftlConfig
     * @param input
     * @param bean
     * @param objName
     * @return
     * @throws Exception
     */
    public static String process(Configuration ftlConfig, String input, Object bean, String objName) throws Exception {
        Map<String, Object> params = new HashMap<String, Object>();
        // The bean sits under objName, so the template reaches it as ${objName.property}.
        params.put(objName, bean);
        return FreemarkerUtilsHelper.process(ftlConfig, input, params);
    }

    /**
     * 根据freemarker模版里的变量，value填充后的string
     * 
     * @param ftlConfig
     * @param templateMap
     * @param params
     * @throws Exception
     */
    public static void process(Configuration ftlConfig, Map<String, String> templateMap, Map<String, Object> params) throws Exception {
        if (params == null || params.isEmpty()) {
            return;
        }
        if (templateMap == null || templateMap.isEmpty()) {
            return;
        }
        Iterator<String> keys = templateMap.keySet().iterator();

        // Only keys already present get new values, so the map's size stays fixed while its key
        // set is iterated; each value is rendered on its own with the same params.
        while (keys.hasNext()) {
            String key = keys.next();
            String value = templateMap.get(key);
            String str = process(ftlConfig, value, params);
            templateMap.put(key, str);
        }
    }

    /**
     * 将bean的属性写入map，并与extParams合并，然后以合并后的参数解析bean的各个属性值
     */
    public static Map<String, Object> process(Configuration ftlConfig, Object bean, Map<String, Object> extParams) {
        if (bean == null) {
            return null;
        }
        try {
            // 1.将实体类属性名和属性值放入map
            Map<String, Object> params = BeanUtilsHelper.getProperties(bean);
            // Entries from extParams override bean properties of the same name in the rendering
            // context.
            if (extParams != null && !extParams.isEmpty()) {
                params.putAll(extParams);
            }
            // 2. 按key-value替换变量
            Map<String, Object> propMap = BeanUtilsHelper.getProperties(bean);
            Iterator<String> keys = propMap.keySet().iterator();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = propMap.get(key);
                // Null properties are skipped and stay null; every other value is rendered from
                // its toString and replaced by the resulting string.
                if (value == null) {
                    continue;
                }
                String str = FreemarkerUtilsHelper.process(ftlConfig, value.toString(), params);
                propMap.put(key, str);
            }
            return propMap;
        } catch (Exception e) {
            // A failed property reaches the caller, so null stays the answer for a null bean only.
            throw new CommonsException("Process properties of " + bean + " failed!", e);
        }
    }

    public static void processBean(Configuration ftlConfig, Object bean, Map<String, Object> params) throws Exception {
        // Unlike process with a bean, this needs non-empty params; the bean is non-null past this
        // check, so the map from process is never null.
        if (params == null || params.isEmpty() || bean == null) {
            return;
        }
        Map<String, Object> propMap = FreemarkerUtilsHelper.process(ftlConfig, bean, params);
        Iterator<String> keys = propMap.keySet().iterator();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = propMap.get(key);
            // Each rendered property is written back by name, so properties end up set from
            // strings or null.
            BeanUtilsHelper.setProperty(bean, key, value);
        }
    }

    public static void main(String[] args) throws Exception {
        Configuration ftlConfig = new Configuration(Configuration.getVersion());
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("aaa", "World");
        params.put("bbb", "${aaa}");
        params.put("ccc", "${bbb}");
        params.put("ddd", "${ccc}");
        System.out.println(process(ftlConfig, "hello ${ddd}", params));
    }
}
