// Stands in for ShareSDK framework.ShareSDK: hands out a Platform by name.
package cn.sharesdk.framework;

public class ShareSDK {
    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
