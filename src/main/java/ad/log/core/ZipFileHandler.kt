package ad.log.core

import android.view.View
import android.widget.ImageView
import com.zp.z_file.R

// 压缩包类型处理类
open class ZipFileHandler : FileTypeHandler() {
    /**
     * Sets the archive icon by passing the configured zipRes and the bundled ic_zfile_zip drawable
     * to getRes.
     */
    override fun loadingFile(filePath: String, pic: ImageView) {
        //加载压缩包文件图标
        pic.setImageResource(getRes(app().resources.zipRes, R.drawable.ic_zfile_zip))
    }

    override fun openFile(filePath: String, view: View) {
        instance().manager().openFile(filePath, view)
    }
}
