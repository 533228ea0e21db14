// Stands in for the Ping++ SDK's Pingpp: only the request code of its payment screen (never started here).
package com.pingplusplus.android;

public class Pingpp {
    public static final int REQUEST_CODE_PAYMENT = 241;
}
