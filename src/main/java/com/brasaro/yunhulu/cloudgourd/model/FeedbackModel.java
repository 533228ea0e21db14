/*
 * Declares an empty model class with no state or behaviour.
 */
package com.brasaro.yunhulu.cloudgourd.model;

public class FeedbackModel {
}
