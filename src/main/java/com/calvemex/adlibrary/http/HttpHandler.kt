/*
 * Shared integer result codes and string flag codes, kept as compile-time constants.
 */
package com.calvemex.adlibrary.http

const val SUCCESS_CODE = 200
const val ERROR_CODE = 404
const val TOKEN_ERROR_CODE = 401
const val TOKEN_SINGLE_CODE = 402
const val REGISTER_CODE = "0"
const val RESET_PASSWORD_CODE = "1"
