package com.calvemex.adlibrary.http

/**
 * T is bounded by Any and declared out, so arguments are non-null and covariant.
 */
sealed class Result<out T : Any> {
}
