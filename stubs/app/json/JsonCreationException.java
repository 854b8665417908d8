// Stand-in for Gson: JsonIOException as thrown by object constructors (obfuscated app.json.JsonCreationException).
package app.json;

public final class JsonCreationException extends RuntimeException {
    public JsonCreationException(String message) {
        super(message);
    }
}
