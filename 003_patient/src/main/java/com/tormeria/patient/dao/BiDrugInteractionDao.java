package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.bo.DrugInteractionBO;
import com.tormeria.patient.pojo.qo.DrugInteractionQO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 药品相互表
 */
@Mapper
public interface BiDrugInteractionDao {

    /**
     * 药品相互表按照主键查询
     *
     * @param drugInteractionId : 药品相互表id
     * @return 药品相互表BO
     */
    DrugInteractionBO getDrugInteractionByPid(@Param("drugInteractionId") Long drugInteractionId);

    /**
     * 药品相互表列表查询
     *
     * @param drugInteractionQO : 药品相互表QO
     * @return 药品相互表BO列表
     */
    List<DrugInteractionBO> getDrugInteractionList(DrugInteractionQO drugInteractionQO);
    /**
     * This shares DrugInteractionQO with getDrugInteractionList but binds to a separate statement
     * by its own name, so either query can change without affecting the other's filters or
     * columns. MyBatis returns an empty list, never null, when nothing matches.
     */
    List<DrugInteractionBO> getDrugInteractionListBySmallProgram(DrugInteractionQO drugInteractionQO);


    /**
     * 药品相互表批量插入
     *
     * @param drugInteractionList : 相互表列表
     * @return 影响行数
     */
    Integer batchInsertDrugInteraction(List<DrugInteractionBO> drugInteractionList);

    /**
     * 插入
     *
     * @param drugInteractionBO 药品相互表BO
     * @return 主键
     */
    Integer insert(DrugInteractionBO drugInteractionBO);

    /**
     * 更新
     *
     * @param drugInteractionBO 药品相互表BO
     * @return 影响行数
     */
    Integer updateByPrimaryKey(DrugInteractionBO drugInteractionBO);

    /**
     * 删除
     *
     * @param id 主键id
     * @return 影响行数
     */
    Integer deleteByPrimaryKey(Object id);

}
