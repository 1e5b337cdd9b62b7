package annotations;

/**
 * A function value: kotlin.Function under the name the files use.
 */
public interface Annotatable<R> extends kotlin.Function<R> {
}
