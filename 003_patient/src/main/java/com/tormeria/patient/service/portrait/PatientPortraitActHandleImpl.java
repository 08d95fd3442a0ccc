/*
 * Answers behaviour-portrait queries under the bean name act. The member list is fetched over HTTP
 * from the data-integration service, while totals, pie slices and the monthly trend come from
 * BiPatientPortraitDao. The trend path runs from queryPortraitTrend to setXxiList, which builds
 * six month labels, then through setYaxisList and setData. Those two look up one DAO row per label
 * and fill nine parallel count series, with zeros where a month has no row. No mutable state is
 * shared between calls; the fields hold only configuration and the DAO.
 */
package com.tormeria.patient.service.portrait;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.patient.common.enums.portrait.PatientPortraitRuleLevelEnum;
import com.tormeria.patient.common.enums.portrait.PortraitSceneTypeEnum;
import com.tormeria.patient.dao.BiPatientPortraitDao;
import com.tormeria.patient.pojo.dto.portrait.MemberActLineTrendDto;
import com.tormeria.patient.pojo.qo.portrait.MemberQueryListQo;
import com.tormeria.patient.pojo.qo.portrait.MemberQueryTrendQo;
import com.tormeria.patient.pojo.vo.portrait.MemberActLineTrendVo;
import com.tormeria.patient.pojo.vo.portrait.MemberActListVo;
import com.tormeria.patient.pojo.vo.portrait.MemberQueryActTotalVo;
import com.tormeria.patient.pojo.vo.portrait.MemberQueryPieTrendVo;
import com.tormeria.patient.utils.DateUtils;
import com.github.pagehelper.PageInfo;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * @Description:用户画像接口
 */
@Service("act")
public class PatientPortraitActHandleImpl implements IPatientPortraitHandle<MemberActListVo, MemberQueryActTotalVo> {

    /**
     * Count placeholder stored as text, because every trend series is a list of strings; setData
     * uses it for a month with no DAO row.
     */
    private static final String ZERO = "0";

    /**
     * Base address of the data-integration service, read from the data-integrate-host property;
     * the list query appends its endpoint path directly to it.
     */
    @Value("${data-integrate-host}")
    private String dataIntegrateHost;

    @Resource
    private BiPatientPortraitDao biPatientPortraitDao;

    @Override
    public PageInfo<MemberActListVo> queryPortaitListByType(MemberQueryListQo conditionDto) {
        // The whole query object is sent as the JSON body, so any field added to MemberQueryListQo
        // is forwarded to the remote service as well.
        String json = JSON.toJSONString(conditionDto);
        String result = HttpRequest.post(dataIntegrateHost + "/integrate/patient/queryPortraitListByType").body(json).execute().body();
        JSONObject jsonObject = JSON.parseObject(result);
        // The response is unwrapped twice: the payload sits under data, and the rows sit under
        // data.list.
        Object data = jsonObject.get("data");
        JSONObject jsonObject1 = JSON.parseObject(JSON.toJSONString(data));
        Object list = jsonObject1.get("list");
        // The round trip through a JSON string turns the generically parsed value into typed
        // MemberActListVo rows.
        List<MemberActListVo> memberActListVos = JSON.parseArray(JSON.toJSONString(list), MemberActListVo.class);
        // The list is not a PageHelper Page, so the paging totals are taken from the response
        // when it carries them.
        PageInfo<MemberActListVo> pageInfo = new PageInfo<>(memberActListVos);
        // total is copied on its own, so a response that carries total but no page fields still
        // reports the remote count.
        Long total = jsonObject1.getLong("total");
        if (total != null) {
            pageInfo.setTotal(total);
        }
        Integer pages = jsonObject1.getInteger("pages");
        Integer pageNum = jsonObject1.getInteger("pageNum");
        Integer pageSize = jsonObject1.getInteger("pageSize");
        // The page fields are copied only as a set; if any of the three is missing, the values
        // PageInfo derived from the list itself stay.
        if (pages != null && pageNum != null && pageSize != null) {
            pageInfo.setPages(pages);
            pageInfo.setPageNum(pageNum);
            pageInfo.setPageSize(pageSize);
            // Example: pageNum 3 of pages 3 gives isLastPage true and hasNextPage false, while
            // pageNum 2 of 3 gives the reverse; the two flags are set as opposites.
            pageInfo.setIsLastPage(pageNum >= pages);
            pageInfo.setHasNextPage(pageNum < pages);
        }
        return pageInfo;
    }

