/*
 * Abstract JUnit base for tests run by SpiritJUnitClassRunner inside a Spring context loaded from
 * spring.xml on the classpath. The listed listeners inject dependencies, honour dirtied-context
 * marks and wrap transactional tests in transactions that roll back by default. The context
 * arrives through setApplicationContext and is kept in a protected field for subclasses, alongside
 * a logger named after the concrete test class.
 */
package cn.com.pellevio.fw.test;

import junit.framework.TestCase;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.junit.runner.RunWith;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.TestExecutionListeners;
import org.springframework.test.context.support.DependencyInjectionTestExecutionListener;
import org.springframework.test.context.support.DirtiesContextTestExecutionListener;
import org.springframework.test.context.transaction.TransactionConfiguration;
import org.springframework.test.context.transaction.TransactionalTestExecutionListener;

/**
 * 测试基类
 * 
 */
@RunWith(SpiritJUnitClassRunner.class)
@TransactionConfiguration(defaultRollback = true)
@TestExecutionListeners({ TransactionalTestExecutionListener.class, DependencyInjectionTestExecutionListener.class,
		DirtiesContextTestExecutionListener.class })
@ContextConfiguration(locations = { "classpath:spring.xml" })
public abstract class SpiritTestCase extends TestCase implements ApplicationContextAware {

	protected final Log logger = LogFactory.getLog(getClass());

	protected ApplicationContext applicationContext;

	public SpiritTestCase() {
		super();
	}

	// Passes the test name to JUnit 3's TestCase.
	public SpiritTestCase(String name) {
		super(name);
	}

	// Final, so subclasses cannot override how the context is stored.
	public final void setApplicationContext(ApplicationContext applicationContext) {
		this.applicationContext = applicationContext;
	}

}
