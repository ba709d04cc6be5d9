package com.obraren.business.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Files the camera writes a photo to, shared through the app's file provider.
 */
public class CameraFileUtils {

    public static File createFile(String dir, String fileName) {
        File folder = new File(dir);
        // The result is ignored: an existing folder and one that can't be made both fall through.
        // The file itself is not created.
        folder.mkdirs();
        return new File(folder, fileName);
    }

    public static Uri getUriForFile(Context context, File file) {
        // The authority must match the provider declared in the manifest, or this throws.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    public static void addUriPermissionFlags(Intent intent, boolean write) {
        // Read access is always granted. Write access is granted only when asked for, as when the
        // camera writes a photo.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | (write ? Intent.FLAG_GRANT_WRITE_URI_PERMISSION : 0));
    }
}