    @Override
    public MemberQueryActTotalVo queryPortraitTotal(MemberQueryListQo conditionDto){
        // Totals come straight from the DAO, not from the remote service used for the list.
        return biPatientPortraitDao.queryPortraitTotalByAct(conditionDto);
    }

    @Override
    public Object queryPortraitPieTrend(MemberQueryTrendQo conditionDto) {
        // 获取行为维度所有枚举
        List<PatientPortraitRuleLevelEnum> patientPortraitRuleLevelEnums = PatientPortraitRuleLevelEnum.getEnumBySceneType(conditionDto.getSceneType());
        // 依次查询每种枚举结果
        List<MemberQueryPieTrendVo> memberQueryPieTrendVos = Lists.newArrayList();
        // One DAO call per level enum, in the order the enum lookup returns them. The scene passed
        // is PORTRAIT_ACT whatever sceneType selected the enums, and a null DAO result is still
        // added as an entry.
        patientPortraitRuleLevelEnums.forEach(patientPortraitRuleLevelEnum -> {
            MemberQueryPieTrendVo memberQueryPieTrendVo = biPatientPortraitDao.queryPortraitPieByScene(patientPortraitRuleLevelEnum.getTagName(), PortraitSceneTypeEnum.PORTRAIT_ACT.getValue());
            memberQueryPieTrendVos.add(memberQueryPieTrendVo);
        });
        return memberQueryPieTrendVos;
    }

    @Override
    public Object queryPortraitTrend(MemberQueryTrendQo conditionDto) {
        MemberActLineTrendVo memberActLineTrendVo = new MemberActLineTrendVo();
        // 获取所有x轴
        List<String> xAxisByTime = setXxiList(conditionDto);
        // 查询9种行为指标的每月变化趋势
        setYaxisList(conditionDto, memberActLineTrendVo, xAxisByTime);
        return memberActLineTrendVo;
    }

    /**
     * Creates nine empty series, has setData fill them in place, then hands each one to its
     * matching setter together with the x-axis labels.
     */
    private void setYaxisList(MemberQueryTrendQo conditionDto, MemberActLineTrendVo memberActLineTrendVo, List<String> xAxisByTime) {
        // 核心会员
        List<String> coreMemberList = Lists.newArrayList();
        // 普通会员
        List<String> commonMemberList = Lists.newArrayList();
        // 轻度活跃
        List<String> lightMemberList = Lists.newArrayList();
        // 中度活跃
        List<String> moderateMemberList = Lists.newArrayList();
        // 深度活跃
        List<String> deepMemberList = Lists.newArrayList();
        // 深度流失
        List<String> severeMemberList = Lists.newArrayList();
        // 新客
        List<String> newMemberList = Lists.newArrayList();
        // 无等级
        List<String> noLevelMemberList = Lists.newArrayList();
        // 无效会员
        List<String> invalidMemberList = Lists.newArrayList();
        setData(conditionDto, xAxisByTime, coreMemberList, commonMemberList, lightMemberList, moderateMemberList, deepMemberList, severeMemberList, newMemberList, noLevelMemberList, invalidMemberList);
        memberActLineTrendVo.setCommonMemberList(commonMemberList);
        memberActLineTrendVo.setCoreMemberList(coreMemberList);
        memberActLineTrendVo.setLightMemberList(lightMemberList);
        memberActLineTrendVo.setModerateMemberList(moderateMemberList);
        memberActLineTrendVo.setDeepMemberList(deepMemberList);
        memberActLineTrendVo.setSevereMemberList(severeMemberList);
        memberActLineTrendVo.setNewMemberList(newMemberList);
        memberActLineTrendVo.setNoLevelMemberList(noLevelMemberList);
        memberActLineTrendVo.setInvalidMemberList(invalidMemberList);
        memberActLineTrendVo.setXAxisTime(xAxisByTime);
    }

