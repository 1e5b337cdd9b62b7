/*
 * Subtype of FunctionDescriptor that declares no members of its own.
 */
package app.reflect;

public interface FunctionBase extends FunctionDescriptor {
}
