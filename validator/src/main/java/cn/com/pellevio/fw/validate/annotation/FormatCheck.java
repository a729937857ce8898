package cn.com.pellevio.fw.validate.annotation;

import cn.com.pellevio.fw.commons.FormatType;
import cn.com.pellevio.fw.validate.validator.FormatValidator;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * 格式校验: value is the date pattern for DATE and the regex for CUSTOM; reverse inverts the match.
 */
@Target({ ElementType.FIELD })
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Constraint(validatedBy = FormatValidator.class)
public @interface FormatCheck {

	String message() default "格式不正确";

	Class<?>[] groups() default {};

	Class<? extends Payload>[] payload() default {};

	FormatType type() default FormatType.CUSTOM;

	String value() default "";

	boolean reverse() default false;

}
