/*
 * Read-only holder for a single image string.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

public class LancherAD extends BaseBean {
    private String image;

    public String getImage() {
        return image;
    }
}
