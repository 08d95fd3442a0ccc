package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.model.HrSpecFollowTask;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * MyBatis builds the implementation, and each method runs the mapped statement with the same name,
 * so renaming a method breaks that link.
 */
@Mapper
public interface BiHrSpecFollowTaskDao {

    /**
     *
     * @Description 查询所有随访模版
     *
     * @return List<HrSpecFollowTask>
     */
    List<HrSpecFollowTask> getHrSpecFollowTask();


    /**
     * 根据药物id查询数据
     * @param drugId
     * @return
     */
    HrSpecFollowTask getHrSpecFollowTaskByDrugId(@Param("drugId") String drugId);

    /**
     *
     * @Description 新增随访模版数据
     * @param hrSpecFollowTask
     * @return Integer
     */
    Integer insertSpecConfig(HrSpecFollowTask hrSpecFollowTask);

    /**
     *
     * @Description 根据药物id获取详情
     * @param followTaskConfigId
     * @return HrSpecFollowTask
     */
    HrSpecFollowTask getHrSpecFollowTaskDetailByDrugId(@Param("drugId") String followTaskConfigId);

    /**
     *
     * @Description 根据随访模板id更新数据
     * @param hrSpecFollowTask
     * @return Integer
     */
    Integer updateSpecConfig(HrSpecFollowTask hrSpecFollowTask);

    /**
     * 根据药物id更新数据
     * @param hrSpecFollowTask
     * @return
     */
    Integer updateSpecConfigByDrugId(HrSpecFollowTask hrSpecFollowTask);
}
