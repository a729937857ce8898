package cn.com.pellevio.fw.commons.utils;

import java.io.Closeable;
import java.io.IOException;

/**
 * IO facade.
 */
public final class IOUtilsHelper {

    /**
     * Closes the stream if there is one, ignoring any failure.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            // NOP;
        }
    }

}
