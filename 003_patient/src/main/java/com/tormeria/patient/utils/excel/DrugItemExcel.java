package com.tormeria.patient.utils.excel;

/**
 * The drug-item import row; its @Excel columns are those of DrugItemExcelImport.
 */
public class DrugItemExcel extends DrugItemExcelImport {

    private static final long serialVersionUID = 1L;
}
