/*
 * Base for services, giving each subclass a logger named after its runtime class and a settable
 * invoke id.
 */
package cn.com.pellevio.fw.service;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class SpiritService {

	protected final Log logger = LogFactory.getLog(getClass());

	private String invokeId;

	public void setInvokeId(String invokeId) {
		this.invokeId = invokeId;
	}

}
