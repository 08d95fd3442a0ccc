/*
 * MyBatis mapper linking training materials to accounts.
 */
package com.tormeria.patient.dao.exam;

import com.tormeria.patient.pojo.bo.AccountInfoBO;
import com.tormeria.patient.pojo.dto.exam.MaterialsAccountDto;
import com.tormeria.patient.pojo.vo.exam.PsExamTrainMaterialsAccountMergeVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ExamTrainMaterialsAccountMergeDao {

    void insert(PsExamTrainMaterialsAccountMergeVo map);

    /**
     * One materialsId is shared by every AccountInfoBO in list, so one batch links many accounts
     * to a single material.
     */
    void batchInsert(@Param("materialsId") String materialsId, @Param("list") List<AccountInfoBO> list);

    void deleteByMaterialsId(String materialsId);

    /**
     * Returns MaterialsAccountDto rows, whereas getByMaterialsId returns the raw link rows.
     */
    List<MaterialsAccountDto> getStoreInfoByMaterialsId(String id);

    List<PsExamTrainMaterialsAccountMergeVo> getByMaterialsId(String id);
}
