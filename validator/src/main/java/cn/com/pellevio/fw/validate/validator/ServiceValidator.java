/*
 * Validates a ServiceCheck-annotated value by fetching a ValidateProvider bean named in the
 * annotation from the application context and delegating to it. A missing bean or any exception is
 * logged and yields false.
 */
package cn.com.pellevio.fw.validate.validator;

import cn.com.pellevio.fw.AppContext;
import cn.com.pellevio.fw.validate.SpiritValidator;
import cn.com.pellevio.fw.validate.ValidateProvider;
import cn.com.pellevio.fw.validate.annotation.ServiceCheck;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

/**
 * 指定服务Bean校验器
 */
public class ServiceValidator extends SpiritValidator implements ConstraintValidator<ServiceCheck, Object> {
	private String serviceId;

	@Override
	public void initialize(final ServiceCheck constraintAnnotation) {
		this.serviceId = constraintAnnotation.value();
	}

	@Override
	@SuppressWarnings("unchecked")
	public boolean isValid(final Object bean, final ConstraintValidatorContext context) {
		try {
			// Checking existence first lets a missing name be reported as a warning; the method
			// then falls through to return false.
			if (AppContext.containsBean(serviceId)) {
				ValidateProvider<Object> service = (ValidateProvider<Object>) AppContext.getBean(serviceId, ValidateProvider.class);
				return service.validate(bean, context);
			}
			logger.warn("No bean named 【" + serviceId + "】 in spring context!");
		} catch (Exception e) {
			logger.error(e);
		}
		return false;
	}

}
