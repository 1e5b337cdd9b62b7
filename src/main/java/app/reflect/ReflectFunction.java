package app.reflect;

import functions.Callback;

public interface ReflectFunction extends SimpleFunction, Callback {
}
