/*
 * Zip archiving and extraction built on Commons Compress. The compress overloads open a
 * ZipArchiveOutputStream, configure it, and walk files recursively, adding one entry per file and
 * per empty directory. They then finish the archive and always close the stream. Decompression
 * reads the entries in order and writes each under the destination directory, rejecting any entry
 * whose path would resolve outside that directory. Every failure is rethrown as CommonsException.
 */
package cn.com.pellevio.fw.commons.utils;

import cn.com.pellevio.fw.commons.CommonsException;
import cn.com.pellevio.fw.commons.poly.ValidateUtilsHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.compress.archivers.ArchiveEntry;
import org.apache.commons.compress.archivers.zip.Zip64Mode;
import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipArchiveInputStream;
import org.apache.commons.compress.archivers.zip.ZipArchiveOutputStream;
import org.apache.commons.io.FilenameUtils;

public final class CompressUtilsHelper {

  /**
   * The default charset for entry names, used by the decompress(File, boolean) shortcut and the
   * demo main.
   */
  private static final String DEFAULT_ENCODING = "GB2312";

  // ///////////////////////////////////////////////////////////////
  // Compress: 功能定义基于Apache API
  // ///////////////////////////////////////////////////////////////

  private static void addZipEntry(File srcFile, ZipArchiveOutputStream zaos,
      String compressPath) {

    try {
      // The File-based entry constructor takes its size and time from the file, and marks
      // directories as directory entries.
      ZipArchiveEntry zipEntry = new ZipArchiveEntry(srcFile, compressPath);
      zaos.putArchiveEntry(zipEntry);
      // Only regular files have content to copy. A directory entry is written with no data.
      if (srcFile.isFile()) {
        FileUtilsHelper.copyFile(srcFile, zaos);
      }
    } catch (Exception e) {
      throw new CommonsException("Compress " + srcFile.getPath() + " to "
          + compressPath + " failed!", e);
    }
  }

  private static void config(ZipArchiveOutputStream zaos, String encoding,
      String comment) {

    // AsNeeded writes Zip64 extensions only for entries or archives beyond the classic zip size
    // and count limits.
    zaos.setUseZip64(Zip64Mode.AsNeeded);
    // A blank encoding or comment leaves the stream's own default unchanged.
    if (ValidateUtilsHelper.isNotBlank(encoding)) {
      zaos.setEncoding(encoding);
    }
    if (ValidateUtilsHelper.isNotBlank(comment)) {
      zaos.setComment(comment);
    }
  }

  public static void compress(File srcFile, ZipArchiveOutputStream zaos,
      String compressPath) {

    // Just Compress a files
    if (srcFile.isFile()) {
      addZipEntry(srcFile, zaos, compressPath);
      return;
    }

    File[] subFiles = srcFile.listFiles();

    // Note !!! Leave Empty Directory if zip file include folder without files
    if (subFiles.length == 0) {
      addZipEntry(srcFile, zaos, compressPath);
      return;
    }

    // Directory
    for (File subFile : subFiles) {
      String zipFileName = subFile.getName();
      // Child paths grow from the parent path. For example, compressPath "docs" and child "a.txt"
      // give "docs/a.txt", using FilenameUtils' separator.
      String zipFilePath = FilenameUtils.concat(compressPath, zipFileName);
      compress(subFile, zaos, zipFilePath);
    }
  }

  public static void compress(File srcFile, File zipFile, String zipPath,
      String encoding, String comment) {

    ZipArchiveOutputStream zaos = null;
    try {
      zaos = new ZipArchiveOutputStream(zipFile);
      config(zaos, encoding, comment);
      // With no zipPath, entries are rooted at the source's own name. For example, directory
      // "report" yields entries under "report".
      if (ValidateUtilsHelper.isBlank(zipPath)) {
        zipPath = srcFile.getName();
      }
      compress(srcFile, zaos, zipPath);
      // putArchiveEntry closes any entry that is still open, so only the last entry is closed
      // explicitly here, before finish writes the central directory.
      zaos.closeArchiveEntry();
      zaos.finish();
    } catch (Exception e) {
      throw new CommonsException("Compress " + srcFile.getPath() + " to "
          + zipFile.getPath() + " failed!", e);
    } finally {
      IOUtilsHelper.closeQuietly(zaos);
    }
  }

