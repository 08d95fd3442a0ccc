/*
 * Holds one row of a drug import sheet; EasyPoi matches each column by the header text in its
 * @Excel name.
 */
package com.tormeria.patient.pojo.dto;

import cn.afterturn.easypoi.excel.annotation.Excel;
import lombok.Data;

@Data
public class ImportDrugDto {
    @Excel(name ="商品编码(必填)",width = 15)
    private String productCode;

    @Excel(name ="商品名称",width = 15)
    private String productName;

    @Excel(name ="商品规格",width = 15)
    private String drugSpec;

    @Excel(name ="生产厂家",width = 15)
    private String manufacturer;

}
