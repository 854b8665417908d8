// Stand-in for Kotlin's Unit (renamed app.event.ClickSignal): the value RxBinding emits for a click.
package app.event;

public final class ClickSignal {
    public static final ClickSignal INSTANCE = new ClickSignal();

    private ClickSignal() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
