/*
 * MyBatis mapper for patient follow-up tasks. Tasks are read by id, main id, date range, patient
 * and drug, or query object. They are written singly, in batch or through the Bak variants, and
 * updated by key, routing task, id lists or doctor assignment. Other reads return purchase history
 * for a patient's follow-up, export rows and statistics. Multi-argument methods depend on their
 * @Param names, which the SQL must match exactly.
 */
package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.bo.PatientFollowTaskBO;
import com.tormeria.patient.pojo.dto.DownloadPatientFollowTaskExcelDto;
import com.tormeria.patient.pojo.dto.follow.StatisticsFollowDto;
import com.tormeria.patient.pojo.dto.follow.StatisticsFollowTaskDto;
import com.tormeria.patient.pojo.qo.PatientFollowTaskQO;
import com.tormeria.patient.pojo.qo.ScheduledTaskQO;
import com.tormeria.patient.pojo.vo.DrugPurchaseVO;
import com.tormeria.patient.pojo.vo.follow.FollowAssignDoctorQo;
import com.tormeria.patient.pojo.vo.follow.FollowStatisticsVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 *
 * @Description 患者随访表Dao
 */
@Mapper
public interface BiPatientFollowTaskDao {

    /**
     * Both bounds are plain strings bound as startTime and endTime, so their format must match
     * what the SQL compares them against.
     */
    List<PatientFollowTaskBO> getDayFinishFollowTask(@Param("startTime") String startTIme,@Param("endTime") String endTime );

    /**
     * Takes an array rather than a List, bound as taskIdList for the SQL to iterate.
     */
    List<PatientFollowTaskBO>   getDayFinishFollowTaskByIds(@Param("taskIdList") String[] taskIdList);

    PatientFollowTaskBO   getDayFinishFollowTaskById(@Param("id") String id);

    /**
     * The Java argument is id, but the SQL sees it as mainId; several matching rows make MyBatis
     * throw TooManyResultsException.
     */
    PatientFollowTaskBO   getFollowupTaskLatestByMainId(@Param("mainId") String id);

    /**
     * 续方根据主键id 查询 患者随访表详情
     *
     * @return t_patient_follow_task 表数据
     *
     */
    PatientFollowTaskBO getPatientFollowTaskBOByPid(@Param(value = "patientFollowTaskId") String id);

    /**
     * Uses the same named parameter as getPatientFollowTaskBOByPid but is bound to a separate
     * statement.
     */
    PatientFollowTaskBO getPatientFollowTaskByPid(@Param(value = "patientFollowTaskId") String id);

    List<PatientFollowTaskBO> getPatientFollowTaskList(PatientFollowTaskQO patientFollowTaskQo);


    /**
     *  批量添加
     */
    Integer batchInsertPatientFollowTask(List<PatientFollowTaskBO> patientFollowTaskList);
    Integer batchInsertPatientFollowTaskBak(List<PatientFollowTaskBO> patientFollowTaskList);

    Integer insert(PatientFollowTaskBO patientFollowTaskBo);

    Integer updateByPrimaryKey(PatientFollowTaskBO patientFollowTaskBo);

    /**
     * A separate key-based update on the same BO type; a count of zero means no row matched.
     */
    Integer updateByPrimaryKeyNew(PatientFollowTaskBO patientFollowTaskBo);

    /**
     * Rewrites references from oldId to newId, and both must be passed in that order.
     */
    Integer updateMainIdByMainId(@Param("oldId") String oldId, @Param("newId") String newId);

    Integer deleteByPrimaryKey(Object id);

    Integer deleteByRecordIds(@Param("list")List<String> list);

    /**
     * 根据题目组件id逻辑删除
     */
    Integer deleteByOptionIds(@Param("optionId") String id);

    /**
     * 批量获取随访信息
     * @param patientFollowTaskQo
     * @return
     */
    List<PatientFollowTaskBO> getPatientFollowTasksList(PatientFollowTaskQO patientFollowTaskQo);