    private void setData(MemberQueryTrendQo conditionDto, List<String> xAxisByTime, List<String> coreMemberList, List<String> commonMemberList, List<String> lightMemberList, List<String> moderateMemberList, List<String> deepMemberList, List<String> severeMemberList, List<String> newMemberList, List<String> noLevelMemberList, List<String> invalidMemberList) {
        // Each DTO carries one month's counts under createTime. That string must equal the
        // DateUtils.formatDate label for its month, or the month falls back to zero.
        List<MemberActLineTrendDto> memberActLineTrendDtos = biPatientPortraitDao.queryPortraitLineTrendByAct(conditionDto);
        // Collectors.toMap throws IllegalStateException if two rows share a createTime.
        Map<String, MemberActLineTrendDto> memberDegToMap = memberActLineTrendDtos.stream().collect(Collectors.toMap(MemberActLineTrendDto::getCreateTime, Function.identity()));
        // Walking the axis instead of the rows keeps every series as long as the axis and in its
        // order; rows for months off the axis are ignored.
        xAxisByTime.forEach(xAxis -> {
            MemberActLineTrendDto memberActLineTrendDto = memberDegToMap.get(xAxis);
            if (ObjectUtil.isNotEmpty(memberActLineTrendDto)) {
                Integer commonMemberCount = memberActLineTrendDto.getCommonMemberCount();
                // String.valueOf on a null Integer gives the text null, not ZERO.
                commonMemberList.add(String.valueOf(commonMemberCount));
                Integer coreMemberCount = memberActLineTrendDto.getCoreMemberCount();
                coreMemberList.add(String.valueOf(coreMemberCount));
                Integer lightMemberCount = memberActLineTrendDto.getLightMemberCount();
                lightMemberList.add(String.valueOf(lightMemberCount));
                Integer moderateMemberCount = memberActLineTrendDto.getModerateMemberCount();
                moderateMemberList.add(String.valueOf(moderateMemberCount));
                Integer deepMemberCount = memberActLineTrendDto.getDeepMemberCount();
                deepMemberList.add(String.valueOf(deepMemberCount));
                Integer severeMemberCount = memberActLineTrendDto.getSevereMemberCount();
                severeMemberList.add(String.valueOf(severeMemberCount));
                Integer newMemberCount = memberActLineTrendDto.getNewMemberCount();
                newMemberList.add(String.valueOf(newMemberCount));
                Integer noLevelMemberCount = memberActLineTrendDto.getNoLevelMemberCount();
                noLevelMemberList.add(String.valueOf(noLevelMemberCount));
                Integer invalidMemberCount = memberActLineTrendDto.getInvalidMemberCount();
                invalidMemberList.add(String.valueOf(invalidMemberCount));
            } else {
                // A month without a row still gets an entry in every series, so index i names the
                // same month in all nine lists and in the axis.
                commonMemberList.add(ZERO);
                coreMemberList.add(ZERO);
                lightMemberList.add(ZERO);
                moderateMemberList.add(ZERO);
                deepMemberList.add(ZERO);
                severeMemberList.add(ZERO);
                newMemberList.add(ZERO);
                noLevelMemberList.add(ZERO);
                invalidMemberList.add(ZERO);
            }
        });
    }

    private List<String> setXxiList(MemberQueryTrendQo conditionDto) {
        String queryTime = conditionDto.getQueryTime();
        // queryTime is taken as a year-month string; appending -01 00:00:00 pins the end point to
        // midnight on the first day of that month.
        String queryTimeStr = new StringBuilder().append(queryTime).append("-01").append(" 00:00:00").toString();
        Date endTime = DateUtils.parseDate(queryTimeStr);
        // Going five months back and counting the end month as well gives six axis points: month m
        // yields m-5 through m.
        Date startTime = DateUtils.addMonths(endTime, -5);
        return combinexaxisbytime(startTime, endTime);
    }

    /**
     * 按月份生成x轴时间
     *
     * @param start 开始日期
     * @param end 结束日期
     * @return
     */
    private List<String> combinexaxisbytime(Date start, Date end) {
        List<String> xAxis = new ArrayList<>();
        // The inclusive comparison puts the end month on the axis; if start were after end, the
        // list would come back empty.
        while (start.getTime() <= end.getTime()) {
            xAxis.add(DateUtils.formatDate(start));
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(start);
            // Because start falls on the first of a month, adding one month never clamps the day,
            // so each step lands exactly on the next month's first day.
            calendar.add(Calendar.MONTH, 1);
            start = calendar.getTime();
        }
        return xAxis;
    }
}
