// Stand-in for RxJava 3: ObjectHelper.verifyPositive (renamed app.rx.support.ArgChecks); only unused library code calls it.
package app.rx.support;

public final class ArgChecks {
    private ArgChecks() {
    }

    public static int verifyPositive(int value, String name) {
        if (value <= 0) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + value);
        }
        return value;
    }
}
