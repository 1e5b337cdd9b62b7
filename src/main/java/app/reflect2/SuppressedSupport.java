/*
 * Looks up Throwable's public addSuppressed(Throwable) method once, by reflection, when the class
 * loads, and keeps it in a static field.
 */
package app.reflect2;

import java.lang.reflect.Method;

public abstract class SuppressedSupport {
    public static final Method addSuppressedMethod;

    static {
        Method[] throwableMethods = Throwable.class.getMethods();
        Method found = null;
        for (Method method : throwableMethods) {
            Class<?>[] parameterTypes = method.getParameterTypes();
            // Checking the single Throwable parameter as well as the name picks that exact
            // overload; the first match ends the search.
            if (method.getName().equals("addSuppressed")
                    && parameterTypes.length == 1
                    && parameterTypes[0] == Throwable.class) {
                found = method;
                break;
            }
        }
        // Stays null when getMethods lists no such method, so any use of this field has to handle
        // null.
        addSuppressedMethod = found;

        // The getSuppressed lookup result is not kept.
        Method getSuppressedMethod = null;
        for (Method method : throwableMethods) {
            if (method.getName().equals("getSuppressed")) {
                getSuppressedMethod = method;
                break;
            }
        }
    }
}
