/*
 * Base for constraint validators, giving each a logger and a helper that reports a custom message
 * on one property.
 */
package cn.com.pellevio.fw.validate;

import javax.validation.ConstraintValidatorContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 校验器基类
 */
public abstract class SpiritValidator {

	protected final Log logger = LogFactory.getLog(getClass());

	/**
	 * Replaces the default violation with message, reported on the property propertyName.
	 */
	protected void addErrorMessage(final ConstraintValidatorContext context, final String message, final String propertyName) {
		// Without this, the annotation's default violation would be reported alongside the custom
		// one.
		context.disableDefaultConstraintViolation();
		context.buildConstraintViolationWithTemplate(message).addPropertyNode(propertyName).addConstraintViolation();
	}

}
