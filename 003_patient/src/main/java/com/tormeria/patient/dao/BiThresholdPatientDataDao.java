package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.bo.ThresholdPatientDataBO;
import com.tormeria.patient.pojo.qo.ThresholdPatientDataQO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * (BiThresholdPatientData)表 Mapper 组件Dao层
 * <p>
 * <p>
 */
@Mapper
public interface BiThresholdPatientDataDao {
    /**
     * 通过业务主键查询单条数据
     *
     * @param thresholdPatientDataId 主键
     * @return 实例对象
     */
    ThresholdPatientDataBO getThresholdPatientDataByPid(@Param("thresholdPatientDataId") String thresholdPatientDataId);

    /**
     * 分页查询 数据库 随访患者数据
     *
     * @param thresholdPatientDataQO 查询实体
     * @return 实例对象集合
     */
    List<ThresholdPatientDataBO> getThresholdPatientDataList(ThresholdPatientDataQO thresholdPatientDataQO);

    /**
     * 新增数据
     *
     * @param thresholdPatientDataBOList 全量数据
     * @return 影响行数
     */
    Integer batchInsertThresholdPatientData(List<ThresholdPatientDataBO> thresholdPatientDataBOList);

    /**
     * 新增数据
     *
     * @param thresholdPatientDataBO 全量数据
     * @return 影响行数
     */
    Integer insert(ThresholdPatientDataBO thresholdPatientDataBO);

    /**
     * 修改数据
     *
     * @param thresholdPatientDataBO 实例对象
     * @return 影响行数
     */
    Integer updateByPrimaryKey(ThresholdPatientDataBO thresholdPatientDataBO);

    /**
     * 通过主键删除数据
     *
     * @param thresholdPatientDataId 主键
     * @return 影响行数
     */
    Integer deleteByPrimaryKey(String thresholdPatientDataId);


    /**
     * The names are crossed over: quotaId binds as parentQuotaId and secondQuotaId binds as
     * quotaId. Swapping the arguments still compiles but queries the wrong level. The result is
     * null when no reading exists, and MyBatis throws if the statement yields more than one row.
     */
    ThresholdPatientDataBO getLastThresholdPatientData(@Param("patientId")String id,@Param("parentQuotaId") Integer quotaId,@Param("quotaId") Integer secondQuotaId );

    /**
     * These list queries take the QO bean unannotated, so the statements read its properties
     * directly by name. They return an empty list, not null, when nothing matches.
     */
    List<ThresholdPatientDataBO> getThresholdPatientDatumList(ThresholdPatientDataQO thresholdPatientDataQO);


    List<ThresholdPatientDataBO> getThresholdPatientSevenDaysDatumList(ThresholdPatientDataQO thresholdPatientDataQO);


    List<ThresholdPatientDataBO> getThresholdPatientExceptionalDataList(ThresholdPatientDataQO thresholdPatientDataQO);

    List<ThresholdPatientDataBO> getManageThresholdPatientDataList(ThresholdPatientDataQO thresholdPatientDataQO);


}
