/*
 * Wraps a Log4j2 ExtendedLogger so that each call builds one line from a category label, a
 * caller-supplied business name and a MessageFormat pattern, then logs it at a fixed level. Each
 * public method checks its level first, so formatting is skipped when that level is disabled.
 */
package cn.com.pellevio.fw.log4j2;

import java.text.MessageFormat;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.message.Message;
import org.apache.logging.log4j.message.SimpleMessage;
import org.apache.logging.log4j.spi.ExtendedLogger;

/**
 * 基于log4j2的日志封装，按日志类型输出带前缀的格式化信息
 */

public class Logger {

	private final ExtendedLogger logger;

	private static final String LOG_TYPE_RUNTRAIL = "执行轨迹"; // 打印执行轨迹
	private static final String LOG_TYPE_BUSINESSTRAIL = "业务轨迹"; // 业务轨迹
	private static final String LOG_TYPE_DATABASE = "数据库操作"; // 数据库操作
	private static final String LOG_TYPE_EXCEPTION = "执行异常"; // 执行异常
	private static final String LOG_TYPE_DEBUG = ""; // Debug信息 保留字

	private Logger(final Class<?> clazz) {
		// Loggers are keyed by the class's fully qualified name, so per-package level settings
		// apply to them.
		logger = LogManager.getContext()
				.getLogger(clazz.getName());
	}

	private Logger() {
		logger = LogManager.getContext().getLogger(null);
	}

	public static Logger getLogger(final Class<?> clazz) {
		return new Logger(clazz);
	}

	public void runTrail(final String business, final String pattern,
			final Object... arguments) {
		if (logger.isTraceEnabled()) {
			// Business is concatenated into the pattern, so a quote or brace in it is parsed by
			// MessageFormat. For example, business "order", pattern "id={0}" and argument 7 give
			// "执行轨迹  order  id=7".
			forcedLog(logger, Level.TRACE, format(
					LOG_TYPE_RUNTRAIL + "  " + business + "  " + pattern,
					arguments));
		}
	}

	public void businessTrail(final String business, final String pattern,
			final Object... arguments) {
		if (logger.isInfoEnabled()) {
			forcedLog(logger, Level.INFO, format(
					LOG_TYPE_BUSINESSTRAIL + "  " + business + "  " + pattern,
					arguments));
		}
	}

	public void dataBaseTrail(final String business, final String pattern,
			final Object... arguments) {
		if (logger.isInfoEnabled()) {
			forcedLog(logger, Level.INFO, format(
					LOG_TYPE_DATABASE + "  " + business + "  " + pattern,
					arguments));
		}
	}

	public void debugInfo(final String business, final String pattern,
			final Object... arguments) {
		if (logger.isDebugEnabled()) {
			forcedLog(logger, Level.DEBUG,
					format("调试信息" + "  " + business + "  "
							+ pattern, arguments));
		}
	}

	public void exception(final String business, final String pattern,
			final Throwable t, final Object... arguments) {

		// The throwable goes separately so its stack trace is logged.
		if (logger.isErrorEnabled()) {
			// Unlike the other categories, label, business and pattern are joined without spaces
			// and with a comma: "执行异常order,failed".
			forcedLog(logger, Level.ERROR,
					format(LOG_TYPE_EXCEPTION + business + "," + pattern, arguments), t);
		}
	}

	private static void forcedLog(final ExtendedLogger logger,
			final Level level, final Message message) {
		// Passing FQCN lets Log4j2 skip this wrapper's stack frames when it resolves the caller's
		// location.
		logger.logMessage(FQCN, level, null, message, null);
	}

	private static void forcedLog(final ExtendedLogger logger,
			final Level level, final Message message, final Throwable t) {
		logger.logMessage(FQCN, level, null, message, t);
	}

	private static Message format(final String pattern,
			final Object... arguments) {
		// The text is formatted here and wrapped in SimpleMessage, so Log4j2 does not parse any
		// braces a second time.
		return new SimpleMessage(MessageFormat.format(pattern, arguments));
	}

	private static final String FQCN = Logger.class.getName();
}
