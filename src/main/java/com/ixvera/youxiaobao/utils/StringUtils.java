package com.ixvera.youxiaobao.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class StringUtils {

    /**
     * Gold coins per yuan.
     */
    private static final int GOLD_PER_YUAN = 10000;

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Like isEmpty, but a text of blanks only counts as empty too.
     */
    public static boolean isNullOrEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * Grams of water drops as text: below 1000 in g ("850g"), from 1000 on in kg with at most two
     * decimals ("1.5kg").
     */
    public static String g2kg(String grams) {
        BigDecimal g = new BigDecimal(grams.trim());
        if (g.compareTo(BigDecimal.valueOf(1000)) < 0) {
            return g.setScale(2, RoundingMode.DOWN).stripTrailingZeros().toPlainString() + "g";
        }
        BigDecimal kg = g.divide(BigDecimal.valueOf(1000), 2, RoundingMode.DOWN);
        return kg.stripTrailingZeros().toPlainString() + "kg";
    }

    /**
     * Gold coins as yuan, two decimals: 5200 gives "0.52元".
     */
    public static String gold2RMB(int gold) {
        return BigDecimal.valueOf(gold).divide(BigDecimal.valueOf(GOLD_PER_YUAN), 2, RoundingMode.DOWN).toPlainString() + "元";
    }
}
