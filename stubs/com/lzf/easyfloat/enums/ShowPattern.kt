// Stands in for EasyFloat's ShowPattern (com.lzf.easyfloat, not served by Maven Central).
package com.lzf.easyfloat.enums

enum class ShowPattern {
    ONLY_FOREGROUND, ONLY_BACKGROUND, ALL_TIME, CURRENT_ACTIVITY
}
