// Stand-in for Material components: holder of a shared lock object (obfuscated sync.LockHolder).
package sync;

public class LockHolder {
    public final Object lock = new Object();
}
