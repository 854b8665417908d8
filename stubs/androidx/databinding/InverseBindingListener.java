// Stand-in for AndroidX Data Binding: InverseBindingListener (obfuscated androidx.databinding.d_2).
package androidx.databinding;

public interface InverseBindingListener {
    void onChange();
}
