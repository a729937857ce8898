/*
 * Renders a page in BigPipe style. The main page at mainUrl is included and flushed on the request
 * thread, while one BigPipePagelet per configured id writes its fragment to the same response from
 * a thread pool. A shared PageletCount tracks unfinished work, and the request thread blocks after
 * its own part until the count reaches zero.
 */
package cn.com.pellevio.fw.web.view;

import cn.com.pellevio.fw.commons.CommonsConstants;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.servlet.RequestDispatcher;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.View;
import org.springframework.web.servlet.view.AbstractView;

/**
 * BigPipe view.
 *
 */
public class BigPipeView extends AbstractView implements View {

    private String mainUrl;

    private String[] pageletIds = new String[0];

    private ExecutorService executor;

    @Override
    protected void renderMergedOutputModel(final Map<String, Object> model, final HttpServletRequest request, final HttpServletResponse response) throws Exception {
        // A new cached pool is made on each render; it starts threads as needed, so pagelets run
        // at once instead of queueing.
        executor = Executors.newCachedThreadPool();
        response.setCharacterEncoding(CommonsConstants.EncodingType.UTF_8);
        response.setContentType("text/html");
        // The view holds one count of its own until the main page is out, so the count reaches
        // zero only after it and every pagelet are done.
        final PageletCount pageletCount = new PageletCount().add();
        for (final String pageletId : pageletIds) {
            final BigPipePagelet pagelet = new BigPipePagelet(pageletCount, response);
            pagelet.setPageletId(pageletId);
            executor.execute(pagelet);
        }
        final RequestDispatcher dispatcher = getServletContext().getRequestDispatcher(mainUrl);
        dispatcher.include(request, response);
        // Sends the included main page to the client without waiting for the pagelets.
        response.getWriter().flush();
        // The view drops its own hold here. If pagelets remain it waits for the last pagelet's
        // notify; if the count is already zero it skips the wait. Example: two ids give a count of
        // 3, both pagelets leave it at 1, and this decrease returns 0.
        synchronized (pageletCount) {
            if (pageletCount.decrease() > 0) {
                pageletCount.wait();
            }
        }
        System.out.println("before end");
        System.out.println("leave main progross!");
        System.out.println("end");
    }

    public void setMainUrl(final String mainUrl) {
        this.mainUrl = mainUrl;
    }

    public void setPageletIds(final String[] pageletIds) {
        this.pageletIds = pageletIds;
    }

    static class PageletCount {
        private int count;

        public synchronized PageletCount add() {
            count++;
            return this;
        }

        public synchronized int decrease() {
            return --count;
        }
    }
}
