package cn.com.pellevio.fw.advice;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.aspectj.lang.JoinPoint;

/**
 * Base of the framework's Spring AOP advices.
 */
public abstract class SpiritAdvice {

	protected final Log logger = LogFactory.getLog(getClass());

	/**
	 * Runs before the advised method.
	 */
	public abstract void doBefore(JoinPoint jp);

}
