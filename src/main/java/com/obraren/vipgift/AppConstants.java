package com.obraren.vipgift;

public class AppConstants {

    /** The product version the ad SDK is told. */
    public static final Integer PRODUCT_VERSION_CODE = 1;
}
