/*
 * Records that an employee training entry completed one training material, stamped only with a
 * creation time.
 */
package com.tormeria.patient.pojo.vo.exam;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * (PsExamTrainMaterialsRecord)实体类: a training material an employee finished.
 */
@Data
public class PsExamTrainMaterialsRecord implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id;
    private Date createTime;
    /**
     * Both links are string ids and there is no update time, so a record is only ever created
     * here.
     */
    private String empTrainId;
    private String trainMaterialsId;
}
