// Stand-in for AndroidX Room: DelegatingOpenHelper (obfuscated q1.c_2); only AppDatabase.unwrapTo names it.
package q1;

public interface c_2 {
}
