/*
 * Thread that runs one task through the abstract execute method and calls hooks around it. run
 * sorts both hook lists by their Ordered value and sends Start to each process hook. It then sends
 * Success after a normal return, or passes the exception to each exception hook, and sends Finish
 * in every case. Task, hooks and rollback flag should be set before start, since run reads them on
 * the new thread. With rollback off no hook runs, and an exception is only logged with the
 * description.
 */
package cn.com.pellevio.fw.thread;

import cn.com.pellevio.fw.commons.CommonsConstants;
import cn.com.pellevio.fw.commons.poly.ValidateUtilsHelper;

import com.google.common.collect.Lists;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.core.OrderComparator;

/**
 * 带有回调钩子的线程
 * 
 * @param <PARAM>
 * @param <RESULT>
 */
public abstract class RollbackThread<PARAM, RESULT> extends Thread {

	/** 日志 */
	protected final Log logger = LogFactory.getLog(getClass());

	/** 任务 */
	protected PARAM task;

	/** 描述 */
	protected String description;

	/** 过程回滚钩子列表 */
	private List<ProcessRollback<PARAM, RESULT>> processRollbackList = Lists.newArrayList();

	/** 异常回滚钩子列表 */
	private List<ExceptionRollback<PARAM>> exceptionRollbackList = Lists.newArrayList();

	/** 是否启用回滚 */
	private boolean rollback = true;

	/*
	 * @see java.lang.Thread#run()
	 */
	@Override
	public void run() {

		// 排序
		if (!ValidateUtilsHelper.isEmpty(processRollbackList) && rollback) {
			// Sorts in place, lowest order first; equal orders keep insertion order.
			OrderComparator.sort(processRollbackList);
		}
		if (!ValidateUtilsHelper.isEmpty(exceptionRollbackList) && rollback) {
			OrderComparator.sort(exceptionRollbackList);
		}

		// 执行任务并依次回调钩子
		RESULT result = null;
		// Start always sees a null result, since execute has not run.
		processRollback(CommonsConstants.RollbackType.Start, task, result);
		try {
			result = execute(task);
			// A Success hook that throws is caught below and reported to the exception hooks as a
			// failure.
			processRollback(CommonsConstants.RollbackType.Success, task, result);
		} catch (Exception e) {
			// Only Exception is caught; an Error skips these hooks, though Finish still runs
			// before it propagates.
			exceptionRollback(task, e);
		} finally {
			// After a failure Finish gets null, giving Start, exception, Finish with null.
			processRollback(CommonsConstants.RollbackType.Finish, task, result);
		}
	}

	/** 过程回滚处理 */
	private void processRollback(CommonsConstants.RollbackType rollbackType, PARAM param, RESULT result) {
		if (!rollback || processRollbackList == null) {
			return;
		}
		for (ProcessRollback<PARAM, RESULT> rollback : processRollbackList) {
			rollback.execute(rollbackType, param, result);
		}
	}

	/** 异常回滚处理 */
	private void exceptionRollback(PARAM param, Exception exception) {
		// With rollback on and an empty list, no hook runs and nothing is logged.
		if (!rollback || exceptionRollbackList == null) {
			// With no hook to hand it to, the failure is at least logged.
			logger.error(description, exception);
			return;
		}
		for (ExceptionRollback<PARAM> rollback : exceptionRollbackList) {
			rollback.execute(param, exception);
		}
	}

	/** 执行主方法 */
	protected abstract RESULT execute(PARAM param) throws Exception;

	/** 设置是否启用回滚 */
	public void setRollback(boolean rollback) {
		this.rollback = rollback;
	}

	/** 设置任务 */
	public void setTask(PARAM task) {
		this.task = task;
	}

	/** 设置描述 */
	public void setDescription(String description) {
		this.description = description;
	}

	/** 设置过程回调钩子列表 */
	public void setProcessRollbackList(List<ProcessRollback<PARAM, RESULT>> rollbackList) {
		this.processRollbackList = rollbackList;
	}

	/** 设置异常回调钩子列表 */
	public void setExceptionRollbackList(List<ExceptionRollback<PARAM>> rollbackList) {
		this.exceptionRollbackList = rollbackList;
	}

	/** 设置过程回调钩子 */
	public void setProcessRollback(ProcessRollback<PARAM, RESULT> rollback) {
		// Adds to whatever list is current, including one given to setProcessRollbackList, so that
		// list must be mutable and non-null.
		this.processRollbackList.add(rollback);
	}

	/** 设置异常回调钩子 */
	public void setExceptionRollback(ExceptionRollback<PARAM> rollback) {
		this.exceptionRollbackList.add(rollback);
	}

	/** 设置通配回调钩子 */
	public void setSingleHook(SingleRollback<PARAM, RESULT> rollback) {
		// The same hook joins both lists, receiving every phase and any exception, and is sorted
		// separately in each.
		this.processRollbackList.add(rollback);
		this.exceptionRollbackList.add(rollback);
	}

}
