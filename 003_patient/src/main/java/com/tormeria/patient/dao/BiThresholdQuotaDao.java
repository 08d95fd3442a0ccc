package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.bo.ThresholdQuotaBO;
import com.tormeria.patient.pojo.dto.ThresholdQuotaListDto;
import com.tormeria.patient.pojo.model.ThresholdQuota;
import com.tormeria.patient.pojo.qo.ThresholdQuotaQO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * (BiThresholdQuota)表 Mapper 组件Dao层
 * <p>
 * <p>
 */
@Mapper
public interface BiThresholdQuotaDao {
    /**
     * 通过业务主键查询单条数据
     *
     * @param thresholdQuotaId 主键
     * @return 实例对象
     */
    ThresholdQuotaBO getThresholdQuotaByPid(@Param("thresholdQuotaId") Long thresholdQuotaId);

    /**
     * 分页查询 数据库 指标项数据
     *
     * @param thresholdQuotaQO 查询实体
     * @return 实例对象集合
     */
    List<ThresholdQuotaBO> getThresholdQuotaList(ThresholdQuotaQO thresholdQuotaQO);

    /**
     * 新增数据
     *
     * @param thresholdQuotaList 全量数据
     * @return 影响行数
     */
    Integer batchInsertThresholdQuota(List<ThresholdQuotaBO> thresholdQuotaList);

    /**
     * 新增数据
     *
     * @param thresholdQuotaBO 全量数据
     * @return 影响行数
     */
    Integer insert(ThresholdQuotaBO thresholdQuotaBO);

    /**
     * 修改数据
     *
     * @param thresholdQuotaBO 实例对象
     * @return 影响行数
     */
    Integer updateByPrimaryKey(ThresholdQuotaBO thresholdQuotaBO);

    /**
     * 通过主键删除数据
     *
     * @param thresholdQuotaId 主键
     * @return 影响行数
     */
    Integer deleteByPrimaryKey(Object thresholdQuotaId);

    /**
     * The single String is unannotated, so its placeholder name is not checked against
     * pharmaceuticalId.
     */
    List<ThresholdQuotaListDto> thresholdQuotaList(String pharmaceuticalId);

    /**
     * Only rows whose status is the string '1' and that have no parent_id are returned, so child
     * quotas never appear. select * relies on the column-to-field mapping of ThresholdQuota.
     * Nothing matching gives an empty list.
     */
    @Select("select * from ps_threshold_quota where `status`= '1' and  pharmaceutical_id = #{pharmaceuticalId} and parent_id is null")
    List<ThresholdQuota> getCheckThresholdByphId(@Param("pharmaceuticalId") String id);
}
