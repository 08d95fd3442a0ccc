package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.bo.CallAgentBO;
import com.tormeria.patient.pojo.qo.CallAgentQO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * -(CallAgent)表数据库访问层
 *
 */
@Mapper
public interface BiCallAgentDao {

    /**
    * 根据pid获取
    * @param callAgentId 主键
    * @return 查询结果
    */
     CallAgentBO getCallAgentByPid(@Param("callAgentId") Long callAgentId);

    /**
    * 获取列表
    * @param callAgentQo 查询对象
    * @return 列表
    */
     List<CallAgentBO> getCallAgentList(CallAgentQO callAgentQo);

    /**
    * 批量增加
    * @param callAgentList 集合
    * @return 执行结果
    */
     Integer  batchInsertCallAgent(List<CallAgentBO> callAgentList);

    Integer insert(CallAgentBO callAgentBO);

    Integer updateByPrimaryKey(CallAgentBO callAgentBO);

    /**
     * Takes Object, so the compiler accepts any id type; conversion is left to the statement's
     * parameter handling.
     */
    Integer deleteByPrimaryKey(Object id);

    /**
     * Single-object return: null for no row, and TooManyResultsException if the condition matches
     * more than one.
     */
    CallAgentBO getSeats(CallAgentQO callAgentQO);

    List<CallAgentBO> getCallAgentBOByMail(CallAgentQO callAgentQO);
}
