package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.bo.PatientFollowTemplateBO;
import com.tormeria.patient.pojo.qo.PatientFollowTemplateQO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 *
 * @Description 随访模板Dao
 */
@Mapper
public interface BiPatientFollowTemplateDao {

    /**
     * 根据id获取信息
     * @return
     */
    PatientFollowTemplateBO getPatientFollowTemplateByPid(@Param(value = "patientFollowTemplateId") String patientFollowTemplateId);

    /**
     * 查询全部列表
     * @return
     */
    List<PatientFollowTemplateBO> getPatientFollowTemplateList();

    /**
     * 批量插入
     * @return
     */
    Integer batchInsertPatientFollowTemplate(List<PatientFollowTemplateBO> patientFollowTemplateList);

    /**
     * 新增不为空的字段
     * @return
     */
    Integer insert(PatientFollowTemplateBO patientFollowTemplateBo);

    /**
     * 根据主键更新（更新不为空的字段）
     * @return
     */
    Integer updateByPrimaryKey(PatientFollowTemplateBO patientFollowTemplateBo);

    /**
     * 根据主键删除
     * @return
     */
    Integer deleteByPrimaryKey(Object id);

    /**
     * 根据药企id 科室id 获取模版列表
     * @param patientFollowTemplateQo
     * @return
     */
    List<PatientFollowTemplateBO> getPatientFollowTemplateListByPCId(PatientFollowTemplateQO patientFollowTemplateQo);
}
