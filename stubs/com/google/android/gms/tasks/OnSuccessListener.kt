// Stands for Play services' task success listener (not served).
package com.google.android.gms.tasks

fun interface OnSuccessListener<T> { fun onSuccess(result: T) }
