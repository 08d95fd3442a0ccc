package com.tormeria.patient.utils;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.ExcelImportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.ImportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.beans.BeanUtils;
import org.springframework.web.multipart.MultipartFile;

/**
 * EasyPoi export to the response (.xlsx) and import from an upload, driven by @Excel fields.
 */
public class ExcelUtils {

    public static void exportExcel(List<?> list, String title, String sheetName, Class<?> pojoClass,
                                   String fileName, boolean isCreateHeader, HttpServletResponse response)
            throws IOException {
        ExportParams exportParams = new ExportParams(title, sheetName, ExcelType.XSSF);
        exportParams.setCreateHeadRows(isCreateHeader);
        // EasyPoi removes the rows it writes from the collection it is given, so it gets a copy
        List<Object> rows = new ArrayList<>(list);
        // EasyPoi sizes the columns from the first data row: an empty list gets a blank row, removed again below
        if (rows.isEmpty()) {
            rows.add(BeanUtils.instantiateClass(pojoClass));
        }
        Workbook workbook = ExcelExportUtil.exportExcel(exportParams, pojoClass, rows);
        if (list.isEmpty()) {
            Sheet sheet = workbook.getSheetAt(0);
            sheet.removeRow(sheet.getRow(sheet.getLastRowNum()));
        }
        response.setCharacterEncoding("UTF-8");
        response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        response.setHeader("Content-Disposition", "attachment;filename="
                + FileUtils.processDownloadFilename(fileName + ".xlsx"));
        workbook.write(response.getOutputStream());
    }

    public static void exportExcel(List<?> list, String title, String sheetName, Class<?> pojoClass,
                                   String fileName, HttpServletResponse response) throws IOException {
        exportExcel(list, title, sheetName, pojoClass, fileName, true, response);
    }

    public static <T> List<T> importExcel(MultipartFile file, Class<T> pojoClass) throws IOException {
        return importExcel(file, 0, 1, pojoClass);
    }

    public static <T> List<T> importExcel(MultipartFile file, Integer titleRows, Class<T> pojoClass) throws IOException {
        return importExcel(file, titleRows, 1, pojoClass);
    }

    /** null for no file; a sheet that cannot be read gives IOException. */
    public static <T> List<T> importExcel(MultipartFile file, Integer titleRows, Integer headerRows, Class<T> pojoClass)
            throws IOException {
        if (file == null) {
            return null;
        }
        ImportParams params = new ImportParams();
        params.setTitleRows(titleRows);
        params.setHeadRows(headerRows);
        try (InputStream in = file.getInputStream()) {
            return ExcelImportUtil.importExcel(in, pojoClass, params);
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e.getMessage(), e);
        }
    }
}
