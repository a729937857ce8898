/*
 * Resolves a view name to a FileView bean whose body is the text of the resource at location plus
 * the view name. loadView reads that resource in the configured encoding into the view. On any
 * failure it logs the error and returns null, so Spring moves on to the next resolver.
 */
package cn.com.pellevio.fw.web.view;

import cn.com.pellevio.fw.commons.poly.ConvertUtilsHelper;
import cn.com.pellevio.fw.web.exception.ViewException;

import java.util.Locale;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.core.Ordered;
import org.springframework.core.io.Resource;
import org.springframework.web.servlet.View;
import org.springframework.web.servlet.view.UrlBasedViewResolver;

/**
 * 文件视图解析器
 *
 *
 */
public class FileViewResolver extends UrlBasedViewResolver implements Ordered {

    private final Log logger = LogFactory.getLog(FileViewResolver.class);

    /**
     * Integer.MIN_VALUE is the highest precedence under Spring's Ordered, so by default this
     * resolver is asked before others.
     */
    private int order = Integer.MIN_VALUE;

    private String location;

    private String encoding;

    @Override
    protected View loadView(final String viewName, final Locale locale) throws Exception {
        if (location == null) {
            throw new ViewException("No location specified for " + this.getClass().getName());
        }

        Resource resource = null;
        FileView view = null;
        try {
            // Example: location /WEB-INF/files/ and view name robots.txt give
            // /WEB-INF/files/robots.txt. The location is joined as it is, so it needs its own
            // trailing slash, and a FileView bean named after the view must exist.
            final String filePath = location + viewName;
            resource = getApplicationContext().getResource(filePath);
            view = getApplicationContext().getBean(viewName, FileView.class);
            view.setUrl(filePath);
            view.setResponseContent(ConvertUtilsHelper.parseString(resource.getInputStream(), encoding));
        } catch (final Exception e) {
            logger.error(e);
            return null;
        }
        return view;
    }

    public void setLocation(final String location) {
        this.location = location;
    }

    public void setOrder(final int order) {
        this.order = order;
    }

    @Override
    public int getOrder() {
        return order;
    }

}
