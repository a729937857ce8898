/*
 * Validates a ClassCheck-annotated value by instantiating the annotation's provider class and
 * delegating to it; initialize must run first to set that class.
 */
package cn.com.pellevio.fw.validate.validator;

import cn.com.pellevio.fw.validate.SpiritValidator;
import cn.com.pellevio.fw.validate.ValidateProvider;
import cn.com.pellevio.fw.validate.annotation.ClassCheck;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

/**
 * 指定类校验器
 */
public class ClassValidator extends SpiritValidator implements ConstraintValidator<ClassCheck, Object> {

	private Class<? extends ValidateProvider<?>> clazz;

	@Override
	public void initialize(final ClassCheck constraintAnnotation) {
		this.clazz = constraintAnnotation.value();
	}

	@Override
	public boolean isValid(final Object bean, final ConstraintValidatorContext context) {
		try {
			@SuppressWarnings("unchecked")
			ValidateProvider<Object> provider = (ValidateProvider<Object>) clazz.newInstance();
			return provider.validate(bean, context);
		} catch (Exception e) {
			logger.error(e);
			return false;
		}
	}

}
