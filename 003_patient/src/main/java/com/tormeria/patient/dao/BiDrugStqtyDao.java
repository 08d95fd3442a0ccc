/*
 * Replaces stock quantity data. It deletes rows by a Date cutoff and then batch-inserts
 * DrugStqtyDto rows, and the insert returns the affected-row count.
 */
package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.vo.drug.nanhua.DrugStqtyDto;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BiDrugStqtyDao {
    /**
     * 删除库存信息
     * @param now
     */
    void deleteDrugStqtyByTime(Date now);

    /**
     * 插入库存信息
     * @param drugStqtyDtos
     * @return
     */
    Integer batchInsertDrugStqty(List<DrugStqtyDto> drugStqtyDtos);
}
