package com.tormeria.patient.pojo.qo;

import cn.afterturn.easypoi.excel.annotation.Excel;
import lombok.Data;

/**
 * <p>处方权医生批量导入</p>
 *
 */
@Data
public class PrescriptionDoctorImportQo {

    /**
     * 双通道定点医疗机构名称
     */
    @Excel(name = "双通道定点医疗机构名称",width = 15)
    private String hospName;
    /**
     * 科室
     */
    @Excel(name = "所在科室",width = 15)
    private String deptName;
    /**
     * 医师姓名
     */
    @Excel(name = "医师姓名",width = 15)
    private String doctorName;
}
