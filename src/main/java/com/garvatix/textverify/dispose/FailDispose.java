/*
 * Callback that VerifyHandler invokes with the failing view and the failing rule's message.
 */
package com.garvatix.textverify.dispose;

import android.widget.TextView;

public interface FailDispose {
    void onFail(TextView verifyView, String message);
}
