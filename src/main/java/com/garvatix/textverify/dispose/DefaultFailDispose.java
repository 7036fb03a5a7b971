/*
 * Default failure handling: shows the rule's message as a short toast, using the failing view's
 * application context.
 */
package com.garvatix.textverify.dispose;

import android.widget.TextView;
import android.widget.Toast;

public class DefaultFailDispose implements FailDispose {
    @Override
    public void onFail(TextView verifyView, String message) {
        Toast.makeText(verifyView.getContext().getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
