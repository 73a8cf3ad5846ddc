package ad.log.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

/** Opens a file in an app that views its type, through the configured FileProvider authority. */
public class FileOpenManager {

    public void openFile(String filePath, View view) {
        Context context = view.getContext();
        File file = new File(filePath);
        Uri uri = FileProvider.getUriForFile(context, AppContextHolder.getScanner().getConfiguration().getAuthority(), file);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, MimeUtils.getMimeType(file))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger2.log("no app opens " + filePath);
        }
    }
}
