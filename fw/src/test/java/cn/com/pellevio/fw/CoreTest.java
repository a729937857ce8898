/*
 * Exercises the framework's static helpers against the Spring test context that SpiritTestCase
 * supplies: AppConstants configuration loading, AppContext bean lookup and runtime registration of
 * beans from a folder, locale-aware resource and message lookup, and SimpleExceptionAdapter's
 * mapping of exceptions. The tests touch shared global state (AppConstants.config, the JVM default
 * Locale, the application context) and restore what they change, either in a finally block or, for
 * added beans, by marking the context dirty.
 */
package cn.com.pellevio.fw;

import cn.com.pellevio.fw.adapter.SimpleExceptionAdapter;
import cn.com.pellevio.fw.exception.SystemException;
import cn.com.pellevio.fw.i18n.I18nMessenger;
import cn.com.pellevio.fw.i18n.PropertiesI18nMessenger;
import cn.com.pellevio.fw.test.SpiritTestCase;
import cn.com.pellevio.fw.utils.ResourceUtilsHelper;

import java.util.Locale;

import org.apache.commons.configuration.CombinedConfiguration;
import org.junit.Test;
import org.springframework.context.NoSuchMessageException;
import org.springframework.test.annotation.DirtiesContext;

public class CoreTest extends SpiritTestCase {

    @Test
    public void appConstantsLoadsConfXml() throws Exception {
        assertEquals("Spirit", AppConstants.config.getString("app.title"));
        // config is static and shared by every test, so it is saved here and restored in finally
        // whatever the assertions do.
        CombinedConfiguration loaded = AppConstants.config;
        AppConstants.config = null;
        try {
            new AppConstants() {
                protected String getConfigLocation() {
                    return "classpath:missing.xml";
                }
            }.afterPropertiesSet();
            // A missing config location is expected to leave config null rather than throw.
            assertNull(AppConstants.config);
            // main loads the configuration before it reads it
            AppConstants.main(new String[0]);
            assertEquals("Spirit", AppConstants.config.getString("app.title"));
        } finally {
            AppConstants.config = loaded;
        }
    }

    @Test
    public void appContextLooksUpBeans() {
        assertSame(applicationContext, AppContext.getApplicationContext());
        assertTrue(AppContext.containsBean("messageSource"));
        assertTrue(AppContext.getBean(SimpleExceptionAdapter.class) instanceof SimpleExceptionAdapter);
        assertEquals("old", AppContext.getBean("existing", String.class));
        assertEquals("old", AppContext.getBean("existing"));
        // A lookup that finds nothing returns null instead of throwing, whether the name is
        // unknown or the bean does not match the requested type.
        assertNull(AppContext.getBean("nothing"));
        assertNull(AppContext.getBean("existing", Integer.class));
        assertEquals(1, AppContext.getBeansOfType(I18nMessenger.class).size());
    }

    /**
     * The added and replaced beans change the shared context, so DirtiesContext makes Spring build
     * a fresh one for later tests.
     */
    @Test
    @DirtiesContext
    public void loadBeanDefinitionsRegistersFolderBeans() throws Exception {
        AppContext.initBeanDefinitions();
        // Loading the dyn folder with false adds new beans but keeps existing ones; the
        // one-argument call replaces them, so existing goes from old to new.
        AppContext.loadBeanDefinitions(false, "dyn");
        assertEquals("added", AppContext.getBean("added"));
        assertEquals("old", AppContext.getBean("existing"));
        AppContext.loadBeanDefinitions("dyn");
        assertEquals("new", AppContext.getBean("existing"));
    }

    @Test
    public void resourcesAreLocalized() throws Exception {
        assertTrue(AppUtilsHelper.getResource("doc/help.html").exists());
        // The locale selects a suffixed file: CHINA resolves to help_zh_CN.html, while US resolves
        // to the plain help.html.
        assertEquals("help_zh_CN.html", AppUtilsHelper.getResource("doc/help.html", Locale.CHINA).getFilename());
        assertEquals("help.html", AppUtilsHelper.getResource("doc/help.html", Locale.US).getFilename());
        // ResourceUtilsHelper is expected to resolve exactly as AppUtilsHelper does.
        assertTrue(ResourceUtilsHelper.getResource("doc/help.html").exists());
        assertEquals("help_zh_CN.html", ResourceUtilsHelper.getResource("doc/help.html", Locale.CHINA).getFilename());
        assertEquals("help.html", ResourceUtilsHelper.getResource("doc/help.html", Locale.US).getFilename());
    }

    @Test
    public void messengerResolvesMessages() {
        I18nMessenger messenger = AppUtilsHelper.getMessenger();
        assertTrue(messenger instanceof PropertiesI18nMessenger);
        assertEquals("System failed", messenger.getMessage("err.system", Locale.US));
        // An unknown key gives null, or the given default text; only the variant that takes an
        // arguments array throws NoSuchMessageException.
        assertNull(messenger.getMessage("none", Locale.US));
        assertEquals("fallback", messenger.getMessage("none", "fallback", Locale.US));
        // The argument Li is placed into the hello message of each locale.
        assertEquals("Ni hao Li", messenger.getMessage("hello", new Object[] { "Li" }, Locale.CHINA));
        assertEquals("Hello Li", messenger.getMessage("hello", new Object[] { "Li" }, Locale.US));
        try {
            messenger.getMessage("none", new Object[0], Locale.US);
            fail();
        } catch (NoSuchMessageException e) {
        }
        // The calls without a locale use the JVM-wide default, so it is set to US for these checks
        // and restored in finally.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.US);
        try {
            assertEquals("System failed", messenger.getMessage("err.system"));
            // A SystemException's message is expected to be its code resolved under the default
            // locale.
            assertEquals("System failed", new SystemException("err.system").getMessage());
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void exceptionAdapterMapsConfiguredClasses() {
        SimpleExceptionAdapter adapter = AppContext.getBean(SimpleExceptionAdapter.class);
        IllegalStateException src = new IllegalStateException();
        // IllegalStateException is mapped to a SystemException coded err.system that keeps the
        // source's stack trace; an unmapped class such as IllegalArgumentException comes back as
        // the same object.
        Exception dest = adapter.parse(src);
        assertTrue(dest instanceof SystemException);
        assertEquals("err.system", ((SystemException) dest).getCode());
        assertEquals(src.getStackTrace()[0], dest.getStackTrace()[0]);
        assertEquals(src.getStackTrace().length, dest.getStackTrace().length);
        IllegalArgumentException other = new IllegalArgumentException();
        assertSame(other, adapter.parse(other));
    }
}
