/*
 * Serves the "rmf" portrait type from two sources. The paged member list comes from a remote
 * data-integration service over HTTP, while totals, pie figures and trend rows come from
 * BiPatientPortraitDao. The trend first builds a six-month x-axis ending at the requested month.
 * It then looks up one DAO row per month by its createTime text and fills eight parallel count
 * series. Each series gets exactly one entry per axis month, with "0" wherever a month has no row.
 */
package com.tormeria.patient.service.portrait;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.patient.common.enums.portrait.PatientPortraitRuleLevelEnum;
import com.tormeria.patient.common.enums.portrait.PortraitSceneTypeEnum;
import com.tormeria.patient.dao.BiPatientPortraitDao;
import com.tormeria.patient.pojo.dto.portrait.MemberRmfLineTrendDto;
import com.tormeria.patient.pojo.qo.portrait.MemberQueryListQo;
import com.tormeria.patient.pojo.qo.portrait.MemberQueryTrendQo;
import com.tormeria.patient.pojo.vo.portrait.MemberQueryPieTrendVo;
import com.tormeria.patient.pojo.vo.portrait.MemberQueryRmfTotalVo;
import com.tormeria.patient.pojo.vo.portrait.MemberRmfLineTrendVo;
import com.tormeria.patient.pojo.vo.portrait.MemberRmfListVo;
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

@Service(value = "rmf")
public class PatientPortraitRmfHandleImpl implements IPatientPortraitHandle<MemberRmfListVo, MemberQueryRmfTotalVo> {

    /**
     * Placeholder count for months without a DAO row, so every series stays as long as the x-axis.
     */
    private static final String ZERO = "0";
    @Resource
    private BiPatientPortraitDao biPatientPortraitDao;
    /**
     * Base URL of the data-integration service; each call appends its own path.
     */
    @Value("${data-integrate-host}")
    private String dataIntegrateHost;

    @Override
    public PageInfo<MemberRmfListVo> queryPortaitListByType(MemberQueryListQo conditionDto) {
        // Posts the whole query object as JSON and parses only the response's "data" field as
        // rows; the PageInfo built from this plain list describes just these rows.
        String json = JSON.toJSONString(conditionDto);
        String result = HttpRequest.post(dataIntegrateHost + "/integrate/patient/queryPortraitListByType").body(json).execute().body();
        JSONObject jsonObject = JSON.parseObject(result);
        Object data = jsonObject.get("data");
        List<MemberRmfListVo> memberRmfListVos = JSON.parseArray(JSON.toJSONString(data), MemberRmfListVo.class);
        return new PageInfo<>(memberRmfListVos);
    }

    @Override
    public MemberQueryRmfTotalVo queryPortraitTotal(MemberQueryListQo conditionDto) {
        return biPatientPortraitDao.queryPortraitTotalByRmf(conditionDto);
    }

    @Override
    public Object queryPortraitPieTrend(MemberQueryTrendQo conditionDto) {
        // Issues one DAO query per rule level of the requested scene type, keeping the enum's
        // order; each query passes that level's tag name with the RMF scene value.
        List<PatientPortraitRuleLevelEnum> patientPortraitRuleLevelEnums = PatientPortraitRuleLevelEnum.getEnumBySceneType(conditionDto.getSceneType());
        List<MemberQueryPieTrendVo> memberQueryPieTrendVos = Lists.newArrayList();
        patientPortraitRuleLevelEnums.forEach(patientPortraitRuleLevelEnum -> {
            MemberQueryPieTrendVo memberQueryPieTrendVo = biPatientPortraitDao.queryPortraitPieByScene(patientPortraitRuleLevelEnum.getTagName(), PortraitSceneTypeEnum.PORTRAIT_RMF.getValue());
            memberQueryPieTrendVos.add(memberQueryPieTrendVo);
        });
        return memberQueryPieTrendVos;
    }

    @Override
    public Object queryPortraitTrend(MemberQueryTrendQo conditionDto) {
        MemberRmfLineTrendVo memberRmfLineTrendVo = new MemberRmfLineTrendVo();
        // The axis is built first because setYaxisList aligns every series to it by month text.
        List<String> xAxisByTime = setXxiList(conditionDto);
        setYaxisList(conditionDto, memberRmfLineTrendVo, xAxisByTime);
        return memberRmfLineTrendVo;
    }

