/*
 * Turns a BigDecimal amount into uppercase Chinese money wording. The static block derives the
 * limit MAX and the decimal count SCALE from UNITS; toCnMoney floors the amount to SCALE places,
 * rejects anything above MAX, and pairs each digit with the unit at the same position counted from
 * the right.
 */
package cn.com.pellevio.fw.commons.chinese;

import cn.com.pellevio.fw.commons.utils.NumberUtilsHelper;
import cn.com.pellevio.fw.commons.utils.StringUtilsHelper;

import java.math.BigDecimal;

/**
 * 金额相关工具类
 * 
 * 
 */
public final class MoneyUtils {

    private static final String DIGITS = "零壹贰叁肆伍陆柒捌玖";
    private static final String UNITS = "万千佰拾亿千佰拾万千佰拾元点角分厘";
    private static final String EXISTS = "亿万元";
    private static BigDecimal MAX = null;
    private static int SCALE = 0;
    static {
        StringBuffer maxBuffer = new StringBuffer();
        StringBuffer patternBuffer = new StringBuffer();
        int len = UNITS.length();
        // Builds MAX as one 9 per unit character, plus a point where that character is '点'.
        for (int index = 0; index < len; index++) {
            if (UNITS.charAt(index) == '点') {
                maxBuffer.append('.');
                patternBuffer.append('.');
                // UNITS has 17 characters with 点 at index 13, so SCALE = 17 - 14 = 3, and MAX is
                // thirteen nines, a point and three nines.
                SCALE = len - (index + 1);
            } else {
                maxBuffer.append(9);
                patternBuffer.append(0);
            }
        }
        MAX = new BigDecimal(maxBuffer.toString());
    }

    /**
     * 金额(数字类型)转人民币大写方式<br>
     * 
     * @return 返回字符串格式的货币大写汉字
     * @throws IllegalArgumentException
     *             输入金额超过上限时抛出此异常
     */
    public static String toCnMoney(BigDecimal money) {
        // 按指定小数位向下截取
        money = NumberUtilsHelper.subDecimalFloor(money, SCALE);
        if (money.compareTo(MAX) == 1) {
            throw new IllegalArgumentException("Money must smaller than " + MAX);
        }
        StringBuffer moneyBuffer = new StringBuffer();// 大写金额
        char[] chars = money.toString().toCharArray();// 金额的各个字符
        boolean hasZero = false;// 是否有待补的零
        // Right-aligns the amount against UNITS, so the point meets 点 only when the string has
        // exactly SCALE decimals. For 1005.000: length 8, start 9; 1 takes 千, two zeros wait, 5
        // gets 零 then 伍元, and the trailing zeros add nothing, giving 壹千零伍元.
        int start = UNITS.length() - chars.length;

        for (int index = 0; index < chars.length; index++) {
            char ch = chars[index];// 当前的原始字符串的字符
            if (ch == '.') {// 1、点的处理
                continue;
            }
            int number = Integer.parseInt(String.valueOf(ch));
            if (number == 0) {// 2零值的处理
                // Zeros in the 亿, 万 or 元 place still write that unit and cancel a pending 零; other
                // zeros only record that one 零 is owed before the next non-zero digit.
                if (StringUtilsHelper.contains(EXISTS, UNITS.charAt(start + index))) {
                    moneyBuffer.append(UNITS.charAt(start + index));// 添加万，亿，元
                    hasZero = false;
                } else {
                    hasZero = true;
                }
            } else {// 3非零值的处理
                if (hasZero) {// 补零
                    moneyBuffer.append(DIGITS.charAt(0));
                }
                moneyBuffer.append(DIGITS.charAt(number));// 壹贰叁肆伍陆柒捌玖
                moneyBuffer.append(UNITS.charAt(start + index));// 添加UNITS
                hasZero = false;// 零已完全拼接
            }
        }
        return moneyBuffer.toString();
    }

    public static void main(String[] args) {

    }
}
