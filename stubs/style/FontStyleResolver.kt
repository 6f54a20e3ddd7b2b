// androidx.core's font style extractor for provider fonts, shrunk.
package style
class FontStyleResolver(val holder: app.util.AdapterHolder, val kind: Int) : typeface.FontStyleExtractor {
    override fun getWeight(item: Any) = (item as fontprovider.FontInfo).weight
    override fun isItalic(item: Any) = (item as fontprovider.FontInfo).italic
}
