/*
 * Setup contract; initialize is marked @PostConstruct and may throw.
 */
package cn.com.pellevio.fw.service;

import javax.annotation.PostConstruct;

public interface Initializeable {

	@PostConstruct
	public void initialize() throws Exception;

}
