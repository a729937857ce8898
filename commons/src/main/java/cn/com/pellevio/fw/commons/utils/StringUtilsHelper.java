package cn.com.pellevio.fw.commons.utils;

import cn.com.pellevio.fw.commons.CommonsException;
import cn.com.pellevio.fw.commons.poly.ValidateUtilsHelper;

import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.lang3.CharSetUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.text.WordUtils;

/**
 * 字符串工具类
 * 
 * 
 */
public final class StringUtilsHelper {
	/**
	 * 字符串未知，用{@code unkown} 标识
	 */
	public static final String UNKNOWN = "unkown";
	/**
	 * 字符串未定义，用{@code undefine}标识
	 */
	public static final String UNDEFINE = "undefine";
	/**
	 * 空字符串，用{@code EMPTY}标识
	 */
	public static final String EMPTY = "";

	/**
	 * 获取字符串的长度，如果为{@code null}值，则长度为{@code 0}
	 * 
	 * @param input
	 *            任意字符串
	 * @return 返回字符串的长度
	 */
	public static int length(final String input) {
		return StringUtils.length(input);
	}

	/**
	 * 查找一个子字符串在另一个字符串中出现的次数
	 * 
	 * @param input
	 *            被检查的字符串
	 * @param sub
	 *            寻找的子字符串
	 * @return 指定的字符串在被检查字符串中出现的次数
	 */
	public static int countMatches(final String input, final String sub) {
		// Matches are counted without overlap, so "aaaa" with "aa" gives 2. A null or empty sub
		// gives 0.
		return StringUtils.countMatches(input, sub);
	}

	/**
	 * 查找多个字符串之间共有的前缀字符
	 * 
	 * @param strs
	 *            不允许为 {@code null}值的字符串数组
	 * @return 所有字符串的共同部分，如果数组中没有共同的前缀，那么就返回空串，
	 *         <br>
	 *         如果字符串数组中存在{@code null}值，则返回{@code null}值
	 */
	public static String getCommonPrefix(final String[] strs) {
		// For {"abc", "abd"} the result is "ab". When nothing is shared the result is "".
		return StringUtils.getCommonPrefix(strs);
	}

	/**
	 * 比较目标字符串中与源字符串相同的前缀之后的字符串部分
	 * 
	 * @param sourceStr
	 *            源字符串
	 * @param targetStr
	 *            目标字符串
	 * @return 如果前缀相同，则返回目标字符串中与源字符串相同的前缀后字符串，否则返回目标字符串
	 */
	public static String difference(final String sourceStr,
			final String targetStr) {
		// Returns the tail of targetStr from the first differing position, so "abcde" against
		// "abxyz" gives "xyz". Equal strings give "".
		return StringUtils.difference(sourceStr, targetStr);
	}

	/**
	 * 查找两字符串不同的第一个字符索引位置
	 * 
	 * @param sourceStr
	 *            源子串
	 * @param targetStr
	 *            目标子串
	 * @return 两个字符串中不同的第一个字符索引位置，从{@code 0}开始计数 <br>
	 *         如果没有不同的字符，则返回{@code -1}
	 */
	public static int differenceIndex(final String sourceStr,
			final String targetStr) {
		// "abcde" against "abxyz" gives 2; equal strings give -1.
		return StringUtils.indexOfDifference(sourceStr, targetStr);
	}

	/**
	 * 查找多个字符串中第一个不同的字符所在的位置
	 * 
	 * @param strs
	 *            字符串数组
	 * @return 字符串数组中不同的第一个字符索引，从{@code 0}开始计数 <br>
	 *         如果字符串数组为{@code null}值或者只有一个元素，那么返回 {@code -1} <br>
	 *         如果没有字符不相同，则返回{@code -1}
	 */
	public static int differenceIndex(final String[] strs) {
		// For {"abc", "abd"} the result is 2, the first index where any element diverges.
		return StringUtils.indexOfDifference(strs);
	}

	/**
	 * 在字符串中查找指定的字符，如果存在则返回索引值，否则返回{@code -1} <br>
	 * 不允许输入{@code null}值
	 * 
	 * @param input
	 *            任意字符串
	 * @param searchChar
	 *            指定字符串
	 * @return 子字符串在"input"字符串中首次出现的位置，如果不存在则返回 {@code -1}
	 */
	public static int indexOf(final String input, final char searchChar) {
		// A null input returns -1 rather than throwing.
		return StringUtils.indexOf(input, searchChar);
	}

	/**
	 * 查找字符串在另一个字符串中首次出现的位置 <br>
	 * 不允许输入{@code null}值
	 * 
	 * @param input
	 *            任意字符串
	 * @param searchStr
	 *            指定字符串
	 * @return 子字符串在"input"字符串中首次出现的位置，如果不存在则返回 {@code -1}
	 */
	public static int indexOf(final String input, final String searchStr) {
		// A null input or null searchStr returns -1 rather than throwing.
		return StringUtils.indexOf(input, searchStr);
	}

	/**
	 * 查找指定字符串出现的首次位置 <br>
	 * 不允许输入{@code null}值
	 * 
	 * @param input
	 *            任意字符串
	 * @param searchChar
	 *            指定字符串
	 * @param startPos
	 *            开始查找的起始位置
	 * @return 首次出现{@code searchChar} 的位置索引值，如果没有则返回{@code -1}
	 */
	public static int indexOf(final String input, final char searchChar,
			final int startPos) {
		return StringUtils.indexOf(input, searchChar, startPos);
	}

	/**
	 * 查找字符串首次出现的位置，不区分大小写 <br>
	 * 不允许输入{@code null}值
	 * 
	 * @param input
	 *            任意字符串
	 * @param searchStr
	 *            指定字符串
	 * @return 忽略指定字符串的大小写，返回该指定字符在"input"字符串中出现的第一个位置，
	 *         <br>
	 *         如果不存在则返回{@code -1}
	 */
	public static int indexOfIgnoreCase(final String input,
			final String searchStr) {
		// The search ignores case, so "aabaabaa" with "B" gives 2.
		return StringUtils.indexOfIgnoreCase(input, searchStr);
	}

	/**
	 * 查找字符串首次出现的位置，不区分大小写 <br>
	 * 不允许输入{@code null}值
	 * 
	 * @param input
	 *            任意字符串
	 * @param searchStr
	 *            指定字符串
	 * @param startPos
	 *            开始查找的起始位置
	 * @return 忽略指定字符串的大小写，返回该指定字符在"input"字符串中出现的第一个位置，
	 *         <br>
	 *         如果不存在则返回{@code -1}
	 */
	public static int indexOfIgnoreCase(final String input,
			final String searchStr, final int startPos) {
		// A negative startPos is treated as 0.
		return StringUtils.indexOfIgnoreCase(input, searchStr, startPos);
	}

	/**
	 * 查找指定字符串从给定位置开始出现的首次位置 <br>
	 * 不允许输入{@code null}值
	 * 
	 * @param input
	 *            任意字符串
	 * @param searchStr
	 *            指定字符串，通常字符串
	 * @param startPos
	 *            开始查找的起始位置
	 * @return 首次出现{@code searchStr} 的位置索引值，如果没有则返回{@code -1}
	 */
	public static int indexOf(final String input, final String searchStr,
			final int startPos) {
		return StringUtils.indexOf(input, searchStr, startPos);
	}

	/**
	 * 在字符串中查找子字符串第N次出现的首位图 <br>
	 * 不允许输入{@code null}值
	 * 
	 * @param input
	 *            任意字符串
	 * @param searchStr
	 *            子字符串
	 * @param ordinal
	 *            第N次出现的顺序
	 * @return 子字符串第N次出现的位置，如果没有找到，则返回 {@code -1}
	 */
	public static int indexOfOrdinal(final String input,
			final String searchStr, final int ordinal) {
		// Ordinal counts from 1. In "aabaabaa" the 2nd "a" is at 1 and the 2nd "b" is at 5.
		return StringUtils.ordinalIndexOf(input, searchStr, ordinal);
	}

	/**
	 * 查找指定的字符数组中任意一个字符第一次出现的位置 <br>
	 * 不允许输入{@code null}值
	 * 
	 * @param input
	 *            任意字符串
	 * @param searchChars
	 *            指定的字符列表
	 * @return 返回列表中任意一个字符第一次在指定字符串中出现过的位置，如果没有则返回{@code -1}
	 */
	public static int indexOfInAny(final String input, final char[] searchChars) {
		// A null or empty searchChars gives -1.
		return StringUtils.indexOfAny(input, searchChars);
	}

	/**
	 * 查找指定的字符串中任意一个字符第一次出现的位置 <br>
	 * 不允许输入{@code null}值
	 * 
	 * @param input
	 *            任意字符串
	 * @param searchChars
	 *            指定的字符列表
	 * @return 返回指定的字符串中任意一个字符第一次出现的位置，如果没有则返回 {@code -1}
	 */
	public static int indexOfInAny(final String input, final String searchChars) {
		return StringUtils.indexOfAny(input, searchChars);
	}

