// kotlin-reflect's type parameter descriptor (shrunk into al), as the view model creator names it.
package al

interface TypeParameter
