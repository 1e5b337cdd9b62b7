/*
 * Callable and annotatable, adding external, infix, inline and operator flags; isSuspend is
 * redeclared.
 */
package app.reflect;

import annotations.Annotatable;

public interface FunctionDescriptor extends Callable2, Annotatable {
    boolean isExternal();
    boolean isInfix();
    boolean isInline();
    boolean isOperator();
    @Override
    boolean isSuspend();
}
