// Stand-in for AndroidX constraintlayout core: DependencyGraph (b = needs building); the code names it only as u.f.w0.
package v;

public final class DependencyGraph {
    public boolean b;
}
