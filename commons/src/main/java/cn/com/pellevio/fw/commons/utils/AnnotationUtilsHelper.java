/*
 * Reflection lookups of annotations on a class's own fields, on a class and on a method. The field
 * searches use getDeclaredFields, so they see fields of every visibility but none inherited from
 * superclasses. The class and method checks require every listed annotation to be present.
 */
package cn.com.pellevio.fw.commons.utils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class AnnotationUtilsHelper {

  // ///////////////////////////////////////////////////////////////
  // Field: 搜索指定类中被特定Annotation的标注的字段
  // ///////////////////////////////////////////////////////////////

  public static List<Field> getAnnotatedFields(Class<?> clazz,
      Class<? extends Annotation> annoClazz) {

    // A new list is built on each call, in the order that getDeclaredFields returns fields; the
    // JDK does not guarantee that order.
    List<Field> result = new ArrayList<Field>();
    Field[] fields = clazz.getDeclaredFields();
    for (Field field : fields) {
      if (field.isAnnotationPresent(annoClazz)) {
        result.add(field);
      }
    }
    return result;
  }

  public static boolean hasAnnotatedFields(Class<?> clazz,
      Class<? extends Annotation> annoClazz) {

    // Same scan as getAnnotatedFields, but it stops at the first annotated field and builds no
    // list.
    Field[] fields = clazz.getDeclaredFields();
    for (Field field : fields) {
      if (field.isAnnotationPresent(annoClazz)) {
        return true;
      }
    }
    return false;
  }

  // ///////////////////////////////////////////////////////////////
  // Class: 判断类中是否存在标注的自定义的Annotation
  // ///////////////////////////////////////////////////////////////

  @SafeVarargs
  public static boolean hasAnnotationsPresent(Class<?> clazz,
      Class<? extends Annotation>... annoClazzs) {

    // Starting at true makes an empty annotation list pass. Because of &&, once one annotation is
    // missing, the remaining ones are never queried. For example, (A present, B missing, C) gives
    // true, then false, then stays false.
    boolean result = true;
    for (Class<? extends Annotation> annoClazz : annoClazzs) {
      result = result && clazz.isAnnotationPresent(annoClazz);
    }
    return result;
  }

  @SafeVarargs
  public static boolean hasAnnotations(Method method,
      Class<? extends Annotation>... annoClazzs) {

    // Same all-must-match rule as hasAnnotationsPresent. getAnnotation reads annotations that are
    // present on the method itself, without looking at overridden methods.
    boolean result = true;
    for (Class<? extends Annotation> anno : annoClazzs) {
      result = result && method.getAnnotation(anno) != null;
    }
    return result;
  }

  // ///////////////////////////////////////////////////////////////
  // Test
  // ///////////////////////////////////////////////////////////////

  public static void main(String[] args) {

  }
}
