// Stand-in for AndroidX core: InputConnectionCompat.OnCommitContentListener.
package app.input;

/**
 * This stub declares no method, unlike AndroidX's interface, which declares onCommitContent.
 */
public interface CommitContentListener {
}
