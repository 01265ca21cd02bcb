/*
 * Holds compile-time constants: an app id string, the digits 0 to 3 as strings, and 0 to 6 as
 * ints, matching the values in C.
 */
package com.bramevan.basemodule.config;

public class Constants {
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    public static final String Zero = "0";
    public static final String One = "1";
    public static final String Two = "2";
    public static final String Three = "3";

    public static final int ZEOR = 0;
    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int THREE = 3;
    public static final int FOUR = 4;
    public static final int FIVE = 5;
    public static final int SIX = 6;

}
