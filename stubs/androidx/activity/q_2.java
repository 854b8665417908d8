// Stand-in for AndroidX activity: ComponentActivity's ReportFullyDrawnExecutor (obfuscated androidx.activity.q_2; a = run the pending task).
package androidx.activity;

public final class q_2 {
    public static void a(q_2 executor) {
    }
}
