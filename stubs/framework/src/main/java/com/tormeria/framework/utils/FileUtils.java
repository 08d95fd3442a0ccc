// Stand-in for the maker's framework library (not served by any registry): only the members this project calls.
package com.tormeria.framework.utils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.springframework.web.multipart.MultipartFile;

public class FileUtils {

    /** Upload types accepted; HexFileHeaderUtil checks the same types by content. */
    static final Set<String> ALLOWED_SUFFIXES = new HashSet<>(Arrays.asList(
            "jpg", "jpeg", "png", "gif", "bmp", "pdf", "doc", "docx", "xls", "xlsx"));

    /** Lower-case extension of the original file name, without the dot; "" when there is none. */
    public static String getFileSuffixName(MultipartFile file) {
        String name = file.getOriginalFilename();
        if (name == null || name.lastIndexOf('.') < 0) {
            return "";
        }
        return name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
    }

    public static boolean validateFileSuffix(String suffix) {
        return suffix != null && ALLOWED_SUFFIXES.contains(suffix.toLowerCase(Locale.ROOT));
    }
}
