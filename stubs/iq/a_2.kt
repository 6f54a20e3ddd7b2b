// A shrunk marker interface of kotlinx.serialization that AbstractEncoder implements; no members.
package iq

interface a_2