    private void setYaxisList(MemberQueryTrendQo conditionDto, MemberRmfLineTrendVo memberRmfLineTrendVo, List<String> xAxisByTime) {
        List<String> importMainList = Lists.newArrayList();

        List<String> importValueList = Lists.newArrayList();

        List<String> importDevelopList = Lists.newArrayList();

        List<String> importRetentionList = Lists.newArrayList();

        List<String> commonImportList = Lists.newArrayList();

        List<String> commonMemberList = Lists.newArrayList();

        List<String> commonRetentionList = Lists.newArrayList();

        List<String> notValueList = Lists.newArrayList();

        // Rows are indexed by createTime, so these strings must match DateUtils.formatDate output
        // exactly; two rows with the same createTime make Collectors.toMap throw
        // IllegalStateException.
        List<MemberRmfLineTrendDto> memberActLineTrendDtos = biPatientPortraitDao.queryPortraitLineTrendByRmf(conditionDto);

        Map<String, MemberRmfLineTrendDto> memberDegToMap = memberActLineTrendDtos.stream().collect(Collectors.toMap(MemberRmfLineTrendDto::getCreateTime, Function.identity()));
        // Iterating the axis rather than the rows fixes both the order and the length of all eight
        // series.
        xAxisByTime.forEach(xAxis -> {
            MemberRmfLineTrendDto memberRmfLineTrendDto = memberDegToMap.get(xAxis);
            // For a plain object this is a non-null check, so a missing month falls through to the
            // all-zero branch.
            if (ObjectUtil.isNotEmpty(memberRmfLineTrendDto)) {
                Integer commonMemberCount = memberRmfLineTrendDto.getCommonMemberCount();
                Integer importMainCount = memberRmfLineTrendDto.getImportMainCount();
                Integer importValueCount = memberRmfLineTrendDto.getImportValueCount();
                Integer importDevelopCount = memberRmfLineTrendDto.getImportDevelopCount();
                Integer importRetentionCount = memberRmfLineTrendDto.getImportRetentionCount();
                Integer commonImportCount = memberRmfLineTrendDto.getCommonImportCount();
                Integer commonRetentionCount = memberRmfLineTrendDto.getCommonRetentionCount();
                Integer notValueCount = memberRmfLineTrendDto.getNotValueCount();
                // String.valueOf on a null Integer yields the text "null", not "0".
                commonMemberList.add(String.valueOf(commonMemberCount));
                importMainList.add(String.valueOf(importMainCount));
                importValueList.add(String.valueOf(importValueCount));
                importDevelopList.add(String.valueOf(importDevelopCount));
                importRetentionList.add(String.valueOf(importRetentionCount));
                commonImportList.add(String.valueOf(commonImportCount));
                commonRetentionList.add(String.valueOf(commonRetentionCount));
                notValueList.add(String.valueOf(notValueCount));
            } else {
                commonMemberList.add(ZERO);
                importMainList.add(ZERO);
                importValueList.add(ZERO);
                importDevelopList.add(ZERO);
                importRetentionList.add(ZERO);
                commonImportList.add(ZERO);
                commonRetentionList.add(ZERO);
                notValueList.add(ZERO);
            }
        });

        // The axis is stored alongside the series so the chart can pair index i of each list with
        // month i.
        memberRmfLineTrendVo.setXAxisTime(xAxisByTime);
        memberRmfLineTrendVo.setCommonMemberList(commonMemberList);
        memberRmfLineTrendVo.setImportMainList(importMainList);
        memberRmfLineTrendVo.setImportValueList(importValueList);
        memberRmfLineTrendVo.setImportDevelopList(importDevelopList);
        memberRmfLineTrendVo.setImportRetentionList(importRetentionList);
        memberRmfLineTrendVo.setCommonImportList(commonImportList);
        memberRmfLineTrendVo.setCommonRetentionList(commonRetentionList);
        memberRmfLineTrendVo.setNotValueList(notValueList);
    }

    /**
     * Expects queryTime as a year-month string; appending "-01 00:00:00" turns it into the first
     * instant of that month. Going back five months means month M yields the points M-5 through M,
     * six in all.
     */
    private List<String> setXxiList(MemberQueryTrendQo conditionDto) {
        String queryTime = conditionDto.getQueryTime();
        String queryTimeStr = queryTime + "-01" + " 00:00:00";
        Date endTime = DateUtils.parseDate(queryTimeStr);
        Date startTime = DateUtils.addMonths(endTime, -5);
        return combinexaxisbytime(startTime, endTime);
    }

    /**
     * Steps one calendar month at a time from start to end, inclusive at both ends. Each point is
     * formatted with DateUtils.formatDate, and an empty list results if start is after end.
     */
    private List<String> combinexaxisbytime(Date start, Date end) {
        List<String> xAxis = new ArrayList<>();
        Calendar calendar;
        while (start.getTime() <= end.getTime()) {
            xAxis.add(DateUtils.formatDate(start));
            calendar = Calendar.getInstance();
            calendar.setTime(start);
            calendar.add(Calendar.MONTH, 1);
            start = calendar.getTime();
        }
        return xAxis;
    }
}
