/*
 * MyBatis mapper for patient education activities. It stores and updates the activity itself and
 * the recorded-video record for each patient and activity. It also stores the patients booked for
 * an activity and the sign-in records looked up by an open id. Reads return list views for the
 * activity, push and recorded-video lists, or raw activity rows: all live activities, those not
 * yet started, and activity ids filtered by status for one patient. When a method takes a single
 * object without @Param, the SQL reads that object's properties by their own names.
 */
package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.model.edu.PatientEduInfoDo;
import com.tormeria.patient.pojo.model.edu.PatientEduOnlineRegDo;
import com.tormeria.patient.pojo.model.edu.PatientEduPatientRegDo;
import com.tormeria.patient.pojo.model.edu.PatientEduSignDo;
import com.tormeria.patient.pojo.qo.edu.PatientEduConditionQo;
import com.tormeria.patient.pojo.qo.edu.PatientEduDetailListQo;
import com.tormeria.patient.pojo.qo.edu.PatientEduListQo;
import com.tormeria.patient.pojo.qo.edu.PatientEduUpdateQo;
import com.tormeria.patient.pojo.vo.edu.PatientEduDetailVo;
import com.tormeria.patient.pojo.vo.edu.PatientEduListVo;
import com.tormeria.patient.pojo.vo.edu.PatientOnlineEduListVo;
import com.tormeria.patient.pojo.vo.edu.PatientSendEduListVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * For an insert statement, MyBatis fills the returned Long with the affected-row count, not with a
 * key value.
 */
@Mapper
public interface BiPatientEduDao {
    /**
    * 根据patientEduName查询patientEdu详情
    * @param patientEduConditionQo patientEduConditionQo
    * @return
    */
    PatientEduInfoDo getPatientEduByName(PatientEduConditionQo patientEduConditionQo);

    /**
     * 插入新增的患者教育活动信息
     * @param patientEduInfoDo
     * @return
     */
    Long insert(PatientEduInfoDo patientEduInfoDo);

    /**
     * 逻辑删除
     * @param id
     */
    void deletePatientEduPatientById(Long id);

    /**
     * 更新患者教育活动信息
     * @param patientEduInfoDo
     */
    void update(PatientEduInfoDo patientEduInfoDo);

    /**
     * 获取详情 patientEduId
    * @param patientEduUpdateQo patientEduUpdateQo
     * @return PatientEduDetailVo
     */
    PatientEduDetailVo getPatientEduDetailById(PatientEduUpdateQo patientEduUpdateQo);

    /**
     * 获取患者教育活动列表
     * @param patientEduListQo
     * @return
     */
    List<PatientEduListVo> queryPatientEduList(PatientEduListQo patientEduListQo);

    /**
     * 查询患者推送列表
     * @param patientEduDetailListQo
     * @return
     */
    List<PatientSendEduListVo> querySendPatientEduList(PatientEduDetailListQo patientEduDetailListQo);

    /**
     * 查询患者录播列表
     * @param patientEduDetailListQo
     * @return
     */
    List<PatientOnlineEduListVo> queryOnlinePatientEduList(PatientEduDetailListQo patientEduDetailListQo);


    /**
     * 根据患者id查询患者录播视频信息
     * @param patientInfoId
     * @return
     */
    PatientEduOnlineRegDo getOnlinePatientInfo(@Param("patientInfoId") String patientInfoId, @Param("patientEduId") Long patientEduId);

    /**
     * 插入患者录播视频信息
     * @param patientEduOnlineRegDo
     */
    void insertPatientEduOnlineInfo(PatientEduOnlineRegDo patientEduOnlineRegDo);


    /**
     * 更新患者录播视频信息
     * @param patientEduOnlineRegDo
     */
    void updatePatientEduOnlineInfo(PatientEduOnlineRegDo patientEduOnlineRegDo);

    /**
     * 批量插入患者预约信息
     * @param list
     */
    void batchInsertPatientReg(@Param("list") List<PatientEduPatientRegDo> list);

    /**
     * 获取所有的直播教育活动
     * @return
     */
    List<PatientEduInfoDo> getPatientEduAllInfo();

    /**
     * 获取患者直播教育活动绑定的患者id
     * @param id
     * @return
     */
    List<String> getPatientEduPatientRegById(Long id);

    /**
     *  查询直播教育活动id
     * @param activityStatus
     * @param patientId
     * @return
     */
    List<Long> getPatientEduByStatus(@Param("activityStatus")Integer activityStatus,@Param("patientId")String patientId);

    /**
     * 获取患者教育活动信息
     * @param id
     * @return
     */
    PatientEduInfoDo getPatientEduInfoById(Long id);

    /**
     * 获取未开始的患者教育活动
     * @return
     */
    List<PatientEduInfoDo> getNoStartPatientEdu();


    /**
     * 查询是否有签到
     * @param touser
     */
    String getPatientEduSignByOpenId(@Param("touser") String touser);

    /**
     * Void return, so MyBatis drops the affected-row count.
     */
    void insertPatientSignInfo(PatientEduSignDo patientEduSignDo);

    /**
     * Both this method and getPatientEduSignIdOne take no arguments and return plain string ids.
     * Which records each one selects is set only by its bound statement.
     */
    List<String> getPatientEduSignIdTwo();

    List<String> getPatientEduSignIdOne();
}
