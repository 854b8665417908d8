package app.ble.callback;

import app.ble.BleManager;
import app.ble.presenter.ScanPresenter;
import app.calc.CalcResult;
import app.entity.CurveData;
import a7.a_2;
import b7.b_2;

import java.util.ArrayList;
import java.util.List;

/** 비동기 커맨드 실행 단계를 관찰하는 콜백 클래스 */
public final class StageObserver extends a_2 {

    /**
     * Chooses how onSuccess reads its value: 0 expects a List of CurveData, and any other value
     * expects an Integer that is not used.
     */
    public final int type;
    public final ScanPresenter presenter;

    /**
     * StageObserver 인스턴스를 생성한다.
     *
     * @param presenter 부모 ScanPresenter 참조.
     * @param type 처리할 결과의 종류.
     */
    public StageObserver(final ScanPresenter presenter, final int type) {
        super();
        this.type = type;
        this.presenter = presenter;
    }

    private void onErrorSubscription(final CalcResult calcResult) {
    }

    private void onCompleteSubscription(final CalcResult calcResult) {
    }

    private void onStartSubscription(final CalcResult calcResult) {
    }

    @Override
    public final void a(b_2 event) {
        // Every type stores the subscription on the presenter in the same way.
        switch (this.type) {
            case 0: {
                this.presenter.subscription = event;
                break;
            }
            case 1: {
                this.presenter.subscription = event;
                break;
            }
            default: {
                this.presenter.subscription = event;
                break;
            }
        }
    }

    @Override
    public final void onError(final CalcResult calcResult) {
        switch (this.type) {
            case 0: {
                break;
            }
            case 1: {
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public final void onSuccess(final Object value) {
        switch (this.type) {
            case 0: {

                final List list = (List) value;

                final ScanPresenter presenter = this.presenter;
                // Each MAC is added to registeredMacs before scanning starts. This lets
                // ScanRefreshHandler place these devices first from its first tick onward.
                for (final Object curveData : list) {
                    CurveData data = (CurveData) curveData;
                    // 조회된 주소를 등록 MAC 목록에 추가
                    presenter.registeredMacs.add(data.mac);
                }
                //디바이스 핸들러 등록
                BleManager manager = (BleManager) presenter.manager;
                manager.scanConfig.scanTimeout = 0L;
                manager.startScan(presenter.scanCallback);
                break;
            }
            case 1: {

                Integer deleted = (Integer) value;

                ScanPresenter presenter = this.presenter;
                // Types 1 and 2 react identically: progress is hidden and the presenter reloads.
                // The count itself is ignored.
                presenter.hideProgress();
                presenter.reload();
                break;
            }
            default: {

                Integer deleted = (Integer) value;

                ScanPresenter presenter = this.presenter;
                presenter.hideProgress();
                presenter.reload();
                break;
            }
        }
    }
}
