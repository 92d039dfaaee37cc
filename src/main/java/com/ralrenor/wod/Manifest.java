package com.ralrenor.wod;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
/**
 * Permission name built from the application id com.ralrenor.wod.
 */
public static final  class permission {
public static final  String C2D_MESSAGE="com.ralrenor.wod.permission.C2D_MESSAGE";
}
}