	/**
	 * 查找指定的字符串数组中字符串第一次出现的位置，并返回字符串所在数据的被位置索引
	 * <br>
	 * 不允许输入{@code null}值
	 * 
	 * @param input
	 *            任意字符串
	 * @param searchStrs
	 *            指定的字符串列表
	 * @return 指定的任意一个字符串在指定的字符串中第一次出现的首位串，如果没有则返回 {@code -1}
	 */
	public static int indexOfInAny(final String input, final String[] searchStrs) {
		// Returns the earliest position among all the search strings, not an index into
		// searchStrs. "zzabyycdxx" with {"ab","cd"} gives 2.
		return StringUtils.indexOfAny(input, searchStrs);
	}

	/**
	 * 查找不在指定的字符数组中的任意一个字符第一次出现的位置 <br>
	 * 不允许输入{@code null}值
	 * 
	 * @param input
	 *            任意字符串
	 * @param searchChars
	 *            指定的字符列表
	 * @return 返回第一个不在指定字符列表中的字符在字符串中出现的位置，如果没有则返回{@code -1}
	 */
	public static int indexOfButAny(final String input, final char[] searchChars) {
		// Finds the first character outside the set, so "zzabyycdxx" with {'z','a'} gives 3.
		return StringUtils.indexOfAnyBut(input, searchChars);
	}

	/**
	 * 查找不在指定的字符串中的任意一个字符第一次出现的位置 <br>
	 * 不允许输入{@code null}值
	 * 
	 * @param input
	 *            任意字符串
	 * @param searchChars
	 *            指定的字符列表
	 * @return 返回第一个不在指定字符列表中的字符在字符串中出现的位置，如果没有则返回{@code -1}
	 */
	public static int indexOfButAny(final String input, final String searchChars) {
		return StringUtils.indexOfAnyBut(input, searchChars);
	}

	/**
	 * 获取指定字符在字符串中最后出现的位置，支持空字符串，但不支持{@code null}值
	 * 
	 * @param input
	 *            任意字符串，支持空字符串，但不支持{@code null}值
	 * @param searchChar
	 *            指定字符
	 * @return 指定字符在字符串中最后出现的位置，如果不存在则返回{@code -1}
	 */
	public static int indexOfLast(final String input, final char searchChar) {
		return StringUtils.lastIndexOf(input, searchChar);
	}

	/**
	 * 获取指定字符串在字符串中最后出现的位置，支持空字符串，但不支持{@code null}值
	 * 
	 * @param input
	 *            任意字符串，支持空字符串，但不支持{@code null}值
	 * @param searchStr
	 *            指定字符串
	 * @return 指定字符串在字符串中最后出现的位置，如果不存在则返回{@code -1}
	 */
	public static int indexOfLast(final String input, final String searchStr) {
		return StringUtils.lastIndexOf(input, searchStr);
	}

	/**
	 * 获取指定字符在字符串中最后出现的位置，支持空字符串，但不支持{@code null}值
	 * 
	 * @param input
	 *            任意字符串，支持空字符串，但不支持{@code null}值
	 * @param searchChar
	 *            指定字符
	 * @param startPos
	 *            开始查找的起始位置
	 * @return 指定字符在字符串中最后出现的位置，如果不存在则返回{@code -1}
	 */
	public static int indexOfLast(final String input, final char searchChar,
			final int startPos) {
		return StringUtils.lastIndexOf(input, searchChar, startPos);
	}

	/**
	 * 获取指定字符串在字符串中最后出现的位置，支持空字符串，但不支持{@code null}值
	 * 
	 * @param input
	 *            任意字符串，支持空字符串，但不支持{@code null}值
	 * @param searchStr
	 *            指定字符串
	 * @param startPos
	 *            开始查找的起始位置
	 * @return 指定字符串在字符串中最后出现的位置，如果不存在则返回{@code -1}
	 */
	public static int indexOfLast(final String input, final String searchStr,
			final int startPos) {
		return StringUtils.lastIndexOf(input, searchStr, startPos);
	}

	/**
	 * 查找字符串数组中任意一个匹配的字串，最后一次在指定字符串中出现的位置
	 * 
	 * @param input
	 *            任意字符串，支持空字符串，但不支持{@code null}值
	 * @param searchStrs
	 *            指定字符串数组
	 * @return 返回字符串数组中任意一个匹配的字串，最后一次在指定字符串中出现的位置，如果没有则返回{@code -1}
	 */
	public static int indexOfLastInAny(final String input,
			final String[] searchStrs) {
		// Returns the greatest start position among all matches. "zzabyycdxx" with {"ab","cd"}
		// gives 6.
		return StringUtils.lastIndexOfAny(input, searchStrs);
	}

	/**
	 * 查找字符串最后出现的位置，不区分大小写 <br>
	 * 不允许输入{@code null}值
	 * 
	 * @param input
	 *            任意字符串
	 * @param searchStr
	 *            指定字符串
	 * @return 忽略指定字符串的大小写，返回该指定字符串在"input"字符串中最后出现的第一个位置，
	 *         <br>
	 *         如果不存在则返回{@code -1}
	 */
	public static int indexOfLastIgnoreCase(final String input,
			final String searchStr) {
		return StringUtils.lastIndexOfIgnoreCase(input, searchStr);
	}

	/**
	 * 查找字符串最后出现的位置，不区分大小写 <br>
	 * 不允许输入{@code null}值
	 * 
	 * @param input
	 *            任意字符串
	 * @param searchStr
	 *            指定字符串
	 * @param startPos
	 *            开始查找的起始位置
	 * @return 忽略指定字符串的大小写，返回该指定字符串在"input"字符串中最后出现的第一个位置，
	 *         <br>
	 *         如果不存在则返回 {@code -1}
	 */
	public static int indexOfLastIgnoreCase(final String input,
			final String searchStr, final int startPos) {
		return StringUtils.lastIndexOfIgnoreCase(input, searchStr, startPos);
	}

	/**
	 * 在字符串中查找子字符串第N次出现的倒序尾标位 <br>
	 * 不允许输入{@code null}值
	 * 
	 * @param input
	 *            任意字符串
	 * @param searchStr
	 *            指定字符串
	 * @param ordinal
	 *            第N次出现的顺序
	 * @return {@code searchStr} 字符串，在{@code input}字符串中第{@code ordinal}次从右至左出现的位置
	 */
	public static int indexOfLastOrdinal(final String input,
			final String searchStr, final int ordinal) {
		// Counting runs from the right, with ordinal starting at 1. In "aabaabaa" the 2nd "a" from
		// the end is at 6.
		return StringUtils.lastOrdinalIndexOf(input, searchStr, ordinal);
	}

	/**
	 * 获取指定位置开始的子字符串 <br>
	 * 不允许输入{@code null}值
	 * 
	 * @param input
	 *            任意字符串
	 * @param startPos
	 *            开始位置索引值
	 *            <ul>
	 *            <li>正数：从"0"开始</li>
	 *            <li>负数：从"-1"开始</li>
	 *            </ul>
	 * @return 给定开始位置之后的子字符串，如果不存在则返回空字符串
	 */
	public static String substring(final String input, final int startPos) {
		// A negative startPos counts back from the end, so "abc" with -2 gives "bc". A start past
		// the end gives "".
		return StringUtils.substring(input, startPos);
	}

	/**
	 * 获取字符串，按照指定的位置 <br>
	 * 不允许输入{@code null}值
	 * 
	 * @param input
	 *            任意字符串
	 * @param startPos
	 *            字符开始位置索引值
	 *            <ul>
	 *            <li>正数：从"0"开始</li>
	 *            <li>负数：从"-1"开始</li>
	 *            </ul>
	 * @param endPos
	 *            字符结束位置索引值
	 *            <ul>
	 *            <li>正数：从"0"开始</li>
	 *            <li>负数：从"-1"开始</li>
	 *            </ul>
	 * @return 给定的开始位置和结束位置的子字符串，如果不存在则返回空字符串
	 */
	public static String substring(final String input, final int startPos,
			final int endPos) {
		// Both indexes may be negative and count back from the end, so "abc" with -2 and -1 gives
		// "b". An end before the start gives "".
		return StringUtils.substring(input, startPos, endPos);
	}

	/**
	 * 获取两个相同字符串之间的字符串
	 * 
	 * @param input
	 *            任意字符串
	 * @param sign
	 *            指定的字符串
	 * @return 返回指定字符串的两个相同字符串之间包含的字符串部分，
	 *         <p>
	 *         如果指定的字符串是{@code null}值、或者指定字符 串仅出现一次或者不存在，那么均返回{@code null}值
	 */
	public static String substring(final String input, final String sign) {
		// The same sign marks both ends, so "tagabctag" with "tag" gives "abc".
		return StringUtils.substringBetween(input, sign);
	}

