/*
 * Tells whether a char falls in the CJK Unified Ideographs block, its Extension A, or the CJK
 * Compatibility Ideographs block; any other block, including CJK punctuation, gives false.
 */
package cn.com.pellevio.fw.commons.utils;

/**
 * Char facade.
 */
public final class CharUtilsHelper {

    /**
     * A char of the CJK ideograph blocks.
     */
    public static boolean isChinese(char c) {
        Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS;
    }

}
