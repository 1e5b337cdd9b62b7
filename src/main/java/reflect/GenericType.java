package reflect;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A Gson-style type token (com.google.gson.reflect.TypeToken) under the name the files use. An
 * anonymous or named subclass fixes T, and getType() gives that full generic type, read from the
 * subclass's declared superclass, for Gson to deserialize with. Gson's own TypeToken accepts only
 * direct subclasses, so this class captures the type itself and lets Gson canonicalize it.
 */
public abstract class GenericType<T> {
    private final Type type;

    protected GenericType() {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new IllegalStateException("GenericType must be created with a type argument");
        }
        this.type = TypeToken.get(((ParameterizedType) superclass).getActualTypeArguments()[0]).getType();
    }

    public final Type getType() {
        return type;
    }
}
