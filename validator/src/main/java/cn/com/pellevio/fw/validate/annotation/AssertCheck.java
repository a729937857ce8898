package cn.com.pellevio.fw.validate.annotation;

import cn.com.pellevio.fw.validate.validator.AssertValidator;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * 对象断言校验: value is a FreeMarker expression over the bean under alias. Each field carrying
 * this annotation is checked with its own value and alias, or with the type's when its value is
 * empty, and reported with its message when the expression is false.
 */
@Target({ ElementType.TYPE, ElementType.FIELD })
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Constraint(validatedBy = AssertValidator.class)
public @interface AssertCheck {

	String message() default "断言校验失败";

	Class<?>[] groups() default {};

	Class<? extends Payload>[] payload() default {};

	String alias() default "bean";

	String value() default "";

}
