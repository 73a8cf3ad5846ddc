/*
 * Subclass of BaseWebView that adds no behavior of its own.
 */
package com.obvadex.web.widget

import android.content.Context
import android.util.AttributeSet
import com.core.web.base.BaseWebView

class CustomWebview : BaseWebView {

    constructor(context: Context) : super(context)

    /**
     * Constructor used when the view is inflated from a layout XML file.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

}
