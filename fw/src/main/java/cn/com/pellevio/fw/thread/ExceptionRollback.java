package cn.com.pellevio.fw.thread;

import org.springframework.core.Ordered;

/**
 * 线程回滚(过程异常)
 * 
 */
public interface ExceptionRollback<PARAM> extends Ordered {

	/**
	 * @param param
	 * @param e
	 */
	public void execute(PARAM param, Exception e);

}