	/**
	 * 获取两个标识符之间的字符串
	 * 
	 * @param input
	 *            任意字符串
	 * @param startSign
	 *            字符串开始标识
	 * @param endSign
	 *            字符串结束标识
	 * @return 返回{@code startSign}和{@code endSign}字符串之间包含的子字符串
	 *         <p>
	 *         如果标识字符串不存在、不匹配、以及任意参数为{@code null}值，那么均返回 {@code null}
	 *         值
	 */
	public static String substring(final String input, final String startSign,
			final String endSign) {
		// Only the first startSign and the first endSign after it are used, so "yabcz" with "y"
		// and "z" gives "abc".
		return StringUtils.substringBetween(input, startSign, endSign);
	}

	/**
	 * 获取左侧包含指定长度的子字符串 <br>
	 * 如果字符串之前已经做了{@code trim}处理，那么必须重新进行{@code trim}处理
	 * 
	 * @param input
	 *            任意字符串 <br>
	 *            如果字符串为{@code null}，那么返回{@code null}值，如果字符串为空串，那么返回空串
	 * @param len
	 *            字符串的长度,如果值小于{@code 0}，那么返回空字符串；如果值大于字符串的长度，那么返回整个字符串 <br>
	 * @return 如果容量匹配，且字符串有效，那么返回给定的容量的左字符串，否则返回给定字符串本身；如果返回值是{@code null}
	 *         ， 那么返回值也是{@code null}值
	 */
	public static String subStringLeft(final String input, final int len) {
		// A negative len gives "" and a len beyond the length returns the whole string.
		return StringUtils.left(input, len);
	}

	/**
	 * 获取右侧包含指定长度的子字符串
	 * 
	 * @param input
	 *            任意字符串 <br>
	 *            如果字符串为{@code null}，那么返回{@code null}值，如果字符串为空串，那么返回空串
	 * @param len
	 *            字符串的长度,如果值小于{@code 0}，那么返回空字符串；如果值大于字符串的长度，那么返回整个字符串 <br>
	 * @return 如果容量匹配，且字符串有效，那么返回给定的容量的右字符串，否则返回给定字符串本身；如果返回值是{@code null}
	 *         ， 那么返回值也是{@code null}值
	 */
	public static String subStringRight(final String input, final int len) {
		return StringUtils.right(input, len);
	}

	/**
	 * 获取指定字符串之前的子字符串，指定字符串不包含在返回字符串中
	 * <p>
	 * 比如有两个符号#，#的位置在第五个出现的位置，那么就是#前面部分
	 * 
	 * @param input
	 *            任意字符串
	 * @param sign
	 *            指定字符串
	 * @return 返回指定字符串之前包含的字符串
	 * 
	 */
	public static String substringBefore(final String input, final String sign) {
		// Only the first occurrence counts, so "a#b#c" with "#" gives "a". If sign is absent, the
		// whole input comes back.
		return StringUtils.substringBefore(input, sign);
	}

	/**
	 * 获取指定字符串最后一次出现位置的前面子字符串部分，不包含指定字符串
	 * 
	 * @param input
	 *            任意字符串
	 * @param sign
	 *            指定字符串
	 * @return 指定字符串最后一次出现位置之前包含的字符串
	 */
	public static String substringBeforeLast(final String input,
			final String sign) {
		// "a#b#c" with "#" gives "a#b".
		return StringUtils.substringBeforeLast(input, sign);
	}

	/**
	 * 获取指定字符串之后的子字符串，指定字符串不包含在返回字符串中 <br>
	 * 比如有两个符号#，#的位置在第5个出现的位置，那么就是#后面部分
	 * 
	 * @param input
	 *            任意字符串
	 * @param sign
	 *            指定字符串
	 * @return 指定字符串之后包含的字符串
	 */
	public static String substringAfter(final String input, final String sign) {
		// "a#b#c" with "#" gives "b#c". If sign is absent the result is "".
		return StringUtils.substringAfter(input, sign);
	}

	/**
	 * 获取指定字符串最后出现位置的后面子字符串部分，不包含指定字符串
	 * 
	 * @param input
	 *            任意字符串
	 * @param sign
	 *            指定字符串
	 * @return 指定字符串最后一次出现位置之后包含的字符串
	 */
	public static String substringAfterLast(final String input,
			final String sign) {
		// "a#b#c" with "#" gives "c".
		return StringUtils.substringAfterLast(input, sign);
	}

	/**
	 * 按空格对字符串进行分割
	 * <p>
	 * 例如："你们 可以 没有 文化"，那么分割之后为 你们 可以 没有 文化 ,不会产生空字符串数组元素
	 * 
	 * @param input
	 *            任意字符串
	 * @return 返回字符串分割后通过空格分割的字符串数组
	 */
	public static String[] split(final String input) {
		// Runs of whitespace count as one separator, so "a  b" gives ["a","b"] with no empty
		// element.
		return StringUtils.split(input);
	}

	/**
	 * 按指定的字符作为分隔符，对字符串进行分割
	 * 
	 * @param input
	 *            任意字符串
	 * @param separatorChar
	 *            分隔符
	 * @return 通过分隔符分割后的字符串数组
	 */
	public static String[] split(final String input, final char separatorChar) {
		return StringUtils.split(input, separatorChar);
	}

	/**
	 * 按指定的字符串作为分隔符，对字符串进行分割 <br>
	 * 尾分隔符会被忽略，分割对象会自动去除空的字符串
	 * 
	 * @param input
	 *            任意字符串
	 * @param separatorChars
	 *            分隔符
	 * @return 通过分隔符分割后的字符串
	 */
	public static String[] split(final String input, final String separatorChars) {
		// separatorChars is a set of single characters, not a whole string, so "a:b;c" with ":;"
		// gives ["a","b","c"].
		return StringUtils.split(input, separatorChars);
	}

	/**
	 * 按指定的分隔符分隔字符串，随后按照指定的大小进行分割
	 * 
	 * @param input
	 *            任意字符串
	 * @param separatorChars
	 *            分隔字符串
	 * @param max
	 *            被分割的上限值
	 * @return 先按照分隔字符串对字符串进行分割，随后对被分割的字符串进行排列，直到最后一个元素包含剩下的所有元素
	 */
	public static String[] split(final String input,
			final String separatorChars, final int max) {
		// The last element keeps the unsplit rest, so "ab:cd:ef" with ":" and max 2 gives
		// ["ab","cd:ef"]. A max of 0 or less means no limit.
		return StringUtils.split(input, separatorChars, max);
	}

	/**
	 * 查找字符串中所有由开始标识符和结束标识符包含的子字符串
	 * 
	 * @param input
	 *            任意字符串
	 * @param startSign
	 *            开始标识符
	 * @param endSign
	 *            结束标识符
	 * @return 返回开始标识符和结束标识符之间包含的字符串数组，如果未发现则返回空数组
	 */
	public static String[] splitBetween(final String input,
			final String startSign, final String endSign) {
		// Every non-overlapping start/end pair is collected, so "[a][b]" with "[" and "]" gives
		// ["a","b"].
		return StringUtils.substringsBetween(input, startSign, endSign);
	}

	/**
	 * 按照相同类型特征将字符串分成字符串数组
	 * 
	 * @param input
	 *            任意字符串
	 * @return 将给定的字符串按照相同类型特征进行分割的字符串数组，如果为空串，那么返回空数组
	 */
	public static String[] splitByCharacterType(final String input) {
		// Each run of one character type becomes one element, so "ab de" gives ["ab"," ","de"].
		return StringUtils.splitByCharacterType(input);
	}

	/**
	 * 按照驼峰式的字符串进行分割
	 * 
	 * @param input
	 *            任意字符串
	 * @return 字符串按照驼峰分割之后的字符串
	 */
	public static String[] splitByCharacterTypeCamelCase(final String input) {
		// An upper-case letter followed by lower-case starts a new word. "fooBar" gives
		// ["foo","Bar"] and "ASFRules" gives ["ASF","Rules"].
		return StringUtils.splitByCharacterTypeCamelCase(input);
	}

	/**
	 * 按照指定的字符串对字符串进行分割
	 * 
	 * @param input
	 *            任意字符串
	 * @param separator
	 *            指定的分隔字符串
	 * @return 按照给定的分隔符字符串对字符串进行分割
	 */
	public static String[] splitByWholeSeparator(final String input,
			final String separator) {
		// The separator is matched as a whole string, unlike split(String, String), which treats
		// it as a set of characters.
		return StringUtils.splitByWholeSeparator(input, separator);
	}

	/**
	 * 按照指定的字符串对字符串进行分割，并计算指定分割次数，尾部空字符串会被忽略
	 * 
	 * @param input
	 *            任意字符串
	 * @param separator
	 *            指定的分隔字符串
	 * @param max
	 *            返回数据的最多条数
	 * @return 按照给定的分隔符字符串对字符串进行分割，返回的数组长度不超过{@code max}
	 */
	public static String[] splitByWholeSeparator(final String input,
			final String separator, final int max) {
		return StringUtils.splitByWholeSeparator(input, separator, max);
	}

