/*
 * One background piece of a BigPipe page: run writes a script fragment to the shared response,
 * then releases its hold on the shared PageletCount. The constructor takes a count and run gives
 * it back in a finally block, so BigPipeView waits until every pagelet has finished, even when
 * writing fails.
 */
package cn.com.pellevio.fw.web.view;

import java.io.IOException;

import javax.servlet.http.HttpServletResponse;

public class BigPipePagelet implements Runnable {

    private final BigPipeView.PageletCount pageletCount;

    private final HttpServletResponse response;

    private String pageletId;

    public BigPipePagelet(final BigPipeView.PageletCount pageletCount, final HttpServletResponse response) {
        this.response = response;
        // The count is taken here, before the task is queued, so the view's wait already includes
        // this pagelet.
        this.pageletCount = pageletCount.add();
    }

    /**
     * 输出内容
     *
     * @param value
     */
    private final void write(final StringBuffer value) {
        // Pagelets write to one response from several threads; the lock keeps each fragment whole
        // in the output.
        synchronized (response) {
            try {
                response.getWriter().write(value.toString());
            } catch (final IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected StringBuffer getContent() {
        try {
            Thread.sleep(5000);
        } catch (final InterruptedException e) {
            e.printStackTrace();
            // Keeps the interrupt for the code that runs the pagelet.
            Thread.currentThread().interrupt();
        }
        return new StringBuffer("<script>bigpipeFun({id:'store-nav',html:'',css:''});</script>");
    }

    @Override
    public final void run() {
        try {
            write(getContent());
            try {
                response.getWriter().flush();
            } catch (final IOException e) {
                e.printStackTrace();
            }
        } finally {
            // BigPipeView waits on this same monitor, so the notify must happen inside the block.
            // The pagelet whose decrease brings the count below one wakes the view.
            synchronized (pageletCount) {
                if (pageletCount.decrease() < 1) {
                    pageletCount.notify();
                }
            }
        }
    }

    public void setPageletId(final String pageletId) {
        this.pageletId = pageletId;
    }

}
