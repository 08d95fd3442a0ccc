/*
 * Declares the business operations for ThresholdPatientData records. These cover single-record
 * save, delete and lookup by String id, and paged listings in several variants. There are also
 * applet queries for latest and single readings, and a save path that returns a response DTO. Most
 * queries share one ThresholdPatientDataQO filter object, so each method reads its own subset of
 * that object's fields.
 */
package com.tormeria.patient.service;

import com.tormeria.patient.pojo.bo.ThresholdPatientDataBO;
import com.tormeria.patient.pojo.dto.SaveThresholdPatientDataResponseDto;
import com.tormeria.patient.pojo.qo.ThresholdPatientDataQO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.tormeria.patient.pojo.vo.threshold.ThresholdPatientDataDetailVO;
import com.tormeria.patient.pojo.vo.threshold.ThresholdPatientDataVO;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 * Two save paths exist: insertOrUpdateThresholdPatientData returns a String, while
 * saveOrUpdateThresholdPatientData returns a SaveThresholdPatientDataResponseDto. Callers must
 * pick the one whose result shape they need.
 */
public interface IThresholdPatientDataBusiness {

    /**
     * 添加或修改一条ThresholdPatientData数据
     *
     * @param thresholdPatientDataBO
     * @return
     */
    String insertOrUpdateThresholdPatientData(ThresholdPatientDataBO thresholdPatientDataBO);

    /**
     * 根据id删除一条ThresholdPatientData数据
     *
     * @param id
     * @return
     */
    Integer deleteThresholdPatientDataById(String id);

    /**
     * 根据id查询一条ThresholdPatientData数据
     *
     * @param id
     * @return
     */
    ThresholdPatientDataBO getThresholdPatientDataById(String id);

    /**
     * 分页查询ThresholdPatientData列表
     *
     * @param pageVO
     * @param thresholdPatientDataQO
     * @return
     */
    PageInfo<ThresholdPatientDataBO> getThresholdPatientDataList(PageVO pageVO, ThresholdPatientDataQO thresholdPatientDataQO);


    /**
     * Returns a list of ThresholdPatientDataVO for the given filter, while the method below
     * returns a single VO for the same filter type.
     */
    List<ThresholdPatientDataVO> getAppletLastThresholdPatientData(ThresholdPatientDataQO thresholdPatientDataQO);


    ThresholdPatientDataVO getAppletThresholdPatientData(ThresholdPatientDataQO thresholdPatientDataQO);

    /**
     * Returns a response DTO rather than the String id-like result of
     * insertOrUpdateThresholdPatientData, though both take the same BO.
     */
    SaveThresholdPatientDataResponseDto saveOrUpdateThresholdPatientData(ThresholdPatientDataBO thresholdPatientDataBO);

    /**
     * Returns one ThresholdPatientDataDetailVO aggregate rather than a list or page.
     */
    ThresholdPatientDataDetailVO getThresholdPatientDatumList(ThresholdPatientDataQO thresholdPatientDataQO);

    /**
     * Paged like the manage listing below, but taking no separate PageVO, so paging parameters
     * must come from the QO itself.
     */
    PageInfo<ThresholdPatientDataBO> getThresholdPatientExceptionalDataList(ThresholdPatientDataQO thresholdPatientDataQO);

    PageInfo<ThresholdPatientDataBO> getManageThresholdPatientDataList(ThresholdPatientDataQO thresholdPatientDataQO);

    /**
     * Overloads the paged method of the same name. With only a QO it returns a plain List, so no
     * PageHelper paging is applied through a PageVO.
     */
    List<ThresholdPatientDataBO> getThresholdPatientDataList(ThresholdPatientDataQO thresholdPatientDataQO);
}
