package cn.com.pellevio.fw.thread;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * One hook for both the process and the exception callbacks of a RollbackThread.
 */
public abstract class SingleRollback<PARAM, RESULT> implements ProcessRollback<PARAM, RESULT>, ExceptionRollback<PARAM> {

	protected final Log logger = LogFactory.getLog(getClass());

	/** Hooks run lowest order first. */
	private int order;

	@Override
	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}

}
