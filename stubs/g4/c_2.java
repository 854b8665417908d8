// Stand-in for Material components: MaterialBackOrchestrator.Api33BackCallbackDelegate (obfuscated g4.c_2).
package g4;

public class c_2 {
}
