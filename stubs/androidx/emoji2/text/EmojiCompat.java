// Stand-in for AndroidX emoji2: EmojiCompat, only its MetadataRepoLoaderCallback.
package androidx.emoji2.text;

public final class EmojiCompat {
    private EmojiCompat() {
    }

    public abstract static class MetadataRepoLoaderCallback {
        public abstract void onLoaded(MetadataRepo metadataRepo);

        public abstract void onFailed(Throwable throwable);
    }
}
