/*
 * Exercises the validation, dom4j and FreeMarker helpers. It covers regex and date checks, reading
 * XML files written to a temporary folder, copying nodes between documents, namespace-aware XPath,
 * and rendering strings, named templates and beans with placeholder maps.
 */
package cn.com.pellevio.fw.commons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.com.pellevio.fw.commons.component.Dom4jUtilsHelper;
import cn.com.pellevio.fw.commons.component.FreemarkerUtilsHelper;
import cn.com.pellevio.fw.commons.poly.ValidateUtilsHelper;

import freemarker.cache.StringTemplateLoader;
import freemarker.template.Configuration;

import java.io.File;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.dom4j.Document;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ComponentTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * JUnit builds a new test instance per method, so a template loader set in one test never
     * reaches another.
     */
    private final Configuration cfg = new Configuration(Configuration.VERSION_2_3_23);

    private File xml(String name, String text) throws Exception {
        File file = tmp.newFile(name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    @Test
    public void validateRegexDateAndBlanks() {
        // match is true when any one of the patterns finds a match, and a pattern may match part
        // of the string rather than all of it.
        assertTrue(ValidateUtilsHelper.match("abc", "^x", "^a"));
        assertFalse(ValidateUtilsHelper.match("abc", "^x"));
        assertTrue(ValidateUtilsHelper.match("a ${b} c", FormatType.EL));
        assertFalse(ValidateUtilsHelper.match("a $b {c}", FormatType.EL));
        // 2024-02-29 exists and 2023-02-29 does not. Trailing text also fails, so the whole string
        // must fit the pattern.
        assertTrue(ValidateUtilsHelper.isDate("2024-02-29", "yyyy-MM-dd"));
        assertFalse(ValidateUtilsHelper.isDate("2023-02-29", "yyyy-MM-dd"));
        assertFalse(ValidateUtilsHelper.isDate("2024-02-29x", "yyyy-MM-dd"));
        assertTrue(ValidateUtilsHelper.isBlank(" \t"));
        assertFalse(ValidateUtilsHelper.isEmpty(" "));
        assertTrue(ValidateUtilsHelper.isEmpty((java.util.List<?>) null));
    }

    @Test
    public void dom4jReadAndCopy() throws Exception {
        Document src = Dom4jUtilsHelper.read(xml("s.xml", "<r><i>1</i><i>2</i></r>"));
        Document dest = Dom4jUtilsHelper.read(xml("d.xml", "<r><a/><a/></r>"));
        // Each of the two source nodes is copied under each of the two targets, giving four, and
        // the source keeps its own two.
        Dom4jUtilsHelper.copy(src, "//i", dest, "//a");
        assertEquals(4, dest.selectNodes("//a/i").size());
        assertEquals(2, src.selectNodes("//i").size());
    }

    @Test
    public void dom4jIgnoresExternalEntities() throws Exception {
        File secret = xml("secret.txt", "SECRET");
        File file = xml("x.xml", "<!DOCTYPE r [<!ENTITY e SYSTEM \"" + secret.toURI() + "\">]><r>&e;</r>");
        // The entity pointing at the local file is not expanded, so the root text is empty instead
        // of holding the file's content.
        assertEquals("", Dom4jUtilsHelper.read(file).getRootElement().getText());
    }

    @Test
    public void dom4jNamespaces() throws Exception {
        File file = xml("n.xml", "<r xmlns=\"urn:t\"><i/></r>");
        // The map binds prefix t to the document's default namespace so the XPath can name the
        // element.
        Document doc = Dom4jUtilsHelper.read(file, Collections.singletonMap("t", "urn:t"));
        assertEquals(1, doc.selectNodes("//t:i").size());
    }

    @Test
    public void freemarkerString() throws Exception {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("name", "World");
        assertEquals("hello World", FreemarkerUtilsHelper.process(cfg, "hello ${name}", params));
        // A placeholder with no value is left as written instead of failing.
        assertEquals("hello ${name}", FreemarkerUtilsHelper.process(cfg, "hello ${name}", new HashMap<String, Object>()));
        // a string render leaves the configuration's own templates in place
        StringTemplateLoader loader = new StringTemplateLoader();
        loader.putTemplate("named.ftl", "named ${name}");
        cfg.setTemplateLoader(loader);
        FreemarkerUtilsHelper.process(cfg, "hello ${name}", params);
        StringWriter out = new StringWriter();
        // The named template set before the string render still resolves through the loader.
        FreemarkerUtilsHelper.process(cfg, null, "named.ftl", params, out);
        assertEquals("named World", out.toString());
    }

    @Test
    public void freemarkerNestedPlaceholders() throws Exception {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("aaa", "World");
        params.put("bbb", "${aaa}");
        params.put("ccc", "${bbb}");
        // Values are rendered again while they hold placeholders: ccc gives ${bbb}, then ${aaa},
        // then World.
        assertEquals("hello World", FreemarkerUtilsHelper.process(cfg, "hello ${ccc}", params));
    }

    @Test
    public void freemarkerBeans() throws Exception {
        Person bean = new Person("${greet} Tom", 3);
        // The bean is exposed to the template under the name given, here p.
        assertEquals("Hi 3", FreemarkerUtilsHelper.process(cfg, "Hi ${p.age}", bean, "p"));

        Map<String, Object> ext = new HashMap<String, Object>();
        ext.put("greet", "Hi");
        // Returns the bean's properties as rendered strings, filling placeholders in their values
        // from ext; the class property is left out.
        Map<String, Object> props = FreemarkerUtilsHelper.process(cfg, bean, ext);
        assertEquals("Hi Tom", props.get("name"));
        assertEquals("3", props.get("age"));
        assertFalse(props.containsKey("class"));

        // Writes the rendered values back into the bean, turning age back into an Integer.
        FreemarkerUtilsHelper.processBean(cfg, bean, ext);
        assertEquals("Hi Tom", bean.getName());
        assertEquals(Integer.valueOf(3), bean.getAge());
    }

    @Test(expected = CommonsException.class)
    public void freemarkerBeanWithUnknownPlaceholderThrows() {
        Person bean = new Person("${nobody}", 1);
        // Unlike the string render above, a bean value whose placeholder is missing from the map
        // throws CommonsException.
        FreemarkerUtilsHelper.process(cfg, bean, Collections.<String, Object>singletonMap("x", "y"));
    }
}
