/*
 * Reads and writes whole text files as UTF-8 through java.nio.
 */
package com.ixbenex.xdoublelock.Util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FileUtils {

    public static void saveStringToFile(String content, File file) throws IOException {
        // Creates the file or overwrites its contents; any IOException goes to the caller.
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The file's text, or null when it can't be read.
     */
    public static String readFileToString(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            // null marks a failed read, which callers must tell apart from an empty file's "".
            return null;
        }
    }
}
