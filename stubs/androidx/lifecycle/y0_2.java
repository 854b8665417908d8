// Stand-in for AndroidX Lifecycle: ViewModelProvider.Factory (obfuscated y0_2).
package androidx.lifecycle;

public interface y0_2 {
    /** create(Class). */
    default v0_2 d(Class modelClass) {
        throw new UnsupportedOperationException("create(Class) is not implemented by " + getClass());
    }

    /** create(Class, CreationExtras). */
    default v0_2 h(Class modelClass, l1.c_2 extras) {
        return d(modelClass);
    }
}
