/*
 * Static helpers for servlet requests, responses, sessions and the servlet context, mostly
 * one-line calls to Spring's WebUtils and UrlPathHelper. The session getter with a default, the
 * suffix parameter map and the two response-header writers have logic of their own; the other
 * methods pass their arguments straight through. The class is abstract and keeps no state. Each
 * path method makes a fresh UrlPathHelper, so that helper's default settings apply on every call.
 */
package cn.com.pellevio.fw.web.utils;

import cn.com.pellevio.fw.commons.CommonsConstants;
import cn.com.pellevio.fw.commons.poly.ValidateUtilsHelper;
import cn.com.pellevio.fw.commons.utils.AssertUtilsHelper;
import cn.com.pellevio.fw.commons.utils.StringUtilsHelper;
import cn.com.pellevio.fw.commons.utils.ValueUtilsHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Enumeration;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.springframework.util.MultiValueMap;
import org.springframework.web.util.UrlPathHelper;
import org.springframework.web.util.WebUtils;

/**
 * HTTP Utils.
 *
 */
public abstract class HttpUtilsHelper {

    public static String getRealPath(final ServletContext servletContext, final String path) throws FileNotFoundException {
        return WebUtils.getRealPath(servletContext, path);
    }

    public static File getTempDir(final ServletContext servletContext) {
        return WebUtils.getTempDir(servletContext);
    }

    public static MultiValueMap<String, String> parseMatrix(final String matrixVariables) {
        return WebUtils.parseMatrixVariables(matrixVariables);
    }

    public static Cookie getCookie(final HttpServletRequest request, final String name) {
        return WebUtils.getCookie(request, name);
    }

    public static String getSessionId(final HttpServletRequest request) {
        return WebUtils.getSessionId(request);
    }

    /**
     * In Spring's WebUtils a null value removes the attribute and touches only an existing
     * session, while a non-null value creates the session when needed.
     */
    public static void setSessionAttribute(final HttpServletRequest request, final String name, final Object value) {
        WebUtils.setSessionAttribute(request, name, value);
    }

    public static Object getSessionAttribute(final HttpServletRequest request, final String name) {
        return WebUtils.getSessionAttribute(request, name);
    }

    /**
     * Spring's WebUtils throws IllegalStateException when the attribute is missing, instead of
     * returning null.
     */
    public static Object getSessionAttributeRequired(final HttpServletRequest request, final String name) throws IllegalStateException {
        return WebUtils.getRequiredSessionAttribute(request, name);
    }

    /**
     * Returns the session attribute, or stores defaultValue under name and returns it when the
     * attribute is absent, so later calls get the same object. Example: with no "cart" attribute,
     * getSessionAttribute(session, "cart", new ArrayList()) puts that list into the session and
     * returns it, and a second call returns the stored list. The session must not be null.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getSessionAttribute(final HttpSession session, final String name, final T defaultValue) {
        AssertUtilsHelper.notNull(session);

        T value = null;
        try {
            value = (T) session.getAttribute(name);
        } catch (final Exception e) {
            // Any exception raised while reading the attribute is rethrown as a ClassCastException
            // whose message names the class of defaultValue.
            throw new ClassCastException("Attribute named " + name + " in session is not type of " + defaultValue.getClass().getName());
        }
        if (value == null) {
            session.setAttribute(name, defaultValue);
            return defaultValue;
        }
        return value;
    }

    public static Map<String, Object> getParameters(final ServletRequest request) {
        // A null prefix makes Spring's WebUtils match every parameter and keep its full name. A
        // single value maps to a String and repeated values map to a String array.
        return WebUtils.getParametersStartingWith(request, null);
    }

    public static Map<String, Object> getParametersWithPrefix(final ServletRequest request, final String prefix) {
        return WebUtils.getParametersStartingWith(request, prefix);
    }

    /**
     * Builds a map of the parameters whose names end with suffix, sorted by name because it is a
     * TreeMap, and strips the suffix from each key. A single value is stored as a String and
     * several as the String array; a parameter with no values is left out. Example: a=1 and
     * idList=3,4 with suffix "List" give {id=[3,4]}.
     */
    public static Map<String, Object> getParametersWithSuffix(final ServletRequest request, String suffix) {
        AssertUtilsHelper.notNull(request);
        final Enumeration<String> paramNames = request.getParameterNames();
        final Map<String, Object> params = new TreeMap<String, Object>();
        suffix = ValueUtilsHelper.defaultValue(suffix);
        while (paramNames != null && paramNames.hasMoreElements()) {
            final String paramName = paramNames.nextElement();
            // The name filter applies only to a non-empty suffix; with an empty one every
            // parameter is kept.
            if (ValidateUtilsHelper.isNotEmpty(suffix) && !paramName.endsWith(suffix)) {
                continue;
            }
            final String fixedName = StringUtilsHelper.removeRight(paramName, suffix);
            final String[] values = request.getParameterValues(paramName);
            if (values == null || values.length == 0) {
                // Do nothing, no values found at all.
            } else if (values.length == 1) {
                params.put(fixedName, values[0]);
            } else {
                params.put(fixedName, values);
            }
        }
        return params;
    }

