// Stand-in for Gson: UnsafeAllocator (obfuscated app.handler.InstanceAllocator); only an unreached merged kind calls it.
package app.handler;

public final class InstanceAllocator {
    public static final InstanceAllocator INSTANCE = new InstanceAllocator();

    public Object newInstance(Class type) throws Exception {
        // This stub always throws, while Gson's UnsafeAllocator allocates through Unsafe where
        // that is available.
        throw new UnsupportedOperationException("Cannot allocate " + type);
    }
}
