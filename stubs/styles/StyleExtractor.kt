// androidx.core's font style extractor, shrunk; the same role as typeface.FontStyleExtractor.
package styles
interface StyleExtractor : typeface.FontStyleExtractor
