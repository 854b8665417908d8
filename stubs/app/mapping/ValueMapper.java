// Stand-in for an R8-merged RxPermissions function class (renamed app.mapping.ValueMapper); only unused library code creates it.
package app.mapping;

public final class ValueMapper {
    public ValueMapper(int kind) {
    }
}
