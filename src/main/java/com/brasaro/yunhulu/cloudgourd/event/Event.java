/*
 * Defines an event message made of an integer code, taken from the constants below, and an
 * optional untyped payload, both fixed at construction. LoginHelper posts one with
 * CODE_LOGIN_SUCCESS through EventBusHelper, with the login token as its data.
 */
package com.brasaro.yunhulu.cloudgourd.event;

public class Event {
	public static final int CODE_MAIN_0_ITEM = 1;
	public static final int CODE_MAIN_1_ITEM = 2;
	public static final int CODE_MAIN_GET_MSG_COUNT = 5;
	public static final int CODE_MAIN_HIDE_MSG_COUNT = 6;
	public static final int CODE_DELETE_TM_COLLECTION = 22;
	public static final int CODE_CANCEL_TM_COLLECTION = 23;
	public static final int CODE_ADD_TM_COLLECTION = 24;
	public static final int CODE_NEW_MSG = 32;
	public static final int CODE_SIGN_CONTRACT = 17;
	/**
	 * 刷新首页
	 */
	public static final int CODE_REFRESH_HOME = 33;
	/**
	 *    环信
	 */
	public static final int CODE_GET_EASE_INF0 = 40;
	public static final int CODE_LOGIN_SUCCESS = 39;
	/**
	 *   异地登录
	 */
	public static final int CODE_LOGIN_ANOTHER_DEVICE = 41;
	/**
	 *    刷新拓梅宝用户中心扩展权益
	 */
	public static final int CODE_UPDATE_TM_EXTEND = 36;
	/**
	 *     完成登录
	 */
	public static final int CODE_FINISH_LOGIN = 53;
	/**
	 *      退出登录
	 */
	public static final int CODE_LOGIN_OUT = 54;

	/**
	 * The codes are not contiguous, so any new constant must differ from every existing value to
	 * be told apart.
	 */
	private int eventCode;
	private Object data;

	public Event(int eventCode) {
		this.eventCode = eventCode;
	}

	/**
	 * The payload's type depends on the code; the single-argument constructor leaves it null.
	 */
	public Event(int eventCode, Object data) {
		this.eventCode = eventCode;
		this.data = data;
	}

	public int getEventCode() {
		return eventCode;
	}

	public Object getData() {
		return data;
	}
}
