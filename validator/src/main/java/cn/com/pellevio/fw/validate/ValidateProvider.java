package cn.com.pellevio.fw.validate;

import javax.validation.ConstraintValidatorContext;

/**
 * 校验提供者，由应用实现(ClassCheck指定其类，ServiceCheck指定其Spring Bean)
 */
public interface ValidateProvider<T> {

	/**
	 * Returns true when the bean is valid.
	 */
	boolean validate(T bean, ConstraintValidatorContext context);

}
