/*
 * Builds one source per requested permission and hands them on in array order. A granted
 * permission gets a ready granted result. A policy-revoked permission gets a denied result. Any
 * other permission gets the ResultSubject kept in the fragment's pendingRequests. New subjects are
 * batched into a single requestPermissions call with code 42, which PermissionFragment answers by
 * emitting into and completing each subject. The list is wrapped in an ItemSource and an ItemFlow
 * sized by RxDefaults.bufferSize.
 */
package app.permission;

import app.handler.BleDeviceRegistry;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import app.network.ItemSource;
import a7.e_2;
import app.rx.RxDefaults;
import app.callback.ValueCallback;
import app.rx.operator.ItemFlow;
import app.rx.subject.ResultSubject;
import app.rx.support.ArgChecks;

import java.util.ArrayList;
import java.util.List;

/** 지정된 권한 목록을 요구하는 기능 */
public final class PermissionRequestFunction implements ValueCallback {

    public final PermissionHolder holder;
    public final String[] permissions;

    /**
     * PermissionRequestFunction 인스턴스를 생성한다.
     *
     * @param holder PermissionHolder 참조.
     * @param permissions 요구할 권한 리스트.
     */
    public PermissionRequestFunction(final PermissionHolder holder, final String[] permissions) {
        this.holder = holder;
        this.permissions = permissions;
    }

    @Override
    public Object apply(Object ignored) {

        BleDeviceRegistry deviceRegistry = this.holder.fragment;
        // 조합된 전체 권한 관찰 변수
        List observables = new ArrayList(this.permissions.length);
        // 권한 요청 목록
        List permissionsToRequest = new ArrayList();

        for (final String permission : this.permissions) {

            deviceRegistry.getFragment();
            Context context = deviceRegistry.getFragment().getActivity();
            // A detached fragment throws here, on every loop pass, before any permission is
            // checked.
            if (context == null) {
                throw new IllegalStateException("This fragment must be attached to an activity.");
            }
            int status = context.checkSelfPermission(permission);
            int granted = PackageManager.PERMISSION_GRANTED;

            // 이미 권한이 승인된 상태
            if (status == granted) {

                // A granted permission never triggers a prompt and carries rationale false.
                PermissionResult result = new PermissionResult(permission, true, false);
                observables.add(e_2.of(result));
            }
            // 정책에 의해 권한이 해지된 상태일 경우
            else if (this.checkPermissionRevoked(deviceRegistry, permission)) {

                // A policy-revoked permission is reported denied with no rationale and is never
                // put in the request.
                PermissionResult result = new PermissionResult(permission, false, false);
                observables.add(e_2.of(result));
            }
            // 아직 승인되지 않아 요청이 필요한 경우
            else {

                ResultSubject subject = (ResultSubject) deviceRegistry.getFragment().pendingRequests.get(permission);
                // Example: with [CAMERA, CAMERA] both not granted, the first pass creates and
                // registers a subject and queues CAMERA. The second pass finds that subject and
                // adds it again, so the system is asked once. A permission still pending from an
                // earlier call is likewise not asked again.
                if (subject == null) {

                    permissionsToRequest.add(permission);
                    subject = new ResultSubject();
                    deviceRegistry.getFragment().pendingRequests.put(permission, subject);
                }

                observables.add(subject);
            }
        }

        if (!permissionsToRequest.isEmpty()) {
            // 새 권한에 대해 요청.
            String[] permissionsArray = (String[]) permissionsToRequest.toArray(new String[permissionsToRequest.size()]);
            deviceRegistry.getFragment();
            TextUtils.join(", ", permissionsArray);
            // Code 42 must match the check in PermissionFragment.onRequestPermissionsResult, or
            // the waiting subjects are never answered.
            deviceRegistry.getFragment().requestPermissions(permissionsArray, 42);
        }

        // The list handed on keeps the order of the permissions array, one entry per element,
        // duplicates included.
        ItemSource source = new ItemSource(3, observables);
        int bufferSize = RxDefaults.bufferSize;
        ArgChecks.verifyPositive(bufferSize, "bufferSize");
        return new ItemFlow(source, bufferSize);
    }

    /** 지정된 권한이 정책에 의해 해지된 상태인지 보고한다. */
    private boolean checkPermissionRevoked(final BleDeviceRegistry deviceRegistry, final String permission) {

        Fragment fragment = deviceRegistry.getFragment();
        Context context = fragment.getActivity();
        if (context == null) {
            throw new IllegalStateException("This fragment must be attached to an activity.");
        }

        if (context.getPackageManager().isPermissionRevokedByPolicy(permission, fragment.getActivity().getPackageName())) {
            return true;
        }

        return false;
    }
}
