package mediaerrors

/**
 * The server refused access to a media file (HTTP 403). The refusing error, or a placeholder
 * when there is none, is kept as the cause.
 */
class ForbiddenError(cause: Throwable) : Exception(cause.message, cause)
