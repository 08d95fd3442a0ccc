/*
 * MyBatis mapper for call recording rows. It declares a fetch by numeric id, a list driven by
 * CallRecordingQO, single-row insert, update and delete, and single-row lookups by a
 * session/record pair or by task id.
 */
package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.bo.CallRecordingBO;
import com.tormeria.patient.pojo.qo.CallRecordingQO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * (CallRecording)表数据库访问层
 *
 */
@Mapper
public interface BiCallRecordingDao {

    /**
    * 根据pid获取
    * @param callRecordingId 主键
    * @return 查询结果
    */
     CallRecordingBO getCallRecordingByPid(@Param("callRecordingId") Long callRecordingId);

    /**
    * 获取列表
    * @param callRecordingQo 查询对象
    * @return 列表
    */
     List<CallRecordingBO> getCallRecordingList(CallRecordingQO callRecordingQo);

    Integer insert(CallRecordingBO callRecordingBO);

    Integer updateByPrimaryKey(CallRecordingBO callRecordingBO);

    Integer deleteByPrimaryKey(Object id);

    /**
     * Both sessionId and recordId are bound, so a match needs the pair and yields one recording
     * rather than a list.
     */
    CallRecordingBO getCallRecordingBySessionId(@Param("sessionId") String sessionId, @Param("recordId") String recordId);

    CallRecordingBO getCallRecordingByTaskId(@Param("taskId") String taskId);
}
