// Stand-in for RxJava 3: PublishSubject as RxPermissions uses it (renamed app.rx.subject.ResultSubject); only unused library code reaches it.
package app.rx.subject;

public final class ResultSubject {
    public void emit(Object value) {
        // Throws; PublishSubject passes values to observers.
        throw new UnsupportedOperationException("not used by the app");
    }

    public void complete() {
        throw new UnsupportedOperationException("not used by the app");
    }
}
