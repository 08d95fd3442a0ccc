/*
 * Answers degree-portrait queries under the bean name deg. The member list is fetched over HTTP
 * from the data-integration service, while totals, pie slices and the monthly trend come from
 * BiPatientPortraitDao. For the trend, setXxiList builds six month labels, and setYaxisList looks
 * up one DAO row per label to fill five parallel count series, with zeros where a month has no
 * row. The fields hold only configuration and the DAO.
 */
package com.tormeria.patient.service.portrait;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.patient.common.enums.portrait.PatientPortraitRuleLevelEnum;
import com.tormeria.patient.common.enums.portrait.PortraitSceneTypeEnum;
import com.tormeria.patient.dao.BiPatientPortraitDao;
import com.tormeria.patient.pojo.dto.portrait.MemberDegLineTrendDto;
import com.tormeria.patient.pojo.qo.portrait.MemberQueryListQo;
import com.tormeria.patient.pojo.qo.portrait.MemberQueryTrendQo;
import com.tormeria.patient.pojo.vo.portrait.MemberDegLineTrendVo;
import com.tormeria.patient.pojo.vo.portrait.MemberDegListVo;
import com.tormeria.patient.pojo.vo.portrait.MemberQueryDegTotalVo;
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
* @Description:程度画像处理
*/
@Service("deg")
public class PatientPortraitDegHandleImpl implements IPatientPortraitHandle<MemberDegListVo,MemberQueryDegTotalVo> {

    /**
     * Text zero for months without a DAO row, since the series hold strings.
     */
    private static final String ZERO = "0";

    @Resource
    private BiPatientPortraitDao biPatientPortraitDao;

    /**
     * Base address of the data-integration service; the list endpoint path is appended to it.
     */
    @Value("${data-integrate-host}")
    private String dataIntegrateHost;

    @Override
    public PageInfo<MemberDegListVo> queryPortaitListByType(MemberQueryListQo conditionDto){
        String json = JSON.toJSONString(conditionDto);
        String result = HttpRequest.post(dataIntegrateHost + "/integrate/patient/queryPortraitListByType").body(json).execute().body();
        JSONObject jsonObject = JSON.parseObject(result);
        // Unlike the act handler, data is read directly as the row array and no remote paging
        // values are copied, so the PageInfo describes only the returned list.
        Object data = jsonObject.get("data");
        List<MemberDegListVo> memberDegListVos = JSON.parseArray(JSON.toJSONString(data), MemberDegListVo.class);
        return new PageInfo<>(memberDegListVos);
    }

    @Override
    public MemberQueryDegTotalVo queryPortraitTotal(MemberQueryListQo conditionDto) {
        // Totals come from the DAO, not from the remote service.
        return biPatientPortraitDao.queryPortraitTotalByDeg(conditionDto);
    }

    @Override
    public Object queryPortraitPieTrend(MemberQueryTrendQo conditionDto) {
        // 获取场景类型对应的所有枚举
        List<PatientPortraitRuleLevelEnum> patientPortraitRuleLevelEnums = PatientPortraitRuleLevelEnum.getEnumBySceneType(conditionDto.getSceneType());
        // 依次查询每种枚举结果
        List<MemberQueryPieTrendVo> memberQueryPieTrendVos = Lists.newArrayList();
        // One DAO call per level enum, in lookup order, always with the PORTRAIT_DEG scene; a null
        // result is still added.
        patientPortraitRuleLevelEnums.forEach(patientPortraitRuleLevelEnum -> {
            MemberQueryPieTrendVo memberQueryPieTrendVo = biPatientPortraitDao.queryPortraitPieByScene(patientPortraitRuleLevelEnum.getTagName(), PortraitSceneTypeEnum.PORTRAIT_DEG.getValue());
            memberQueryPieTrendVos.add(memberQueryPieTrendVo);
        });
        return memberQueryPieTrendVos;
    }

    @Override
    public Object queryPortraitTrend(MemberQueryTrendQo conditionDto) {
        // 初始化X,Y轴
        MemberDegLineTrendVo memberDegLineTrendVo = new MemberDegLineTrendVo();
        // 获取所有x轴
        List<String> xAxisByTime = setXxiList(conditionDto);
        // 查询5种程度指标的每月变化趋势
        setYaxisList(conditionDto, memberDegLineTrendVo, xAxisByTime);
        return memberDegLineTrendVo;

    }

