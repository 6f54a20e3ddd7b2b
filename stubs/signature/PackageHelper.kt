// emoji2's package signature helper, shrunk.
package signature
open class PackageHelper {
    @Suppress("DEPRECATION")
    open fun getSignatures(pm: android.content.pm.PackageManager, packageName: String): Array<android.content.pm.Signature> =
        pm.getPackageInfo(packageName, android.content.pm.PackageManager.GET_SIGNATURES).signatures ?: emptyArray()
}
