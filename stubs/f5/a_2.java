// Stand-in for Gson: TypeToken (obfuscated f5.a_2).
package f5;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** A type, given directly or captured from a subclass's type argument. */
public class a_2<T> {
    public final Type type;

    public a_2(Type type) {
        this.type = type;
    }

    protected a_2() {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new IllegalStateException("TypeToken must be created with a type argument");
        }
        this.type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }
}
