// Stand-in for an R8-merged RxPermissions predicate (renamed app.rx.operator.GrantedMatcher); only unused library code creates it.
package app.rx.operator;

public final class GrantedMatcher {
    public GrantedMatcher(int kind) {
    }
}
