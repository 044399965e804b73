package ej.easyjoy.screenlock.cn.ui

/**
 * Base of the plain web pages (privacy policy, user agreement).
 */
open class Base2Activity : BaseActivity()
