/*
 * Contract shared by the portrait handlers, typed by the list row type T and the totals type S.
 * Each implementation answers list, total, pie and trend queries for one portrait dimension.
 */
package com.tormeria.patient.service.portrait;

import com.tormeria.patient.pojo.qo.portrait.MemberQueryListQo;
import com.tormeria.patient.pojo.qo.portrait.MemberQueryTrendQo;
import com.github.pagehelper.PageInfo;

/**
* @Description:用户画像接口
*/
public interface IPatientPortraitHandle<T,S> {

    /**
     * 查询行为/程度指标列表
     * @param conditionDto
     * @return
     */
    PageInfo<T> queryPortaitListByType(MemberQueryListQo conditionDto);

    /**
     * 查询行为/程度指标列表总数
     * @param conditionDto
     * @return
     */
    S queryPortraitTotal(MemberQueryListQo conditionDto);

    /**
     * 行为画像指标或程度画像指标的饼图数据源来源统一接口
     * @param conditionDto
     * @return
     */
    Object queryPortraitPieTrend(MemberQueryTrendQo conditionDto);


    /**
     * The shown implementations return a value object holding month labels and one count series
     * per level.
     */
    Object queryPortraitTrend(MemberQueryTrendQo patientInfo);
}
