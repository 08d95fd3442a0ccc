/*
 * MyBatis mapper for cold-chain raft rows: lookup by number or id, single and batch insert,
 * update, delete and a filtered list. The SQL sits in statements bound to these method names.
 */
package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.model.ColdChainRaft;
import com.tormeria.patient.pojo.vo.cold.AddColdChainRaftVO;
import com.tormeria.patient.pojo.vo.cold.GetColdChainRaftVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BiColdChainRaftDao {
    ColdChainRaft getByNumber(String coldboxNumber);

    ColdChainRaft getById(Long coldBoxId);

    void insert(ColdChainRaft coldChainRaft);

    void delete(@Param("id") Long coldBoxId, @Param("userId") String userId);

    void update(AddColdChainRaftVO addColdChainRaftVO);

    List<ColdChainRaft> getBox(GetColdChainRaftVO getColdChainRaftVO);

    void addAll(List<ColdChainRaft> insertList);
}