    private void setYaxisList(MemberQueryTrendQo conditionDto, MemberDegLineTrendVo memberDegLineTrendVo, List<String> xAxisByTime) {
        List<String> commonMemberList = Lists.newArrayList();
        List<String> copperMemberList = Lists.newArrayList();
        List<String> sliverMemberList = Lists.newArrayList();
        List<String> goldMemberList = Lists.newArrayList();
        List<String> diamondMemberList = Lists.newArrayList();
        // Rows are keyed by createTime, which must equal the formatDate label of its month; toMap
        // throws IllegalStateException on a duplicate createTime.
        List<MemberDegLineTrendDto> memberDegLineTrendDtos = biPatientPortraitDao.queryPortraitLineTrendByDeg(conditionDto);
        Map<String, MemberDegLineTrendDto> memberDegToMap = memberDegLineTrendDtos.stream().collect(Collectors.toMap(MemberDegLineTrendDto::getCreateTime, Function.identity()));
        // Iterating the axis keeps all five series the same length and order as xAxisTime; rows
        // for other months are dropped.
        xAxisByTime.forEach(xAxis -> {
            MemberDegLineTrendDto memberDegLineTrendDto = memberDegToMap.get(xAxis);
            if(ObjectUtil.isNotEmpty(memberDegLineTrendDto)){
                Integer commonMemberCount = memberDegLineTrendDto.getCommonMemberCount();
                // A null count becomes the text null through String.valueOf, not ZERO.
                commonMemberList.add(String.valueOf(commonMemberCount));
                Integer copperMemberCount = memberDegLineTrendDto.getCopperMemberCount();
                copperMemberList.add(String.valueOf(copperMemberCount));
                Integer sliverMemberCount = memberDegLineTrendDto.getSliverMemberCount();
                sliverMemberList.add(String.valueOf(sliverMemberCount));
                Integer goldMemberCount = memberDegLineTrendDto.getGoldMemberCount();
                goldMemberList.add(String.valueOf(goldMemberCount));
                Integer diamondMemberCount = memberDegLineTrendDto.getDiamondMemberCount();
                diamondMemberList.add(String.valueOf(diamondMemberCount));
            }else{
                // Missing months still add one entry per series, so index i names the same month
                // everywhere.
                commonMemberList.add(ZERO);
                copperMemberList.add(ZERO);
                sliverMemberList.add(ZERO);
                goldMemberList.add(ZERO);
                diamondMemberList.add(ZERO);
            }
        });
        memberDegLineTrendVo.setCommonMemberList(commonMemberList);
        memberDegLineTrendVo.setCopperMemberList(copperMemberList);
        memberDegLineTrendVo.setSliverMemberList(sliverMemberList);
        memberDegLineTrendVo.setGoldMemberList(goldMemberList);
        memberDegLineTrendVo.setDiamondMemberList(diamondMemberList);
        memberDegLineTrendVo.setXAxisTime(xAxisByTime);
    }

    private List<String> setXxiList(MemberQueryTrendQo conditionDto) {
        String queryTime = conditionDto.getQueryTime();
        // The year-month queryTime becomes midnight on the first of that month.
        String queryTimeStr = new StringBuilder().append(queryTime).append("-01").append(" 00:00:00").toString();
        Date endTime = DateUtils.parseDate(queryTimeStr);
        // Five months back plus the end month gives six labels: month m yields m-5 through m.
        Date startTime = DateUtils.addMonths(endTime, -5);
        return combinexaxisbytime(startTime, endTime);
    }

    /**
     * 按月份生成x轴时间
     * @param start     开始日期
     * @param end       结束日期
     *
     * @return
     */
    private List<String> combinexaxisbytime(Date start, Date end) {
        List<String> xAxis = new ArrayList<>();
        // The end month is included; a start after the end would give an empty axis.
        while(start.getTime() <= end.getTime()) {
            xAxis.add(DateUtils.formatDate(start));
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(start);
            // Starting from a first-of-month date, each added month lands on the next first, with
            // no day clamping.
            calendar.add(Calendar.MONTH, 1);
            start = calendar.getTime();
        }
        return xAxis;
    }
}
