package update;

/**
 * Marks the screen that shows the download progress of an update (AboutActivity); progress posts
 * reach it through ProgressUpdate.
 */
public interface UpdateCallback {
}
