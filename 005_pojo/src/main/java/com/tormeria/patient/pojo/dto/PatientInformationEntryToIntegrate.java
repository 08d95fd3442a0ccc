package com.tormeria.patient.pojo.dto;

import lombok.Data;

/**
 * @Description 列入到立方体
 */
@Data
public class PatientInformationEntryToIntegrate {
    /**
     * 院区ID
     */
    private String storeId;
    /**
     *
     * 医药公司id
     */
    private String pharmaceuticalCompanyId;
    /**
     * 数据
     */
    private PatientInfoListDTO newValue;

    /**
     * 类型
     */
    private Integer patientType;
}
