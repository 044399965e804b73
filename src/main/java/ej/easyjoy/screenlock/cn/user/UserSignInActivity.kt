package ej.easyjoy.screenlock.cn.user

import ej.easyjoy.screenlock.cn.ui.BaseActivity

/**
 * Sign in. Smallest form for the float home page's VIP tips; the accounts area owns this page.
 */
class UserSignInActivity : BaseActivity()
