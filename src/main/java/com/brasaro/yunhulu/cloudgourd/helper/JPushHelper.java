/*
 * Declares an empty helper class with no fields or methods.
 */
package com.brasaro.yunhulu.cloudgourd.helper;

public class JPushHelper {
}