  public static void compress(File[] srcFiles, File zipFile, String zipPath,
      String encoding, String comment) {

    ZipArchiveOutputStream zaos = null;
    try {
      zaos = new ZipArchiveOutputStream(zipFile);
      config(zaos, encoding, comment);
      // A blank zipPath becomes "", so each source file's name becomes a top-level entry.
      if (ValidateUtilsHelper.isBlank(zipPath)) {
        zipPath = "";
      }
      for (File file : srcFiles) {
        String zipFilePath = FilenameUtils.concat(zipPath, file.getName());
        compress(file, zaos, zipFilePath);
      }
      zaos.closeArchiveEntry();
      zaos.finish();
    } catch (Exception e) {
      throw new CommonsException("Compress " + "files to " + zipFile.getPath()
          + " failed!", e);
    } finally {
      IOUtilsHelper.closeQuietly(zaos);
    }
  }

  public static void decompress(File file, File destDir, String encoding) {

    // A missing archive is silently ignored; no exception is thrown.
    if (!file.exists())
      return;
    InputStream is = null;
    ZipArchiveInputStream zis = null;
    try {
      is = new FileInputStream(file);

      // Decompress
      zis = new ZipArchiveInputStream(new FileInputStream(file), encoding);
      ArchiveEntry archiveEntry = null;
      // getNextEntry moves the stream to the next entry's data, so the per-entry call must read
      // its bytes before the loop moves on.
      while ((archiveEntry = zis.getNextEntry()) != null) {
        decompress(zis, archiveEntry, destDir);
      }
    } catch (Exception e) {
      throw new CommonsException("Decompress " + file.getPath() + " to "
          + destDir.getPath() + " failed!", e);
    } finally {
      IOUtilsHelper.closeQuietly(zis);
      IOUtilsHelper.closeQuietly(is);
    }
  }

  public static void decompress(ZipArchiveInputStream zis,
      ArchiveEntry archiveEntry, File destDir) {

    String entryName = archiveEntry.getName();
    try {
      File file = new File(destDir, entryName);
      // Reject entries that would resolve outside the destination directory
      String destPath = destDir.getCanonicalPath();
      String filePath = file.getCanonicalPath();
      if (!filePath.equals(destPath)
          && !filePath.startsWith(destPath + File.separator)) {
        throw new IOException("Entry " + entryName
            + " is outside of the destination directory!");
      }
      if (archiveEntry.isDirectory()) {
        FileUtilsHelper.mkdir(file);
      } else {
        // Reads the current entry's bytes from zis into the target file.
        FileUtilsHelper.copyFile(zis, file);
      }
    } catch (Exception e) {
      throw new CommonsException("Decompress " + entryName + " to "
          + destDir.getPath() + " failed!", e);
    }
  }

  // ///////////////////////////////////////////////////////////////
  // Compress: 信任用户定义的参数使用单一方法，比较nice
  // ///////////////////////////////////////////////////////////////

  public static void decompress(File zipFile, boolean isUnzip2Path) {

    // true extracts next to the archive. false extracts into a folder named after the archive's
    // base name; for example, /data/a.zip goes to /data/a.
    if (isUnzip2Path) {
      decompress(zipFile, new File(zipFile.getParent()), DEFAULT_ENCODING);
    } else {
      String dirName = FilenameUtils.getBaseName(zipFile.getName());
      File dir = new File(zipFile.getParent(), dirName);
      decompress(zipFile, dir, DEFAULT_ENCODING);
    }
  }

  // ///////////////////////////////////////////////////////////////
  // Test
  // ///////////////////////////////////////////////////////////////

  public static void main(String[] args) throws IOException {

    // Demo run of each public entry point against fixed local paths, using the default encoding.
    File srcFile = new File("D:\\Dummy\\123.doc");
    File zipFile = new File("D:\\Dummy\\Test.zip");
    File unzipDir = new File("D:\\Dummy\\Unzip");

    compress(srcFile, zipFile, null, DEFAULT_ENCODING, "中国");
    compress(srcFile.listFiles(), zipFile, null, DEFAULT_ENCODING, "中国");

    decompress(zipFile, unzipDir, DEFAULT_ENCODING);
    decompress(zipFile, true);
    decompress(zipFile, false);
  }

}
