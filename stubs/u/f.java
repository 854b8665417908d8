// Stand-in for AndroidX constraintlayout core: ConstraintWidgetContainer (obfuscated u.f; d0/e0 min size, x0 pass, u0 children, w0 dependency graph, V = layout).
package u;

import java.util.ArrayList;

public class f extends e_2 {
    public int d0;
    public int e0;
    public int x0;
    public ArrayList u0;
    public v.DependencyGraph w0;

    /**
     * Lays out nothing here, unlike ConstraintWidgetContainer.layout.
     */
    public void V() {
    }
}
