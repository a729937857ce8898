/*
 * Declares a type-level Bean Validation constraint that ServiceValidator checks against a
 * ValidateProvider bean looked up in the Spring context by the id given in value.
 */
package cn.com.pellevio.fw.validate.annotation;

import cn.com.pellevio.fw.validate.validator.ServiceValidator;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * 指定服务Bean校验: value is the id of a ValidateProvider bean in the Spring context.
 */
@Target({ ElementType.TYPE })
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Constraint(validatedBy = ServiceValidator.class)
public @interface ServiceCheck {

	String message() default "校验失败";

	Class<?>[] groups() default {};

	Class<? extends Payload>[] payload() default {};

	// An id the context lacks still yields a violation rather than passing, as the validator tests
	// expect.
	String value();

}
