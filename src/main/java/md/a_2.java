package md;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A Gson-style type token (com.google.gson.reflect.TypeToken) under the name the decompiled files
 * use. A subclass fixes T; getType() gives that full generic type. Gson's own TypeToken accepts
 * only direct subclasses, so this class captures the type itself and lets Gson canonicalize it.
 */
public abstract class a_2<T> {
    private final Type type;

    protected a_2() {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new IllegalStateException("a_2 must be created with a type argument");
        }
        this.type = TypeToken.get(((ParameterizedType) superclass).getActualTypeArguments()[0]).getType();
    }

    public final Type getType() {
        return type;
    }
}
