// Stands in for the EaseMob helpdesk SDK's callback.Callback: the result of a helpdesk call.
package com.hyphenate.helpdesk.callback;

public interface Callback {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
