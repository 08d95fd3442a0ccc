/*
 * Writes the archive to a file on disk first, then streams that file into the HTTP response.
 * compress walks each directory recursively, naming entries by relative path or by bare file name.
 * The zip file is left on disk after the call, and every IOException ends as a BusinessException.
 */
package com.tormeria.patient.utils;

import com.tormeria.patient.exception.BusinessException;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ZipUtils {

    private static final Logger log = LoggerFactory.getLogger(ZipUtils.class);

    /**
     * Zips the content of srcDir into zipDir/zipName.zip and sends that file as the response.
     * keepDirStructure keeps sub-folders; otherwise every file is put at the top level.
     */
    public static void fileToZip(String srcDir, String zipDir, String zipName, boolean keepDirStructure,
                                 HttpServletResponse response) {
        // ".zip" is appended, e.g. zipDir "/tmp/zip" and zipName "report" give
        // /tmp/zip/report.zip.
        File zipFile = new File(zipDir, zipName + ".zip");
        try {
            Files.createDirectories(zipFile.getParentFile().toPath());
            // The stream closes at the end of this block, writing the zip's central directory,
            // before the file is copied out; sending it earlier would give an unreadable archive.
            try (ZipOutputStream zos = new ZipOutputStream(Files.newOutputStream(zipFile.toPath()))) {
                File src = new File(srcDir);
                // listFiles gives null when srcDir is missing or not a directory; an empty zip is
                // then sent.
                File[] files = src.listFiles();
                if (files != null) {
                    for (File file : files) {
                        // Top-level entries use only the file name, so srcDir's own name is not
                        // part of the archive.
                        compress(file, zos, file.getName(), keepDirStructure);
                    }
                }
            }
            response.setCharacterEncoding("UTF-8");
            response.setContentType("application/zip");
            response.setHeader("Content-Disposition", "attachment;filename="
                    + FileUtils.processDownloadFilename(zipFile.getName()));
            try (OutputStream out = response.getOutputStream()) {
                Files.copy(zipFile.toPath(), out);
                out.flush();
            }
        } catch (IOException e) {
            log.error("压缩文件异常", e);
            // Failures while writing the response land here too, after headers may already be set.
            throw new BusinessException("压缩文件异常");
        }
    }

    private static void compress(File file, ZipOutputStream zos, String name, boolean keepDirStructure)
            throws IOException {
        if (file.isFile()) {
            zos.putNextEntry(new ZipEntry(name));
            Files.copy(file.toPath(), zos);
            zos.closeEntry();
            return;
        }
        File[] files = file.listFiles();
        if (files == null || files.length == 0) {
            // An empty directory survives only as a "name/" entry when the structure is kept;
            // otherwise it is dropped.
            if (keepDirStructure) {
                zos.putNextEntry(new ZipEntry(name + "/"));
                zos.closeEntry();
            }
            return;
        }
        for (File child : files) {
            // Flattened, two files with the same name in different folders give the same entry
            // name, and ZipOutputStream rejects the second with a ZipException.
            compress(child, zos, keepDirStructure ? name + "/" + child.getName() : child.getName(), keepDirStructure);
        }
    }
}
