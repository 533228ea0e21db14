// Stands in for the EaseMob SDK's push.EMPushConfig: which vendor pushes are enabled (no push service is reached).
package com.hyphenate.push;

import android.content.Context;

public class EMPushConfig {
    private EMPushConfig() {
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public Builder enableVivoPush() {
            return this;
        }

        public Builder enableMiPush(String appId, String appKey) {
            return this;
        }

        public Builder enableHWPush() {
            return this;
        }

        public EMPushConfig build() {
            return new EMPushConfig();
        }
    }
}
