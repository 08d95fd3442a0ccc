// Stand-in for the maker's framework library (not served by any registry): only the members this project calls.
package com.tormeria.framework.utils;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.servlet.http.HttpServletResponse;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Workbook;

public class ExcelUtils {

    /** Writes the workbook into the response as an attachment (.xls for HSSF, else .xlsx). */
    public static void downLoadExcel(String fileName, HttpServletResponse response, Workbook workbook) {
        String name = fileName + (workbook instanceof HSSFWorkbook ? ".xls" : ".xlsx");
        try {
            response.setCharacterEncoding("UTF-8");
            response.setContentType(workbook instanceof HSSFWorkbook ? "application/vnd.ms-excel"
                    : "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
            response.setHeader("Content-Disposition", "attachment;filename="
                    + URLEncoder.encode(name, StandardCharsets.UTF_8.name()).replace("+", "%20"));
            OutputStream out = response.getOutputStream();
            workbook.write(out);
            out.flush();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