	/**
	 * 通过指定字符串对字符串进行分割，尾部的的空字符串不会被忽略 <br>
	 * 支持一次性分割多个连续的指定字符串，也支出对{@code null}值的分割，
	 * <p>
	 * 例如{@code "a-b--c-".splitByWholeSeparatorPreserveAllTokens("-")} 返回
	 * {@code [ "a", "b", "", "c", "" ]}
	 * 
	 * @param input
	 *            任意字符串
	 * @param separator
	 *            指定的分隔字符串
	 * @return 从字符串中通过指定的所有替换字符串进行分割返回的数组
	 */
	public static String[] splitByWholeSeparatorPreserveAllTokens(
			final String input, final String separator) {
		return StringUtils.splitByWholeSeparatorPreserveAllTokens(input,
				separator);
	}

	/**
	 * 通过指定字符串对字符串进行分割，尾部的的空字符串不会被忽略，并计算返回数组的指定长度
	 * <p>
	 * 支持一次性分割多个连续的指定字符串，也支出对{@code null}值的分割，
	 * <p>
	 * 例如{@code "a-b--c-".splitByWholeSeparatorPreserveAllTokens("-")} 返回
	 * {@code [ "a", "b", "", "c", "" ]}
	 * 
	 * @param input
	 *            任意字符串
	 * @param separator
	 *            指定的分隔字符串
	 * @param max
	 *            返回数据的最多条数
	 * @return 从字符串中通过指定的所有替换字符串进行分割返回的数组，返回的数组长度不超过{@code max}
	 */
	public static String[] splitByWholeSeparatorPreserveAllTokens(
			final String input, final String separator, final int max) {
		return StringUtils.splitByWholeSeparatorPreserveAllTokens(input,
				separator, max);
	}

	/**
	 * 将字符串转换为字符数组，并按照空格分割字符串，通过指定的分割字符转移字符 <br>
	 * 
	 * @param input
	 *            任意字符串
	 * @return 将字符串按照空格分割的字符数组，如果分割字符后存在一个空格，
	 *         则分隔符将被单个字符分隔上，并按照空格转换为一个空格
	 */
	public static String[] splitPreserveAllTokens(final String input) {
		// Unlike split(String), adjacent separators produce empty elements, so "a  b" gives
		// ["a","","b"].
		return StringUtils.splitPreserveAllTokens(input);
	}

	/**
	 * 将字符串转换为字符数组，并通过指定的分割字符转移字符
	 * 
	 * @param input
	 *            任意字符串
	 * @param separatorChar
	 *            分隔符
	 * @return 通过分子字符分割的字符数组，如果分割字符后存在一个空格，则分隔符将被单个字符分隔上
	 */
	public static String[] splitPreserveAllTokens(final String input,
			final char separatorChar) {
		return StringUtils.splitPreserveAllTokens(input, separatorChar);
	}

	/**
	 * 将字符串转换为字符数组
	 * 
	 * @param input
	 *            任意字符串
	 * @param separatorChars
	 *            分隔字符串
	 * @return 通过指定的字符串来分割的字符串数组，如果分割字符后存在一个空格，则分隔符将被单个字符分隔上
	 */
	public static String[] splitPreserveAllTokens(final String input,
			final String separatorChars) {
		return StringUtils.splitPreserveAllTokens(input, separatorChars);
	}

	/**
	 * 将字符串转换为字符数组，并计算被分割字符数组的长度
	 * 
	 * @param input
	 *            任意字符串
	 * @param separatorChars
	 *            分隔字符串
	 * @param max
	 *            被分割串的上限值
	 * @return 将字符串按照分隔字符串进行分隔，随后按照被分隔符分割的字符串进行排列，
	 *         知道最后一个字符串包含未被分隔的字符串， 最后返回被分割的字符串数组
	 */
	public static String[] splitPreserveAllTokens(final String input,
			final String separatorChars, final int max) {
		return StringUtils.splitPreserveAllTokens(input, separatorChars, max);
	}

	/**
	 * 用另一个字符串来替换字符串中所有匹配的字符串 <br>
	 * 
	 * @param input
	 *            任意字符串
	 * @param subStr
	 *            屏蔽指定字符串，如果该字符串为空，则忽略这个字符
	 * @param replacStr
	 *            替换指定字符串
	 * @return 替换后的字符串，如果字符串为{@code null}值则返回{@code null}值<br>
	 *         如果替换的字符串为{@code null}值，则不进行替换
	 */
	public static String replace(final String input, final String subStr,
			final String replacStr) {
		// A null or empty subStr, or a null replacStr, returns input unchanged.
		return StringUtils.replace(input, subStr, replacStr);
	}

	/**
	 * 用另一个字符串替换指定字符串
	 * 
	 * @param input
	 *            任意字符串 <br>
	 *            如果字符串为{@code null}，那么返回{@code null}值，如果字符串为空串，那么返回空串
	 * @param subStr
	 *            需要替换的字符串，如果为{@code null}值，则不替换
	 * @param replacStr
	 *            替换字符串，如果为{@code null}，则不替换
	 * @param max
	 *            最多进行替换的数字
	 * @return 用新的字符串替换显示的字符串，最多替换{@code max}次数量的字符串
	 *         <p>
	 *         如果字符串匹配为{@code null}值或者空串，那么返回{@code input}的字符串
	 */
	public static String replace(final String input, final String subStr,
			final String replacStr, final int max) {
		// A max of -1 replaces every match and 0 replaces none. "abaa" with "a", "z" and max 2
		// gives "zbza".
		return StringUtils.replace(input, subStr, replacStr, max);
	}

	/**
	 * 用替换符替换目标字符串
	 * 
	 * @param input
	 *            任意字符串
	 * @param subStr
	 *            需要匹配的匹配符
	 * @param replaceChar
	 *            替换字符
	 * @return 将目标字符串中所有的{@code subStr}都替换为{@code replaceChar}指定的字符，
	 *         如果没有则返回{@code input}字符串
	 */
	public static String replace(final String input, final char subStr,
			final char replaceChar) {
		return StringUtils.replaceChars(input, subStr, replaceChar);
	}

	/**
	 * 用指定的字符串替换指定的单个字符串，仅替换第一个，即使存在N个
	 * 
	 * @param input
	 *            任意字符串
	 * @param searchStr
	 *            指定的字符
	 * @param replacStr
	 *            替换字符
	 * @return 使用指定的{@code replacStr}替换指定的{@code searchStr}在源字符串{@code input}
	 *         中首次出现的位置， 如果不存在则不进行替换，如果替换字符为{@code null}值，则不进行替换
	 */
	public static String replaceOnce(final String input,
			final String searchStr, final String replacStr) {
		return StringUtils.replaceOnce(input, searchStr, replacStr);
	}

	/**
	 * 删除字符串中指定的字符
	 * 
	 * @param input
	 *            需要删除字符的字符串
	 * @param subChar
	 *            被删除的字符
	 * @return 返回删除指定字符后的新字符串
	 */
	public static String remove(final String input, final char subChar) {
		return StringUtils.remove(input, subChar);
	}

	/**
	 * 删除字符串中指定的字符串
	 * 
	 * @param input
	 *            任意字符串
	 * @param subStr
	 *            被删除的字符串
	 * @return 返回删除了指定字符串之后的新字符串
	 */
	public static String remove(final String input, final String subStr) {
		return StringUtils.remove(input, subStr);
	}

	/**
	 * 删除字符串中包含的字符
	 * <p>
	 * 该方法支持使用连字符{@code c-s}删除实例
	 * 
	 * @param input
	 *            任意字符串
	 * @param subChars
	 *            字符的设置字符串，{@code null}值或者空字符串返回原始字符串
	 * @return 返回删除指定字符后的字符串
	 */
	public static String removeChar(final String input, final String subChars) {
		// subChars is a CharSetUtils set expression, so "a-c" stands for a, b and c. "hello" with
		// "hl" gives "eo".
		return CharSetUtils.delete(input, subChars);
	}

	/**
	 * 保留字符串中包含的字符
	 * <p>
	 * 该方法支持使用连字符{@code c-s}删除实例
	 * 
	 * @param input
	 *            任意字符串
	 * @param subChars
	 *            字符的设置字符串
	 * @return 返回保留指定字符后的字符串
	 */
	public static String removeCharBut(final String input, final String subChars) {
		// Only characters in the set survive, so "hello" with "hl" gives "hll".
		return CharSetUtils.keep(input, subChars);
	}

