package cn.com.pellevio.fw.validate.validator;

import cn.com.pellevio.fw.commons.FormatType;
import cn.com.pellevio.fw.commons.poly.ValidateUtilsHelper;
import cn.com.pellevio.fw.validate.SpiritValidator;
import cn.com.pellevio.fw.validate.annotation.FormatCheck;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

/**
 * 格式校验器
 */
public class FormatValidator extends SpiritValidator implements ConstraintValidator<FormatCheck, String> {

	private String pattern;

	private FormatType type;
	private boolean reverse;

	@Override
	public void initialize(final FormatCheck constraintAnnotation) {
		this.type = constraintAnnotation.type();
		this.pattern = constraintAnnotation.value();
		this.reverse = constraintAnnotation.reverse();
	}

	@Override
	public boolean isValid(final String value, final ConstraintValidatorContext context) {
		// 内容为空认为合法，不为空时才检查格式
		if (ValidateUtilsHelper.isBlank(value)) {
			return true;
		}
		// DATE uses pattern as the date format. CUSTOM matches against pattern. Every other type
		// matches its own built-in format and ignores pattern. reverse inverts the regex match.
		switch (type) {
		case DATE:
			return ValidateUtilsHelper.isDate(value, pattern);
		case CUSTOM:
			return ValidateUtilsHelper.match(value, pattern) != reverse;
		default:
			return ValidateUtilsHelper.match(value, type) != reverse;
		}
	}

}
