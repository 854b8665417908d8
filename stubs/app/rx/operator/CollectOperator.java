// Stand-in for RxJava 3: Observable.collect (renamed app.rx.operator.CollectOperator); only unused library code creates it.
package app.rx.operator;

public final class CollectOperator extends a7.m_2 {
    public CollectOperator(Object source, Object initialSupplier, Object collector) {
    }

    @Override
    protected void subscribeActual(a7.n observer) {
        // Throws; collect emits the filled container.
        throw new UnsupportedOperationException("not used by the app");
    }
}