    /**
     * Returns the path Spring's UrlPathHelper uses for handler lookup; MultipleViewResolver takes
     * the response type from this path's extension.
     */
    public static String getLookupPathForRequest(final HttpServletRequest request) {
        return new UrlPathHelper().getLookupPathForRequest(request);
    }

    public static String getPathWithinServletMapping(final HttpServletRequest request) {
        return new UrlPathHelper().getPathWithinServletMapping(request);
    }

    public static String getPathWithinApplication(final HttpServletRequest request) {
        return new UrlPathHelper().getPathWithinApplication(request);
    }

    public static String getRequestUri(final HttpServletRequest request) {
        return new UrlPathHelper().getRequestUri(request);
    }

    public static String getContextPath(final HttpServletRequest request) {
        return new UrlPathHelper().getContextPath(request);
    }

    public static String getServletPath(final HttpServletRequest request) {
        return new UrlPathHelper().getServletPath(request);
    }

    /**
     * Unlike getRequestUri, the Originating variants resolve to the original request after a
     * RequestDispatcher forward, as Spring's UrlPathHelper defines them.
     */
    public static String getOriginatingRequestUri(final HttpServletRequest request) {
        return new UrlPathHelper().getOriginatingRequestUri(request);
    }

    public static String getOriginatingContextPath(final HttpServletRequest request) {
        return new UrlPathHelper().getOriginatingContextPath(request);
    }

    public static String getOriginatingServletPath(final HttpServletRequest request) {
        return new UrlPathHelper().getOriginatingServletPath(request);
    }

    public static String getOriginatingQueryString(final HttpServletRequest request) {
        return new UrlPathHelper().getOriginatingQueryString(request);
    }

    public static String decodeRequestString(final HttpServletRequest request, final String source) {
        return new UrlPathHelper().decodeRequestString(request, source);
    }

    /**
     * 设定客户端无缓存
     *
     * @param response
     */
    public static void noCache(final HttpServletResponse response) {
        response.setHeader("Cache-Control", "no-cache");
        response.setHeader("Cache-Control", "no-store");
        response.setHeader("Pragma", "no-cache");
        response.setDateHeader("Expires", 0);
    }

    /**
     * 在内容输出之前对HTTP的响应头进行设置，以便客户端浏览器判断下载的内容类型。
     *
     * @param response
     * @param attachmentName
     *            指定下载的文件名称
     * @param downloadable
     */
    public static void attachment(final HttpServletResponse response, final String attachmentName, final boolean downloadable) {
        // Builds the Content-Disposition value: "attachment;" asks the browser to save the body
        // and "inline;" asks it to show the body. A non-blank name adds filename="..." after the
        // semicolon, as in attachment;filename="report.xlsx"; a blank name leaves only the
        // disposition type.
        final StringBuffer sb = new StringBuffer();
        if (downloadable) {
            sb.append("attachment;");
        } else {
            sb.append("inline;");
        }
        // 判断附件名称是否有定义
        if (ValidateUtilsHelper.isNotBlank(attachmentName)) {
            sb.append("filename=\"" + StringUtilsHelper.encode(attachmentName, CommonsConstants.EncodingType.ISO_8859_1, CommonsConstants.EncodingType.UTF_8) + "\"");
        }
        // Must run before any body is written, since headers set after the response is committed
        // are ignored.
        response.setHeader("Content-Disposition", sb.toString());
    }

    public static void main(final String[] args) {
    }

}
