package cn.com.pellevio.fw.commons.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number facade.
 */
public final class NumberUtilsHelper {

    /**
     * Cuts the number down to scale decimals, rounding towards negative infinity.
     */
    public static BigDecimal subDecimalFloor(BigDecimal number, int scale) {
        return number.setScale(scale, RoundingMode.FLOOR);
    }

}
