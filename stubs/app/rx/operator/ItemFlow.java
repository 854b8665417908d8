// Stand-in for RxJava 3: Observable.concatMap over the permission requests (renamed app.rx.operator.ItemFlow); only unused library code creates it.
package app.rx.operator;

public final class ItemFlow {
    public ItemFlow(Object source, int bufferSize) {
    }
}
