package app.update;

import app.config.DebugConfig;

import com.mz.ssreader.ui.update.UpdateActivity;
import com.tencent.mmkv.MMKV;

import d7.ClickAction;

/**
 * Buttons of the update settings: kind 0 puts the default server address, account and password
 * back into the fields; any other kind stores the trimmed fields and closes the screen.
 */
public final class ClickListener implements ClickAction {
    public final UpdateActivity activity;
    public final int kind;

    public ClickListener(UpdateActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        UpdateActivity activity = this.activity;
        switch (kind) {
            case 0:
                activity.binding.inputThree.setText(DebugConfig.DEFAULT_UPDATE_URL);
                activity.binding.inputOne.setText(DebugConfig.DEFAULT_UPDATE_ACCOUNT);
                activity.binding.inputTwo.setText(DebugConfig.DEFAULT_UPDATE_PASSWORD);
                return;
            default:
                MMKV storage = activity.storage;
                storage.n(DebugConfig.UPDATE_URL_KEY, String.valueOf(activity.binding.inputThree.getText()).trim());
                storage.n(DebugConfig.UPDATE_ACCOUNT_KEY, String.valueOf(activity.binding.inputOne.getText()).trim());
                storage.n(DebugConfig.UPDATE_PASSWORD_KEY, String.valueOf(activity.binding.inputTwo.getText()).trim());
                activity.finish();
        }
    }
}
