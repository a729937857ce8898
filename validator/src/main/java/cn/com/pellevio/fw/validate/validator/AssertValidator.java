/*
 * Checks a bean against boolean FreeMarker expressions: initialize keeps the class-level
 * expression and alias, then isValid renders one template per AssertCheck field and records an
 * error message for each field whose output reads as false.
 */
package cn.com.pellevio.fw.validate.validator;

import cn.com.pellevio.fw.commons.component.FreemarkerUtilsHelper;
import cn.com.pellevio.fw.commons.poly.ConvertUtilsHelper;
import cn.com.pellevio.fw.commons.poly.ValidateUtilsHelper;
import cn.com.pellevio.fw.commons.utils.AnnotationUtilsHelper;
import cn.com.pellevio.fw.validate.SpiritValidator;
import cn.com.pellevio.fw.validate.annotation.AssertCheck;

import freemarker.template.Configuration;

import java.lang.reflect.Field;
import java.util.List;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

/**
 * 对象断言校验器
 */
public class AssertValidator extends SpiritValidator implements ConstraintValidator<AssertCheck, Object> {

	/**
	 * Class-level alias and expression from initialize; fields whose own expression is empty fall
	 * back to these.
	 */
	private String alias;
	private String expression;

	@Override
	public void initialize(final AssertCheck constraintAnnotation) {
		alias = constraintAnnotation.alias();
		expression = constraintAnnotation.value();
	}

	@Override
	public boolean isValid(final Object bean, final ConstraintValidatorContext context) {
		boolean result = true;
		try {
			// A null bean throws here and is caught below, so it fails validation.
			List<Field> fields = AnnotationUtilsHelper.getAnnotatedFields(bean.getClass(), AssertCheck.class);
			for (Field field : fields) {
				String propName = field.getName();
				AssertCheck annotation = field.getAnnotation(AssertCheck.class);
				Configuration ftlConfig = new Configuration(Configuration.getVersion());
				// A field's own expression and alias; a field without one uses the class-level ones.
				boolean own = !ValidateUtilsHelper.isEmpty(annotation.value());
				String evaluated = FreemarkerUtilsHelper.process(ftlConfig, own ? annotation.value() : expression, bean,
						own ? annotation.alias() : alias);
				// The template output text is read as a boolean.
				boolean valid = ConvertUtilsHelper.parseBoolean(evaluated);
				if (!valid) {
					this.addErrorMessage(context, annotation.message(), propName);
				}
				// Keeps looping after a failure so every failing field gets its own message; the
				// bean passes only if all fields pass, and with no such fields it passes.
				result = result && valid;
			}
			return result;
		} catch (Exception e) {
			logger.error("无法获取对象属性", e);
			// A bean that can't be evaluated does not pass.
			result = false;
		}
		return result;
	}

}
