/*
 * Adds nothing to SpringJUnit4ClassRunner, so it runs test classes exactly as the Spring runner
 * does.
 */
package cn.com.pellevio.fw.test;

import org.junit.runners.model.InitializationError;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * Runs SpiritTestCase subclasses as Spring JUnit 4 tests.
 */
public class SpiritJUnitClassRunner extends SpringJUnit4ClassRunner {

	public SpiritJUnitClassRunner(Class<?> clazz) throws InitializationError {
		super(clazz);
	}

}
