// Stand-in for AndroidX Core: CancellationSignal.OnCancelListener (cancel.CancelListener); only an unreached merged kind of CurveActionListener implements it.
package cancel;

public interface CancelListener {
    void onCancel();
}
