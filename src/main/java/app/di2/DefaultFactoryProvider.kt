/*
 * Supplies a newly constructed DefaultFactory each time it is invoked as a function.
 */
package app.di2

object DefaultFactoryProvider : () -> DefaultFactory {
    override fun invoke(): DefaultFactory = DefaultFactory()
}
