// Stand-in for AndroidX Fragment: Fragment.
package androidx.fragment.app;

public class Fragment {
    public FragmentManager getChildFragmentManager() {
        // Null here; AndroidX returns the child manager or throws when unattached.
        return null;
    }

    // Members the unreferenced app.permission.PermissionFragment (RxPermissions' fragment) calls.
    public android.app.Activity getActivity() {
        return null;
    }

    public void onCreate(android.os.Bundle savedInstanceState) {
    }

    public void setRetainInstance(boolean retain) {
    }

    public void requestPermissions(String[] permissions, int requestCode) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public boolean shouldShowRequestPermissionRationale(String permission) {
        return false;
    }
}
