/*
 * Each call loads the app config through the wrapped AppConfigLoader.
 */
package com.code.app.data

class DataValueSupplier(private val loader: AppConfigLoader) : () -> Any? {

    override fun invoke(): Any? {
        return AppConfigLoader.loadAppConfig(loader)
    }
}
