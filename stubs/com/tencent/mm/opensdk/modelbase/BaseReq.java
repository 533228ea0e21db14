// Billing stand-in for the WeChat OpenSDK BaseReq: a request handed to IWXAPI.sendReq.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
