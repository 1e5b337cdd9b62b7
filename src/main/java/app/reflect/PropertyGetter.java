package app.reflect;

import functions.Action;

public interface PropertyGetter extends FunctionBase, Action {
}
