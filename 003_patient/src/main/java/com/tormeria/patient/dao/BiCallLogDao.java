package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.bo.CallLogBO;
import com.tormeria.patient.pojo.qo.CallLogQO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 呼叫日志(CallLog)表数据库访问层
 *
 */
@Mapper
public interface BiCallLogDao {

    /**
    * 根据pid获取
    * @param callLogId 主键
    * @return 查询结果
    */
     CallLogBO getCallLogByPid(@Param("callLogId") Long callLogId);

    /**
    * 获取列表
    * @param callLogQo 查询对象
    * @return 列表
    */
     List<CallLogBO> getCallLogList(CallLogQO callLogQo);

    /**
    * 批量增加
    * @param callLogList 集合
    * @return 执行结果
    */
     Integer  batchInsertCallLog(List<CallLogBO> callLogList);

    Integer insert(CallLogBO callLogBO);

    Integer updateByPrimaryKey(CallLogBO callLogBO);

    Integer deleteByPrimaryKey(Object id);

    /**
     * Single-object return: null for no row, and TooManyResultsException if one session matches
     * several log rows.
     */
    CallLogBO getCallLogBySessionId(CallLogQO callLogQO);

    /**
     * A single unannotated String parameter, which MyBatis binds whatever placeholder name the
     * statement uses.
     */
    String getBrandIdAndCreatePerson(String userId);
}
