/*
 * Captures what the framework Logger writes for one logger name by attaching a WriterAppender with
 * pattern "%p %m%n%ex" to that name in the current Log4j 2 context, non-additive so the lines go
 * nowhere else. written() sets the level, returns everything captured so far and empties the
 * buffer, so each assertion sees only the lines logged since the previous call. The tests check
 * the label and level each method writes, and that output below the configured level is dropped.
 */
package cn.com.pellevio.fw.log4j2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringWriter;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.Appender;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.appender.WriterAppender;
import org.apache.logging.log4j.core.layout.PatternLayout;
import org.junit.BeforeClass;
import org.junit.Test;

public class LoggerTest {

    private static final String NAME = LoggerTest.class.getName();
    private static final StringWriter OUT = new StringWriter();
    // The context Logger itself asks for.
    private static final LoggerContext CONTEXT = (LoggerContext) LogManager.getContext();

    private final Logger log = Logger.getLogger(LoggerTest.class);

    @BeforeClass
    public static void capture() {
        Appender appender = WriterAppender.createAppender(
                PatternLayout.newBuilder().withPattern("%p %m%n%ex").build(), null, OUT, "out", false, true);
        appender.start();
        CONTEXT.getConfiguration().addLoggerAppender(CONTEXT.getLogger(NAME), appender);
        CONTEXT.getConfiguration().getLoggerConfig(NAME).setAdditive(false);
    }

    private static String written(Level level) {
        // The new level takes effect only after updateLoggers pushes the changed configuration to
        // the live loggers.
        CONTEXT.getConfiguration().getLoggerConfig(NAME).setLevel(level);
        CONTEXT.updateLoggers();
        String text = OUT.toString();
        OUT.getBuffer().setLength(0);
        return text;
    }

    @Test
    public void writesEachLineAtItsLevel() {
        // Enables every level and discards anything left in the buffer before logging.
        written(Level.TRACE);
        log.runTrail("order", "id {0} by {1}", "7", "ann");
        log.businessTrail("order", "id {0}", "7");
        log.dataBaseTrail("order", "rows {0}", "2");
        // runTrail writes at TRACE, and businessTrail and dataBaseTrail at INFO; {0} and {1} take
        // the arguments in order.
        assertEquals("TRACE 执行轨迹  order  id 7 by ann\n" + "INFO 业务轨迹  order  id 7\n"
                + "INFO 数据库操作  order  rows 2\n", written(Level.TRACE));

        log.debugInfo("order", "step {0}", "3");
        assertEquals("DEBUG 调试信息  order  step 3\n", written(Level.TRACE));

        log.exception("order", "failed {0}", new IllegalStateException("boom"), "7");
        String error = written(Level.TRACE);
        // The error line joins category and text with a comma and no spacing, and %ex appends the
        // stack trace after it.
        assertTrue(error, error.startsWith("ERROR 执行异常order,failed 7\n")
                && error.contains("java.lang.IllegalStateException: boom"));
    }

    @Test
    public void levelThatIsOffWritesNothing() {
        // At INFO, runTrail (TRACE) and debugInfo (DEBUG) fall below the threshold and write
        // nothing.
        written(Level.INFO);
        log.runTrail("order", "id {0}", "7");
        log.debugInfo("order", "id {0}", "7");
        assertEquals("", written(Level.OFF));
        // The previous call left the level at OFF, so even the INFO and ERROR lines are dropped.
        log.businessTrail("order", "id {0}", "7");
        log.dataBaseTrail("order", "id {0}", "7");
        log.exception("order", "id {0}", new IllegalStateException("boom"), "7");
        assertEquals("", written(Level.OFF));
    }
}
