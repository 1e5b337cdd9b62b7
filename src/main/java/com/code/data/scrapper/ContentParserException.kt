/*
 * Exception carrying a string error code, which defaults to ERROR_CODE_GENERAL when no message or
 * code is given.
 */
package com.code.data.scrapper

@Suppress("MagicNumber")
class ContentParserException : Exception {

	/**
	 * Set once in each constructor and not changed afterwards.
	 */
	private val errorCode: String

	constructor() : super() {
		errorCode = ERROR_CODE_GENERAL
	}

	constructor(msg: String, code: String) : super(msg) {
		errorCode = code
	}

	companion object {

		const val ERROR_CODE_GENERAL: String = "ERROR_GENERAL"
		const val ERROR_STREAM_URL_NOT_FOUND: String = "ERROR_STREAM_NOT_FOUND"
		const val ERROR_STREAM_DELETED: String = "ERROR_STREAM_DELETED"
		const val ERROR_STREAM_PROCESSING: String = "ERROR_STREAM_PROCESSING"
	}
}
