/*
 * Keeps a fixed list of two name and package pairs; getOurProduct returns the pairs whose package
 * differs from the argument, so an unknown package gets both.
 */
package ej.easyjoy.common.base

/**
 * The maker's apps named in this tree (this app and the one its older settings page asks to
 * rate); getOurProduct leaves out the app that asks.
 */
object ProductUtils {
    data class Product(val name: String, val packageName: String)

    private val products = listOf(
        Product("easylocker", "ej.easyjoy.easylocker.cn"),
        Product("easysender", "ej.easyjoy.easysender")
    )

    fun getOurProduct(packageName: String): List<Product> = products.filter { it.packageName != packageName }
}
