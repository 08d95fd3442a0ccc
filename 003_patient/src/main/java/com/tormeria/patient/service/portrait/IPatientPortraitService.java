/*
 * Declares the portrait operations exposed to callers: reading and updating rule configuration,
 * querying trend, pie, list, total and detail data, and writing downloads into an
 * HttpServletResponse. The query methods return Object, so the concrete result shape is left to
 * the implementation.
 */
package com.tormeria.patient.service.portrait;

import com.tormeria.patient.pojo.qo.portrait.MemberQueryDetailQo;
import com.tormeria.patient.pojo.qo.portrait.MemberQueryListQo;
import com.tormeria.patient.pojo.qo.portrait.MemberQueryRuleQo;
import com.tormeria.patient.pojo.qo.portrait.MemberUpdateRuleQo;
import com.tormeria.patient.pojo.vo.portrait.MemberQueryRuleVo;

import javax.servlet.http.HttpServletResponse;

/**
* @Description:用户画像服务接口
*/
public interface IPatientPortraitService {


    MemberQueryRuleVo queryRuleConfig(MemberQueryRuleQo conditionDto);

    Boolean updateRuleConfig(MemberUpdateRuleQo conditionDto);

    /**
     * Takes a MemberQueryListQo, while the handler-level queryPortraitTrend takes a
     * MemberQueryTrendQo.
     */
    Object queryPortraitTrend(MemberQueryListQo conditionDto);

    Object queryPortraitPieTrend(MemberQueryListQo conditionDto);

    Object queryPortraitList(MemberQueryListQo conditionDto);

    Object queryPortraitTotal(MemberQueryListQo conditionDto);

    Object queryPortraitDetail(MemberQueryDetailQo conditionDto);

    /**
     * The download methods return nothing; their only output goes through the response passed in.
     */
    void downloadPortraitDetail(MemberQueryDetailQo conditionDto, HttpServletResponse response);

    void downloadPortraitListByAct(MemberQueryListQo conditionDto, HttpServletResponse response);

    void downloadPortraitListByDeg(MemberQueryListQo conditionDto, HttpServletResponse response);

    void downloadPortraitListByRmf(MemberQueryListQo conditionDto, HttpServletResponse response);

    void downloadPortraitListDetail(MemberQueryDetailQo conditionDto, HttpServletResponse response);
}
