// The input of a shrunk lazily computed value (xo.c_2), under its shrunk name.
package vk

interface v_2
