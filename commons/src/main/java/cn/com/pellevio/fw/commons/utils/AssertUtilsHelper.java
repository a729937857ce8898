/*
 * Assertion helpers split into two groups. Guava Preconditions checks throw
 * IllegalArgumentException, NullPointerException, IllegalStateException or
 * IndexOutOfBoundsException. Spring Assert checks throw IllegalArgumentException. The overloads
 * without a message pass a fixed default text to the full version, so changing a default only
 * alters the exception message.
 */
package cn.com.pellevio.fw.commons.utils;

import com.google.common.base.Preconditions;

import java.util.Collection;
import java.util.Map;

import org.springframework.util.Assert;

public final class AssertUtilsHelper {

  // ///////////////////////////////////////////////////////////////
  // Guava: 中级检查工具
  // ///////////////////////////////////////////////////////////////

  public static void argument(boolean expression) {

    Preconditions.checkArgument(expression);
  }

  public static void argument(boolean expression, Object template) {

    // The template is turned into the message with String.valueOf only when the check fails, so an
    // object with an expensive toString costs nothing on success.
    Preconditions.checkArgument(expression, template);
  }

  public static void argument(boolean expression, String template,
      Object... args) {

    // The Guava template fills each %s in turn from args. Extra args are appended in square
    // brackets, and missing ones leave %s as it is.
    Preconditions.checkArgument(expression, template, args);
  }

  public static <T> T notNull(T reference) {

    // Returns the reference it checked, so a call can sit inside an assignment, as in this.x =
    // notNull(x).
    return Preconditions.checkNotNull(reference);
  }

  public static <T> T notNull(T reference, String template) {

    return Preconditions.checkNotNull(reference, template);
  }

  public static <T> T notNull(T reference, String template, Object... args) {

    return Preconditions.checkNotNull(reference, template, args);
  }

  public static void state(boolean expression) {

    // Use state for the object's own condition and argument for caller input; they differ only in
    // the exception type, IllegalStateException versus IllegalArgumentException.
    Preconditions.checkState(expression);
  }

  public static void state(boolean expression, String template) {

    Preconditions.checkState(expression, template);
  }

  public static void state(boolean expression, String template, Object... args) {

    Preconditions.checkState(expression, template, args);
  }

  // ///////////////////////////////////////////////////////////////
  // Guava: 中级检查工具
  // ///////////////////////////////////////////////////////////////
  
  public static int elementIndex(int index, int size) {

    // Valid when 0 <= index < size. For example, index 3 with size 3 fails, while positionIndex(3,
    // 3) passes. A negative size throws IllegalArgumentException instead.
    return Preconditions.checkElementIndex(index, size);
  }

  public static int elementIndex(int index, int size, String template) {

    return Preconditions.checkElementIndex(index, size, template);
  }

  public static int positionIndex(int index, int size) {

    // Valid when 0 <= index <= size, so the position just after the last element is allowed, as
    // for insertions or end bounds.
    return Preconditions.checkPositionIndex(index, size);
  }

  public static int positionIndex(int index, int size, String template) {

    return Preconditions.checkPositionIndex(index, size, template);
  }

  public static void positionIndexs(int start, int end, int size) {

    // Requires 0 <= start <= end <= size. For example, (2, 5, 5) passes and (3, 2, 5) fails.
    Preconditions.checkPositionIndexes(start, end, size);
  }

  // ///////////////////////////////////////////////////////////////
  // Spring: 字符串，数组，结合检查
  // Array包含针对拥有完整信息的对象进行检测，其他方法针对对象的缺少性进行记录通知
  // ///////////////////////////////////////////////////////////////

  public static void hasLength(String text, String message) {

    // Fails for null or "", but passes for "   ". Use hasText to reject text that is only
    // whitespace.
    Assert.hasLength(text, message);
  }

  public static void hasLength(String text) {

    hasLength(text, "Text must not be null or empty!");
  }

  public static void hasText(String text, String message) {

    Assert.hasText(text, message);
  }

  public static void hasText(String text) {

    hasText(text, "Text must contain non-whitespace characters!");
  }

  public static void doesNotContain(String textToSearch, String substring,
      String message) {

    Assert.doesNotContain(textToSearch, substring, message);
  }

  public static void doesNotContain(String textToSearch, String substring) {

    // The message is built eagerly, so this string concatenation runs even when the check passes.
    doesNotContain(textToSearch, substring, "Text must not contain the substring [" + substring + "]!");
  }

  public static void notEmpty(Object[] array, String message) {

    Assert.notEmpty(array, message);
  }

  public static void notEmpty(Object[] array) {

    notEmpty(array, "Array must not be empty!");
  }

  public static void noNullElements(Object[] array, String message) {

    // A null array passes Spring's noNullElements; only null entries inside a non-null array fail.
    Assert.noNullElements(array, message);
  }

  public static void noNullElements(Object[] array) {

    noNullElements(array, "Array must not contain null elements!");
  }

  public static void notEmpty(Collection<?> collection, String message) {

    Assert.notEmpty(collection, message);
  }

  public static void notEmpty(Collection<?> collection) {

    notEmpty(collection, "Collection must not be empty!");
  }

  public static void notEmpty(Map<?, ?> map, String message) {

    Assert.notEmpty(map, message);
  }

  public static void notEmpty(Map<?, ?> map) {

    notEmpty(map, "Map must not be empty!");
  }

  // ///////////////////////////////////////////////////////////////
  // Spring: 对象1检查是否可以被对象2替换，典型用法为isInstanceOf与instanceof等价
  // ///////////////////////////////////////////////////////////////

  public static void isInstanceOf(Class<?> type, Object obj, String message) {

    // Passes when obj is an instance of type. A null obj fails, as with the instanceof operator.
    Assert.isInstanceOf(type, obj, message);
  }

  public static void isAssignable(Class<?> superType, Class<?> subType,
      String message) {

    // Passes when subType can be assigned to superType, for example (Number.class, Integer.class).
    Assert.isAssignable(superType, subType, message);
  }

  public static void isAssignable(Class<?> superType, Class<?> subType) {

    isAssignable(superType, subType, "");
  }

}
