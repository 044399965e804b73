package ej.easyjoy.screenlock.cn.user

import androidx.lifecycle.ViewModel

/**
 * The user's account state. Smallest form for the float home page; the accounts area owns it.
 */
class UserViewModel : ViewModel()
