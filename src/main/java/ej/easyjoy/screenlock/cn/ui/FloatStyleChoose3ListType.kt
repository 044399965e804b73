/*
 * Gson TypeToken that keeps FloatButtonModel as the ArrayList element type.
 */
package ej.easyjoy.screenlock.cn.ui

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class FloatStyleChoose3ListType : TypeToken<ArrayList<FloatButtonModel>>()
