package ej.easyjoy.screenlock.cn.user

import ej.easyjoy.screenlock.cn.ui.BaseActivity

/**
 * VIP purchase. Smallest form for the float home page's VIP tips; the accounts area owns this page.
 */
class UserVipActivity : BaseActivity()
