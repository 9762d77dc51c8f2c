/*
 * Stand-in for the outside save-restoring tool (com.savegame), which can't be had here. When a
 * portable copy of the game's saves sits on external storage, in
 * SavesRestoringPortable/<package name>, it is copied into the app's own storage and then
 * removed, so later saves are not overwritten again. Without one it does nothing.
 */
package com.savegame;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SavesRestoringPortable {
    public static void DoSmth(Context context) {
        File portable = new File(Environment.getExternalStorageDirectory(),
                "SavesRestoringPortable/" + context.getPackageName());
        if (!portable.isDirectory()) {
            return;
        }
        try {
            restore(portable, context.getFilesDir().getParentFile());
            Log.i("SavesRestoringPortable", "saves restored from " + portable);
        } catch (IOException e) {
            Log.e("SavesRestoringPortable", "restoring saves failed: " + e);
        }
    }

    // Copies each file of from into to, then deletes it, and the folders once empty
    private static void restore(File from, File to) throws IOException {
        to.mkdirs();
        for (File file : from.listFiles()) {
            File target = new File(to, file.getName());
            if (file.isDirectory()) {
                restore(file, target);
                continue;
            }
            InputStream in = new FileInputStream(file);
            OutputStream out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            out.close();
            in.close();
            file.delete();
        }
        from.delete();
    }
}
