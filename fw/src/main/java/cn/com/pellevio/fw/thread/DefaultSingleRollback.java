/*
 * SingleRollback hook that only logs. Each process phase goes to debug level as the description,
 * phase word and task. An exception goes to error level with its stack trace. Built without a
 * description, messages begin with null until setDescription is called.
 */
package cn.com.pellevio.fw.thread;

import cn.com.pellevio.fw.commons.CommonsConstants;

public class DefaultSingleRollback<PARAM, RESULT> extends SingleRollback<PARAM, RESULT> {

	private String description;

	public DefaultSingleRollback() {
		super();
	}

	public DefaultSingleRollback(String description) {
		this.description = description;
	}

	@Override
	public void execute(CommonsConstants.RollbackType rollbackType, PARAM param, RESULT result) {
		switch (rollbackType) {
		case Start:
			logger.debug(description + " start : " + param);
			break;
		case Finish:
			logger.debug(description + " finish : " + param);
			break;
		case Success:
			logger.debug(description + " success : " + param);
			break;
		case Failure:
			logger.debug(description + " failure : " + param);
			break;
		default:
			// Reached only by RollbackType constants other than the four handled above.
			logger.warn("Unsupport rollback type : " + rollbackType.name());
		}
	}

	@Override
	public void execute(PARAM param, Exception e) {
		logger.error(description + " error!", e);
	}

	public void setDescription(String description) {
		this.description = description;
	}

}
