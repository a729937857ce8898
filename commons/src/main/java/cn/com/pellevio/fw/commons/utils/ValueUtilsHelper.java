package cn.com.pellevio.fw.commons.utils;

import java.util.Collection;

import org.apache.commons.lang3.BooleanUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * <p>
 * 取值工具方法 <br>
 * 提供默认值所需要的工具
 * </p>
 * 
 */
public final class ValueUtilsHelper {

	/**
	 * 取给定对象的值，如果对象为{@code null}则将默认值返回
	 * 
	 * @param object
	 *            给定对象
	 * @param defaultValue
	 *            默认值
	 * @return 对象如果非{@code null}，则返回该对象，反之返回默认值
	 */
	public static <T> T defaultValue(T object, T defaultValue) {
		// Only null triggers the default; an empty string or an empty collection is returned as
		// is.
		return ObjectUtils.defaultIfNull(object, defaultValue);
	}

	/**
	 * 获取数组的值，如果数组没有值则将默认值返回
	 * <p>
	 * 数组如果有元素，则返回该数组元素，反之返回默认值
	 * </p>
	 * 
	 * @param array
	 *            给定数组
	 * @param defaultValue
	 *            默认值
	 * @return 数组如果有元素，则返回该数组元素，反之返回默认值
	 */
	public static <T> T defaultValue(T[] array, T defaultValue) {
		return ObjectUtilsHelper.defaultValue(array, defaultValue);
	}

	/**
	 * 返回集合中的默认值
	 * <p>
	 * 集合如果有元素，则返回该集合的元素，反之返回默认值
	 * </p>
	 * 
	 * @param values
	 *            集合
	 * @param defaultValue
	 *            默认值
	 * @return 集合如果有元素，则返回集合中的元素，反之返回默认值
	 */
	public static <T> T defaultValue(Collection<T> values, T defaultValue) {
		return ObjectUtilsHelper.defaultValue(values, defaultValue);
	}

	/**
	 * 返回集合的值
	 * <p>
	 * 集合的默认值为{@code null} ，集合的元素如果不为空，那么依旧返回该集合的元素
	 * </p>
	 * 
	 * @param values
	 *            任意一个集合
	 * @return 集合如果有元素，则返回集合中的元素，反之返回{@code null}
	 */
	public static <T> T defaultValue(Collection<T> values) {
		// The null argument still selects the Collection overload rather than the generic (T, T)
		// one, because Collection<T> is the more specific first parameter.
		return defaultValue(values, null);
	}

	/**
	 * 字符串默认值转换
	 * <p>
	 * 字符串如果为{@code null}值，那么返回空字符串
	 * </p>
	 * 
	 * @param value
	 *            任意字符串
	 * @return 字符串本身，如果为{@code null}值则返回空串
	 * @see StringUtils#defaultString(String)
	 */
	public static String defaultValue(String value) {
		return StringUtils.defaultString(value);
	}

	/**
	 * 字符串默认值转换
	 * <p>
	 * 字符串如果为{@code null}值，则返回默认字符串，空字符串不做处理
	 * </p>
	 * 
	 * @param value
	 *            任意字符串
	 * @param defaultValue
	 *            默认值
	 * @return 字符串的默认值
	 * @see StringUtils#defaultString(String, String)
	 */
	public static String defaultValueIfNull(String value, String defaultValue) {
		// Only null is replaced, so "" with "x" gives "".
		return StringUtils.defaultString(value, defaultValue);
	}

	/**
	 * 字符串默认值转换
	 * <p>
	 * 字符串如果为{@code null}值或者为空串，则返回默认字符串
	 * </p>
	 * 
	 * @param value
	 *            任意字符串
	 * @param defaultValue
	 *            默认值
	 * @return 字符串的默认值
	 * @see StringUtils#defaultIfEmpty(CharSequence, CharSequence)
	 */
	public static String defaultValueIfEmpty(String value, String defaultValue) {
		// null and "" are replaced, but "  " with "x" stays "  ".
		return StringUtils.defaultIfEmpty(value, defaultValue);
	}

	/**
	 * 字符串默认值转换
	 * <p>
	 * 字符串如果为空白，则返回默认字符串
	 * </p>
	 * 
	 * @param value
	 *            任意字符串
	 * @param defaultValue
	 *            默认值
	 * @return 字符串的默认值
	 * @see StringUtils#isBlank(CharSequence)
	 */
	public static String defaultValueIfBlank(String value, String defaultValue) {
		// null, "" and whitespace-only values all give the default, so "  " with "x" gives "x".
		return StringUtils.isBlank(value) ? defaultValue : value;
	}

	/**
	 * 获取逻辑Boolean的值
	 * <p>
	 * boolean默认值，如果为{@code null}，返回默认值
	 * </p>
	 * 
	 * @param value
	 *            任意Boolean的值
	 * @param defaultValue
	 *            默认值
	 * @return 返回默认值，如果为{@code null}值
	 * @see BooleanUtils#toBooleanDefaultIfNull(Boolean, boolean)
	 */
	public static boolean defaultValueIfNull(Boolean value, boolean defaultValue) {
		// null gives defaultValue; a non-null Boolean is unboxed unchanged.
		return BooleanUtils.toBooleanDefaultIfNull(value, defaultValue);
	}

	public static void main(String arg[]) {
	}
}
