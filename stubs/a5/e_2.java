// Stand-in for a library helper R8 merged under a5.e_2: EmojiEditTextHelper for CallbackDispatcher(EditText); size source for ProductDao's ExtendedFloatingActionButton kinds (e = width, n = height).
package a5;

public final class e_2 {
    public final Object a;

    public e_2(Object target) {
        this.a = target;
    }

    public int e() {
        return 0;
    }

    public int n() {
        return 0;
    }
}
