/*
 * String validation through Jakarta Regexp patterns, plus plain checks that forward to Commons
 * Lang and Commons Collections. A string matches when any one of the given patterns matches it. A
 * date is valid when FormatUtilsHelper.parseDate accepts it without throwing. Nothing is cached,
 * so each pattern is compiled again on every call.
 */
package cn.com.pellevio.fw.commons.poly;

import cn.com.pellevio.fw.commons.FormatType;

import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.apache.regexp.RE;
import org.apache.regexp.RECompiler;

public final class ValidateUtilsHelper {

  /**
   * Builds a fresh RE object and compiles the pattern into it. RECompiler throws a
   * RESyntaxException for a malformed pattern, so a bad pattern fails at match time, not when it
   * is defined.
   */
  public static RE createRegex(String pattern) {

    RE regex = new RE();
    regex.setProgram(new RECompiler().compile(pattern));
    return regex;
  }

  // ///////////////////////////////////////////////////////////////
  // To do
  // 目前为匹配模式_p 待实现匹配模式_n 既要满足_p又不能满足_n
  // ///////////////////////////////////////////////////////////////

  public static boolean match(String input, String... patterns) {

    // Patterns are tried in the given order and the loop stops at the first hit. With no patterns
    // it returns false. For example, match("abc", "^x", "b") compiles "^x", which fails, then "b",
    // which hits, and returns true.
    for (String pattern : patterns) {
      RE regex = createRegex(pattern);
      if (regex.match(input)) {
        return true;
      }
    }
    return false;
  }

  public static boolean match(String input, FormatType formatType) {

    // The enum's value is used as a single pattern string, so this follows the same rules as the
    // varargs form with one pattern.
    return match(input, formatType.getValue());
  }

  // ///////////////////////////////////////////////////////////////
  // 非正则表达式
  // ///////////////////////////////////////////////////////////////

  public static boolean isBlank(String input) {

    return StringUtils.isBlank(input);
  }

  public static boolean isNotBlank(String input) {

    return StringUtils.isNotBlank(input);
  }

  public static boolean isEmpty(String input) {

    return StringUtils.isEmpty(input);
  }

  public static boolean isNotEmpty(String input) {

    return StringUtils.isNotEmpty(input);
  }

  public static boolean isAllLowerCase(String input) {

    return StringUtils.isAllLowerCase(input);
  }

  public static boolean isAllUpperCase(String input) {

    return StringUtils.isAllUpperCase(input);
  }

  public static boolean isAlpha(String input) {

    return StringUtils.isAlpha(input);
  }

  public static boolean isNumeric(String input) {

    return StringUtils.isNumeric(input);
  }

  public static boolean isWhitespace(String input) {

    return StringUtils.isWhitespace(input);
  }

  public static boolean isAlphaAndSpace(String input) {

    return StringUtils.isAlphaSpace(input);
  }

  public static boolean isNumericAndSpace(String input) {

    return StringUtils.isNumericSpace(input);
  }

  public static boolean isAlphaAndNumeric(String input) {

    return StringUtils.isAlphanumeric(input);
  }

  public static boolean isAlphaAndNumericAndSpace(String input) {

    return StringUtils.isAlphanumericSpace(input);
  }

  public static boolean isAsciiPrintable(String input) {

    return StringUtils.isAsciiPrintable(input);
  }

  public static boolean isDigits(String input) {

    return NumberUtils.isDigits(input);
  }

  public static boolean isDate(String input, String datePattern) {

    try {
      // The parsed date is thrown away; only whether parsing succeeds matters here.
      FormatUtilsHelper.parseDate(input, datePattern);
      return true;
    } catch (Exception e) {
      // NOP;
    }
    return false;
  }

  /**
   * A raw Map is accepted; MapUtils.isEmpty treats null the same as an empty map.
   */
  public static boolean isEmpty(Map input) {

    return MapUtils.isEmpty(input);
  }

  public static boolean isEmpty(List input) {

    // null and a list of size zero are treated alike, matching the Map overload above.
    if (input == null || input.isEmpty())
      return true;
    return false;
  }

  // ///////////////////////////////////////////////////////////////
  // Test
  // ///////////////////////////////////////////////////////////////

  public static void main(String[] args) {

  }

}