	/**
	 * 移除相同字符串中的字符 <br>
	 * 支持使用连字符{@code c-s}删除实例
	 * 
	 * @param input
	 *            任意字符串
	 * @param subChars
	 *            字符的设置字符串，{@code null}值或者空字符串返回原始字符串
	 * @return delete chars 返回指定相同字符删除后的字符串
	 */
	public static String removeDistinct(final String input,
			final String subChars) {
		// Only repeated runs of characters in the set collapse to one, so "hello" with "k-p" gives
		// "helo".
		return CharSetUtils.squeeze(input, subChars);
	}

	/**
	 * 移除字符串最后一个字符
	 * 
	 * @param input
	 *            任意字符串
	 * @return 返回删除最后一个字符之后的字符串，如果为{@code null}值，则返回{@code null}值
	 * 
	 */
	public static String removeRight(final String input) {
		// A trailing "\r\n" is removed as a pair, so "abc\r\n" gives "abc".
		return StringUtils.chop(input);
	}

	/**
	 * 移除字符串右侧的字符串
	 * 
	 * @param input
	 *            任意字符串
	 * @param subStr
	 *            被移除的右侧字符串
	 * @return 返回在字符串右侧删除指定字符串之后的字符串，如果为{@code null}值返回{@code null}值
	 */
	public static String removeRight(final String input, final String subStr) {
		return StringUtils.removeEnd(input, subStr);
	}

	/**
	 * 移除字符串右侧的字符串，不区分大小写
	 * 
	 * @param input
	 *            任意字符串
	 * @param subStr
	 *            被移除的右侧字符串
	 * @return 返回在字符串右侧删除指定字符串之后的字符串，如果为{@code null}值返回{@code null}值
	 */
	public static String removeRightIgnoreCase(final String input,
			final String subStr) {
		return StringUtils.removeEndIgnoreCase(input, subStr);
	}

	/**
	 * 移除字符串左侧的字符串
	 * 
	 * @param input
	 *            任意字符串
	 * @param subStr
	 *            被移除的左侧字符串
	 * @return 返回在字符串左侧删除指定字符串之后的字符串，如果为{@code null}值返回{@code null}值
	 */
	public static String removeLeft(final String input, final String subStr) {
		return StringUtils.removeStart(input, subStr);
	}

	/**
	 * 移除字符串左侧的字符串，不区分大小写
	 * 
	 * @param input
	 *            任意字符串
	 * @param subStr
	 *            被移除的左侧字符串
	 * @return 返回在字符串左侧删除指定字符串之后的字符串，如果为{@code null}值返回{@code null}值
	 */
	public static String removeLeftIgnoreCase(String input, String subStr) {
		return StringUtils.removeStartIgnoreCase(input, subStr);
	}

	/**
	 * 测试字符串的长度，超过指定的字符长度的字符串会被返回 <br>
	 * 该方法仅显示前半部分，具体方法说明如下
	 * 
	 * <pre>
	 * StringUtilsHelper.limit(null, *)      = null
	 * StringUtilsHelper.limit("", 4)        = ""
	 * StringUtilsHelper.limit("abcdefg", 6) = "abc..."
	 * </pre>
	 * 
	 * @param input
	 *            任意字符串
	 * @param maxWidth
	 *            返回字符串的最大宽度
	 * @return 裁剪字符串放入一个字符串之后，按照指定的长度进行截取
	 */
	public static String limit(final String input, final int maxWidth) {
		// Inputs no longer than maxWidth are returned unchanged. A maxWidth below 4 throws
		// IllegalArgumentException, because "..." alone takes three places; "abcdefg" with 6 gives
		// "abc...".
		return StringUtils.abbreviate(input, maxWidth);
	}

	/**
	 * 测试字符串的长度，超过指定的字符长度的字符串会被返回，并设置字符串开始限制位置
	 * 
	 * @param input
	 *            任意字符串
	 * @param pos
	 *            开始位置值
	 * @param maxWidth
	 *            返回字符串的最大宽度
	 * @return 裁剪字符串之后按照指定大小的返回
	 */
	public static String limit(final String input, final int pos,
			final int maxWidth) {
		// With an offset the ellipsis can appear on both ends, so "abcdefghijklmno" with offset 5
		// and width 10 gives "...fghi...". A maxWidth below 4 always throws
		// IllegalArgumentException, and once the offset is past 4 a maxWidth below 7 throws as
		// well.
		return StringUtils.abbreviate(input, pos, maxWidth);
	}

	/**
	 * 将字符串放到目标空间中心
	 * <p>
	 * 如果{@code size}小于{@code input}长度的字符串，那么返回{@code input}字符串
	 * 
	 * @param input
	 *            任意字符串 <br>
	 *            如果字符串为{@code null}，那么返回{@code null}值
	 * @param size
	 *            新字符串的长度
	 * @return 从中心左右填充的原字符串组成的字符串
	 */
	public static String center(final String input, final int size) {
		// Extra padding goes to the right, so "a" with size 4 gives " a  ".
		return StringUtils.center(input, size);
	}

	/**
	 * 将字符居中放置
	 * <p>
	 * 结果字符串可以显示在中心（
	 * {@code size}），也可以使用指定的填充字符左对齐或右对齐，如果字符串体长度的字符串，那么返回{@code input}
	 * 
	 * @param input
	 *            任意字符串 <br>
	 *            如果字符串为{@code null}，那么返回{@code null}值
	 * @param size
	 *            字符串的长度
	 * @param padChar
	 *            字符
	 * @return 返回{@code  input}的字符串，通过居中的{@code padChar }字符增补到原大小
	 * 
	 */
	public static String center(final String input, final int size,
			final char padChar) {
		return StringUtils.center(input, size, padChar);
	}

	/**
	 * 将字符居中放置
	 * <p>
	 * 如果{@code size}小于{@code input}的长度，那么返回{@code input}
	 * 
	 * @param input
	 *            任意字符串
	 * @param size
	 *            字符串的长度
	 * @param padStr
	 *            填充字符串
	 * @return 返回{@code padStr}的{@code input}的字符串，居中放置到原大小
	 * 
	 */
	public static String center(final String input, final int size,
			final String padStr) {
		// padStr is repeated and cut to fit, so "a" with size 4 and "yz" gives "yayz". A null or
		// empty padStr is treated as a space.
		return StringUtils.center(input, size, padStr);
	}

	/**
	 * 移除字符串前后的所有空格
	 * <p>
	 * 该方法返回{@code null}值，如果输入一个{@code null}值
	 * 
	 * @param input
	 *            任意字符串
	 * @return 返回去除前后空格的字符串
	 */
	public static String trim(final String input) {
		// trim removes characters with code 32 or below, control characters included. strip uses
		// Character.isWhitespace instead.
		return StringUtils.trim(input);
	}

	/**
	 * 移除字符串全部空格
	 * <p>
	 * 例如:我 们 不 是 一 定 要 去 做 到 的 " 按照这个方法处理后 "我们不是一定要去做到的" <br>
	 * 如果任意参数为{@code null}值，那么返回{@code null}值
	 * 
	 * @param input
	 *            任意字符串
	 * @return 返回去除字符串中所有空格的剩余字符串
	 */
	public static String trimAll(final String input) {
		// Every Character.isWhitespace character is removed, including tabs and line breaks, not
		// only spaces.
		return StringUtils.deleteWhitespace(input);
	}

	/**
	 * 裁减字符串
	 * <p>
	 * 不存在的字符串都将转换为空串
	 * 
	 * <pre>
	 * StringUtilsHelper.trimToEmpty(null)          = ""
	 * StringUtilsHelper.trimToEmpty("")            = ""
	 * StringUtilsHelper.trimToEmpty("     ")       = ""
	 * StringUtilsHelper.trimToEmpty("abc")         = "abc"
	 * StringUtilsHelper.trimToEmpty("    abc    ") = "abc"
	 * </pre>
	 * 
	 * @param input
	 *            任意字符串
	 * @return 返回字符串中使用{@code trim}方法返回的剩余字符串，如果为{@code null}值，则返回空串
	 */
	public static String trimToEmpty(final String input) {
		return StringUtils.trimToEmpty(input);
	}

	/**
	 * 按照{@code trim}方法处理之后，返回{@code null}值或空串将转换为{@code null}
	 * 
	 * <pre>
	 * StringUtilsHelper.trimToNull(null)          = null
	 * StringUtilsHelper.trimToNull("")            = null
	 * StringUtilsHelper.trimToNull("     ")       = null
	 * StringUtilsHelper.trimToNull("abc")         = "abc"
	 * StringUtilsHelper.trimToNull("    abc    ") = "abc"
	 * </pre>
	 * 
	 * @param input
	 *            任意字符串
	 * @return 返回字符串中使用{@code trim}方法返回的剩余字符串，如果为{@code null}值，则返回{@code null}
	 */
	public static String trimToNull(final String input) {
		return StringUtils.trimToNull(input);
	}

