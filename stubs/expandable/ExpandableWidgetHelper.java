// Stand-in for Material components: ExpandableWidgetHelper (expanded flag in a).
package expandable;

public final class ExpandableWidgetHelper {
    public boolean a;
}
