package cn.com.pellevio.fw.commons.utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

/**
 * File facade over commons-io.
 */
public final class FileUtilsHelper {

    /**
     * Files under dir with one of the extensions.
     */
    public static Collection<File> listFiles(File dir, boolean recursive, String... extensions) {
        return FileUtils.listFiles(dir, extensions, recursive);
    }

    /**
     * Writes the file's bytes to output, which stays open.
     */
    public static void copyFile(File input, OutputStream output) throws IOException {
        FileUtils.copyFile(input, output);
    }

    /**
     * Writes what is left of input to the file, creating missing parent folders. The input stream
     * stays open.
     */
    public static void copyFile(InputStream input, File output) throws IOException {
        OutputStream os = FileUtils.openOutputStream(output);
        try {
            IOUtils.copy(input, os);
        } finally {
            os.close();
        }
    }

    public static void mkdir(File dir) throws IOException {
        FileUtils.forceMkdir(dir);
    }

}
