// Stand-in for RxJava 3: Observable.fromIterable, R8-merged (renamed app.network.ItemSource); only unused library code creates it.
package app.network;

public final class ItemSource extends a7.e_2 {
    public ItemSource(int kind, Object source) {
    }

    @Override
    protected void subscribeActual(a7.g_2 observer) {
        // Throws; fromIterable emits each item.
        throw new UnsupportedOperationException("not used by the app");
    }
}
