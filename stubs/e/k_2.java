// Stand-in for AndroidX AppCompat: AppCompatActivity (obfuscated e.k_2) with the ComponentActivity
// parts the app uses: lifecycle, view-model store, saved-state handle, activity results.
package e;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.t0_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.m_2;
import androidx.lifecycle.o_2;
import androidx.lifecycle.v0_2;
import androidx.lifecycle.v_2;
import androidx.lifecycle.y0_2;

import java.lang.reflect.Constructor;

public class k_2 extends Activity implements LifecycleOwner {
    private static final String HANDLE_KEY = "androidx.lifecycle.SavedStateHandle";
    private static final int FIRST_REQUEST_CODE = 0x4000;

    private final v_2 lifecycle = new v_2(this);
    private final FragmentManager fragmentManager = new FragmentManager();
    private final SparseArray<Object[]> resultRegistry = new SparseArray<>();
    private ViewModelStore viewModelStore;
    private SavedStateHandle savedStateHandle;
    private Bundle restoredHandleState;

    @Override
    public o_2 getLifecycle() {
        return lifecycle;
    }

    public ViewModelStore getViewModelStore() {
        if (viewModelStore == null) {
            Object retained = getLastNonConfigurationInstance();
            viewModelStore = retained instanceof ViewModelStore ? (ViewModelStore) retained : new ViewModelStore();
        }
        return viewModelStore;
    }

    /** Builds a model through its (SavedStateHandle) constructor when it has one, else its no-argument one. */
    public y0_2 getDefaultViewModelProviderFactory() {
        return new y0_2() {
            @Override
            public v0_2 h(Class modelClass, l1.c_2 extras) {
                try {
                    for (Constructor<?> constructor : modelClass.getConstructors()) {
                        Class<?>[] types = constructor.getParameterTypes();
                        // Only a constructor taking just a SavedStateHandle is recognised here;
                        // AndroidX's SavedStateViewModelFactory also builds models through
                        // (Application) and (Application, SavedStateHandle) constructors.
                        if (types.length == 1 && types[0] == SavedStateHandle.class) {
                            Bundle initial = new Bundle();
                            if (extras.defaultArgs != null) initial.putAll(extras.defaultArgs);
                            if (restoredHandleState != null) initial.putAll(restoredHandleState);
                            // Every such model overwrites this one shared handle, so
                            // onSaveInstanceState writes out only the handle of the last model
                            // created; in AndroidX each model's handle is saved under its own key.
                            savedStateHandle = new SavedStateHandle(initial);
                            return (v0_2) constructor.newInstance(savedStateHandle);
                        }
                    }
                    return (v0_2) modelClass.getConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                }
            }
        };
    }

    public l1.c_2 getDefaultViewModelCreationExtras() {
        Intent intent = getIntent();
        return new l1.c_2(intent != null ? intent.getExtras() : null);
    }

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    /** Registers a launcher whose result comes back through onActivityResult to the callback. */
    public final ActivityResultLauncher registerForActivityResult(t0_2 contract, ActivityResultCallback callback) {
        // Request codes count up from FIRST_REQUEST_CODE in order of registration; the AndroidX
        // registry picks random codes and checks the contract's synchronous result before
        // launching, which this launcher never does.
        final int requestCode = FIRST_REQUEST_CODE + resultRegistry.size();
        resultRegistry.put(requestCode, new Object[]{contract, callback});
        return new ActivityResultLauncher() {
            @Override
            public void a(Object input) {
                startActivityForResult(contract.createIntent(k_2.this, input), requestCode);
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Object[] registration = resultRegistry.get(requestCode);
        if (registration == null) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        ((ActivityResultCallback) registration[1]).onActivityResult(((t0_2) registration[0]).parseResult(resultCode, data));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restoredHandleState = savedInstanceState != null ? savedInstanceState.getBundle(HANDLE_KEY) : null;
        lifecycle.e(m_2.ON_CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycle.e(m_2.ON_START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycle.e(m_2.ON_RESUME);
    }

    @Override
    public void onPause() {
        lifecycle.e(m_2.ON_PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycle.e(m_2.ON_STOP);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        lifecycle.e(m_2.ON_DESTROY);
        if (viewModelStore != null && !isChangingConfigurations()) viewModelStore.clear();
        super.onDestroy();
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        return viewModelStore;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (savedStateHandle != null) {
            outState.putBundle(HANDLE_KEY, new androidx.activity.f(1, savedStateHandle).saveState());
        }
    }
}
