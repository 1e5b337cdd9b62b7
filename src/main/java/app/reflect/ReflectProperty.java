package app.reflect;

import functions.Action;

public interface ReflectProperty extends PropertyFlags, Action {
    PropertyGetter getGetter();
    Object get();
    Object getDelegate();
}
