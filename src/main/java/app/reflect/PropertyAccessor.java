package app.reflect;

import functions.Callback;

public interface PropertyAccessor extends PropertyFlags, Callback {
    void getGetter();
}
