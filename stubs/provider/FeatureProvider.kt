// androidx.webkit's supported-features provider, shrunk.
package provider
fun interface FeatureProvider { fun getSupportedFeatures(): Array<String> }
