// Stands for Firebase's com.google.firebase.ktx.Firebase, which is not served: the receiver of the
// ktx entry points (Firebase.analytics, Firebase.remoteConfig).
package com.google.firebase.ktx

object Firebase
