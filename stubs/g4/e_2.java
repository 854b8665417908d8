// Stand-in for Material components: MaterialBackOrchestrator.Api34BackCallbackDelegate (obfuscated g4.e_2).
package g4;

public class e_2 extends c_2 {
}
