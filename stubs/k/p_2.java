// Stand-in for AndroidX appcompat: MenuItemImpl (obfuscated k.p_2; a = item id).
package k;

public class p_2 {
    public int a;
}
