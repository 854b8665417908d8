// Stand-in for a library-internal interface merged into TextMatcher (compile-only; nothing on the app's jobs calls it).
package app.text;

public interface TextSource {
    Object self();

    String getText();

    void onInitialized(TextSourceTarget target);
}
