// Stand-in for AndroidX Data Binding: DataBindingUtil (obfuscated androidx.databinding.c_2).
package androidx.databinding;

public final class DataBindingUtil {
    public static final DataBinderMapperImpl sMapper = new DataBinderMapperImpl();
}
