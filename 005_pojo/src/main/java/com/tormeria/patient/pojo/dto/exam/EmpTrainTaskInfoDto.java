/*
 * Holds one employee training task for display, with ids, status, name, time range, exam settings
 * and material counts; Lombok @Data generates accessors, equals, hashCode and toString.
 */
package com.tormeria.patient.pojo.dto.exam;

import lombok.Data;

/**
 * @ClassNane:EmpTrainTaskInfoDto
 * @Description: 员工培训任务信息
 */
@Data
public class EmpTrainTaskInfoDto {
    private String id;
    private String trainId;
    private Integer trainStatus;
    private String trainName;
    /**
     * Begin and end times are strings, so neither their format nor their order is enforced here.
     */
    private String beginTime;
    private String endTime;
    private  Integer isExam;
    private Integer examCounts;
    private Integer empExamCounts;

    /**
     * 资料数量
     */
    private Integer  trainMaterCount;
    private Integer  overCount;



}
