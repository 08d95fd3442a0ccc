/*
 * Maps drug unit rows onto MyBatis statements. It looks units up by String id, lists them by query
 * object, with no filter, or by unit type. It also inserts, batch-inserts, updates and deletes
 * them, and the delete key is typed Object.
 */
package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.bo.DrugUnitBO;
import com.tormeria.patient.pojo.qo.DrugUnitQO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BiDrugUnitDao {

    /**
     * 根据id查询药品单位
     * @param drugUnitId
     */
    DrugUnitBO getDrugUnitByPid(@Param("drugUnitId")String drugUnitId);

    /**
     * 查询药品单位列表
     * @param drugUnitQo
     */
    List<DrugUnitBO> getDrugUnitList(DrugUnitQO drugUnitQo);

    /**
     * Runs with no parameters, so it returns whatever set the statement selects unconditionally.
     */
    List<DrugUnitBO> getDrugUnitListNoParam();

    /**
     * The type argument is bound under the name unitType, which is the placeholder the statement
     * sees.
     */
    List<DrugUnitBO> getDrugUnitListByType(@Param("unitType") Integer type);

    /**
     * 批量插入药品单位
     * @param drugUnits
     */
    Integer batchInsertDrugUnit(List<DrugUnitBO> drugUnits);

    /**
     * 添加药品单位数据
     * @param drugUnits
     */
    Integer insert(DrugUnitBO drugUnits);

    /**
     * 根据id更新药品单位
     * @param drugUnits
     */
    Integer updateByPrimaryKey(DrugUnitBO drugUnits);

    /**
     * 根据id删除药品单位
     * @param drugUnitId
     */
    Integer deleteByPrimaryKey(Object drugUnitId);

}
