// Stand-in for AndroidX core: InputConnectionCompat.OnCommitContentListener.
package app.input;

import android.os.Bundle;

import app.compat.ContentHolder;

public interface CommitContentListener {
    boolean commitContent(ContentHolder inputContentInfo, int flags, Bundle opts);
}
