/*
 * Pairs an icon, title and type string with a mutable, nullable styled description.
 */
package com.quatatec.cleanking.bean.clean

import android.text.SpannableStringBuilder

class PageFileItem constructor(
    val icon: Int,
    val title:String,
    val type: String,
    var desc:SpannableStringBuilder?){

}
