/*
 * Thin static lookups of class metadata. Primitive and wrapper mapping comes from BeanUtils
 * MethodUtils, classpath URLs come from the JDK resource lookup, and the package and hierarchy
 * queries come from Commons Lang ClassUtils.
 */
package cn.com.pellevio.fw.commons.utils;

import java.net.URL;
import java.util.List;

import org.apache.commons.beanutils.MethodUtils;
import org.apache.commons.lang3.ClassUtils;

public final class ClassUtilsHelper {

  // ///////////////////////////////////////////////////////////////
  // Apache: 类类型转换
  // ///////////////////////////////////////////////////////////////

  public static Class<?> getWrapper(Class<?> clazz) {

    return MethodUtils.getPrimitiveWrapper(clazz);
  }

  public static Class<?> getPrimitive(Class<?> wrapper) {

    return MethodUtils.getPrimitiveType(wrapper);
  }

  public static URL getClassURL(Class<?> clazz) {

    // An empty name is resolved against the class's own package, so the URL points at the
    // directory or jar location of that package.
    return clazz.getResource("");
  }

  public static URL getClassPath() {

    // Resolved by the system class loader, so the result reflects its classpath, not the loader
    // that loaded the calling class.
    return ClassLoader.getSystemResource("");
  }

  public static String getPackageName(Class<?> clazz) {

    return ClassUtils.getPackageName(clazz);
  }

  public static List<Class<?>> getInterfaces(Class<?> clazz) {

    // Includes interfaces inherited through superclasses and super-interfaces, each listed once.
    return ClassUtils.getAllInterfaces(clazz);
  }

  public static List<Class<?>> getSupers(Class<?> clazz) {

    // Ordered from the direct superclass upward, ending with Object.
    return ClassUtils.getAllSuperclasses(clazz);
  }

  // ///////////////////////////////////////////////////////////////
  // Test
  // ///////////////////////////////////////////////////////////////

  public static void main(String[] args) {

  }

}
