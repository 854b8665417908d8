/*
 * Receives the system's answer to a permission request and turns each result into an emission on
 * the ResultSubject that PermissionRequestFunction left in pendingRequests under the permission's
 * name. The instance is retained, so those waiting subjects outlive a configuration change.
 */
package app.permission;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.rx.subject.ResultSubject;

import java.util.HashMap;

/**
 * 권한을 요구하는 표준 프래그먼트 클래스
 */
public class PermissionFragment extends Fragment {

    /** 권한 이름별 관찰 대상 등록 변수 */
    public final HashMap pendingRequests = new HashMap();

    public PermissionFragment() {
    }

    @Override
    public final void onCreate(@Nullable Bundle savedState) {

        super.onCreate(savedState);
        setRetainInstance(true);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 42 is handled, which is the code PermissionRequestFunction requests with.
        if (requestCode != 42) {
            return;
        }

        // Rationale flags are read for every permission before any subject is answered.
        boolean[] shouldShowRequestPermissionRationale = new boolean[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            shouldShowRequestPermissionRationale[i] = this.shouldShowRequestPermissionRationale(permissions[i]);
        }

        for (int i = 0, size = permissions.length; i < size; i++) {

            final String permission = permissions[i];

            HashMap map = this.pendingRequests;
            ResultSubject subject = (ResultSubject) map.get(permission);
            if (subject == null) {
                return;
            }

            // Removing the entry first lets a later request for the same permission create a new
            // subject instead of reusing this completed one.
            map.remove(permissions[i]);
            boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
            subject.emit(new PermissionResult(permissions[i], granted, shouldShowRequestPermissionRationale[i]));
            subject.complete();
        }
    }
}
