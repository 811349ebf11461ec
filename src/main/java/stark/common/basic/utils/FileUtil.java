package stark.common.basic.utils;

import com.blankj.utilcode.util.Utils;

import java.io.File;

public class FileUtil {

    /** @return the path of the file name in the app's folder dir, which is made if missing */
    public static String generateFilePathByName(String dir, String name) {
        File folder = new File(Utils.getApp().getFilesDir(), dir);
        // The result is ignored. dir may hold subfolders such as "a/b". The file itself is not
        // made.
        folder.mkdirs();
        return new File(folder, name).getPath();
    }
}
