/*
 * Picks a view by response type for the current request. The type is the format request parameter
 * or, failing that, the extension of the lookup path. A resolver registered for that type in
 * typeResolvers is asked first, and if it gives no view, a fixed view from typeViews is used.
 * Returning null at any step lets Spring try the next resolver in order.
 */
package cn.com.pellevio.fw.web.view;

import cn.com.pellevio.fw.commons.poly.ValidateUtilsHelper;
import cn.com.pellevio.fw.commons.utils.ValueUtilsHelper;
import cn.com.pellevio.fw.web.WebConstants;
import cn.com.pellevio.fw.web.utils.HttpUtilsHelper;

import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.core.Ordered;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.springframework.web.context.support.WebApplicationObjectSupport;
import org.springframework.web.servlet.View;
import org.springframework.web.servlet.ViewResolver;

/**
 * 多请求视图解析.
 *
 */
public class MultipleViewResolver extends WebApplicationObjectSupport implements ViewResolver, Ordered {

    private final Log logger = LogFactory.getLog(MultipleViewResolver.class);

    private Map<String, ViewResolver> typeResolvers;

    private Map<String, View> typeViews;

    /**
     * Integer.MIN_VALUE puts this resolver first in Spring's ordering unless another resolver has
     * the same value.
     */
    private int order = Integer.MIN_VALUE;

    @Override
    public View resolveViewName(final String viewName, final Locale locale) throws Exception {
        View view = null;

        // Reads the request from the thread-bound attributes, so this resolver works only while a
        // servlet request is bound to the current thread, as during Spring MVC dispatch.
        final RequestAttributes attrs = RequestContextHolder.getRequestAttributes();
        final HttpServletRequest request = ((ServletRequestAttributes)attrs).getRequest();

        final String path = HttpUtilsHelper.getLookupPathForRequest(request);
        final String format = request.getParameter(WebConstants.RequestParamName.FORMAT);

        final String extension = FilenameUtils.getExtension(path);
        // Example: /orders/list.json gives json; with the format parameter set to xml the type is
        // xml, because a non-blank parameter wins. A path with no extension and no parameter
        // returns null.
        final String type = ValueUtilsHelper.defaultValueIfBlank(format, extension);
        if (ValidateUtilsHelper.isBlank(type)) {
            return null;
        }

        if (typeResolvers != null && !typeResolvers.isEmpty() && typeResolvers.containsKey(type)) {
            final ViewResolver resolver = typeResolvers.get(type);
            view = resolver.resolveViewName(viewName, locale);
        } else {
            logger.debug("Can not find any ViewResolver in TypeResolvers.");
        }

        // A view from the type's resolver takes precedence; typeViews is used only when that
        // resolver returns null or no resolver is registered for the type.
        if (view != null) {
            return view;
        }

        if (typeViews != null && !typeViews.isEmpty() && typeViews.containsKey(type)) {
            view = typeViews.get(type);
        } else {
            logger.debug("Can not find any view in TypeViews.");
        }

        return view;
    }

    public Map<String, ViewResolver> getTypeResolvers() {
        return typeResolvers;
    }

    public void setTypeResolvers(final Map<String, ViewResolver> typeResolvers) {
        this.typeResolvers = typeResolvers;
    }

    public Map<String, View> getTypeViews() {
        return typeViews;
    }

    /**
     * 设置特定类型的视图
     *
     * @param typeViews
     */
    public void setTypeViews(final Map<String, View> typeViews) {
        this.typeViews = typeViews;
    }

    public void setOrder(final int order) {
        this.order = order;
    }

    @Override
    public int getOrder() {
        return order;
    }

}
