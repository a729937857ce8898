package cn.com.pellevio.fw.thread;

import cn.com.pellevio.fw.commons.CommonsConstants;

import org.springframework.core.Ordered;

/**
 * 线程回滚(过程回滚)
 * 
 */
public interface ProcessRollback<PARAM, RESULT> extends Ordered {

	/**
	 * @param rollbackType
	 * @param param
	 * @param result
	 */
	public void execute(CommonsConstants.RollbackType rollbackType, PARAM param, RESULT result);

}
