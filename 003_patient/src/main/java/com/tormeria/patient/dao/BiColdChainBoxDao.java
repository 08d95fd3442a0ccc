/*
 * MyBatis mapper for cold chain transport boxes. It inserts one box or a list, fetches by id or
 * box number, updates from an AddColdChainBoxVO, filters with a GetColdChainBoxVO and deletes.
 */
package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.model.ColdChainBox;
import com.tormeria.patient.pojo.vo.cold.AddColdChainBoxVO;
import com.tormeria.patient.pojo.vo.cold.GetColdChainBoxVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 冷链运输箱(ColdChainBox)表数据库访问层
 *
 */
@Mapper
public interface BiColdChainBoxDao {

    

    int insert(ColdChainBox coldChainBox);

    ColdChainBox getByNumber(String number);

    ColdChainBox getById(Long id);

    /**
     * Both id and userId are bound, so the delete statement receives the acting user along with
     * the box id.
     */
    void delete(@Param("id") Long id, @Param("userId") String userId);

    void update(AddColdChainBoxVO addColdChainBoxVO);

    List<ColdChainBox> getBox(GetColdChainBoxVO getColdChainBoxVO);

    void addAll(List<ColdChainBox> coldChainBoxList);

}
