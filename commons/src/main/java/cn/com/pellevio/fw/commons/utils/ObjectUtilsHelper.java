/*
 * Object utilities over commons-lang and commons-beanutils: copying beans by property or by
 * serialization, identity strings, byte-level serialization, first-element defaults, and
 * reflective toString, hashCode and equals. The three builder methods share one pattern: they list
 * the readable properties of the bean's class through BeanUtilsHelper, read each by name and feed
 * the values to a commons-lang builder, so they agree on which properties count.
 */
package cn.com.pellevio.fw.commons.utils;

import java.beans.PropertyDescriptor;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.SerializationUtils;
import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public final class ObjectUtilsHelper {
	
	/**
	 * BeanUtils.cloneBean makes a new instance and copies properties across, so referenced objects
	 * are shared rather than copied; the cast is unchecked.
	 */
	public static <T> T clone(T bean) throws Exception {
		return (T) BeanUtils.cloneBean(bean);
	}
	
	/**
	 * Makes a deep copy by serializing and deserializing, so every reachable object must be
	 * Serializable.
	 */
	public static Object clone(Serializable bean) {
		return SerializationUtils.clone(bean);
	}
	
	/**
	 * Gives the class name, an @ and the identity hash in hex, ignoring any toString the bean
	 * overrides.
	 */
	public static String toString(Object bean) {
		return ObjectUtils.identityToString(bean);
	}
	
	public static void toString(Object bean, StringBuffer buffer) {
		ObjectUtils.identityToString(buffer, bean);
	}
	
	public static byte[] serialize(Serializable bean) {
		return SerializationUtils.serialize(bean);
	}
	
	public static void serialize(Serializable bean, OutputStream stream) {
		SerializationUtils.serialize(bean, stream);
	}
	
	public static Object deserialize(byte[] bytes) {
		return SerializationUtils.deserialize(bytes);
	}
	
	public static Object deserialize(InputStream stream) {
		return SerializationUtils.deserialize(stream);
	}
	
	/**
	 * Returns defaultValue when the array is null or empty or its first element is null; later
	 * elements are never read, so {null, "a"} gives the default.
	 */
	public static <T> T defaultValue(T[] array, T defaultValue) {
		if (array == null || array.length == 0) {
			return defaultValue;
		}
		return ObjectUtils.defaultIfNull(array[0], defaultValue);
	}
	
	/**
	 * Same rule, applied to the first element in the collection's iteration order.
	 */
	public static <T> T defaultValue(Collection<T> values, T defaultValue) {
		if (values == null || values.size() == 0) {
			return defaultValue;
		}
		return ObjectUtils.defaultIfNull(values.iterator().next(), defaultValue);
	}
	
	/**
	 * A null bean gives null and a null style falls back to DEFAULT_STYLE; properties whose read
	 * throws are left out silently.
	 */
	public static String builder4ToString(Object bean, ToStringStyle style) {
		if (bean == null) return null;
		if (style == null) {
			style = ToStringStyle.DEFAULT_STYLE;
		}
		final ToStringBuilder tsb = new ToStringBuilder(bean, style);
		final Map<String, PropertyDescriptor> propMap =
				BeanUtilsHelper.getPropertyDescriptors4Readable(bean.getClass());
		final Iterator<String> keys = propMap.keySet().iterator();
		while (keys.hasNext()) {
			String propName = keys.next();
			try {
				tsb.append(propName, BeanUtilsHelper.getProperty(bean, propName));
			} catch (Exception ignored) {
			}
		}
		return tsb.toString();
	}
	
	/**
	 * A null target hashes to 0; values are appended in the key order of the property map, and
	 * properties whose read throws are skipped.
	 */
	public static int builder4HashCode(Object target) {
		if (target == null) return 0;
		final HashCodeBuilder hcb = new HashCodeBuilder();
		final Map<String, PropertyDescriptor> propMap =
				BeanUtilsHelper.getPropertyDescriptors4Readable(target.getClass());
		final Iterator<String> keys = propMap.keySet().iterator();
		while (keys.hasNext()) {
			String propName = keys.next();
			try {
				hcb.append(BeanUtilsHelper.getProperty(target, propName));
			} catch (Exception ignored) {
			}
		}
		return hcb.hashCode();
	}
	
	/**
	 * The same reference, including two nulls, is equal. Properties come from target's class only,
	 * so other's class is not compared and other only needs readable properties with the same
	 * names.
	 */
	public static boolean builder4Equals(Object target, Object other) {
		if (target == other) return true;
		if (target == null || other == null) return false;
		final EqualsBuilder eb = new EqualsBuilder();
		final Map<String, PropertyDescriptor> propMap =
				BeanUtilsHelper.getPropertyDescriptors4Readable(target.getClass());
		final Iterator<String> keys = propMap.keySet().iterator();
		while (keys.hasNext()) {
			String propName = keys.next();
			try {
				// A property that can't be read on either side makes the result false.
				eb.append(
						BeanUtilsHelper.getProperty(target, propName),
						BeanUtilsHelper.getProperty(other, propName)
				);
			} catch (Exception e) {
				return false;
			}
		}
		return eb.isEquals();
	}
	
	public static void main(String[] args) {
	}
	
}