	/**
	 * 剥掉空格 <br>
	 * 如果字符串为{@code null}，那么返回{@code null}值
	 * 
	 * @param input
	 *            任意字符串
	 * @return 是否去除字符串的前后空格，如果为{@code null}值直返回{@code null}值
	 */
	public static String strip(final String input) {
		return StringUtils.strip(input);
	}

	/**
	 * 剥掉指定字符串
	 * 
	 * @param input
	 *            任意字符串
	 * @param stripChars
	 *            取出的字符串
	 * @return 在给定字符串的前后去出指定的字符串，如果字符串为{@code null}值，则返回{@code null}值
	 */
	public static String strip(final String input, final String stripChars) {
		// stripChars is a set of characters taken from both ends, so "  abcyx" with "xyz" gives "
		// abc". A null stripChars strips whitespace.
		return StringUtils.strip(input, stripChars);
	}

	/**
	 * 剥掉数组中的字符串
	 * <p>
	 * 如果数组为{@code null}值，那么返回{@code null}值，如果元素为{@code null}，那么该元素依旧为{@code null}
	 * 
	 * @param strs
	 *            任意字符串数组
	 * @return 去除数组元素的前后 空格，如果数组为{@code null}，那么依旧返回{@code null}值
	 */
	public static String[] strip(final String[] strs) {
		return StringUtils.stripAll(strs);
	}

	/**
	 * 剥掉数组中的字符串
	 * <p>
	 * 如果数组为{@code null}值，那么返回{@code null}值，如果元素为{@code null}，那么该元素依旧为{@code null}
	 * 
	 * @param strs
	 *            任意字符串数组
	 * @param stripChars
	 *            取出的字符串
	 * @return 在给定字符串数组前后去掉指定的字符串，如果数组为{@code null}值，那么依旧返回{@code null}值
	 *         .如果元素为{@code null}值，则依然返回{@code null}值
	 */
	public static String[] strip(final String[] strs, final String stripChars) {
		return StringUtils.stripAll(strs, stripChars);
	}

	/**
	 * 剥掉字符串左边的空格
	 * 
	 * @param input
	 *            任意字符串
	 * @param stripChars
	 *            移除的字符串
	 * @return 去掉字符串左边的{@code stripChars}字符串，如果为{@code null}值，则依旧返回{@code null}值
	 */
	public static String stripLeft(final String input, final String stripChars) {
		return StringUtils.stripStart(input, stripChars);
	}

	/**
	 * 剥掉字符串右边的空格
	 * 
	 * @param input
	 *            任意字符串
	 * @param stripChars
	 *            移除的字符串
	 * @return 去掉字符串右边的{@code stripChars}字符串，如果为{@code null}值，则依旧返回{@code null}值
	 */
	public static String stripRight(final String input, final String stripChars) {
		return StringUtils.stripEnd(input, stripChars);
	}

	/**
	 * 剥掉字符串中的空格
	 * 
	 * @param input
	 *            任意字符串
	 * @param stripChars
	 *            未使用
	 * @return 如果为{@code null}值或者为空字符串，则直接返回空字符串
	 */
	public static String stripToEmpty(final String input,
			final String stripChars) {
		return StringUtils.stripToEmpty(input);
	}

	/**
	 * 剥掉字符串中的空格
	 * 
	 * @param input
	 *            任意字符串
	 * @param stripChars
	 *            未使用
	 * @return 如果为{@code null}值或者空字符串，则直接返回{@code null}值
	 */
	public static String stripToNull(final String input,
			final String stripChars) {
		return StringUtils.stripToNull(input);
	}

	/**
	 * 转换字符串全部为大写
	 * 
	 * @param input
	 *            任意字符串
	 * @return 返回所有字母都转换为大写的字符串，所有非大写字母的字符将被忽略
	 */
	public static String upperCase(final String input) {
		return StringUtils.upperCase(input);
	}

	/**
	 * 将字符串的第一个字母转换为大写
	 * 
	 * @param input
	 *            任意字符串
	 * @return 返回字符串中首字母大写的字符串
	 */
	public static String upperCaseFirst(final String input) {
		// Only the first character changes, so "cAt" gives "CAt".
		return StringUtils.capitalize(input);
	}

	/**
	 * 将字符串转换为小写
	 * 
	 * @param input
	 *            任意字符串
	 * @return 返回所有小写字母的字符串
	 */
	public static String lowerCase(final String input) {
		return StringUtils.lowerCase(input);
	}

	/**
	 * 将字符串的第一个字母转换为小写
	 * 
	 * @param input
	 *            任意字符串
	 * @return 返回字符串中首字母为小写的字符串
	 */
	public static String lowerCaseFirst(final String input) {
		return StringUtils.uncapitalize(input);
	}

	/**
	 * 将字符串进行字母大小写转换
	 * 
	 * @param input
	 *            任意字符串
	 * @return {@code null} ，如果字符串为{@code null}值
	 */
	public static String swapCase(final String input) {
		return StringUtils.swapCase(input);
	}

	/**
	 * 字符串填充
	 * 
	 * @param input
	 *            任意字符串
	 * @param size
	 *            字符串的长度
	 * @return 如果容量大于字符串的长度，那么在字符串左侧填充空格，使得字符串长度为给定的长度，
	 *         如果字符串为{@code null}，那么返回{@code null}
	 */
	public static String indentLeft(final String input, final int size) {
		// A size not larger than the input length returns the input unchanged.
		return StringUtils.leftPad(input, size);
	}

	/**
	 * 字符串填充
	 * 
	 * @param input
	 *            任意字符串
	 * @param size
	 *            字符串的长度
	 * @param padChar
	 *            填充字符，不可以为空串
	 * @return 如果字符串长度小于指定的值，那么使用指定的填充字符在左侧填充，使得字符串达到指定的长度；
	 *         如果字符串为{@code null}，那么返回{@code null}
	 */
	public static String indentLeft(final String input, final int size,
			final char padChar) {
		// "bat" with size 5 and 'z' gives "zzbat".
		return StringUtils.leftPad(input, size, padChar);
	}

	/**
	 * 字符串填充
	 * 
	 * @param input
	 *            任意字符串
	 * @param size
	 *            字符串的长度
	 * @param padStr
	 *            填充字符，不可以为空串
	 * @return 如果字符串长度小于指定的值，那么在左侧使用指定的填充字符填充，使得字符串达到指定的长度；
	 *         如果字符串为{@code null}，那么返回{@code null}
	 * 
	 */
	public static String indentLeft(final String input, final int size,
			final String padStr) {
		// padStr is repeated and cut to fit, so "bat" with size 8 and "yz" gives "yzyzybat".
		return StringUtils.leftPad(input, size, padStr);
	}

	/**
	 * 字符串填充
	 * 
	 * @param input
	 *            任意字符串 <br>
	 *            如果字符串为{@code null}，那么返回{@code null}值
	 * @param size
	 *            字符串的容量
	 * @return 在字符串的右侧填充空格，直到字符串达到指定的大小，如果容量小于原字符串的大小，那么直接返回；
	 *         如果值小于{@code 0}，那么返回当前值
	 * 
	 */
	public static String indentRight(final String input, final int size) {
		return StringUtils.rightPad(input, size);
	}

	/**
	 * 字符串填充
	 * 
	 * @param input
	 *            任意字符串 <br>
	 *            如果字符串为{@code null}，那么返回{@code null}值
	 * @param size
	 *            字符串的容量
	 * @param padChar
	 *            填充字符
	 * @return 在字符串的右侧填充指定的字符，直到字符串达到指定的大小，如果容量小于原字符串的大小，那么直接返回；
	 *         如果值小于{@code 0}，那么返回当前值
	 * 
	 */
	public static String indentRight(final String input, final int size,
			final char padChar) {
		return StringUtils.rightPad(input, size, padChar);
	}

	/**
	 * 字符串填充
	 * 
	 * @param input
	 *            任意字符串 <br>
	 *            如果字符串为{@code null}，那么返回{@code null}值
	 * @param size
	 *            字符串的容量
	 * @param padStr
	 *            填充字符串
	 * @return 在字符串的右侧填充指定的字符，直到字符串达到指定的大小，如果容量小于原字符串的大小，那么直接返回；
	 *         如果值小于{@code 0}，那么返回当前值
	 * 
	 */
	public static String indentRight(final String input, final int size,
			final String padStr) {
		return StringUtils.rightPad(input, size, padStr);
	}

	/**
	 * 字符串重复
	 * <p>
	 * 如果重复次数为负数，那么忽略不计，返回空字符串
	 * 
	 * @param input
	 *            任意字符串
	 * @param count
	 *            将字符串重复的数量
	 * @return 返回连续重复字符串之后的字符串
	 */
	public static String repeat(final String input, final int count) {
		return StringUtils.repeat(input, count);
	}

