/*
 * Public static slot for one Unity ad helper, null until assigned.
 */
package com.example.abhishekproject.adsmanager;

public class Constant {
    public static Unity unity;
}
