/*
 * Maps card number conversion rows onto MyBatis statements: a list filtered by centerNumber,
 * single and batch inserts, and an update. The update takes a CallAgentBO, so its statement reads
 * CallAgentBO properties.
 */
package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.bo.CallAgentBO;
import com.tormeria.patient.pojo.bo.callcenter.EcpNumberBO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

/**
 * Insert and update return affected-row counts.
 */
@Mapper
public interface BiEcpNumberDao {

    /**
     * 查询卡号转换表列表
     */
    List<EcpNumberBO> getEcpNumberList(String centerNumber);

    /**
     * 批量插入卡号转换表
     * @param ecpNumbers
     */
    Integer batchInsertEcpNum(List<EcpNumberBO> ecpNumbers);

    /**
     * 添加卡号转换表数据
     * @param ecpNumbers
     */
    Integer insert(EcpNumberBO ecpNumbers);

    /**
     * 根据id更新卡号转换表
     * @param ecpNumbers
     */
    Integer updateByPrimaryKey(CallAgentBO ecpNumbers);

}
