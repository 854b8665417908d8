// Stand-in for Material components: ExpandableWidget (obfuscated expandable.ExpandableComponent).
package expandable;

public interface ExpandableComponent {
}
