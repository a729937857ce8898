package cn.com.pellevio.fw.commons.utils;

import cn.com.pellevio.fw.commons.poly.FormatUtilsHelper;

import java.util.UUID;

import org.apache.commons.lang3.RandomStringUtils;
import org.apache.commons.lang3.RandomUtils;

/**
 * 函数描述：生成随机字符串
 */
public final class RandomUtilsHelper {
    /**
     * 获得一个UUID
     *
     * @return String UUID
     */
    public static String UUID() {
        // 获得一个UUID
        String uuid = randomUUID();
        // 删去-号
        // 32 hex characters: the 36-character random UUID with its four hyphens removed.
        return uuid.replaceAll("-", "");
    }

    /**
     * 获得一个UUID
     *
     * @return String UUID
     */
    public static String randomUUID(){
        return UUID.randomUUID().toString();
    }

    /**
     * 获得一个长度为len的随机字符串。
     *
     * @param len
     *            生成的字符串长度
     * @return String 返回生成的字符串
     */
    public static String randomStr(int len) {
        // Characters are drawn from all code points, so the result can contain unprintable or
        // surrogate characters.
        return RandomStringUtils.random(len);
    }

    /**
     * 获得一个长度为len的随机字符串。
     *
     * @param len
     *            生成的字符串长度
     * @param chars
     *            生成字符串的范围
     * @return String 返回生成的字符串
     */
    public static String randomStr(int len, String chars) {
        return RandomStringUtils.random(len, chars);
    }

    /**
     * 获得一个长度为len的随机字符串。
     *
     * @param len
     *            生成的字符串长度
     * @param hasLetter
     *            生成的字符串中是否包含字母
     * @param hasNumber
     *            生成的字符串中是否包含数字
     * @return String 返回生成的字符串
     */
    public static String randomStr(int len, boolean hasLetter, boolean hasNumber) {
        return RandomStringUtils.random(len, hasLetter, hasNumber);
    }

    /**
     * 获得一个长度为len的随机字母字符串。
     *
     * @param len
     *            生成的字符串长度
     * @return String 返回生成的字符串
     */
    public static String randomStrWithAlpha(int len) {
        return RandomStringUtils.randomAlphabetic(len);
    }

    /**
     * 获得一个长度为len的随机数字字符串。
     *
     * @param len
     *            生成的字符串长度
     * @return String 返回生成的随机数字字符串
     */
    public static String randomStrWithNumeric(int len) {
        return RandomStringUtils.randomNumeric(len);
    }

    /**
     * 获得一个长度为len的随机字母数字字符串。
     *
     * @param len
     *            生成的字符串长度
     * @return String 返回生成的随机字母数字字符串
     */
    public static String randomStrWithAlphaNumeric(int len) {
        return RandomStringUtils.randomAlphanumeric(len);
    }

    /**
     * 获得一个长度为len的随机Ascii字符串。
     *
     * @param len
     *            生成的字符串长度
     * @return String 返回生成的随机Ascii字符串
     */
    public static String randomStrWithAscii(int len) {
        return RandomStringUtils.randomAscii(len);
    }

    /**
     * 在指定范围内生成一个随机整数
     * @param min    最小值
     * @param max    最大值
     * @return 生成的随机整数
     */
    public static int randomInt(int min, int max){
        // The upper bound is exclusive, so randomInt(1, 10) returns 1 to 9. min must be
        // non-negative and no greater than max, or the library throws.
        return RandomUtils.nextInt(min, max);
    }

    /**
     * 在指定范围内生成一个随机长整型
     * @param min    最小值
     * @param max    最大值
     * @return 生成的随机整数
     */
    public static long randomLong(long min, long max){
        // Same bounds rule as randomInt: min is inclusive, max is exclusive, and 0 <= min <= max.
        return RandomUtils.nextLong(min, max);
    }

    /**
     * 生成指定位数的随机整数
     * @param len   生成的随机数的长度
     * @return 生成的随机整数
     */
    public static long randomLong(int len){
        // The leading factor lies in [1, 10), so len 4 gives 1000 to 9999. len 0 gives 0. From len
        // 19 the value passes the long range, and the cast then yields Long.MAX_VALUE.
        return (long) ((Math.random() * 9 + 1) * Math.pow(10, len - 1));
    }

    /**
     * 在指定范围内生成一个随机浮点数
     * @param min    最小值
     * @param max    最大值
     * @return 生成的随机浮点数
     */
    public static float randomFloat(float min, float max){
        // min is inclusive and must be non-negative and no greater than max.
        return RandomUtils.nextFloat(min, max);
    }

    /**
     * 生成随机小数
     * @return 生成的随机小数
     */
    public static double randomDouble(){
        return Math.random();
    }

    /**
     * 在指定范围内生成一个随机双精度浮点数
     * @param min    最小值
     * @param max    最大值
     * @return 生成的随机双精度浮点数
     */
    public static double randomDouble(double min, double max){
        return RandomUtils.nextDouble(min, max);
    }

    /**
     * 生成指定数量的随机字节
     * @param count    字节数
     * @return 生成的随机字节数组
     */
    public static byte[] randomBytes(int count){
        // count must not be negative.
        return RandomUtils.nextBytes(count);
    }

    /**
     * 依照时间戳获得随机数
     * @param len         生成的随机数的长度
     * @param pattern     时间戳格式
     * @return 随机数
     */
    public static String randomStrWithTimestamp(int len, String pattern){
        String timestamp = FormatUtilsHelper.formatDate(System.currentTimeMillis(), pattern);
        // The random digits fill whatever the timestamp leaves. With pattern "yyyyMMddHHmmss" (14
        // characters) and len 20, six digits are added. A timestamp as long as len or longer
        // throws.
        int partLen = len - timestamp.length();
        if(partLen <= 0){
            throw new IllegalArgumentException("Argument of len too short!");
        }
        String randomStr = randomStrWithNumeric(partLen);
        return timestamp + randomStr;
    }


    public static void main(String args[]){

    }

}
