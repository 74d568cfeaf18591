package com.ixvonix.lib;

/**
 * Each constant aliases an earlier one, so every TRUE is true and every FALSE false; FALSE_21
 * gates PaintingTaskAdapter's item count.
 */
public final class BooleanConstants {
    public static final Boolean TRUE_1 = true;
    public static final Boolean FALSE_1 = false;
    public static final Boolean FALSE_2 = FALSE_1;
    public static final Boolean TRUE_2 = TRUE_1;
    public static final Boolean FALSE_3 = FALSE_2;
    public static final Boolean FALSE_4 = FALSE_3;
    public static final Boolean TRUE_3 = TRUE_2;
    public static final Boolean FALSE_5 = FALSE_4;
    public static final Boolean FALSE_6 = FALSE_5;
    public static final Boolean FALSE_7 = FALSE_6;
    public static final Boolean TRUE_4 = TRUE_3;
    public static final Boolean FALSE_8 = FALSE_7;
    public static final Boolean TRUE_5 = TRUE_4;
    public static final Boolean FALSE_9 = FALSE_8;
    public static final Boolean FALSE_10 = FALSE_9;
    public static final Boolean FALSE_11 = FALSE_10;
    public static final Boolean FALSE_12 = FALSE_11;
    public static final Boolean FALSE_13 = FALSE_12;
    public static final Boolean TRUE_6 = TRUE_5;
    public static final Boolean FALSE_14 = FALSE_13;
    public static final Boolean TRUE_7 = TRUE_6;
    public static final Boolean FALSE_15 = FALSE_14;
    public static final Boolean FALSE_16 = FALSE_15;
    public static final Boolean FALSE_17 = FALSE_16;
    public static final Boolean FALSE_18 = FALSE_17;
    public static final Boolean TRUE_8 = TRUE_7;
    public static final Boolean TRUE_9 = TRUE_8;
    public static final Boolean FALSE_19 = FALSE_18;
    public static final Boolean FALSE_20 = FALSE_19;
    public static final Boolean FALSE_21 = FALSE_20;
    public static final Boolean TRUE_10 = TRUE_9;
    public static final Boolean TRUE_11 = TRUE_10;
    public static final Boolean TRUE_12 = TRUE_11;
    public static final Boolean FALSE_22 = FALSE_21;
    public static final Boolean FALSE_23 = FALSE_22;
    public static final Boolean FALSE_24 = FALSE_23;
    public static final Boolean FALSE_25 = FALSE_24;
    public static final Boolean TRUE_13 = TRUE_12;
    public static final Boolean FALSE_26 = FALSE_25;
    public static final Boolean TRUE_14 = TRUE_13;
    public static final Boolean FALSE_27 = FALSE_26;
    public static final Boolean FALSE_28 = FALSE_27;
    public static final Boolean TRUE_15 = TRUE_14;
    public static final Boolean FALSE_29 = FALSE_28;
    public static final Boolean FALSE_30 = FALSE_29;
    public static final Boolean FALSE_31 = FALSE_30;
}
