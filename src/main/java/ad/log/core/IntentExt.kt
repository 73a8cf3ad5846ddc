package ad.log.core

import android.app.Activity
import android.content.Context
import android.content.Intent

/** An intent for [cls]; from a context that is no activity it opens a new task. */
fun newIntent(context: Context, cls: Class<*>): Intent {
    val intent = Intent(context, cls)
    if (context !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    return intent
}
