package com.obraren.vipgift.application;

/**
 * The statistics class the app names to the ad SDK.
 */
public class AdStatistics {
}
