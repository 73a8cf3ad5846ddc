package ad.log.core

import android.view.View
import android.widget.ImageView
import com.innobi.cleanpro.R

open class PdfFileHandler : FileTypeHandler() {
    override fun loadingFile(filePath: String, pic: ImageView) {
        pic.setImageResource(R.drawable.clean_icon_pdf)
    }

    override fun openFile(filePath: String, view: View) {
        instance().manager().openFile(filePath, view)
    }
}
