/*
 * Serializable link record pairing one training id with one training material id under a Long key,
 * with Lombok @Data supplying accessors, equals and hashCode.
 */
package com.tormeria.patient.pojo.vo.exam;

import java.io.Serializable;

import lombok.Data;

/**
 * (PsExamTrainMaterialsMerge)实体类
 *
 */
@Data
public class PsExamTrainMaterialsMergeVo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
    * 主键id
    */
    private Long id;

    /**
    * 培训id
    */
    private String trainId;

    /**
    * 培训资料id
    */
    private String materialsId;

}
