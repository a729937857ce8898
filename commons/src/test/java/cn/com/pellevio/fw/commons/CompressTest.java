/*
 * Round-trips folders and files through the zip helpers. It also checks that entries pointing out
 * of the target folder are refused and that a missing archive does nothing.
 */
package cn.com.pellevio.fw.commons;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cn.com.pellevio.fw.commons.utils.CompressUtilsHelper;

import java.io.File;
import java.nio.file.Files;

import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipArchiveOutputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CompressTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Creates the parent folders first, so nested test files can be written in one call.
     */
    private static void write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes("UTF-8"));
    }

    @Test
    public void folderZippedAndUnzippedGivesSameFiles() throws Exception {
        File src = tmp.newFolder("src");
        write(new File(src, "a.txt"), "alpha");
        // A non-ASCII name checks that entry names survive the UTF-8 encoding both ways.
        write(new File(src, "sub/中文.txt"), "beta");
        write(new File(src, "sub/deep/c.txt"), "gamma");
        new File(src, "empty").mkdir();
        File zip = new File(tmp.getRoot(), "t.zip");
        File out = new File(tmp.getRoot(), "out");

        CompressUtilsHelper.compress(src, zip, null, "UTF-8", "comment");
        CompressUtilsHelper.decompress(zip, out, "UTF-8");

        // The folder itself becomes the top entry, so its files come back under out/src.
        File copy = new File(out, "src");
        for (String name : new String[] { "a.txt", "sub/中文.txt", "sub/deep/c.txt" }) {
            assertArrayEquals(name, Files.readAllBytes(new File(src, name).toPath()),
                    Files.readAllBytes(new File(copy, name).toPath()));
        }
        // An empty folder is kept as its own entry.
        assertTrue(new File(copy, "empty").isDirectory());
    }

    @Test
    public void filesAtArchiveRoot() throws Exception {
        File a = tmp.newFile("a.txt");
        write(a, "alpha");
        File zip = new File(tmp.getRoot(), "Test.zip");
        // An empty base path puts the file at the archive root.
        CompressUtilsHelper.compress(new File[] { a }, zip, "", null, null);
        // With no target given, the archive unpacks next to itself into a folder named after it
        // without the extension, giving Test/a.txt.
        CompressUtilsHelper.decompress(zip, false);
        assertEquals("alpha", new String(Files.readAllBytes(new File(tmp.getRoot(), "Test/a.txt").toPath()), "UTF-8"));
    }

    @Test
    public void entryOutsideDestinationIsRefused() throws Exception {
        File out = tmp.newFolder("out");
        // "../out2" shares the prefix "out" but is a sibling, not inside out
        for (String name : new String[] { "../evil.txt", "../out2/evil.txt" }) {
            File zip = new File(tmp.getRoot(), "evil.zip");
            ZipArchiveOutputStream zaos = new ZipArchiveOutputStream(zip);
            // Each archive holds one entry whose name climbs out of the target folder.
            zaos.putArchiveEntry(new ZipArchiveEntry(name));
            zaos.write("x".getBytes("UTF-8"));
            zaos.closeArchiveEntry();
            zaos.close();
            try {
                CompressUtilsHelper.decompress(zip, out, "UTF-8");
                fail(name);
            } catch (CommonsException e) {
                // The refusal comes before anything is written outside out.
                assertFalse(name, new File(out, name).exists());
            }
        }
    }

    @Test
    public void missingZipIsNoOp() {
        File out = new File(tmp.getRoot(), "none");
        // No exception is thrown, and the target folder is not even created.
        CompressUtilsHelper.decompress(new File(tmp.getRoot(), "missing.zip"), out, "UTF-8");
        assertFalse(out.exists());
    }
}
