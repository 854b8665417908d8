// Stand-in for a library-internal type TextSource hands over (compile-only; nothing on the app's jobs uses it).
package app.text;

public interface TextSourceTarget {
}
