package ej.easyjoy.screenlock.cn.amusement

import ej.easyjoy.screenlock.cn.ui.BaseActivity

/**
 * The "discover" page the float ball's ad button opens. Smallest form for the float service; the
 * old-screens area owns the page.
 */
class AmusementActivity : BaseActivity()
