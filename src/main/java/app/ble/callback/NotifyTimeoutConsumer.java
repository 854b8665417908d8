package app.ble.callback;

import com.mz.ssr990.R;
import com.mz.ssreader.ble.BleViewModel;

import d7.ClickAction;

import java.util.ArrayList;

/** 알림 응답 대기 타이머가 끝났을 때 호출되는 소비자. */
public final class NotifyTimeoutConsumer implements ClickAction {

    public final NotifyFailureHandler owner;
    public final boolean retry;
    public final ReaderCommand response;

    /**
     * NotifyTimeoutConsumer 인스턴스를 생성한다.
     *
     * @param owner 부모 NotifyFailureHandler 참조.
     * @param retry true면 연결을 정리하고 쓰기를 다시 시작한다.
     * @param response 오류 메시지에 전체 개수와 수신 개수를 제공하는 응답.
     */
    public NotifyTimeoutConsumer(final NotifyFailureHandler owner, final boolean retry, final ReaderCommand response) {
        this.owner = owner;
        this.retry = retry;
        this.response = response;
    }

    /**
     * The emitted value is ignored. The branch depends only on retry, which is fixed at
     * construction.
     */
    @Override
    public void accept(final Object ignored) {
        final BleViewModel viewModel = owner.viewModel;
        // This path shows no error: the connection is disposed and writing starts again.
        if (retry) {
            viewModel.disposeConnection();
            viewModel.startWriting();
            return;
        }
        // Otherwise the link is dropped first, then the timeout error is shown with both counts.
        viewModel.bleClient.disconnect();
        viewModel.showError(R.string.ble_cmd_timeout,
                "notify response timeout\ntotal: " + response.replyLength + ", received: " + response.received.size());
    }
}
