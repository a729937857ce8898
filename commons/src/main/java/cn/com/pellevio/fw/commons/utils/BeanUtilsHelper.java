/*
 * Property access on JavaBeans through Commons BeanUtils and PropertyUtils, plus whole-object
 * copying through a Dozer mapper. The BeanUtils-based getters return values converted to String,
 * and the BeanUtils setters convert the given value to the property type. The PropertyUtils
 * setters store the value as given, with no conversion. Most methods pass on checked exceptions.
 * getProperties and getPropertie wrap them in CommonsException instead.
 */
package cn.com.pellevio.fw.commons.utils;

import cn.com.pellevio.fw.commons.CommonsException;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.MethodUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.dozer.Mapper;

public final class BeanUtilsHelper {

  // ///////////////////////////////////////////////////////////////
  // BeanUtils: 简单javabean属性拷贝，是ConvertUtil转换功能的利用，都以字符串为媒介
  // String方法则是获取属性的字符串值
  // ///////////////////////////////////////////////////////////////
  
  public static void copyProperties(Object target, Map<String, ? extends Object> map) throws Exception {

    // Each map key is used as a property name, and its value is converted to that property's type.
    // Keys with no matching writable property are skipped by BeanUtils, not reported.
    BeanUtils.populate(target, map);
  }

  public static void copyProperties(Object source, Object target) {

    // The mapper comes from DozerBeanMapperFactory, so which fields get copied depends on that
    // mapper's configuration, not on BeanUtils.
    Mapper mapper = DozerBeanMapperFactory.getMapper();
    mapper.map(source, target);
  }

  /**
   * The parameter order is (target, value, property), but it is passed on as (target, property,
   * value); callers must keep value before property.
   */
  public static void copyProperty(Object target, Object value, String property) throws Exception {

    BeanUtils.copyProperty(target, property, value);
  }

  public static String getProperty(Object bean, String property) throws Exception {

    // getNestedProperty follows dotted paths, so "address.city" reads getAddress().getCity() and
    // returns it as a String.
    return BeanUtils.getNestedProperty(bean, property);
  }

  public static String[] getPropertyAsArray(Object bean, String property) throws Exception {

    return BeanUtils.getArrayProperty(bean, property);
  }

  public static String getProperty4Indexed(Object bean, String property) throws Exception {

    return BeanUtils.getIndexedProperty(bean, property);
  }

  public static String getProperty4Indexed(Object bean, String property, int index) throws Exception {

    return BeanUtils.getIndexedProperty(bean, property, index);
  }

  public static String getProperty4Mapped(Object bean, String property) throws Exception {

    return BeanUtils.getMappedProperty(bean, property);
  }

  public static String getProperty4Mapped(Object bean, String property, String key) throws Exception {

    return BeanUtils.getMappedProperty(bean, property, key);
  }

  public static void setProperty(Object bean, String property, Object value) throws Exception {

    BeanUtils.setProperty(bean, property, value);
  }

  public static void setProperty4Indexed(Object bean, String property, Object value) throws Exception {

    // Without an index argument, the property string must carry the index itself, as in
    // "items[2]".
    PropertyUtils.setIndexedProperty(bean, property, value);
  }

  public static void setProperty4Indexed(Object bean, String property, int index, Object value) throws Exception {

    PropertyUtils.setIndexedProperty(bean, property, index, value);
  }

  public static void setProperty4Mapped(Object bean, String property, Object value) throws Exception {

    // Without a key argument, the property string must carry the key itself, as in "attrs(color)".
    PropertyUtils.setMappedProperty(bean, property, value);
  }

  public static void setProperty4Mapped(Object bean, String property, String key, Object value) throws Exception {

    PropertyUtils.setMappedProperty(bean, property, key, value);
  }

  public static Class<?> getPropertyType(Object bean, String property) throws Exception {

    return PropertyUtils.getPropertyType(bean, property);
  }

  public static PropertyDescriptor getPropertyDescriptor(Object bean, String property) throws Exception {

    return PropertyUtils.getPropertyDescriptor(bean, property);
  }

  public static Method getMethodReadable(PropertyDescriptor descriptor) {

    return PropertyUtils.getReadMethod(descriptor);
  }

  public static Method getMethodWriteable(PropertyDescriptor descriptor) {

    return PropertyUtils.getWriteMethod(descriptor);
  }

  public static Object invokeMethod(Object bean, String methodName, Object param) throws Exception {

    // invokeExactMethod only finds a method whose parameter type exactly equals param's class. A
    // method that takes a superclass or a primitive of param may not be found.
    return MethodUtils.invokeExactMethod(bean, methodName, param);
  }

  public static boolean isReadable(Object bean, String property) {

    return PropertyUtils.isReadable(bean, property);
  }

  public static boolean isWriteable(Object bean, String property) {

    return PropertyUtils.isWriteable(bean, property);
  }
  
  public static Map<String, Object> getProperties(Object bean) {

    try {
      // describe gives a new HashMap of every readable property; "class" is dropped.
      Map<String, Object> propMap = PropertyUtils.describe(bean);
      // Drops the "class" entry so that only real bean properties remain in the map.
      propMap.remove("class");
      return propMap;
    } catch (Exception e) {
      // Checked reflection failures become the unchecked CommonsException, with the bean kept in
      // the message.
      throw new CommonsException("Get properties of " + bean + " failed!", e);
    }
  }
  
  public static <T> T getPropertie(Object bean, String property, Class<T> returnType) {

    try {
      // Class.cast passes null through and throws ClassCastException on a type mismatch. That
      // exception is also caught and wrapped below.
      return returnType.cast(PropertyUtils.getProperty(bean, property));
    } catch (Exception e) {
      throw new CommonsException("Get property " + property + " of " + bean + " failed!", e);
    }
	}
  
  public static Map<String, PropertyDescriptor> getPropertyDescriptors4Readable(Class<?> clazz) {

    Map<String, PropertyDescriptor> propMap = new HashMap<String, PropertyDescriptor>();
    // PropertyUtils caches descriptors per class, so repeated calls for one class do not redo
    // introspection.
    PropertyDescriptor[] props = PropertyUtils.getPropertyDescriptors(clazz);
    for (PropertyDescriptor prop : props) {
      String propName = prop.getName();
      // Skips "class", the property every bean gets from getClass(), and write-only properties.
      if (!propName.equals("class") && prop.getReadMethod() != null) {
        propMap.put(propName, prop);
      }
    }
    return propMap;
  }

  public static Map<String, PropertyDescriptor> getPropertyDescriptors4Readable(Class<?> clazz, Class<?> propType) {
  
    Map<String, PropertyDescriptor> resultMap = new HashMap<String, PropertyDescriptor>();
    Map<String, PropertyDescriptor> propMap = getPropertyDescriptors4Readable(clazz);

    Iterator<String> keys = propMap.keySet().iterator();
    while (keys.hasNext()) {
      String key = keys.next();
      PropertyDescriptor prop = propMap.get(key);
      // Uses == on Class objects, so only the exact type matches. For example, propType
      // Integer.class does not select an int property, and Number.class does not select an Integer
      // property.
      if (prop.getPropertyType() == propType) {
        resultMap.put(key, prop);
      }
    }
    return resultMap;
  }

  // ///////////////////////////////////////////////////////////////
  // Test
  // ///////////////////////////////////////////////////////////////

  public static void main(String[] args) {

  }

}
