/*
 * Converts the Chinese characters in a string to pinyin through pinyin4j and keeps every other
 * character as it is. getDefaultFormat builds a lowercase, toneless format that writes ü as v;
 * toHanyupinyin takes any format, looks up each Chinese character, appends its first reading,
 * optionally capitalised, and puts the separator only between neighbouring Chinese characters.
 */
package cn.com.pellevio.fw.commons.chinese;

import cn.com.pellevio.fw.commons.CommonsException;
import cn.com.pellevio.fw.commons.utils.CharUtilsHelper;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.text.WordUtils;

public final class PinyinUtils {

    public static HanyuPinyinOutputFormat getDefaultFormat() {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        return format;
    }

    /**
     * 将字符串中的中文转化为拼音,其他字符不变
     * 
     * @param input
     * @param format
     * @param upper
     * @param separator
     * @return 拼音
     */

    public static String toHanyupinyin(String input,
                                       HanyuPinyinOutputFormat format,
                                       boolean upper,
                                       String separator) {
        if (StringUtils.isBlank(input)) {
            return "";
        }
        StringBuffer buffer = new StringBuffer("");
        // Set after a Chinese character and cleared after anything else, so the separator never
        // appears next to non-Chinese text.
        boolean preFlag = false;
        try {
            char[] chars = input.toCharArray();
            // 如果不是中文字符,照原样输出
            for (char ch : chars) {
                if (!CharUtilsHelper.isChinese(ch)) {
                    buffer.append(ch);
                    preFlag = false;
                } else {
                    // With separator "-", and 中, 文 and 国 taken as Chinese, "中a文国" becomes
                    // "zhongawen-guo" under the default format.
                    if (separator != null && preFlag) {
                        buffer.append(separator);// 仅在相邻的中文字符拼音之间添加间隔符
                    }
                    // A polyphonic character yields several readings; only the first is used, so
                    // the reading is not chosen by context.
                    String[] spells = PinyinHelper.toHanyuPinyinStringArray(ch, format);
                    if (upper) {
                        // 将拼音首字母转成大写
                        buffer.append(WordUtils.capitalize(spells[0]));
                    } else {
                        buffer.append(spells[0]);
                    }
                    preFlag = true;
                }
            }
        } catch (Exception e) {
            // Any failure in the loop, such as a format combination pinyin4j rejects, reaches the
            // caller as CommonsException carrying the input.
            throw new CommonsException("Convert " + input + " to hanyupinyin failed!", e);
        }
        return buffer.toString();
    }

    public static void main(String[] args) {
    }

}