	/**
	 * 字符串重复
	 * 
	 * @param input
	 *            任意字符串
	 * @param separator
	 *            分隔字符串
	 * @param count
	 *            将字符串重复的数量
	 * @return 返回连续重复字符串之后的字符串
	 */
	public static String repeat(final String input, final String separator,
			final int count) {
		// No separator follows the last copy, so "?" with ", " and 3 gives "?, ?, ?".
		return StringUtils.repeat(input, separator, count);
	}

	/**
	 * 字符串翻转
	 * 
	 * @param input
	 *            任意字符串
	 * @return 返回翻转后的字符串
	 */
	public static String reverse(final String input) {
		return StringUtils.reverse(input);
	}

	/**
	 * 字符串翻转
	 * <p>
	 * 该方法从左向右翻转，并按照分隔符的位置进行翻转
	 * 
	 * @param input
	 *            任意字符串
	 * @param separator
	 *            分隔字符
	 * @return ‘a,b,c’返回的字符串为‘c,b,a’
	 */
	public static String reverse(final String input, final char separator) {
		// "a.b.c" with '.' gives "c.b.a"; each part keeps its own character order.
		return StringUtils.reverseDelimited(input, separator);
	}

	/**
	 * 验证给定的字符串是否与正则表达式匹配
	 * 
	 * @param input
	 *            任意字符串
	 * @param regExp
	 *            正则表达式
	 * @return true 如果字符串与给定的正则表达式匹配，否则 false
	 */
	public static boolean regExp(final String input, final String regExp) {
		// The pattern is compiled on every call, and an invalid expression throws
		// PatternSyntaxException.
		Pattern pattern = Pattern.compile(regExp);
		// matches() requires the whole input to match, so "abc" against "b" is false. A null input
		// throws NullPointerException.
		return pattern.matcher(input).matches();
	}

	/**
	 * 检查字符串是否包含指定字符
	 * 
	 * @param input
	 *            任意字符串
	 * @param subChar
	 *            指定的字符
	 * @return 判断指定字符串是否包含在目标字符串中
	 */
	public static boolean contains(final String input, final char subChar) {
		return StringUtils.contains(input, subChar);
	}

	/**
	 * 检查字符串是否包含指定字符串
	 * 
	 * @param input
	 *            任意字符串
	 * @param subStr
	 *            指定的字符串
	 * @return 判断指定字符串是否包含在目标字符串中
	 */
	public static boolean contains(final String input, final String subStr) {
		return StringUtils.contains(input, subStr);
	}

	/**
	 * 在指定的字符集合中查找对应字符的数量
	 * <p>
	 * 单{@code suite } 为 {@code c-a}字符时效
	 * 
	 * @param input
	 *            任意字符串
	 * @param subChars
	 *            指定的字符集合
	 * @return 返回字符串中有多少字符包含在集合中
	 * @see CharSetUtils#count(String, String...)
	 */
	public static int containsCount(final String input, final String subChars) {
		// Every occurrence counts, not distinct characters, so "hello" with "k-p" gives 3 for l, l
		// and o.
		return CharSetUtils.count(input, subChars);
	}

	/**
	 * 忽略大小写查找字符串中是否包含指定的字符
	 * 
	 * @param input
	 *            任意字符串
	 * @param subStr
	 *            指定字符串
	 * @return true 包含字符串表示包含 false 未包含字符串<br>
	 *         如果参数中任意一个值为{@code null}，那么返回{@code false}
	 */
	public static boolean containsIgnoreCase(final String input,
			final String subStr) {
		return StringUtils.containsIgnoreCase(input, subStr);
	}

	/**
	 * 检查指定字符串是否包含特定的字符
	 * 
	 * @param input
	 *            任意字符串
	 * @param chars
	 *            指定字符数组
	 * @return 返回目标字符串中是否包含指定的字符数组
	 */
	public static boolean containsAny(final String input, final char[] chars) {
		return StringUtils.containsAny(input, chars);
	}

	/**
	 * 检查指定字符串是否包含特定的字符
	 * 
	 * @param input
	 *            任意字符串
	 * @param chars
	 *            指定字符串
	 * @return 返回目标字符串中是否包含指定的字符串
	 */
	public static boolean containsAny(final String input, final String chars) {
		return StringUtils.containsAny(input, chars);
	}

	/**
	 * 检查指定字符串是否不包含相关字符
	 * 
	 * @param input
	 *            任意字符串
	 * @param chars
	 *            指定字符数组
	 * @return 目标字符串中是否不包含指定的字符数组中的任何字符
	 */
	public static boolean containsNone(final String input, final char[] chars) {
		return StringUtils.containsNone(input, chars);
	}

	/**
	 * 检查指定字符串是否不包含相关字符
	 * 
	 * @param input
	 *            任意字符串
	 * @param chars
	 *            指定字符串
	 * @return 目标字符串中是否不包含指定的字符串中的任何字符
	 */
	public static boolean containsNone(final String input, final String chars) {
		return StringUtils.containsNone(input, chars);
	}

	/**
	 * 检查目标字符串中包含的字符都在指定字符数组中
	 * 
	 * @param input
	 *            任意字符串
	 * @param chars
	 *            指定的字符数组
	 * @return 目标字符串中是否包含的字符都在指定的字符数组中
	 */
	public static boolean containsOnly(final String input, final char[] chars) {
		return StringUtils.containsOnly(input, chars);
	}

	/**
	 * 检查目标字符串中包含的字符都在指定字符串中
	 * 
	 * @param input
	 *            任意字符串
	 * @param subStr
	 *            指定的字符串
	 * @return 目标字符串中是否包含的字符都在指定的字符串中
	 */
	public static boolean containsOnly(final String input, final String subStr) {
		return StringUtils.containsOnly(input, subStr);
	}

	/**
	 * 检查指定字符串中的所有字符是否都包含在目标字符串中
	 * 
	 * @param input
	 *            任意字符串
	 * @param subStr
	 *            被检查的指定字符串
	 * @return 指定字符串中的所有字符都在目标串中，则返回{@code true}
	 */
	public static boolean containsAll(final String input, final String subStr) {
		// Deletes from subStr every character in the set described by input, so an empty remainder
		// means every character of subStr occurs in input. Because input is read as a CharSetUtils
		// set expression, an input of "a-c" also covers "b".
		return ValidateUtilsHelper.isEmpty(removeChar(subStr, input));
	}

	/**
	 * 验证字符串的开头是否匹配
	 * 
	 * @param input
	 *            任意字符串
	 * @param prefix
	 *            前缀字符串
	 * @return 目标字符串是否是以指定的前缀开始的
	 */
	public static boolean startsWith(final String input, final String prefix) {
		return StringUtils.startsWith(input, prefix);
	}

	/**
	 * 验证字符串的大小在开头是否匹配
	 * 
	 * @param input
	 *            任意字符串
	 * @param prefix
	 *            前缀字符串
	 * @return 目标字符串是否是以指定的前缀开始的
	 */
	public static boolean startsWithIgnoreCase(final String input,
			final String prefix) {
		return StringUtils.startsWithIgnoreCase(input, prefix);
	}

	/**
	 * 目标字符串是否以目标字符串中任何一串开头
	 * 
	 * @param input
	 *            待检查的字符串
	 * @param prefixs
	 *            搜索字符串
	 * @return 目标字符串是否以指定的字符串数组中任意一个字符串开头，包括{@code null}值
	 */
	public static boolean startsWithAny(final String input,
			final String[] prefixs) {
		return StringUtils.startsWithAny(input, prefixs);
	}

	/**
	 * 判断字符串是否已指定字符串结尾 <br>
	 * 如果仅有一个值为{@code null}，那么返回{@code false}，如果目标字符串是空串，
	 * 若查找字符串不为空字符串，那么返回{@code false},否则返回{@code true}
	 * 
	 * @param input
	 *            任意字符串
	 * @param suffix
	 *            指定字符串
	 * @return true 如果字符串以指定字符串后缀结束 false 没有以指定字符串后缀结束
	 */
	public static boolean endsWith(final String input, final String suffix) {
		// Two null values count as a match, and an empty suffix matches any non-null input.
		return StringUtils.endsWith(input, suffix);
	}

	/**
	 * 判断字符串是否已指定字符串结尾 <br>
	 * 如果仅有一个值为{@code null}，那么返回{@code false}
	 * 
	 * @param input
	 *            任意字符串
	 * @param suffix
	 *            指定字符串
	 * @return true 如果字符串以指定字符串后缀结束 false 字符串没有以指定字符串后缀结束
	 */
	public static boolean endsWithIgnoreCase(final String input,
			final String suffix) {
		return StringUtils.endsWithIgnoreCase(input, suffix);
	}

	/**
	 * 判定两个字符串是否相等
	 * 
	 * @param str1
	 *            字符串1
	 * @param str2
	 *            字符串2
	 * @return true 两个字符串相等，或者均为{@code null}值 false 两个字符串不等
	 */
	public static boolean equals(final String str1, final String str2) {
		// Two null values are equal, but null and "" are not.
		return StringUtils.equals(str1, str2);
	}

