// kotlin-reflect's Java type (shrunk into pl).
package pl

interface JavaType
