/*
 * Serves a fixed text body. It writes the responseContent string, which FileViewResolver sets,
 * with the view's content type (text/plain unless changed), and ignores the model.
 */
package cn.com.pellevio.fw.web.view;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.view.AbstractUrlBasedView;

/**
 * File view.
 *
 */
public class FileView extends AbstractUrlBasedView {

    private static final String DEFAULT_CONTENT_TYPE = "text/plain";

    private String responseContent;

    public FileView() {
        setContentType(DEFAULT_CONTENT_TYPE);
    }

    @Override
    public void setContentType(final String contentType) {
        super.setContentType(contentType);
    }

    @Override
    protected void renderMergedOutputModel(final Map<String, Object> model, final HttpServletRequest request, final HttpServletResponse response) throws Exception {
        response.setContentType(getContentType());
        response.getWriter().write(responseContent);
        // Closing the writer ends the response, so nothing can be written after this view.
        response.getWriter().close();
    }

    public void setResponseContent(final String responseContent) {
        this.responseContent = responseContent;
    }
}
