/*
 * One spreadsheet row of employees for an exam; easypoi binds each field to the column with the
 * matching header.
 */
package com.tormeria.patient.pojo.dto.exam;

import cn.afterturn.easypoi.excel.annotation.Excel;
import lombok.Data;

/**
 * @description: 导入考试的员工
 */
@Data
public class ImportEmpExamDto {

   @Excel(name = "手机号",width = 15)
   private String telephone;

   @Excel(name = "店员姓名",width = 15)
   private String loginName;

   @Excel(name = "工号",width = 15)
   private String emplNo;
}
