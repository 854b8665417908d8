/*
 * Switches between normal and debug operation mode on the model settings screen. Kind 0 clears
 * DebugConfig.functionOpen and AppApplication.flag, passes 0 to MMKV under "operation_model" and
 * closes the screen. Kinds 1 and 2 reveal the password area and show or hide its OK button as text
 * changes. Any other kind compares the MD5 of the entered password, in lowercase hex, with AMOK. A
 * match sets functionOpen, passes 1 under "operation_model" and closes the screen; anything else
 * shows password_error.
 */
package com.mz.ssreader.ui.setting;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.mz.ssr990.R;
import com.mz.ssreader.AppApplication;
import com.tencent.mmkv.MMKV;

import app.config.DebugConfig;
import app.binding.AbstractPasswordBinding;
import app.export.AppUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class ModelSettingsHandler implements d7.ClickAction {
    public final int kind;
    public final ModelSettingsActivity activity;

    public ModelSettingsHandler(ModelSettingsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
        case 0: {
            // Both static flags and the "operation_model" value are set in the same step, so the
            // in-memory mode and the value handed to MMKV agree.
            DebugConfig.functionOpen = false;
            AppApplication.flag = false;
            MMKV.i()
                    .k(0, "operation_model");
            AppUtils.showToastResource(R.string.model_check_set,
                    Toast.LENGTH_SHORT);
            activity.finish();
            break;
        }
        case 1: {
            ((AbstractPasswordBinding) activity.binding).llPassword.setVisibility(View.VISIBLE);
            break;
        }
        case 2: {
            // value is the current password text. Null or empty text hides the OK button, and any
            // character shows it.
            CharSequence sequence = (CharSequence) value;
            ((AbstractPasswordBinding) activity.binding).btnOk.setVisibility(TextUtils.isEmpty
                    (sequence) ? View.GONE : View.VISIBLE);
            break;
        }
        default: {
            Editable editable = ((AbstractPasswordBinding) activity.binding).etPassword.getText();
            // Null text skips hashing and falls through to the password_error toast.
            if (editable != null) {
                String input = editable.toString();
                MessageDigest m;
                try {
                    // Every Java platform must provide MD5, so the catch only wraps the checked
                    // exception.
                    m = MessageDigest.getInstance("MD5");
                } catch (NoSuchAlgorithmException e1) {
                    throw new RuntimeException(e1);
                }
                // The input is hashed as UTF-8 bytes, so the digest does not depend on the
                // device's default charset.
                m.update(input.getBytes(StandardCharsets.UTF_8));
                byte[] digest = m.digest();
                String md5;
                if (digest == null) {
                    md5 = "";
                } else {
                    // lower-case hex form of the digest
                    StringBuilder builder = new StringBuilder(digest.length * 2);
                    // Each byte adds two characters, so a 16-byte MD5 digest becomes 32
                    // characters, the same length as AMOK.
                    for (byte b : digest) {
                        char[] hexDigits = AppUtils.HEX_DIGITS;
                        // b >> 4 sign-extends negative bytes, but the 0xf mask keeps only the high
                        // nibble, e.g. byte 0xAB (-85) gives indexes 10 and 11 into HEX_DIGITS.
                        builder.append(hexDigits[b >> 4 & 0xf]);
                        builder.append(hexDigits[b & 0xf]);
                    }
                    md5 = builder.toString();
                }
                // TextUtils.equals compares exact characters, so a match needs the same letter
                // case as AMOK.
                if (TextUtils.equals(md5, AMOK)) {
                    DebugConfig.functionOpen = true;
                    MMKV.i()
                            .k(1, "operation_model");
                    AppUtils.showToastResource(R.string.model_debug_set,
                            Toast.LENGTH_SHORT);
                    activity.finish();
                    // Returning here skips the password_error toast that every other path reaches.
                    return;
                }
            }
            AppUtils.showToastResource(R.string.password_error, Toast.LENGTH_SHORT);
            break;
        }
        }
    }

    /**
     * Expected digest, in the same 32-character hex form the loop builds.
     */
    private static final String AMOK = "bebda4a346ae3ab975770b2e3abc9c7a";
}
