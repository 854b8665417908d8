// Stand-in for AndroidX Activity: the result contracts (obfuscated androidx.fragment.app.t0_2):
// kind 2 StartActivityForResult, 3 TakePicture, 4 pick an image.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResult;

public final class t0_2 {
    public final int kind;

    public t0_2(int kind) {
        this.kind = kind;
    }

    public Intent createIntent(Context context, Object input) {
        switch (kind) {
            case 3:
                // Unlike AndroidX's TakePicture contract, which only puts the output URI in the
                // intent, this stub also adds the write-URI grant flag.
                return new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, (Uri) input)
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            case 4:
                return new Intent(Intent.ACTION_PICK).setType("image/*");
            default:
                return (Intent) input;
        }
    }

    public Object parseResult(int resultCode, Intent data) {
        switch (kind) {
            case 3:
                return resultCode == Activity.RESULT_OK;
            case 4:
                return resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
            default:
                return new ActivityResult(resultCode, data);
        }
    }
}
