/*
 * Builds a four-character string of decimal digits, each drawn 0–9 from a shared SecureRandom, so
 * leading zeros are kept.
 */
package com.bramevan.macro_ic.utils;

import java.security.SecureRandom;

public class RandomUtils {

    private static final SecureRandom RANDOM = new SecureRandom();

    public static String get4RandomUitls(){
        String randStr = "";
        for(int j = 0;j<4;j++){
            randStr += RANDOM.nextInt(10);
        }
        return randStr;
    }
}
