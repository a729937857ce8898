/*
 * Checks the Chinese helpers: money amounts in capital numerals, pinyin output, and conversion
 * between 15- and 18-digit ID card numbers.
 */
package cn.com.pellevio.fw.commons;

import static org.junit.Assert.assertEquals;

import cn.com.pellevio.fw.commons.chinese.PinyinUtils;
import cn.com.pellevio.fw.commons.poly.ChineseUtilsHelper;

import java.math.BigDecimal;

import org.junit.Test;

public class ChineseTest {

    @Test
    public void moneyInChineseCapitals() {
        assertEquals("壹佰贰拾叁元肆角伍分", ChineseUtilsHelper.toCnMoney(new BigDecimal("123.45")));
    }

    @Test
    public void moneyZerosAndScale() {
        // a run of zeros gives one 零, 万 and 元 stay; decimals are cut after 厘, not rounded
        assertEquals("壹万零伍元", ChineseUtilsHelper.toCnMoney(new BigDecimal("10005")));
        assertEquals("壹元贰角叁分肆厘", ChineseUtilsHelper.toCnMoney(new BigDecimal("1.2349")));
        // The largest amount shown passing has thirteen integer digits and three decimals; 10^13,
        // below, is refused.
        assertEquals("玖万玖千玖佰玖拾玖亿玖千玖佰玖拾玖万玖千玖佰玖拾玖元玖角玖分玖厘",
                ChineseUtilsHelper.toCnMoney(new BigDecimal("9999999999999.999")));
    }

    @Test(expected = IllegalArgumentException.class)
    public void moneyAboveMaxIsRefused() {
        ChineseUtilsHelper.toCnMoney(new BigDecimal("10000000000000"));
    }

    @Test
    public void pinyin() {
        // Each syllable is capitalized and set apart by a space, and the Latin letters follow with
        // no separator.
        assertEquals("Zhong Guoabc", ChineseUtilsHelper.toHanyupinyin("中国abc"));
    }

    @Test
    public void pinyinSeparatorOnlyBetweenAdjacentChinese() {
        // The separator appears only between 绿 and 色. The space around the Latin letter is kept,
        // and blank input gives an empty string.
        assertEquals("lv-sea lv", PinyinUtils.toHanyupinyin("绿色a 绿", PinyinUtils.getDefaultFormat(), false, "-"));
        assertEquals("", PinyinUtils.toHanyupinyin("  ", PinyinUtils.getDefaultFormat(), false, "-"));
    }

    @Test
    public void idCard15And18() {
        // The 18-digit form puts the century 19 before the two-digit year and adds a check
        // character at the end.
        assertEquals("11010519491231002X", ChineseUtilsHelper.cardNo15to18("110105491231002"));
        assertEquals("110105491231002", ChineseUtilsHelper.cardNo18to15("11010519491231002X"));
        assertEquals("11010519491231002X", ChineseUtilsHelper.cardNoSwap("110105491231002"));
        assertEquals("110105491231002", ChineseUtilsHelper.cardNoSwap("11010519491231002X"));
        // A 20-character input is still cut down to the 15-digit form, and its extra tail is
        // dropped.
        assertEquals("110105491231002", ChineseUtilsHelper.cardNoSwap("11010519491231002X99"));
    }
}
