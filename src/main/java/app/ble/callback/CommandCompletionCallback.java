package app.ble.callback;

import app.ble.model.BleDevice;
import app.ble.presenter.ScanPresenter;
import d7.ClickAction;
import app.listener.ItemClickListener;

/** 목록을 닫거나 디바이스를 선택할 때 결과를 전달하는 콜백 */
public final class CommandCompletionCallback implements ClickAction, ItemClickListener {

    public final ScanPresenter presenter;
    public final ClickAction onComplete;

    /**
     * CommandCompletionCallback 인스턴스를 생성한다.
     *
     * @param presenter 부모 ScanPresenter 참조.
     * @param onComplete 목록이 닫히거나 디바이스가 선택될 때 호출될 소비자.
     */
    public CommandCompletionCallback(final ScanPresenter presenter, final ClickAction onComplete) {
        this.presenter = presenter;
        this.onComplete = onComplete;
    }

    @Override
    public void accept(final Object ignored) {
        // The dialog is dismissed first. onComplete then receives null, meaning the list closed
        // without a choice.
        presenter.dismiss();
        onComplete.accept(null);
    }

    @Override
    public void onItemClick(final int position) {
        final ScanPresenter presenter = this.presenter;
        final ClickAction onComplete = this.onComplete;
        try {
            // An out-of-range position yields null and nothing happens. Any exception, including
            // one thrown by onComplete, is swallowed.
            BleDevice selected = (BleDevice) ((DeviceListAdapter) presenter.adapter).getItemOrNull(position);
            if (selected != null) {
                presenter.dismiss();
                onComplete.accept(selected);
            }
        } catch (Throwable ignored) {
        }
    }
}
