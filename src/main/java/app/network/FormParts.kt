/*
 * Builds a multipart form-data part holding value as a text field called name.
 */
package app.network

import okhttp3.MultipartBody

fun createFormPart(name: String, value: String): MultipartBody.Part = MultipartBody.Part.createFormData(name, value)
