// Stands for Firebase's component registrars (not served): each lists the factories of its library's
// components, and the component it makes is a plain record of its library and container.
package com.google.firebase.components

import androidx.appcompat.widget.h4_2

interface ComponentRegistrar { fun getComponents(): List<*> }

class FirebaseComponent(@JvmField val library: String, @JvmField val container: h4_2)
