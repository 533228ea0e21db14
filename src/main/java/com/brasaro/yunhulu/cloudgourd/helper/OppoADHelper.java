/*
 * Reports an activation record to a remote ad endpoint, but only when the app's channel matches
 * one fixed name. postJson reads the stored device id, encrypts it with encode, and adds the
 * package name and fixed type fields. It then serializes the map with Gson and posts it as a JSON
 * body through OkGo. Nothing is done with the reply.
 */
package com.brasaro.yunhulu.cloudgourd.helper;

import android.util.Base64;

import com.google.gson.Gson;
import com.yg.library_net.OkGo;
import com.yg.library_net.core.request.PostRequest;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.utils.MD5Utils;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;
import com.brasaro.yunhulu.framework.BaseApplication;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.security.Key;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * @Description: 上报OPPO广告数据帮助类
 */
public class OppoADHelper {

    private static final String base64Key = "";
    private static final String salt = "";
    /**
     * 广告信息上报
     */
    public static void postJson() {
        // The channel guard runs first, so the device id is never read or encrypted when the
        // channel doesn't match.
        if (!checkOppoChannelValid()){
            return;
        }
        // A missing "imei" entry falls back to the "" default, and that empty text is still
        // encrypted and sent.
        String imei = String.valueOf(PreferencesUtils.get("imei", ""));

        Map map = new HashMap();
        // encode returns "" on any failure, and the request still goes out with that value.
        map.put("imei", encode(imei.getBytes()));
        // The body timestamp is epoch milliseconds, stored as a number rather than a string.
        map.put("timestamp", System.currentTimeMillis());
        map.put("pkg", BaseApplication.getContext().getApplicationInfo().packageName);
        map.put("dataType", "1");
        map.put("channel", "1");
        map.put("type", 0);
        map.put("ascribeType", 1);
        map.put("adId", "");
        Gson gson = new Gson();
        String json = gson.toJson(map);
        // The headers are attached before upJson sets the body. The timestamp header holds an MD5
        // digest of the JSON text followed by a fresh System.currentTimeMillis reading.
        PostRequest request = OkGo.<DataResult>post("https://api.ads.heytapmobi.com/api/uploadActiveData")
                .headers("signature",salt)
                .headers("timestamp", MD5Utils.getMd5Value(json + System.currentTimeMillis()))
                .upJson(json);
        // The request runs asynchronously, and the success handler ignores the result.
        request.execute(new JsonCallback<DataResult>() {
            @Override
            protected void onRequestSuccess(DataResult result) {

            }
        });
    }

    /**
     * Encrypts the bytes with AES in ECB mode with PKCS5 padding and returns them as Base64 on one
     * line. Padding rounds the output up to the next 16-byte block, so a 15-byte id gives 16 bytes
     * and a 16-byte id gives 32.
     */
    public static String encode(byte[] bArr) {
        try {
            Key genSecretKeySpec = new SecretKeySpec(Base64.decode("", Base64.DEFAULT), "AES");
            Cipher Instance = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // Mode 1 is Cipher.ENCRYPT_MODE.
            Instance.init(1, genSecretKeySpec);
            // Base64.DEFAULT wraps output every 76 characters and ends it with a newline.
            // Stripping CR and LF makes the value fit in one JSON string.
            return Base64.encodeToString(Instance.doFinal(bArr), Base64.DEFAULT).replaceAll("\r", "").replaceAll("\n", "");
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure in key setup or encryption gives "", never null.
            return "";
        }
    }

    private static boolean checkOppoChannelValid() {
        // Calling equals on the constant makes a null channel return false instead of throwing.
        return "OPPO".equals(ChannelHelper.getChannel(BaseApplication.getContext()));
    }

}
