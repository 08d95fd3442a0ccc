/*
 * MyBatis mapper for member portraits: per-store rule configurations per scene type, statistics
 * rows, and the list, total, pie, trend and detail queries over them. The result types come in
 * three families named Rmf, Deg and Act. Each family has a list, a total and a line-trend query,
 * sharing MemberQueryListQo or MemberQueryTrendQo. Rules are written in batch, updated across many
 * stores in one call, and have their status switched per store list and scene.
 */
package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.dto.portrait.MemberActLineTrendDto;
import com.tormeria.patient.pojo.dto.portrait.MemberDegLineTrendDto;
import com.tormeria.patient.pojo.dto.portrait.MemberRmfLineTrendDto;
import com.tormeria.patient.pojo.model.portrait.PortraitRuleConfigDo;
import com.tormeria.patient.pojo.model.portrait.PortraitStaticsDo;
import com.tormeria.patient.pojo.qo.portrait.MemberQueryListQo;
import com.tormeria.patient.pojo.qo.portrait.MemberQueryTrendQo;
import com.tormeria.patient.pojo.vo.portrait.MemberActListVo;
import com.tormeria.patient.pojo.vo.portrait.MemberDegListVo;
import com.tormeria.patient.pojo.vo.portrait.MemberQueryActTotalVo;
import com.tormeria.patient.pojo.vo.portrait.MemberQueryDegTotalVo;
import com.tormeria.patient.pojo.vo.portrait.MemberQueryDetailVo;
import com.tormeria.patient.pojo.vo.portrait.MemberQueryPieTrendVo;
import com.tormeria.patient.pojo.vo.portrait.MemberQueryRmfTotalVo;
import com.tormeria.patient.pojo.vo.portrait.MemberRmfListVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 会员画像
 */
@Mapper
public interface BiPatientPortraitDao {
    /**
     * Rules are scoped by store and scene type, both bound by name.
     */
    List<PortraitRuleConfigDo> queryRuleByStoreId(@Param("storeId") String storeId, @Param("sceneType") Integer sceneType);

    void batchInsertPortraitInfo(@Param("list") List<PortraitRuleConfigDo> list);

    /**
     * One configuration, bound as item, is applied together with the store ids bound as storeIds,
     * so one call covers many stores.
     */
    void batchUpdateRule(@Param("item") PortraitRuleConfigDo configDo, @Param("storeIds")List<String> storeIds);

    /**
     * Statistics rows go in as a list bound as list; the method is void, so the number inserted is
     * not returned.
     */
    void batchInsertPortraitStaticsInfo(@Param("list") List<PortraitStaticsDo> staticsDoList);

    List<MemberRmfListVo> queryPortraitRmfList(MemberQueryListQo qo);

    List<MemberDegListVo> queryPortraitDegList(MemberQueryListQo qo);

    List<MemberActListVo> queryPortraitActList(MemberQueryListQo qo);

    MemberQueryRmfTotalVo queryPortraitTotalByRmf(MemberQueryListQo qo);

    MemberQueryDegTotalVo queryPortraitTotalByDeg(MemberQueryListQo qo);

    MemberQueryActTotalVo queryPortraitTotalByAct(MemberQueryListQo qo);

    /**
     * Keyed only by tag name and scene type, with no store among the parameters, and returns a
     * single pie result.
     */
    MemberQueryPieTrendVo queryPortraitPieByScene(@Param("tagName") String tagName, @Param("sceneType") Integer sceneType);

    List<MemberActLineTrendDto> queryPortraitLineTrendByAct(MemberQueryTrendQo qo);

    List<MemberDegLineTrendDto> queryPortraitLineTrendByDeg(MemberQueryTrendQo qo);

    List<MemberRmfLineTrendDto> queryPortraitLineTrendByRmf(MemberQueryTrendQo qo);

    /**
     * The month goes in as the string curMonthTimeStr, so its format must match what the statement
     * compares it against.
     */
    MemberQueryDetailVo queryPortraitDetailByTime(@Param("storeId") String storeId, @Param("curMonthTimeStr") String curMonthTimeStr);

    /**
     * Filters by store, tag name and an Integer value, and returns a list of rule rows.
     */
    List<PortraitRuleConfigDo> queryPortraitRuleById(@Param("storeId") String storeId, @Param("tagName") String tagName, @Param("value") Integer value);

    List<PortraitRuleConfigDo> queryPortraitRuleByStoreIds(@Param("storeIds") List<String> storeIds);

    /**
     * Changes status for the rules of the given scene across the listed stores; the new status is
     * not a parameter here, so the statement itself sets it.
     */
    void updateRuleStatus(@Param("storeIds") List<String> storeIds, @Param("sceneType") Integer sceneType);

    /**
     * Returns a count for one time string, bound as curTime.
     */
    Integer queryPortraitStaticsCount(@Param("curTime") String curTime);
}
