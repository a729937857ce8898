package cn.com.pellevio.fw.web.filter;

import javax.servlet.Filter;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Base servlet filter that gives each subclass a logger named after its runtime class.
 */
public abstract class SpiritFilter implements Filter {

	protected final Log logger = LogFactory.getLog(getClass());

}