	/**
	 * 判定两个字符串忽略大小写是否相等
	 * 
	 * @param str1
	 *            字符串1
	 * @param str2
	 *            字符串2
	 * @return true 两个字符串忽略大小写相等，或者均为{@code null}值 false 两个字符串不等
	 */
	public static boolean equalsIgnoreCase(final String str1, final String str2) {
		return StringUtils.equalsIgnoreCase(str1, str2);
	}

	/**
	 * 字符串首字母转换为大写
	 * <p>
	 * 单词被定义为通过 空格分割（标准的空格字符）表示的英文单词
	 * 
	 * @param input
	 *            任意字符串
	 * @return 字符串中所有单词的首字母都转换为大写的字符串，不是字母的字符被忽略
	 */
	public static String upperWord(final String input) {
		// Only the first letter of each space-delimited word changes, so "i am FINE" gives "I Am
		// FINE".
		return WordUtils.capitalize(input);
	}

	/**
	 * 字符串首字母转换为小写
	 * <p>
	 * 单词被定义为通过 空格分割（标准的空格字符）表示的英文单词
	 * 
	 * @param input
	 *            任意字符串
	 * @return 字符串中所有单词的首字母都转换为小写的字符串，不是字母的字符被忽略
	 */
	public static String lowerWord(final String input) {
		return WordUtils.uncapitalize(input);
	}

	/**
	 * 提取字符串中每个英文的首字母缩写
	 * <p>
	 * 单词被定义为通过 空格分割（标准的空格字符）表示的英文单词
	 * <p>
	 * 
	 * @param input
	 *            任意字符串
	 * @return 由字符串中所有单词的首字母组成的字符串
	 * @see WordUtils#initials(String, char[]) 获取官方的信息
	 */
	public static String initialWord(final String input) {
		// "Ben John Lee" gives "BJL".
		return WordUtils.initials(input);
	}

	/**
	 * 字符串通过指定的宽度将字符串打断，并避开空格
	 * 
	 * @param input
	 *            原字符串
	 * @param width
	 *            宽度
	 * @return 返回通过给定的宽度将字符串打断，如果宽度被限制，则返回给定的字符串
	 */
	public static String limitWord(final String input, final int width) {
		// Lines break only at spaces, using the system line separator. A word longer than width
		// stays whole on one line.
		return WordUtils.wrap(input, width);
	}

	/**
	 * 奇特的长度符号，主要对含有中文的字符串，每个中文字符按两个长度计算
	 * 
	 * @param input
	 *            字符串
	 * @return 返回含有中文长度的处理，如果为空白字符串长度为{@code 0}
	 */
	public static int lengthReally(final String input) {
		// Blank input, including whitespace-only, returns 0, so "   " counts as 0 rather than 3.
		if (StringUtils.isBlank(input)) {
			return 0;
		}
		// Starts from the UTF-16 length and adds one for each char that CharUtilsHelper.isChinese
		// accepts, so each such char counts as two.
		int len = input.length();
		char[] chars = input.toCharArray();
		for (char ch : chars) {
			// For "ab中文", if both of the last two chars are accepted, the result is 4 + 2 = 6.
			if (CharUtilsHelper.isChinese(ch)) {
				len++;
			}
		}
		return len;
	}

	/**
	 * At one time to replace the string of characters
	 * 
	 * @param str
	 *            任意字符串
	 * @param replaceMap
	 *            被替换字符串与替换字符串的映射
	 * @return 替换之后的字符串
	 */
	public static String replace(String str, Map<String, String> replaceMap) {
		// Keys are applied one after another in the map's iteration order, and each works on the
		// output of the previous replacement. With {"a":"b","b":"c"}, the input "a" becomes "c" or
		// "b" depending on which key comes first. A null map throws NullPointerException.
		Iterator<String> keys = replaceMap.keySet().iterator();
		while (keys.hasNext()) {
			String key = keys.next();
			// A null value leaves that key's matches unchanged.
			str = StringUtils.replace(str, key, replaceMap.get(key));
		}
		return str;
	}

	/**
	 * The Ending is acceptable arrays of strings
	 * 
	 * @param str
	 *            任意字符串
	 * @param suffixes
	 *            后缀字符串数组
	 * @return 字符串以任意一个后缀结尾则返回{@code true}
	 */
	public static boolean endsWithAny(String str, String[] suffixes) {
		// A null array throws NullPointerException and an empty array returns false. A null str
		// matches only a null suffix.
		for (String suffix : suffixes) {
			if (StringUtils.endsWith(str, suffix))
				return true;
		}
		return false;
	}

	/**
	 * <p>
	 * 对字符串进行编码,按平台默认编码取得字节后以指定编码构造字符串 <br>
	 * <i>如果字符串为空白则返回空串，如果编码不被支持则抛出{@code CommonsException}</i>
	 * </p>
	 * 
	 * @param input
	 *            任意字符串
	 * @param encoding
	 *            目标编码
	 * @return 编码之后的字符串
	 */
	public static String encode(String input, String encoding) {
		// Blank input, including whitespace-only, returns "" instead of being converted.
		if (ValidateUtilsHelper.isBlank(input)) {
			return EMPTY;
		}
		try {
			// The bytes come from the JVM default charset and are decoded as encoding, so the
			// result depends on the platform default. An encoding name the JVM does not know
			// throws UnsupportedEncodingException, which is wrapped in CommonsException.
			return new String(input.getBytes(), encoding);
		} catch (UnsupportedEncodingException e) {
			throw new CommonsException(e);
		}
	}

	/**
	 * <p>
	 * 对字符串进行编码,按照源编码取得字节后转换为目标编码
	 * </p>
	 * 
	 * @param input
	 *            任意字符串
	 * @param encoding
	 *            目标编码
	 * @param srcEncoding
	 *            源编码
	 * @return 编码之后的字符串
	 */
	public static String encode(String input, String encoding, String srcEncoding) {
		if (ValidateUtilsHelper.isBlank(input)) {
			return EMPTY;
		}
		try {
			// Bytes are produced with srcEncoding and read back as encoding. An unknown name for
			// either one ends in CommonsException.
			return new String(input.getBytes(srcEncoding), encoding);
		} catch (UnsupportedEncodingException e) {
			throw new CommonsException(e);
		}
	}

	/**
	 * 查找多个字符串之间共有的后缀字符
	 * 
	 * @param inputs
	 *            字符串数组
	 * @return 所有字符串的共同部分，如果数组为{@code null}值或者为空，那么就返回 {@code null}
	 */
	public static String getCommonSuffix(final String[] inputs) {
		if (inputs == null || inputs.length == 0) {
			return null;
		} else {
			// The suffix is found as the common prefix of the reversed strings.
			// {"abcxyz","123xyz"} reverse to "zyxcba" and "zyx321", which share "zyx", and
			// reversing that gives "xyz".
			String[] reverseStr = new String[inputs.length];
			for (int index = 0; index < inputs.length; index++) {
				reverseStr[index] = reverse(inputs[index]);
			}
			// A null element reverses to null, which makes the common prefix "" and so the result
			// "".
			return reverse(StringUtils.getCommonPrefix(reverseStr));
		}
	}

	/**
	 * 半角转全角
	 * 
	 * @param input
	 *            String.
	 * @return 全角字符串
	 */

	public static String text2SBC(String input) {
		// Blank input returns "", so a string of spaces does not become full-width spaces.
		if (StringUtils.isBlank(input))
			return EMPTY;
		char c[] = input.toCharArray();
		int len = c.length;
		for (int i = 0; i < len; i++) {
			if (c[i] == ' ') {
				// The ASCII space maps to the ideographic space U+3000, not to space + 65248.
				c[i] = '\u3000';
			} else if (c[i] > ' ' && c[i] < '\177') {
				// Every printable char from '!' (33) below '\177' (127) is shifted by 65248 (0xFEE0)
				// into the full-width block, so 'A' (65) becomes U+FF21 (65313). Control chars,
				// '\177' and anything above it stay unchanged.
				c[i] = (char) (c[i] + 65248);
			}
		}
		return new String(c);
	}

	/**
	 * 全角转半角
	 * 
	 * @param input
	 *            String.
	 * @return 半角字符串.
	 */
	public static String text2DBC(String input) {
		// Blank input returns "". U+3000 counts as whitespace for isBlank, so a string of only
		// ideographic spaces also returns "" rather than ASCII spaces.
		if (StringUtils.isBlank(input))
			return EMPTY;
		char c[] = input.toCharArray();
		int len = c.length;
		for (int i = 0; i < len; i++) {
			if (c[i] == '\u3000') {
				c[i] = ' ';
			} else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
				// Only U+FF01 to U+FF5E are shifted back by 65248, to '!' through '~'; U+FF21
				// (65313) becomes 'A' (65).
				c[i] = (char) (c[i] - 65248);
			}
		}
		return new String(c);
	}

	public static void main(String args[]) {

	}

}
