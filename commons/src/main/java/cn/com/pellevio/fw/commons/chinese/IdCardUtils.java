package cn.com.pellevio.fw.commons.chinese;

/**
 *社会保障号/证居民身份证号码类
 * 
 * 
 * 
 * 
 */
public final class IdCardUtils {

    // 加权因子
    private static final int[] WEIGHTS = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2, 1 };

    // 校验码
    private static final char[] CHECK_CODES = { '1', '0', 'x', '9', '8', '7', '6', '5', '4', '3', '2' };

    /**
     * 15位证居民身份证号码转成18位
     * 
     * @param idCardNo
     * @return
     */
    public static String cardNo15to18(String idCardNo) {
        int code = 0; // 校验码
        // 进行校验运算
        // 15位转18位,对15位身份证加19，
        String sfz18 = idCardNo.substring(0, 6) + "19" + idCardNo.substring(6, 15);
        char[] tempsfz = sfz18.toCharArray();
        // Sums the first 17 characters, each as a digit ('0' is 48) times its weight. The
        // eighteenth weight is never used.
        for (int i = 0; i < 17; i++) {
            // 把前17位逐位转成数字与加权因子相乘
            code += (tempsfz[i] - 48) * WEIGHTS[i];
        }

        // 除11取模
        code = code % 11;
        // 拼出校验码,查表
        sfz18 = sfz18 + CHECK_CODES[code];
        return sfz18.toUpperCase();
    }

    /**
     * 18位转15位
     * 
     * @param idCardNo
     * @return
     */
    public static String cardNo18to15(String idCardNo) {

        String sfz18 = idCardNo.substring(0, 17);
        // Drops positions 6-7 and the final check character. The end index uses the caller's
        // length, so the input must be exactly 18 characters long.
        String sfz15 = sfz18.substring(0, 6) + sfz18.substring(8, idCardNo.length() - 1);
        return sfz15.toUpperCase();

    }

    public static String cardNoSwap(String idCardNo) {
        if (idCardNo == null) {
            return null;
        }
        // A 15-character number becomes 18 characters. Fewer than 15, or 16 or 17, is returned
        // unchanged.
        if (idCardNo.length() == 15) {
            idCardNo = cardNo15to18(idCardNo);
        }
        // 18 characters, or longer input cut to 18, are shortened to 15.
        else if (idCardNo.length() >= 18) {
            idCardNo = cardNo18to15(idCardNo.substring(0, 18));
        }
        return idCardNo;
    }

    public static void main(String[] args) {

    }
}
