/*
 * Teardown contract; destroy is marked @PreDestroy and may throw.
 */
package cn.com.pellevio.fw.service;

import javax.annotation.PreDestroy;

public interface Destroyable {

	@PreDestroy
	public void destroy() throws Exception;

}