    /**
     * 批量随访调用接口
     * @param patientId
     * @return
     */
    List<DrugPurchaseVO> getPurchaseInfoList(@Param("patientId") String patientId,@Param("day") Integer day,@Param("userId")String userId,@Param("patientFollowTaskId")String patientFollowTaskId);

    /**
     * Expects at most one row for the patient, the drug and the string bound as other; more than
     * one makes MyBatis throw TooManyResultsException.
     */
    PatientFollowTaskBO getFollowTaskByPatientIdAndDrugId(@Param("patientId")String patientId,@Param("drugId") String drugId,@Param("other") String other);

    /**
     * 获取导出随访列表信息
     * @param taskQo
     * @return
     */
    List<DownloadPatientFollowTaskExcelDto> getPatientFollowTaskExcelList(PatientFollowTaskQO taskQo);

    /**
     * 获取未随访记录
     * @param patientId
     * @return
     */
    Integer getUnFollowCount(String patientId);

    /**
     * 随访统计
     * @param followStatisticsVo
     * @return
     */
    StatisticsFollowDto statisticsFollowStatisticsTotal(FollowStatisticsVO followStatisticsVo);

    /**
     * 随访统计 科室分类
     * @param followStatisticsVo
     * @return
     */
    List<StatisticsFollowTaskDto> statisticsFollowStatistics(FollowStatisticsVO followStatisticsVo);


    List<PatientFollowTaskBO> getPatientFollowTasksListByDate(ScheduledTaskQO scheduledTaskQO);

    /**
     * 根据分单Id关联更新
     * @param
     * @return
     */
    Integer updateTasksByRoutingTask(ScheduledTaskQO build);

    /**
     * 根据分单状态完成
     * @param
     * @return
     */
    Integer updateStatusByRoutingTask(ScheduledTaskQO build);

    /**
     * Takes the same four named parameters as getPurchaseInfoList; this method and
     * getPurchaseInfoListV2 are each bound to their own statement.
     */
    List<DrugPurchaseVO> getPurchaseInfoListV1(@Param("patientId")String patientId, @Param("day")Integer day, @Param("userId")String userId,@Param("patientFollowTaskId") String patientFollowTaskId);
    List<DrugPurchaseVO> getPurchaseInfoListV2(@Param("patientId")String patientId, @Param("day")Integer day, @Param("userId")String userId,@Param("patientFollowTaskId") String patientFollowTaskId);


    List<PatientFollowTaskBO> getfollowTaskBakByBatchNums(@Param("batchNum")Integer batchNum,@Param("visitPersonType")Integer visitPersonType);

    void updateByPrimaryIds(@Param("list")List<String> list);

    /**
     * Takes no arguments, so every row it changes is chosen by the SQL alone.
     */
    void updateFollowBak();

    /**
     * The single unnamed Long can be referenced in the SQL by any name.
     */
    List<PatientFollowTaskBO> getOverDueFollowBak(Long i);

    void updateFollowTaskStatus(String id);

    List<PatientFollowTaskBO> queryFollowTaskByRebuy();

    Integer queryOrderByPatientId(PatientFollowTaskBO patientFollowTaskBO);

    /**
     * followIds is the name the SQL iterates over; the void return drops the affected-row count.
     */
    void batchUpdateFollowStatus(@Param("followIds") List<String> followIds);

    /**
     * The Java parameter keys reaches the SQL as ids.
     */
    List<String> queryFollowTaskByKeys(@Param("ids") List<String> keys);

    List<PatientFollowTaskBO> batchQueryFollowTaskByIds(@Param("ids") List<String> unFindPatientFollowIds);

    /**
     * The SQL reads the FollowAssignDoctorQo properties by their own names.
     */
    void batchUpdateAssignDoctor(FollowAssignDoctorQo followAssignDoctorQo);
}
