/*
 * Declares follow-up visit lookups: one visit task by its id, a paged task list built from a
 * VisitTaskQO, and a patient's threshold data, diseases and follow-up templates, narrowed by
 * string or integer filters.
 */
package com.tormeria.patient.service;

import com.tormeria.patient.pojo.bo.PatientFollowTemplateBO;
import com.tormeria.patient.pojo.bo.ThresholdPatientDataBO;
import com.tormeria.patient.pojo.bo.VisitBO;
import com.tormeria.patient.pojo.dto.PatientDiseaseListDto;
import com.tormeria.patient.pojo.qo.VisitTaskQO;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 * @description：患者随访serviceinterface
 */
public interface VisitService {

    VisitBO visitTaskDetail(String visitTaskId);

    List<ThresholdPatientDataBO> thresholdDataByPatientId(String patientId,String status,Integer flag);

    List<PatientDiseaseListDto> patientDisease(String patientId,String diseaseName);

    PageInfo<VisitBO> visitTaskList(VisitTaskQO visitTaskQO);

    List<PatientFollowTemplateBO> visitTaskTemplate(String patientId,Integer visitStatus);

}
