/*
 * Creates an empty EnumSet or EnumMap for a declared generic type, taking the enum class from the
 * type's first type argument; kind picks which collection, and each construct call returns a new,
 * empty instance.
 */
package app.handler;

import com.google.gson.JsonIOException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.EnumSet;

public final class EnumCollectionFactory implements InstanceFactory {
    /**
     * 0 builds an EnumSet; every other value builds an EnumMap.
     */
    public final int kind;
    public final Type elementType;

    public EnumCollectionFactory(int kind, Type type) {
        this.kind = kind;
        this.elementType = type;
    }

    @Override
    public final Object construct() {
        switch (kind) {
            case 0:
                Type type = elementType;
                // A raw type, or an argument that is not a Class such as a type variable, cannot
                // supply the enum class. These fail with JsonIOException instead of a
                // ClassCastException.
                if (!(type instanceof ParameterizedType)) {
                    throw new JsonIOException("Invalid EnumSet type: " + type);
                }
                // For EnumSet<Color>, argument 0 is Color.class, so the result is
                // EnumSet.noneOf(Color.class).
                Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (!(elementType instanceof Class)) {
                    throw new JsonIOException("Invalid EnumSet type: " + type);
                }
                return EnumSet.noneOf((Class) elementType);
            default:
                Type keyType = this.elementType;
                // Same checks as the EnumSet branch; for EnumMap<K, V> only K, argument 0, is used
                // and V is ignored.
                if (!(keyType instanceof ParameterizedType)) {
                    throw new JsonIOException("Invalid EnumMap type: " + keyType);
                }
                Type enumType = ((ParameterizedType) keyType).getActualTypeArguments()[0];
                if (!(enumType instanceof Class)) {
                    throw new JsonIOException("Invalid EnumMap type: " + keyType);
                }
                return new EnumMap<>((Class) enumType);
        }
    }
}
