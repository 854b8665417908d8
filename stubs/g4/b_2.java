// Stand-in for Material components: MaterialBackHandler (obfuscated g4.b_2).
package g4;

public interface b_2 {
}
