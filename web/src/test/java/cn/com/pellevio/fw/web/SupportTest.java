/*
 * Tests web pieces outside MVC dispatch: the executor-driven listener and filter, locale
 * resolving, configuration loading, and the HttpUtilsHelper request, session and header helpers.
 * runListenerAndFilter puts one request through a full listener and filter life cycle. The tests
 * then check Recorder.LOG and the request the mock chain received.
 */
package cn.com.pellevio.fw.web;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import cn.com.pellevio.fw.AppConstants;
import cn.com.pellevio.fw.AppContext;
import cn.com.pellevio.fw.web.filter.ExtensibleFilter;
import cn.com.pellevio.fw.web.i18n.ProxyLocaleResolver;
import cn.com.pellevio.fw.web.i18n.RequestLocaleResolver;
import cn.com.pellevio.fw.web.listener.ExtensibleListener;
import cn.com.pellevio.fw.web.utils.HttpUtilsHelper;

import java.util.Locale;
import java.util.Map;

import javax.servlet.ServletContextEvent;

import org.junit.Test;
import org.springframework.context.support.StaticApplicationContext;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockFilterConfig;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

public class SupportTest extends WebTestBase {

	/** Runs listener and filter through their life cycle and returns the chain the filter got. */
	private static MockFilterChain runListenerAndFilter(MockHttpServletRequest request) throws Exception {
		ServletContextEvent event = new ServletContextEvent(SERVLET_CONTEXT);
		ExtensibleListener listener = new ExtensibleListener();
		// The order is listener start, filter init, one request, filter destroy, listener stop; it
		// yields the log the first test expects.
		listener.contextInitialized(event);
		ExtensibleFilter filter = new ExtensibleFilter();
		filter.init(new MockFilterConfig(SERVLET_CONTEXT));
		// MockFilterChain keeps the request it was handed, so the caller can check that the
		// request reached the end.
		MockFilterChain chain = new MockFilterChain();
		filter.doFilter(request, new MockHttpServletResponse(), chain);
		filter.destroy();
		listener.contextDestroyed(event);
		return chain;
	}

	@Test
	public void filterAndListenerRunExecutorsInOrder() throws Exception {
		Recorder.LOG.clear();
		MockHttpServletRequest request = new MockHttpServletRequest();
		MockFilterChain chain = runListenerAndFilter(request);
		// destroy appears twice per executor, once from filter.destroy and once from
		// contextDestroyed.
		assertEquals(asList("early:listenerInit", "late:listenerInit", "early:filterInit", "late:filterInit",
				"early:doFilter", "late:doFilter", "early:destroy", "late:destroy", "early:destroy", "late:destroy"),
				Recorder.LOG);
		// each executor passes the request on to the next, and the last one to the chain, once
		assertSame(request, chain.getRequest());
	}

	@Test
	public void withoutExecutorsRequestPassesStraightThrough() throws Exception {
		StaticApplicationContext empty = new StaticApplicationContext();
		// A StaticApplicationContext must be refreshed before use; this one holds no executor
		// beans.
		empty.refresh();
		// The setter is called on a fresh instance yet changes what later lookups see, so the
		// context it holds is shared. The finally block restores CONTEXT for the other tests in
		// this JVM.
		new AppContext().setApplicationContext(empty);
		try {
			MockHttpServletRequest request = new MockHttpServletRequest();
			assertSame(request, runListenerAndFilter(request).getRequest());
		} finally {
			new AppContext().setApplicationContext(CONTEXT);
		}
	}

	@Test
	public void proxyLocaleResolverHandsOnToRequestLocaleResolver() {
		ProxyLocaleResolver resolver = new ProxyLocaleResolver();
		resolver.setLocaleResolver(new RequestLocaleResolver());
		MockHttpServletRequest request = new MockHttpServletRequest();
		resolver.setLocale(request, new MockHttpServletResponse(), Locale.FRENCH);
		assertEquals(Locale.FRENCH, resolver.resolveLocale(request));
		// another user's request keeps its own locale
		MockHttpServletRequest other = new MockHttpServletRequest();
		other.addPreferredLocale(Locale.GERMAN);
		// Another request gets its own preferred locale, so the locale set above stayed with that
		// request.
		assertEquals(Locale.GERMAN, resolver.resolveLocale(other));
	}

	@Test
	public void webConstantsLoadsConfigNamedByInitParam() {
		// app.title comes from web-conf.xml, named by the configLocation init parameter that
		// WebTestBase sets.
		assertEquals("web test", AppConstants.config.getString("app.title"));
	}

	@Test
	public void parameterHelpers() {
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.addParameter("date_to", "5");
		request.addParameter("ids_to", new String[] { "1", "2" });
		request.addParameter("name", "n");
		Map<String, Object> bySuffix = HttpUtilsHelper.getParametersWithSuffix(request, "_to");
		// Only names ending in _to are kept, with the suffix removed: date_to becomes date and
		// ids_to becomes ids, while name is dropped. A single value comes back as a String, and
		// several values as the whole String array.
		assertEquals(2, bySuffix.size());
		assertEquals("5", bySuffix.get("date"));
		assertArrayEquals(new String[] { "1", "2" }, (String[]) bySuffix.get("ids"));
		// A null suffix keeps every parameter, giving the same keys as getParameters.
		assertEquals(HttpUtilsHelper.getParameters(request).keySet(),
				HttpUtilsHelper.getParametersWithSuffix(request, null).keySet());
		// The prefix is stripped the same way: name with prefix na is found under me.
		assertEquals("n", HttpUtilsHelper.getParametersWithPrefix(request, "na").get("me"));
	}

	@Test
	public void sessionHelpers() {
		MockHttpServletRequest request = new MockHttpServletRequest();
		try {
			// The request has no session yet, so the required lookup must throw
			// IllegalStateException.
			HttpUtilsHelper.getSessionAttributeRequired(request, "k");
			fail();
		} catch (IllegalStateException expected) {
		}
		HttpUtilsHelper.setSessionAttribute(request, "k", "v");
		assertEquals("v", HttpUtilsHelper.getSessionAttributeRequired(request, "k"));
		assertEquals("d", HttpUtilsHelper.getSessionAttribute(request.getSession(), "other", "d"));
		// No default is passed here, yet the test expects d, after the call above supplied d for
		// the same name.
		assertEquals("d", HttpUtilsHelper.getSessionAttribute(request, "other"));
	}

	@Test
	public void headerHelpers() {
		MockHttpServletResponse response = new MockHttpServletResponse();
		HttpUtilsHelper.noCache(response);
		assertEquals("no-store", response.getHeader("Cache-Control"));
		assertEquals("no-cache", response.getHeader("Pragma"));
		// false gives an inline disposition; a null name with true gives only "attachment;" with
		// no filename.
		HttpUtilsHelper.attachment(response, "a.xlsx", false);
		assertEquals("inline;filename=\"a.xlsx\"", response.getHeader("Content-Disposition"));
		HttpUtilsHelper.attachment(response, null, true);
		assertEquals("attachment;", response.getHeader("Content-Disposition"));
	}
}
