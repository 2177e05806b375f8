/*
 * Saves downloaded HTTP response bodies and other input streams to disk, extracts zip archives
 * into a directory, and takes the last path segment of a URL. Everything goes through the shared
 * INSTANCE singleton and keeps no state between calls. Each copy loop reads fixed-size chunks
 * until read returns -1. Most failures are caught and reported by a boolean result or a printed
 * stack trace rather than thrown.
 */
package cn.talvoza.study.util;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import okhttp3.ResponseBody;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class FileUtils {

    public static final FileUtils INSTANCE;

    public final String getFileName(String url) {
        // Returns the text after the last slash, so "a/b/c.zip" gives "c.zip". A URL with no
        // slash, or with its only slash at index 0 such as "/x", gives an empty string.
        return url.lastIndexOf('/') > 0 ? url.substring(url.lastIndexOf('/') + 1, url.length()) : "";
    }

    /**
     * Streams the body into dstFile and calls progressListener after every chunk with the bytes
     * written so far and the total. The result is true only if both copying and closing succeed.
     */
    public final boolean downloadToFile(File dstFile, ResponseBody body, Function2<? super Long, ? super Long, Unit> progressListener) {
        boolean success = false;

        try {
            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] buffer = new byte[4096];
                // OkHttp reports -1 here when the length is unknown, and that value is passed to
                // the listener unchanged.
                long total = body.contentLength();
                long fileSize = 0L;
                inputStream = body.byteStream();
                outputStream = new FileOutputStream(dstFile);

                while (true) {
                    int readLength = inputStream.read(buffer);
                    if (readLength == -1) {
                        outputStream.flush();
                        break;
                    }

                    outputStream.write(buffer, 0, readLength);
                    fileSize += readLength;

                    progressListener.invoke(Long.valueOf(fileSize), Long.valueOf(total));
                }

                // The finally block still runs before this return, and a failing close sends
                // control to the outer catch, which returns false.
                return true;
            } catch (IOException e) {
                success = false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }

            return success;
        } catch (IOException closeError) {
            return false;
        }
    }

    /**
     * Extracts every entry of sourceFile under targetDirectory. Only a missing source file
     * propagates, and it is thrown unchecked through rethrow. Any later error is printed and stops
     * extraction, leaving the entries already written on disk.
     */
    public final void unzip(File targetDirectory, File sourceFile) {
        ZipInputStream zipInputStream;
        try {
            zipInputStream = new ZipInputStream(new FileInputStream(sourceFile));
        } catch (FileNotFoundException e) {
            throw rethrow(e);
        }

        try {
            byte[] buffer = new byte[8192];

            while (true) {
                ZipEntry zipEntry = zipInputStream.getNextEntry();
                if (zipEntry == null) {
                    break;
                }

                File entryFile = new File(targetDirectory, zipEntry.getName());
                // Reject entries that would be written outside the target directory
                String targetPath = targetDirectory.getCanonicalPath();
                String entryPath = entryFile.getCanonicalPath();
                // The separator is appended so that a sibling such as "/out2" is not accepted as
                // lying inside "/out".
                if (!entryPath.equals(targetPath) && !entryPath.startsWith(targetPath + File.separator)) {
                    throw new IOException("Entry is outside of the target directory: " + zipEntry.getName());
                }

                // File entries need their parent folder, because archives may list a file before
                // any entry for its directory.
                File directory = zipEntry.isDirectory() ? entryFile : entryFile.getParentFile();
                if (!directory.isDirectory() && !directory.mkdirs()) {
                    throw new FileNotFoundException("Failed to ensure directory: " + directory.getAbsolutePath());
                }

                if (!zipEntry.isDirectory()) {
                    try (FileOutputStream out = new FileOutputStream(entryFile)) {
                        while (true) {
                            int count = zipInputStream.read(buffer);
                            if (count == -1) {
                                break;
                            }

                            out.write(buffer, 0, count);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                zipInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Takes ownership of inputStream and always closes it. Copy errors are only printed, while
     * errors from closing are thrown to the caller.
     */
    public final void writeStreamToFile(InputStream inputStream, String destFileName) throws IOException {
        OutputStream outputStream = null;

        try {
            outputStream = new FileOutputStream(destFileName);
            byte[] buffer = new byte[1024];
            int len = 0;

            while (len != -1) {
                len = inputStream.read(buffer);
                if (len != -1) {
                    outputStream.write(buffer, 0, len);
                }
            }

            outputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            inputStream.close();

            if (outputStream != null) {
                outputStream.close();
            }
        }
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure, T is inferred as RuntimeException at the call site, so the checked
        // exception is thrown without a throws clause. The return type lets callers write "throw
        // rethrow(e)".
        throw (T) thrown;
    }

    private FileUtils() {
    }

    static {
        INSTANCE = new FileUtils();
    }
}
