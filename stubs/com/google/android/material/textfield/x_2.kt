// A shrunk material text field callback name the merged ActionDispatcher implements; the tree calls no member of it.
package com.google.android.material.textfield

interface x_2
