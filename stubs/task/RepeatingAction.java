// Stand-in for a library's posted task run by androidx.activity.d_2's default kind (obfuscated task.RepeatingAction).
package task;

public interface RepeatingAction {
    void execute();
}
