/*
 * Static pass-through helpers for money text, Hanyu Pinyin, identity card numbers and single
 * characters. Every method forwards its arguments unchanged to MoneyUtils, PinyinUtils,
 * IdCardUtils or CharUtilsHelper and returns that result. No state is kept, so calls may come in
 * any order.
 */
package cn.com.pellevio.fw.commons.poly;

import cn.com.pellevio.fw.commons.chinese.IdCardUtils;
import cn.com.pellevio.fw.commons.chinese.MoneyUtils;
import cn.com.pellevio.fw.commons.chinese.PinyinUtils;
import cn.com.pellevio.fw.commons.utils.CharUtilsHelper;

import java.math.BigDecimal;

import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;

/**
 * Final class with only static members, so callers use it without an instance; any exceptions or
 * null results come straight from the delegate.
 */
public final class ChineseUtilsHelper {

  // ///////////////////////////////////////////////////////////////
  // Money
  // ///////////////////////////////////////////////////////////////

  public static String toCnMoney(BigDecimal money) {
    return MoneyUtils.toCnMoney(money);
  }

  // ///////////////////////////////////////////////////////////////
  // Pinyin
  // ///////////////////////////////////////////////////////////////

  public static String toHanyupinyin(String str,
      HanyuPinyinOutputFormat format, boolean upper, String separator) {
    // The pinyin4j HanyuPinyinOutputFormat sets case, tone and ü output; upper and separator are
    // passed to PinyinUtils alongside it, not applied here.
    return PinyinUtils.toHanyupinyin(str, format, upper, separator);
  }

  public static String toHanyupinyin(String str) {
    // Defaults are the format from PinyinUtils.getDefaultFormat(), upper set to true and a
    // single space as separator.
    return toHanyupinyin(str, PinyinUtils.getDefaultFormat(), true, " ");
  }

  // ///////////////////////////////////////////////////////////////
  // Identify Card
  // ///////////////////////////////////////////////////////////////

  public static String cardNo15to18(String cardNo15) {
    // The result is whatever IdCardUtils returns; this method adds no checks of length or format.
    return IdCardUtils.cardNo15to18(cardNo15);
  }

  public static String cardNo18to15(String cardNo18) {
    return IdCardUtils.cardNo18to15(cardNo18);
  }

  /**
   * Unlike the two one-way methods above, this takes a number of either kind and leaves the choice
   * of direction to IdCardUtils.cardNoSwap.
   */
  public static String cardNoSwap(String cardNo) {
    return IdCardUtils.cardNoSwap(cardNo);
  }

  // ///////////////////////////////////////////////////////////////
  // Char
  // ///////////////////////////////////////////////////////////////

  public static boolean isChinese(char c) {
    // Works on a single char, so a character outside the Basic Multilingual Plane, stored as two
    // surrogate chars, is never passed here whole.
    return CharUtilsHelper.isChinese(c);
  }

  // ///////////////////////////////////////////////////////////////
  // Test
  // ///////////////////////////////////////////////////////////////

  public static void main(String[] args) {

  }

}
