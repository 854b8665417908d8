package app.ble.callback;

import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mz.ssr990.R;

import app.ble.model.BleDevice;
import app.error.ErrorInfo;
import app.export.AppUtils;
import app.ui.adapter.RecyclerAdapter;

import java.util.ArrayList;

/** 탐색된 BLE 디바이스 목록을 표시하는 리사이클러 뷰 어댑터 */
public final class DeviceListAdapter extends RecyclerAdapter {

    /** 목록 앞쪽에 놓인 등록된 디바이스의 개수. */
    public int registeredCount;

    public DeviceListAdapter(int layoutResId, ArrayList devices) {
        super(layoutResId, devices);
    }

    /**
     * Rows are told apart by position, so registeredCount must equal the number of registered devices
     * at the head of the list. Example: registeredCount 3 puts close icons on rows 0–2 and a divider
     * only under row 2. With 0, every row is a plain scanned device.
     */
    @Override
    public final void bindItem(BaseViewHolder helper, Object item) {
        BleDevice device = (BleDevice) item;
        int position = helper.getBindingAdapterPosition();
        if (position < registeredCount) {
            helper.setText(R.id.tv_name, ErrorInfo.displayName(device));
            helper.setVisible(R.id.iv_close, true);
            // 구분선은 등록된 디바이스 중 마지막 항목에만 표시한다.
            helper.setGone(R.id.divider, position != registeredCount - 1);
        } else {
            // A null or empty name shows the unknown label.
            helper.setText(R.id.tv_name, TextUtils.isEmpty(device.getName())
                    ? AppUtils.getStringSafe(R.string.unknown)
                    : device.getName());
            helper.setVisible(R.id.iv_close, false);
            helper.setGone(R.id.divider, true);
        }
    }
}
