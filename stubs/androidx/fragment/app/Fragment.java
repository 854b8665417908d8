// Stand-in for AndroidX Fragment: Fragment.
package androidx.fragment.app;

public class Fragment {
    private final FragmentManager childFragmentManager = new FragmentManager();

    public FragmentManager getChildFragmentManager() {
        return childFragmentManager;
    }

    // Members the unreferenced app.permission.PermissionFragment (RxPermissions' fragment) calls (libint).
    private android.app.Activity activity;

    public android.app.Activity getActivity() {
        return activity;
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
