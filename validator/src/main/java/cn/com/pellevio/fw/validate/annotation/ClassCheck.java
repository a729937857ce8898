/*
 * Declares a type-level Bean Validation constraint that ClassValidator checks. The value member
 * names the ValidateProvider implementation whose validate result decides whether the bean passes.
 */
package cn.com.pellevio.fw.validate.annotation;

import cn.com.pellevio.fw.validate.ValidateProvider;
import cn.com.pellevio.fw.validate.validator.ClassValidator;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * 指定类校验: value is the ValidateProvider class that validates the bean.
 */
@Target({ ElementType.TYPE })
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Constraint(validatedBy = ClassValidator.class)
public @interface ClassCheck {

	// This message is reported with an empty property path when the check fails, so the validator
	// tests read it as ":校验失败".
	String message() default "校验失败";

	Class<?>[] groups() default {};

	Class<? extends Payload>[] payload() default {};

	Class<? extends ValidateProvider<?>> value();

}
