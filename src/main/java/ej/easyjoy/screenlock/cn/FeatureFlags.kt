package ej.easyjoy.screenlock.cn

/**
 * Feature switches. Smallest form for the float service; the old-screens area owns this object.
 */
object FeatureFlags {
    /** The float ball may be shown by the accessibility service. */
    fun canShowFloat(): Boolean {
        return true
    }
}
