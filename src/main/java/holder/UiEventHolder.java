/*
 * Groups four one-shot UI event streams in final fields, so a view model can hand them to its
 * screen as one object. All four are built with the same constructor argument.
 */
package holder;

import androidx.lifecycle.b0_2;

/**
 * A view model's UI events, observed by BaseActivity: show or update the progress dialog, dismiss
 * it, finish the screen, go back. Each value is delivered once.
 */
public final class UiEventHolder {
    public final b0_2 showDialogEvent = new b0_2(1);
    public final b0_2 dismissDialogEvent = new b0_2(1);
    public final b0_2 finishEvent = new b0_2(1);
    public final b0_2 backPressedEvent = new b0_2(1);

    /** eventCount is the number of events held (4). */
    public UiEventHolder(int eventCount) {
    }
}
