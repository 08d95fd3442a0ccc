/*
 * Maps prescription image rows onto MyBatis statements. It looks up one image by Long id, lists
 * images and batch-inserts, inserts, updates and deletes them. It can also join images back to
 * patient and prescription data. The delete key is typed Object, so any id type compiles, and the
 * statement must accept whatever type the caller passes.
 */
package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.bo.DrugOrderImagesBO;
import com.tormeria.patient.pojo.bo.PatientInfoOrderImagesBO;
import com.tormeria.patient.pojo.qo.DrugOrderImagesQO;
import com.tormeria.patient.pojo.vo.DrugOrderImagesVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * Each method runs the MyBatis statement of the same name. For insert, update and delete, the
 * Integer result is the affected-row count.
 */
@Mapper
public interface BiDrugOrderImagesDao {

    /**
     * 根据id查询处方图片
     * @param drugOrderImagesId
     */
    DrugOrderImagesBO getDrugOrderImagesByPid(@Param("drugOrderImagesId")Long drugOrderImagesId);

    /**
     * 查询处方图片列表
     * @param drugOrderImagesQo
     */
    List<DrugOrderImagesBO> getDrugOrderImagesList(DrugOrderImagesQO drugOrderImagesQo);

    /**
     * 批量插入处方图片
     * @param drugOrderImages
     */
    Integer batchInsertDrugOrderImages(List<DrugOrderImagesBO> drugOrderImages);

    /**
     * 添加处方图片数据
     * @param drugOrderImages
     */
    Integer insert(DrugOrderImagesBO drugOrderImages);

    /**
     * 根据id更新处方图片
     * @param drugOrderImages
     */
    Integer updateByPrimaryKey(DrugOrderImagesBO drugOrderImages);

    /**
     * 根据id删除处方图片
     * @param drugOrderImagesId
     */
    Integer deleteByPrimaryKey(Object drugOrderImagesId);

    /**
     * 根据id溯源患者信息和处方信息
     * @param drugOrderImagesVo
     */
    List<PatientInfoOrderImagesBO> getDrugOrderImagesBypatientinfo(DrugOrderImagesVO drugOrderImagesVo);
}
