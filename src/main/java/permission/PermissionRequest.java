/*
 * A LiveData of PermissionState that asks for runtime permissions through a headless fragment.
 * request() filters out permissions already held. If none remain it publishes GRANTED; otherwise
 * it attaches a fresh RequestFragment and asks the system for the rest. The fragment gathers the
 * answers and the rationale flags, detaches itself, and passes them to onAnswer, which folds them
 * into one PermissionResult for ResultHandler.
 */
package permission;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;

import androidx.lifecycle.MutableLiveData;

import app.handler.ResultHandler;
import app.permission.PermissionResult;
import app.permission.PermissionState;

import java.util.ArrayList;

/**
 * Asks for a set of runtime permissions and publishes the outcome. When all are held, GRANTED is
 * published at once. Otherwise the system asks, and the combined answer goes to ResultHandler's
 * permission branch: GRANTED, or a rationale or settings dialog (titled titleRes) whose outcome
 * comes back through refresh() or onPermissionResult(DENIED).
 */
public class PermissionRequest extends MutableLiveData<PermissionState> {
    /**
     * Finds a fragment left from an earlier request, so it can be removed before a new one is
     * added.
     */
    private static final String FRAGMENT_TAG = "permission.PermissionRequest";
    /**
     * The fragment ignores answers that carry any other request code.
     */
    private static final int REQUEST_CODE = 42;
    /** ResultHandler kind whose accept handles a PermissionResult. */
    private static final int RESULT_KIND = 4;

    public final Activity activity;
    public final String[] permissions;
    public final int titleRes;
    /** Requests made since the last rationale dialog. */
    public int requestCount;
    /** 1 once the user chose to grant in the rationale dialog (set by its button listener). */
    public int state;

    public PermissionRequest(Activity activity, String[] permissions, int titleRes) {
        this.activity = activity;
        this.permissions = permissions;
        this.titleRes = titleRes;
    }

    public final void request() {
        // Counted before the check, so a request that finds everything already granted still
        // counts.
        requestCount++;
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            onPermissionResult(PermissionState.GRANTED);
            return;
        }
        FragmentManager manager = activity.getFragmentManager();
        Fragment previous = manager.findFragmentByTag(FRAGMENT_TAG);
        // Removing the leftover first keeps at most one fragment under this tag, so only the new
        // one receives the answer.
        if (previous != null) {
            manager.beginTransaction().remove(previous).commitNow();
        }
        RequestFragment fragment = new RequestFragment();
        fragment.owner = this;
        // commitNow attaches the fragment at once, since requestPermissions below needs a host to
        // go through.
        manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
        fragment.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
    }

    /** Asks the system again, after the user agreed in the rationale dialog. */
    public final void refresh() {
        request();
    }

    public final void onPermissionResult(PermissionState result) {
        k(result);
    }

    private void onAnswer(String[] names, int[] grantResults, boolean[] rationale) {
        // granted starts true only when at least one name came back, so an empty answer, as from
        // an interrupted request, counts as not granted.
        boolean granted = names.length > 0;
        boolean showRationale = false;
        StringBuilder joined = new StringBuilder();
        for (int i = 0; i < names.length; i++) {
            joined.append(names[i]);
            // A name with no matching result counts as refused, and names are joined with no
            // separator. Example: names [CAMERA, SCAN] with results [GRANTED, DENIED] give granted
            // false.
            granted &= i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            // One permission the system would explain is enough to ask for the rationale dialog.
            showRationale |= rationale[i];
        }
        new ResultHandler(RESULT_KIND, this).accept(new PermissionResult(joined.toString(), granted, showRationale));
    }

    /** Headless fragment that receives the system's answer. */
    public static final class RequestFragment extends Fragment {
        PermissionRequest owner;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] grantResults) {
            // A null owner means this fragment has already handled an answer.
            if (requestCode != REQUEST_CODE || owner == null) {
                return;
            }
            boolean[] rationale = new boolean[names.length];
            for (int i = 0; i < names.length; i++) {
                rationale[i] = shouldShowRequestPermissionRationale(names[i]);
            }
            PermissionRequest request = owner;
            // owner is cleared before the answer is passed on, so a repeated callback on this
            // fragment does nothing.
            owner = null;
            // The fragment removes itself once answered; the removal is queued with commit rather
            // than run at once.
            getFragmentManager().beginTransaction().remove(this).commit();
            request.onAnswer(names, grantResults, rationale);
        }
    }
}
