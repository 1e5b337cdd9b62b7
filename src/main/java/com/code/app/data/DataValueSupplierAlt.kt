/*
 * Works like DataValueSupplier: each call loads the loader's app config.
 */
package com.code.app.data

class DataValueSupplierAlt(private val loader: AppConfigLoader) : () -> Any? {

    override fun invoke(): Any? {
        return AppConfigLoader.loadAppConfig(loader)
    }
}
