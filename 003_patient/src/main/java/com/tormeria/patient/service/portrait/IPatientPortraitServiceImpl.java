/*
 * Backs the patient portrait feature: per-store rule settings kept in the database, and trend,
 * pie, list, total and detail views plus Excel exports built from counts fetched over HTTP from a
 * data-integration service. Rule reads and edits go through BiPatientPortraitDao, and at startup
 * afterPropertiesSet seeds default activity and contribution rules for every store that has no
 * rule rows yet. Each reporting method serialises its query object to JSON, posts it to a path
 * under dataIntegrateHost and reads the reply's data field; the trend, pie and list-export paths
 * go one level deeper, into data.list. Trend charts align those rows to a six-month x-axis and pad
 * absent months with ZERO, pie charts use only the first row, and the detail view and its two
 * exports share one fetch that adds fixed captions and a store-name fallback.
 */
package com.tormeria.patient.service.portrait;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.TemplateExportParams;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.framework.utils.ExcelUtils;
import com.tormeria.patient.common.enums.BaseStatusEnum;
import com.tormeria.patient.common.enums.portrait.PatientPortraitRmfEnum;
import com.tormeria.patient.common.enums.portrait.PatientPortraitRuleConfigEnum;
import com.tormeria.patient.common.enums.portrait.PatientPortraitRuleLevelEnum;
import com.tormeria.patient.common.enums.portrait.PortraitSceneTypeEnum;
import com.tormeria.patient.dao.BiPatientPortraitDao;
import com.tormeria.patient.dao.BiPatientStoreDao;
import com.tormeria.patient.pojo.bo.PatientStoreBO;
import com.tormeria.patient.pojo.model.portrait.PortraitRuleConfigDo;
import com.tormeria.patient.pojo.qo.portrait.MemberQueryDetailQo;
import com.tormeria.patient.pojo.qo.portrait.MemberQueryListQo;
import com.tormeria.patient.pojo.qo.portrait.MemberQueryRuleQo;
import com.tormeria.patient.pojo.qo.portrait.MemberUpdateRuleQo;
import com.tormeria.patient.pojo.vo.portrait.MemberActLineTrendVo;
import com.tormeria.patient.pojo.vo.portrait.MemberActListVo;
import com.tormeria.patient.pojo.vo.portrait.MemberDegLineTrendVo;
import com.tormeria.patient.pojo.vo.portrait.MemberDegListVo;
import com.tormeria.patient.pojo.vo.portrait.MemberDetailRatioVo;
import com.tormeria.patient.pojo.vo.portrait.MemberQueryDetailVo;
import com.tormeria.patient.pojo.vo.portrait.MemberQueryPieTrendVo;
import com.tormeria.patient.pojo.vo.portrait.MemberQueryRuleVo;
import com.tormeria.patient.pojo.vo.portrait.MemberRmfLineTrendVo;
import com.tormeria.patient.pojo.vo.portrait.MemberRmfListVo;
import com.tormeria.patient.pojo.vo.portrait.MemberRuleVo;
import com.tormeria.patient.utils.DateUtils;
import com.tormeria.patient.utils.RedisUtil;
import com.google.common.collect.Lists;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Workbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class IPatientPortraitServiceImpl implements IPatientPortraitService, InitializingBean {
    private static final Logger log = LoggerFactory.getLogger(IPatientPortraitServiceImpl.class);

    private static final String PORTRAIT_INIT_FLAG = "byh-patient-palatform:portrait:flag";
    /**
     * Text put into every trend series for an x-axis month that has no row in the remote reply.
     * This keeps each series exactly as long as the axis, so index i of any series belongs to axis
     * label i.
     */
    private static final String ZERO = "0";

    /**
     * Reads, status changes and batch inserts of PortraitRuleConfigDo rows, keyed by store id and
     * scene type.
     */
    @Resource
    private BiPatientPortraitDao biPatientPortraitDao;

    @Resource
    private RedisUtil redisUtil;

    /**
     * Base URL of the data-integration service. Each remote path is joined to it by plain string
     * concatenation, e.g. host + "/integrate/patient/queryPortraitDetail". Spring resolves the
     * placeholder at startup, and bean creation fails if the property is missing.
     */
    @Value("${data-integrate-host}")
    private String dataIntegrateHost;

    @Resource
    private PatientPortraitFactory patientPortraitFactory;

    /**
     * Supplies the full list of store ids for startup seeding, and the store name used as a
     * fallback in the detail view.
     */
    @Resource
    private BiPatientStoreDao biPatientStoreDao;



    /**
     * 查询用户画像配置信息
     * @param conditionDto
     * @return
     */
    @Override
    public MemberQueryRuleVo queryRuleConfig(MemberQueryRuleQo conditionDto) {
        log.info("获取用户画像规则qo:{}", JSON.toJSONString(conditionDto));
        // Only the first id of a comma-separated list is read: "s1,s2" yields "s1", and a string
        // without commas is taken whole. The returned vo echoes that same id, not the caller's
        // full string.
        String storeId=Arrays.asList(conditionDto.getStoreId().split(",")).get(0);
        Integer sceneType=conditionDto.getSceneType();
        //查询规则
        List<PortraitRuleConfigDo> portraitRuleConfigDos=biPatientPortraitDao.queryRuleByStoreId(storeId,sceneType);
        List<MemberRuleVo> memberRuleVos = Lists.newArrayList();
        MemberQueryRuleVo memberQueryRuleVo =new MemberQueryRuleVo();
        // Each DAO row becomes one MemberRuleVo, in DAO order. An empty result gives an empty rule
        // list, never null.
        portraitRuleConfigDos.forEach(portraitRuleConfigDo -> {
            MemberRuleVo memberRuleVo = new MemberRuleVo();
            memberRuleVo.setRuleCode(portraitRuleConfigDo.getRuleCode());
            memberRuleVo.setRuleName(portraitRuleConfigDo.getRuleName());
            memberRuleVo.setRuleType(portraitRuleConfigDo.getRuleType());
            memberRuleVo.setRuleValue(portraitRuleConfigDo.getRuleValue());
            memberRuleVo.setTagName(portraitRuleConfigDo.getTagName());
            memberRuleVo.setSceneType(portraitRuleConfigDo.getSceneType());
            // The check is on the requested scene type, not on the row's own. Contribution rules
            // store their range in ruleValue as "low-up", e.g. "100-500" gives low "100" and up
            // "500". The value must contain a '-' with text after it, or index [1] throws
            // ArrayIndexOutOfBoundsException. A negative bound would also split in the wrong
            // place.
            if (PortraitSceneTypeEnum.PORTRAIT_DEG.getValue().equals(sceneType)){
                memberRuleVo.setRuleLowValue(portraitRuleConfigDo.getRuleValue().split("-")[0]);
                memberRuleVo.setRuleUpValue(portraitRuleConfigDo.getRuleValue().split("-")[1]);
            }
            memberRuleVos.add(memberRuleVo);
        });
        memberQueryRuleVo.setStoreId(storeId);
        memberQueryRuleVo.setMemberRuleVos(memberRuleVos);
        return memberQueryRuleVo;
    }

    /**
     * 规则明细编辑
     * @param conditionDto
     * @return
     */
    @Override
    public Boolean updateRuleConfig(MemberUpdateRuleQo conditionDto) {
        log.info("更新用户画像规则qo:{}", JSON.toJSONString(conditionDto));
        String storeId = conditionDto.getStoreId();
        // Every id in the comma list receives the same rule set. String.split always returns at
        // least one element, so a plain id becomes a one-element list.
        List<String> storeIds =Arrays.asList(storeId.split(","));
        List<MemberRuleVo> memberRuleVos=conditionDto.getMemberRuleVos();
        if (CollectionUtil.isEmpty(storeIds)){
            return false;
        }
        // The rule list must be non-empty, or get(0) throws IndexOutOfBoundsException. The first
        // rule's scene type stands for the whole batch. This status change runs before the
        // inserts, so it only sees rows that existed before this call, never the ones written
        // next.
        biPatientPortraitDao.updateRuleStatus(storeIds,memberRuleVos.get(0).getSceneType());
        // Inserts run store by store, in list order, each through its own batch call. The method
        // returns true whenever this point is reached.
        storeIds.forEach(id -> batchInsertConfig(memberRuleVos, id));
        return true;
    }

    /**
     * 批量插入规则配置
     * @param memberRuleVos
     * @param id
     */
    private void batchInsertConfig(List<MemberRuleVo> memberRuleVos, String id) {
        // Builds a brand-new row for each incoming rule, tied to the given store id. Each row gets
        // fresh create and update times and INITIAL_STATUS, the same starting status
        // setDefaultRuleInfo uses.
        List<PortraitRuleConfigDo> portraitRuleConfigDoList = Lists.newArrayList();
        memberRuleVos.forEach(ruleVo -> {
            PortraitRuleConfigDo portraitRuleConfigDo=new PortraitRuleConfigDo();
            MemberRuleVo memberRuleVo =new MemberRuleVo();
            portraitRuleConfigDo.setCreateTime(new Date());
            portraitRuleConfigDo.setUpdateTime(new Date());
            portraitRuleConfigDo.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
            portraitRuleConfigDo.setStoreId(id);
            portraitRuleConfigDo.setSceneType(ruleVo.getSceneType());
            portraitRuleConfigDo.setRuleName(ruleVo.getRuleName());
            portraitRuleConfigDo.setRuleType(ruleVo.getRuleType());
            portraitRuleConfigDo.setRuleLowValue(ruleVo.getRuleLowValue());
            portraitRuleConfigDo.setRuleUpValue(ruleVo.getRuleUpValue());
            portraitRuleConfigDo.setRuleValue(ruleVo.getRuleValue());
            portraitRuleConfigDo.setRuleCode(ruleVo.getRuleCode());
            //贡献度需要拼接
            if (PortraitSceneTypeEnum.PORTRAIT_DEG.getValue().equals(ruleVo.getSceneType())){
                // For contribution rules, the stored ruleValue is rebuilt from the two bounds: low
                // "100" and up "500" give "100-500". This replaces whatever ruleValue the caller
                // sent. queryRuleConfig later splits it back on the same '-'.
                portraitRuleConfigDo.setRuleValue(portraitRuleConfigDo.getRuleLowValue()+"-"+portraitRuleConfigDo.getRuleUpValue());
            }
            portraitRuleConfigDo.setTagName(ruleVo.getTagName());
            BeanUtils.copyProperties(portraitRuleConfigDo,memberRuleVo);
            portraitRuleConfigDoList.add(portraitRuleConfigDo);
        });
        // Skips the DAO call for an empty rule list, so batchInsertPortraitInfo never receives an
        // empty list.
        if (CollectionUtil.isNotEmpty(portraitRuleConfigDoList)) {
            biPatientPortraitDao.batchInsertPortraitInfo(portraitRuleConfigDoList);
        }
    }

    /**
     * 画像分布趋势图
     * @param conditionDto
     * @return
     */
    @Override
    public Object queryPortraitTrend(MemberQueryListQo conditionDto) {
        //调用数据中台返回数据
        if (PortraitSceneTypeEnum.PORTRAIT_ACT.getValue().equals(conditionDto.getSceneType())){
            // Each scene branch builds the six-month axis first, then fills its series against it.
            // The returned vo therefore has exactly one entry per axis label in every series.
            MemberActLineTrendVo memberActLineTrendVo=new MemberActLineTrendVo();
            //设置x轴
            List<String> xAxisByTime = setXxiList(conditionDto);
            /**
             * 区分线图数据
             */
            setYaxisListByAct(conditionDto, memberActLineTrendVo, xAxisByTime);
            return memberActLineTrendVo;
        }
        if (PortraitSceneTypeEnum.PORTRAIT_DEG.getValue().equals(conditionDto.getSceneType())){
            MemberDegLineTrendVo memberDegLineTrendVo=new MemberDegLineTrendVo();
            //设置x轴
            List<String> xAxisByTime = setXxiList(conditionDto);
            /**
             * 区分线图数据
             */
            setYaxisListByDeg(conditionDto, memberDegLineTrendVo, xAxisByTime);
            return memberDegLineTrendVo;
        }
        if (PortraitSceneTypeEnum.PORTRAIT_RMF.getValue().equals(conditionDto.getSceneType())){
            MemberRmfLineTrendVo memberRmfLineTrendVo=new MemberRmfLineTrendVo();
            //设置x轴
            List<String> xAxisByTime = setXxiList(conditionDto);
            /**
             * 区分线图数据
             */
            setYaxisListByRmf(conditionDto, memberRmfLineTrendVo, xAxisByTime);
            return memberRmfLineTrendVo;
        }
        // Any scene type other than activity, contribution or RFM, including null, returns null to
        // the caller.
        return null;
    }

    /**
     * 按RFM分级线图数据
     * @param conditionDto
     * @param memberRmfLineTrendVo
     * @param xAxisByTime
     */
    private void setYaxisListByRmf(MemberQueryListQo conditionDto, MemberRmfLineTrendVo memberRmfLineTrendVo, List<String> xAxisByTime) {
        // Eight parallel series, one per RFM segment. All are appended to in axis order, so they
        // always share the axis length.
        List<String > importMainList= Lists.newArrayList();
        List<String > importValueList= Lists.newArrayList();
        List<String > importDevelopList= Lists.newArrayList();
        List<String > importRetentionList= Lists.newArrayList();
        List<String > commonImportList= Lists.newArrayList();
        List<String > commonMemberList= Lists.newArrayList();
        List<String > commonRetentionList= Lists.newArrayList();
        List<String > notValueList= Lists.newArrayList();
        //调用数据中台查询数据
        String json = JSON.toJSONString(conditionDto);
        // Posts the whole query object as JSON. Reply rows in data.list are matched to axis labels
        // by exact string equality of createTime, and the axis labels are formatted yyyy-MM. A row
        // whose createTime has any other form is never matched, and its month is padded with ZERO.
        String result = HttpRequest.post(dataIntegrateHost+"/integrate/patient/queryPortraitListByType")
                .body(json)
                .execute().body();
        JSONObject jsonObject = JSON.parseObject(result);
        Object data = jsonObject.get("data");
        JSONObject jsonObject1 = JSON.parseObject(JSON.toJSONString(data));
        Object list = jsonObject1.get("list");
        List<MemberRmfListVo> memberRmfListVos = JSON.parseArray(JSON.toJSONString(list), MemberRmfListVo.class);
        // Collectors.toMap throws IllegalStateException if two reply rows share the same
        // createTime, so the reply must hold at most one row per month.
        Map<String, MemberRmfListVo> memberDegToMap = memberRmfListVos.stream().collect(Collectors.toMap(MemberRmfListVo::getCreateTime, Function.identity()));
        xAxisByTime.forEach(xAxis -> {
            MemberRmfListVo memberRmfLineTrendDto = memberDegToMap.get(xAxis);
            // Only a month with no row is padded with ZERO. A row that exists but has a null count
            // adds the text "null", because String.valueOf(Object) is used.
            if (ObjectUtil.isNotEmpty(memberRmfLineTrendDto)) {
                Integer commonMemberCount = memberRmfLineTrendDto.getCommonMemberCount();
                Integer importMainCount = memberRmfLineTrendDto.getImportMainCount();
                Integer importValueCount = memberRmfLineTrendDto.getImportValueCount();
                Integer importDevelopCount = memberRmfLineTrendDto.getImportDevelopCount();
                Integer importRetentionCount = memberRmfLineTrendDto.getImportRetentionCount();
                Integer commonImportCount = memberRmfLineTrendDto.getCommonImportCount();
                Integer commonRetentionCount = memberRmfLineTrendDto.getCommonRetentionCount();
                Integer notValueCount = memberRmfLineTrendDto.getNotValueCount();
                //存入数组
                commonMemberList.add(String.valueOf(commonMemberCount));
                importMainList.add(String.valueOf(importMainCount));
                importValueList.add(String.valueOf(importValueCount));
                importDevelopList.add(String.valueOf(importDevelopCount));
                importRetentionList.add(String.valueOf(importRetentionCount));
                commonImportList.add(String.valueOf(commonImportCount));
                commonRetentionList.add(String.valueOf(commonRetentionCount));
                notValueList.add(String.valueOf(notValueCount));
            }else{
                //当月无数据时补0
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
        // The axis and all eight series are set on the vo together, after the loop has filled
        // every list.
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
     * 按活跃度分区
     * @param conditionDto
     * @param memberActLineTrendVo
     * @param xAxisByTime
     */
    private void setYaxisListByAct(MemberQueryListQo conditionDto, MemberActLineTrendVo memberActLineTrendVo, List<String> xAxisByTime) {
        //查询近6月数据
        //1.核心会员
        List<String > coreMemberList= Lists.newArrayList();
        //2.潜力会员
        List<String > commonMemberList= Lists.newArrayList();
        //3.轻度活跃会员
        List<String > lightMemberList= Lists.newArrayList();
        //4.中度活跃会员
        List<String > moderateMemberList= Lists.newArrayList();
        //5.深度活跃会员
        List<String > deepMemberList= Lists.newArrayList();
        //6.重度活跃会员
        List<String > severeMemberList= Lists.newArrayList();
        //7.新晋会员
        List<String > newMemberList= Lists.newArrayList();
        //8.未评级会员
        List<String > noLevelMemberList= Lists.newArrayList();
        //9.无效会员
        List<String > invalidMemberList= Lists.newArrayList();
        // Hands the fetch and filling to setData, which appends to these nine lists in place. They
        // are new and empty here, so after the call their indexes line up with the axis.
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

    /**
     * 赋值
     * @param conditionDto
     * @param xAxisByTime
     * @param coreMemberList
     * @param commonMemberList
     * @param lightMemberList
     * @param moderateMemberList
     * @param deepMemberList
     * @param severeMemberList
     * @param newMemberList
     * @param noLevelMemberList
     * @param invalidMemberList
     */
    private void setData(MemberQueryListQo conditionDto, List<String> xAxisByTime, List<String> coreMemberList, List<String> commonMemberList, List<String> lightMemberList, List<String> moderateMemberList, List<String> deepMemberList, List<String> severeMemberList, List<String> newMemberList, List<String> noLevelMemberList, List<String> invalidMemberList) {
        // Same endpoint, request body and month matching as the RFM trend, but reply rows are read
        // as MemberActListVo. Nine counts are appended for each axis month.
        String json = JSON.toJSONString(conditionDto);
        String result = HttpRequest.post(dataIntegrateHost+"/integrate/patient/queryPortraitListByType")
                .body(json)
                .execute().body();
        JSONObject jsonObject = JSON.parseObject(result);
        Object data = jsonObject.get("data");
        JSONObject jsonObject1 = JSON.parseObject(JSON.toJSONString(data));
        Object list = jsonObject1.get("list");
        List<MemberActListVo> memberActListVos = JSON.parseArray(JSON.toJSONString(list), MemberActListVo.class);
        // Keyed by createTime; a reply with two rows for the same month makes toMap throw
        // IllegalStateException.
        Map<String, MemberActListVo> memberDegToMap = memberActListVos.stream().collect(Collectors.toMap(MemberActListVo::getCreateTime, Function.identity()));
        xAxisByTime.forEach(xAxis -> {
            MemberActListVo memberActLineTrendDto = memberDegToMap.get(xAxis);
            // A missing month adds ZERO to all nine lists. This way the lists grow in lockstep
            // whether or not the month has data.
            if (ObjectUtil.isNotEmpty(memberActLineTrendDto)) {
                //1.潜在会员数
                Integer commonMemberCount = memberActLineTrendDto.getCommonMemberCount();
                commonMemberList.add(String.valueOf(commonMemberCount));
                //2.核心会员
                Integer coreMemberCount = memberActLineTrendDto.getCoreMemberCount();
                coreMemberList.add(String.valueOf(coreMemberCount));
                //3.轻度活跃会员
                Integer lightMemberCount = memberActLineTrendDto.getLightMemberCount();
                lightMemberList.add(String.valueOf(lightMemberCount));
                //4.中度活跃会员
                Integer moderateMemberCount = memberActLineTrendDto.getModerateMemberCount();
                moderateMemberList.add(String.valueOf(moderateMemberCount));
                //5.深度活跃会员
                Integer deepMemberCount = memberActLineTrendDto.getDeepMemberCount();
                deepMemberList.add(String.valueOf(deepMemberCount));
                //6.重度活跃会员
                Integer severeMemberCount = memberActLineTrendDto.getSevereMemberCount();
                severeMemberList.add(String.valueOf(severeMemberCount));
                //7.新晋会员
                Integer newMemberCount = memberActLineTrendDto.getNewMemberCount();
                newMemberList.add(String.valueOf(newMemberCount));
                //8.未评级会员
                Integer noLevelMemberCount = memberActLineTrendDto.getNoLevelMemberCount();
                noLevelMemberList.add(String.valueOf(noLevelMemberCount));
                //9.无效会员
                Integer invalidMemberCount = memberActLineTrendDto.getInvalidMemberCount();
                invalidMemberList.add(String.valueOf(invalidMemberCount));
            }else{
                //1.潜在会员数
                commonMemberList.add(ZERO);
                //2.核心会员
                coreMemberList.add(ZERO);
                //3.轻度活跃会员
                lightMemberList.add(ZERO);
                //4.中度活跃会员
                moderateMemberList.add(ZERO);
                //5.深度活跃会员
                deepMemberList.add(ZERO);
                //6.重度活跃会员
                severeMemberList.add(ZERO);
                //7.新晋会员
                newMemberList.add(ZERO);
                //8.未评级会员
                noLevelMemberList.add(ZERO);
                //9.无效会员
                invalidMemberList.add(ZERO);
            }
        });
    }

    /**
     * 按贡献度
     * @param conditionDto
     * @param memberDegLineTrendVo
     * @param xAxisByTime
     */
    private void setYaxisListByDeg(MemberQueryListQo conditionDto, MemberDegLineTrendVo memberDegLineTrendVo, List<String> xAxisByTime) {
        // Five contribution tiers, each one list of text counts indexed like the axis.
        List<String > commonMemberList= Lists.newArrayList();
        List<String > copperMemberList= Lists.newArrayList();
        List<String > sliverMemberList= Lists.newArrayList();
        List<String > goldMemberList= Lists.newArrayList();
        List<String > diamondMemberList= Lists.newArrayList();

        String json = JSON.toJSONString(conditionDto);
        // Same endpoint and request body as the other trend views; only the row class differs.
        String result = HttpRequest.post(dataIntegrateHost+"/integrate/patient/queryPortraitListByType")
                .body(json)
                .execute().body();
        JSONObject jsonObject = JSON.parseObject(result);
        Object data = jsonObject.get("data");
        JSONObject jsonObject1 = JSON.parseObject(JSON.toJSONString(data));
        Object list = jsonObject1.get("list");
        List<MemberDegListVo> memberDegListVos = JSON.parseArray(JSON.toJSONString(list), MemberDegListVo.class);
        // Duplicate createTime values in the reply make toMap throw IllegalStateException.
        Map<String, MemberDegListVo> memberDegToMap = memberDegListVos.stream().collect(Collectors.toMap(MemberDegListVo::getCreateTime, Function.identity()));
        xAxisByTime.forEach(xAxis -> {
            MemberDegListVo memberDegLineTrendDto = memberDegToMap.get(xAxis);
            // A present row adds its five counts, with a null count becoming the text "null". An
            // absent month adds ZERO to all five lists.
            if (ObjectUtil.isNotEmpty(memberDegLineTrendDto)) {
                //1.潜在会员数
                Integer commonMemberCount = memberDegLineTrendDto.getCommonMemberCount();
                commonMemberList.add(String.valueOf(commonMemberCount));
                //2.铜牌会员数
                Integer copperMemberCount = memberDegLineTrendDto.getCopperMemberCount();
                copperMemberList.add(String.valueOf(copperMemberCount));
                //3.银牌会员数
                Integer sliverMemberCount = memberDegLineTrendDto.getSliverMemberCount();
                sliverMemberList.add(String.valueOf(sliverMemberCount));
                //4.金牌会员数
                Integer goldMemberCount = memberDegLineTrendDto.getGoldMemberCount();
                goldMemberList.add(String.valueOf(goldMemberCount));
                //5.钻石会员
                Integer diamondMemberCount = memberDegLineTrendDto.getDiamondMemberCount();
                diamondMemberList.add(String.valueOf(diamondMemberCount));
            } else {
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

    /**
     * 设置x轴
     * @param conditionDto
     * @return
     */
    private List<String> setXxiList(MemberQueryListQo conditionDto) {
        // queryTime is read as a year-month string such as yyyy-MM. Appending "-01 00:00:00" turns
        // it into midnight on the first day of that month, which becomes the axis end.
        String queryTime = conditionDto.getQueryTime();
        String queryTimeStr=queryTime+"-01"+" 00:00:00";
        Date endTime = DateUtils.parseDate(queryTimeStr);
        // The start is five months before the end, and combinexaxisbytime includes both ends. A
        // query for month M therefore yields six labels, M-5 through M, ending at the queried
        // month.
        Date startTime=DateUtils.addMonths(endTime,-5);
        return combinexaxisbytime(startTime, endTime);
    }

    /**
     * x轴按月区分
     * @param start
     * @param end
     * @return
     */
    private List<String> combinexaxisbytime(Date start, Date end) {
        // Walks month by month from start to end inclusive, adding each step formatted as yyyy-MM.
        List<String> xAxis=new ArrayList<String>();
        // If start is after end the loop never runs, and the result is an empty list.
        while (start.getTime() <= end.getTime()) {
            xAxis.add(DateUtils.formatDate(start,"yyyy-MM"));
            // A fresh Calendar in the default time zone moves one month per step. Both ends fall
            // on the first of a month, so the day of month never needs clamping, and the step
            // lands exactly on end.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(start);
            calendar.add(Calendar.MONTH,1);
            start = calendar.getTime();
        }
        return xAxis;
    }

    /**
     * 饼图
     * @param conditionDto
     * @return
     */
    @Override
    public Object queryPortraitPieTrend(MemberQueryListQo conditionDto) {
        //调用数据中台查询数据
        String json = JSON.toJSONString(conditionDto);
        // Same endpoint as the trend views; the reply's data.list is handed unparsed to each pie
        // setter.
        String result = HttpRequest.post(dataIntegrateHost+"/integrate/patient/queryPortraitListByType")
                .body(json)
                .execute().body();
        JSONObject jsonObject = JSON.parseObject(result);
        Object data = jsonObject.get("data");
        JSONObject jsonObject1 = JSON.parseObject(JSON.toJSONString(data));
        Object list = jsonObject1.get("list");
        List<MemberQueryPieTrendVo> trendVoList =Lists.newArrayList();
        // The three setters are tried in turn. The one whose scene type matches fills trendVoList
        // and returns true, even when the reply list is empty, in which case an empty list is
        // returned. An unmatched scene type falls through to return the raw list object from the
        // reply.
        if (setPortraitActPie(conditionDto, list, trendVoList)) return trendVoList;
        if (setPortraitDegPie(conditionDto, list, trendVoList)) return trendVoList;
        if (setPortraitRmfPie(conditionDto, list, trendVoList)) return trendVoList;
        return list;
    }

    /**
     * RFM饼图封装
     * @param conditionDto
     * @param list
     * @param trendVoList
     * @return
     */
    private boolean setPortraitRmfPie(MemberQueryListQo conditionDto, Object list, List<MemberQueryPieTrendVo> trendVoList) {
        // Only the first row of the reply becomes the pie; any later rows are ignored.
        if (PortraitSceneTypeEnum.PORTRAIT_RMF.getValue().equals(conditionDto.getSceneType())) {
            List<MemberRmfListVo> memberRmfListVos = JSON.parseArray(JSON.toJSONString(list), MemberRmfListVo.class);
            if (CollectionUtil.isNotEmpty(memberRmfListVos)) {
                MemberRmfListVo memberRmfListVo=memberRmfListVos.get(0);
                MemberQueryPieTrendVo memberQueryPieTrendVo=new MemberQueryPieTrendVo();
                // Eight slices in a fixed order. Each is named by the RFM enum description and
                // valued with the matching count as text.
                memberQueryPieTrendVo.setName(PatientPortraitRmfEnum.IMPORT_MAIN.getDesc());
                memberQueryPieTrendVo.setValue(String.valueOf(memberRmfListVo.getImportMainCount()));
                trendVoList.add(memberQueryPieTrendVo);

                MemberQueryPieTrendVo memberQueryPieTrendVo1=new MemberQueryPieTrendVo();
                memberQueryPieTrendVo1.setName(PatientPortraitRmfEnum.IMPORT_VALUE.getDesc());
                memberQueryPieTrendVo1.setValue(String.valueOf(memberRmfListVo.getImportValueCount()));
                trendVoList.add(memberQueryPieTrendVo1);

                MemberQueryPieTrendVo memberQueryPieTrendVo2=new MemberQueryPieTrendVo();
                memberQueryPieTrendVo2.setName(PatientPortraitRmfEnum.IMPORT_DEVELOP.getDesc());
                memberQueryPieTrendVo2.setValue(String.valueOf(memberRmfListVo.getImportDevelopCount()));
                trendVoList.add(memberQueryPieTrendVo2);

                MemberQueryPieTrendVo memberQueryPieTrendVo3=new MemberQueryPieTrendVo();
                memberQueryPieTrendVo3.setName(PatientPortraitRmfEnum.IMPORT_RETENTION.getDesc());
                memberQueryPieTrendVo3.setValue(String.valueOf(memberRmfListVo.getImportRetentionCount()));
                trendVoList.add(memberQueryPieTrendVo3);

                MemberQueryPieTrendVo memberQueryPieTrendVo4=new MemberQueryPieTrendVo();
                memberQueryPieTrendVo4.setName(PatientPortraitRmfEnum.COMMON_IMPORT.getDesc());
                memberQueryPieTrendVo4.setValue(String.valueOf(memberRmfListVo.getCommonImportCount()));
                trendVoList.add(memberQueryPieTrendVo4);

                MemberQueryPieTrendVo memberQueryPieTrendVo5=new MemberQueryPieTrendVo();
                memberQueryPieTrendVo5.setName(PatientPortraitRmfEnum.COMMON_MEMBER.getDesc());
                memberQueryPieTrendVo5.setValue(String.valueOf(memberRmfListVo.getCommonMemberCount()));
                trendVoList.add(memberQueryPieTrendVo5);

                MemberQueryPieTrendVo memberQueryPieTrendVo6=new MemberQueryPieTrendVo();
                memberQueryPieTrendVo6.setName(PatientPortraitRmfEnum.COMMON_RETENTION.getDesc());
                memberQueryPieTrendVo6.setValue(String.valueOf(memberRmfListVo.getCommonRetentionCount()));
                trendVoList.add(memberQueryPieTrendVo6);

                MemberQueryPieTrendVo memberQueryPieTrendVo7=new MemberQueryPieTrendVo();
                memberQueryPieTrendVo7.setName(PatientPortraitRmfEnum.NOT_VALUE.getDesc());
                memberQueryPieTrendVo7.setValue(String.valueOf(memberRmfListVo.getNotValueCount()));
                trendVoList.add(memberQueryPieTrendVo7);
            }
            return true;
        }
        return false;
    }

    /**
     * 贡献度饼图
     * @param conditionDto
     * @param list
     * @param trendVoList
     * @return
     */
    private boolean setPortraitDegPie(MemberQueryListQo conditionDto, Object list, List<MemberQueryPieTrendVo> trendVoList) {
        if (PortraitSceneTypeEnum.PORTRAIT_DEG.getValue().equals(conditionDto.getSceneType())) {
            List<MemberDegListVo> memberDegListVos = JSON.parseArray(JSON.toJSONString(list), MemberDegListVo.class);
            if (CollectionUtil.isNotEmpty(memberDegListVos)) {
                //只获取第一条
                MemberDegListVo memberDegListVo=memberDegListVos.get(0);
                MemberQueryPieTrendVo memberQueryPieTrendVo=new MemberQueryPieTrendVo();
                //potential潜力会员,copper铜牌会员,silver银牌会员,gold金牌会员,diamond钻石会员
                //潜在会员
                memberQueryPieTrendVo.setName(PatientPortraitRuleLevelEnum.COMMON_MEMBER_DEG.getTagName());
                memberQueryPieTrendVo.setValue(String.valueOf(memberDegListVo.getCommonMemberCount()));
                trendVoList.add(memberQueryPieTrendVo);
                //铜牌会员
                MemberQueryPieTrendVo memberQueryPieTrendVo1=new MemberQueryPieTrendVo();
                memberQueryPieTrendVo1.setName(PatientPortraitRuleLevelEnum.COPPER_MEMBER_DEG.getTagName());
                memberQueryPieTrendVo1.setValue(String.valueOf(memberDegListVo.getCopperMemberCount()));
                trendVoList.add(memberQueryPieTrendVo1);
                //银牌会员
                MemberQueryPieTrendVo memberQueryPieTrendVo2=new MemberQueryPieTrendVo();
                memberQueryPieTrendVo2.setName(PatientPortraitRuleLevelEnum.SLIVER_MEMBER_DEG.getTagName());
                memberQueryPieTrendVo2.setValue(String.valueOf(memberDegListVo.getSliverMemberCount()));
                trendVoList.add(memberQueryPieTrendVo2);
                //金牌会员
                MemberQueryPieTrendVo memberQueryPieTrendVo3=new MemberQueryPieTrendVo();
                memberQueryPieTrendVo3.setName(PatientPortraitRuleLevelEnum.GOLD_MEMBER_DEG.getTagName());
                memberQueryPieTrendVo3.setValue(String.valueOf(memberDegListVo.getGoldMemberCount()));
                trendVoList.add(memberQueryPieTrendVo3);
                //钻石会员
                MemberQueryPieTrendVo memberQueryPieTrendVo4=new MemberQueryPieTrendVo();
                memberQueryPieTrendVo4.setName(PatientPortraitRuleLevelEnum.DIAMOND_MEMBER_DEG.getTagName());
                memberQueryPieTrendVo4.setValue(String.valueOf(memberDegListVo.getDiamondMemberCount()));
                trendVoList.add(memberQueryPieTrendVo4);
            }
            return true;
        }
        return false;
    }

    /**
     * 活跃度饼图
     * @param conditionDto
     * @param list
     * @param trendVoList
     * @return
     */
    private boolean setPortraitActPie(MemberQueryListQo conditionDto, Object list, List<MemberQueryPieTrendVo> trendVoList) {
        if (PortraitSceneTypeEnum.PORTRAIT_ACT.getValue().equals(conditionDto.getSceneType())) {
            List<MemberActListVo> memberActListVos = JSON.parseArray(JSON.toJSONString(list), MemberActListVo.class);
            if (CollectionUtil.isNotEmpty(memberActListVos)) {
                //只获取第一条
                MemberActListVo memberActListVo=memberActListVos.get(0);
                //核心会员,potential潜力会员,light轻度活跃,moderate中度活跃,deep深度活跃,sever重度活跃,new新晋会员,noLevel未评级,invalid无效
                MemberQueryPieTrendVo memberQueryPieTrendVo=new MemberQueryPieTrendVo();
                //核心会员
                MemberQueryPieTrendVo memberQueryPieTrendVo1=new MemberQueryPieTrendVo();
                // Slices come out in this order: core, common, light, moderate, deep, severe, new,
                // unrated, invalid.
                memberQueryPieTrendVo1.setName(PatientPortraitRuleLevelEnum.CORE_MEMBER_ACT.getTagName());
                memberQueryPieTrendVo1.setValue(String.valueOf(memberActListVo.getCoreMemberCount()));
                trendVoList.add(memberQueryPieTrendVo1);
                //潜在会员
                MemberQueryPieTrendVo memberQueryPieTrendVo2=new MemberQueryPieTrendVo();
                memberQueryPieTrendVo2.setName(PatientPortraitRuleLevelEnum.COMMON_MEMBER_ACT.getTagName());
                memberQueryPieTrendVo2.setValue(String.valueOf(memberActListVo.getCommonMemberCount()));
                trendVoList.add(memberQueryPieTrendVo2);
                //轻度活跃会员
                MemberQueryPieTrendVo memberQueryPieTrendVo7=new MemberQueryPieTrendVo();
                memberQueryPieTrendVo7.setName(PatientPortraitRuleLevelEnum.LIGHT_MEMBER_ACT.getTagName());
                memberQueryPieTrendVo7.setValue(String.valueOf(memberActListVo.getLightMemberCount()));
                trendVoList.add(memberQueryPieTrendVo7);
                //中度活跃会员
                MemberQueryPieTrendVo memberQueryPieTrendVo6=new MemberQueryPieTrendVo();
                memberQueryPieTrendVo6.setName(PatientPortraitRuleLevelEnum.MODERATE_MEMBER_ACT.getTagName());
                memberQueryPieTrendVo6.setValue(String.valueOf(memberActListVo.getModerateMemberCount()));
                trendVoList.add(memberQueryPieTrendVo6);
                //深度会员
                MemberQueryPieTrendVo memberQueryPieTrendVo5=new MemberQueryPieTrendVo();
                memberQueryPieTrendVo5.setName(PatientPortraitRuleLevelEnum.DEEP_MEMBER_ACT.getTagName());
                memberQueryPieTrendVo5.setValue(String.valueOf(memberActListVo.getDeepMemberCount()));
                trendVoList.add(memberQueryPieTrendVo5);
                //重度会员
                MemberQueryPieTrendVo memberQueryPieTrendVo4=new MemberQueryPieTrendVo();
                memberQueryPieTrendVo4.setName(PatientPortraitRuleLevelEnum.SEVERE_MEMBER_ACT.getTagName());
                memberQueryPieTrendVo4.setValue(String.valueOf(memberActListVo.getSevereMemberCount()));
                trendVoList.add(memberQueryPieTrendVo4);
                //新晋VIP
                memberQueryPieTrendVo.setName(PatientPortraitRuleLevelEnum.NEW_VIP_ACT.getTagName());
                // Fills the object created at the top of the block. Adding it here, rather than
                // where it was created, places the new-member slice seventh of nine.
                memberQueryPieTrendVo.setValue(String.valueOf(memberActListVo.getNewMemberCount()));
                trendVoList.add(memberQueryPieTrendVo);
                // 未评级会员
                MemberQueryPieTrendVo memberQueryPieTrendVo8=new MemberQueryPieTrendVo();
                memberQueryPieTrendVo8.setName(PatientPortraitRuleLevelEnum.NO_LEVEL_ACT.getTagName());
                memberQueryPieTrendVo8.setValue(String.valueOf(memberActListVo.getNoLevelMemberCount()));
                trendVoList.add(memberQueryPieTrendVo8);
                //无效会员
                MemberQueryPieTrendVo memberQueryPieTrendVo3=new MemberQueryPieTrendVo();
                memberQueryPieTrendVo3.setName(PatientPortraitRuleLevelEnum.INLAID_MEMBER_ACT.getTagName());
                memberQueryPieTrendVo3.setValue(String.valueOf(memberActListVo.getInvalidMemberCount()));
                trendVoList.add(memberQueryPieTrendVo3);
            }
            return true;
        }
        return false;
    }


    /**
     * 列表
     * @param conditionDto
     * @return
     */
    @Override
    public Object queryPortraitList(MemberQueryListQo conditionDto) {
        //调用数据中台返回数据
        String json = JSON.toJSONString(conditionDto);
        // Returns the reply's data field unchanged, whatever its shape. A reply without a data
        // field gives null.
        String result = HttpRequest.post(dataIntegrateHost+"/integrate/patient/queryPortraitListByType")
                .body(json)
                .execute().body();
        JSONObject jsonObject = JSON.parseObject(result);
        Object data = jsonObject.get("data");
        return data;
    }

    /**
     * 总数
     * @param conditionDto
     * @return
     */
    @Override
    public Object queryPortraitTotal(MemberQueryListQo conditionDto) {
        //调用数据中台返回数据
        String json = JSON.toJSONString(conditionDto);
        // Same request path and handling as queryPortraitList. Any difference between the list and
        // total views comes only from the fields of conditionDto.
        String result = HttpRequest.post(dataIntegrateHost+"/integrate/patient/queryPortraitListByType")
                .body(json)
                .execute().body();
        JSONObject jsonObject = JSON.parseObject(result);
        Object data = jsonObject.get("data");
        return data;

    }

    /**
     * 门店会员月详情
     * @param conditionDto
     * @return
     */
    @Override
    public Object queryPortraitDetail(MemberQueryDetailQo conditionDto) {
        // Delegates to getMemberQueryDetailVo, which both detail exports also use, so screen and
        // files show the same values and captions.
        MemberQueryDetailVo memberQueryDetailVo=getMemberQueryDetailVo(conditionDto);
         return memberQueryDetailVo;
    }

    private MemberQueryDetailVo getMemberQueryDetailVo(MemberQueryDetailQo conditionDto) {
        //调用数据中台返回数据
        String json = JSON.toJSONString(conditionDto);
        // Uses the detail endpoint rather than the list endpoint used by the other views.
        String result = HttpRequest.post(dataIntegrateHost+"/integrate/patient/queryPortraitDetail")
                .body(json)
                .execute().body();
        JSONObject jsonObject = JSON.parseObject(result);
        Object data = jsonObject.get("data");
        //封装返回数据
        MemberQueryDetailVo memberQueryDetailVo = JSON.parseObject(JSON.toJSONString(data), MemberQueryDetailVo.class);
        // A null or absent data field parses to null. An empty vo is used instead, so callers
        // never receive null.
        if (memberQueryDetailVo == null) {
            memberQueryDetailVo = new MemberQueryDetailVo();
        }
        // Fixed captions for the current month, last month and month-on-month columns. The
        // total-member ratio is always shown as "--", whatever the reply held.
        memberQueryDetailVo.setCurName("本月");
        memberQueryDetailVo.setLastName("上月");
        memberQueryDetailVo.setRatioName("环比");
        memberQueryDetailVo.setRatioTotalMemberCount("--");
        // The store name falls back to the local store table only when the reply leaves it null or
        // empty. If the store is not found locally, the name stays as received.
        if(ObjectUtil.isEmpty(memberQueryDetailVo.getStoreName())){
            PatientStoreBO patientStoreByPid = biPatientStoreDao.getPatientStoreByPid(conditionDto.getStoreId());
            if (patientStoreByPid != null) {
                memberQueryDetailVo.setStoreName(patientStoreByPid.getStoreName());
            }
        }
        return memberQueryDetailVo;
    }

    /**
     *导出详情
     * @param conditionDto
     * @param response
     */
    @Override
    public void downloadPortraitDetail(MemberQueryDetailQo conditionDto, HttpServletResponse response) {
        // Variables for the Excel template, filled by key. The keys must match placeholders in the
        // template file, and the three captions mirror the ones set in getMemberQueryDetailVo.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("curName", "本月");
        map.put("lastName", "上月");
        map.put("ratioName", "环比");
        //调用接口返回数据
        MemberQueryDetailVo memberQueryDetailVo = getMemberQueryDetailVo(conditionDto);
        map.put("curTotalMemberCount", memberQueryDetailVo.getCurTotalMemberCount());
        map.put("lastTotalMemberCount", memberQueryDetailVo.getLastTotalMemberCount());
        //赋值
        setCurMonthActData(map, memberQueryDetailVo);
        // Writes the nine last-month counts under "last..." keys through the same pairwise writer
        // that setCurMonthActData uses for "cur..." keys.
        setLastMonthActData(map, "lastCoreMemberCount", memberQueryDetailVo.getLastCoreMemberCount(),
                "lastCommonMemberCount", memberQueryDetailVo.getLastCommonMemberCount(),
                "lastLightMemberCount", memberQueryDetailVo.getLastLightMemberCount(),
                "lastModerateMemberCount", memberQueryDetailVo.getLastModerateMemberCount(),
                "lastDeepMemberCount", memberQueryDetailVo.getLastDeepMemberCount(),
                "lastSevereMemberCount", memberQueryDetailVo.getLastSevereMemberCount(),
                "lastNewMemberCount", memberQueryDetailVo.getLastNewMemberCount(),
                "lastUnratedMemberCount", memberQueryDetailVo.getLastUnratedMemberCount(),
                "lastInvalidMemberCount", memberQueryDetailVo.getLastInvalidMemberCount());
        // Adds the nine ratio values; no ratio is written for the total, so its template cell must
        // not expect one.
        setRatioActData(map, memberQueryDetailVo);
        // Downloads the template to a temp file. getFile throws IllegalStateException on any
        // failure, before a workbook exists and before anything is written to the response.
        File file =getFile(conditionDto.getTemplateUrl());
        Workbook workbook;
        try {
            // The temp file is deleted in finally, after the export has read it, whether or not
            // the export throws.
            TemplateExportParams params = new TemplateExportParams(file.getAbsolutePath());
            workbook = ExcelExportUtil.exportExcel(params, map);
        } finally {
            file.delete();
        }
        // The cast succeeds only when the export yields an HSSFWorkbook, the POI type for the
        // binary .xls format. Any other workbook type throws ClassCastException here, so the
        // template must be .xls.
        ExcelUtils.downLoadExcel("门店会员月增长详情",response,(HSSFWorkbook) workbook);
    }

    /**
     * 获取文件
     * @param url
     * @return
     */
    private File getFile(String url) {
        File file = null;
        //获取文件后缀名
        String fileName = url.substring(url.lastIndexOf("."),url.length());
        try {
            // The temp file exists before the URL is parsed or checked. That is why the catch
            // block must delete it on any later failure.
            file = File.createTempFile("file", fileName);
            log.info("tempFile:->{}",file.getAbsolutePath());
            URL urlfile = new URL(url);
            String protocol = urlfile.getProtocol();
            // Only http and https URLs are opened. Any other scheme raises IOException, which the
            // catch below turns into IllegalStateException after removing the temp file.
            if (!"http".equalsIgnoreCase(protocol) && !"https".equalsIgnoreCase(protocol)) {
                throw new IOException("不支持的模板地址协议：" + protocol);
            }
            // Both streams close through try-with-resources even if a read or write fails. Bytes
            // are copied in 8192-byte chunks until read returns -1.
            try (InputStream inStream = urlfile.openStream()) {
                try (OutputStream os = new FileOutputStream(file)) {
                    int bytesRead = 0;
                    byte[] buffer = new byte[8192];
                    while ((bytesRead = inStream.read(buffer, 0, 8192)) != -1) {
                        os.write(buffer, 0, bytesRead);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, including a malformed URL or a network error, logs the message, deletes
            // the partial temp file and rethrows with the original cause kept.
            log.error("创建临时文件出错：-》{}", e.getMessage());
            if (file != null) {
                file.delete();
            }
            throw new IllegalStateException("获取模板文件失败", e);
        }
        // The caller owns the returned file and must delete it, as downloadPortraitDetail does in
        // its finally block.
        return file;
    }

    /**
     * 环比赋值
     * @param map
     * @param memberQueryDetailVo
     */
    private void setRatioActData(Map<String, Object> map, MemberQueryDetailVo memberQueryDetailVo) {
        // Copies the nine ratio getters to keys ending in "Ratio". Values are stored as received,
        // and null stays null in the HashMap.
        map.put("coreMemberRatio", memberQueryDetailVo.getCoreMemberRatio());
        map.put("commonMemberRatio", memberQueryDetailVo.getCommonMemberRatio());
        map.put("lightMemberRatio", memberQueryDetailVo.getLightMemberRatio());
        map.put("moderateMemberRatio", memberQueryDetailVo.getModerateMemberRatio());
        map.put("severeMemberRatio", memberQueryDetailVo.getSevereMemberRatio());
        map.put("newMemberRatio", memberQueryDetailVo.getNewMemberRatio());
        map.put("deepMemberRatio", memberQueryDetailVo.getDeepMemberRatio());
        map.put("unratedMemberRatio", memberQueryDetailVo.getUnratedMemberRatio());
        map.put("invalidMemberRatio", memberQueryDetailVo.getInvalidMemberRatio());
    }

    /**
     * 按给定键名写入各类会员数
     * @param map
     * @param lastCoreMemberCount
     * @param lastCoreMemberCount2
     * @param lastCommonMemberCount
     * @param lastCommonMemberCount2
     * @param lastLightMemberCount
     * @param lastLightMemberCount2
     * @param lastModerateMemberCount
     * @param lastModerateMemberCount2
     * @param lastDeepMemberCount
     * @param lastDeepMemberCount2
     * @param lastSevereMemberCount
     * @param lastSevereMemberCount2
     * @param lastNewMemberCount
     * @param lastNewMemberCount2
     * @param lastUnratedMemberCount
     * @param lastUnratedMemberCount2
     * @param lastInvalidMemberCount
     * @param lastInvalidMemberCount2
     */
    private void setLastMonthActData(Map<String, Object> map, String lastCoreMemberCount, Integer lastCoreMemberCount2, String lastCommonMemberCount, Integer lastCommonMemberCount2, String lastLightMemberCount, Integer lastLightMemberCount2, String lastModerateMemberCount, Integer lastModerateMemberCount2, String lastDeepMemberCount, Integer lastDeepMemberCount2, String lastSevereMemberCount, Integer lastSevereMemberCount2, String lastNewMemberCount, Integer lastNewMemberCount2, String lastUnratedMemberCount, Integer lastUnratedMemberCount2, String lastInvalidMemberCount, Integer lastInvalidMemberCount2) {
        // Writes nine key and value pairs in argument order: each String argument is a map key,
        // and the Integer after it is that key's value. setCurMonthActData calls it with "cur..."
        // keys, and downloadPortraitDetail with "last..." keys. A later pair with an equal key
        // would overwrite an earlier one.
        map.put(lastCoreMemberCount, lastCoreMemberCount2);
        map.put(lastCommonMemberCount, lastCommonMemberCount2);
        map.put(lastLightMemberCount, lastLightMemberCount2);
        map.put(lastModerateMemberCount, lastModerateMemberCount2);
        map.put(lastDeepMemberCount, lastDeepMemberCount2);
        map.put(lastSevereMemberCount, lastSevereMemberCount2);
        map.put(lastNewMemberCount, lastNewMemberCount2);
        map.put(lastUnratedMemberCount, lastUnratedMemberCount2);
        map.put(lastInvalidMemberCount, lastInvalidMemberCount2);
    }

    /**
     * 本月赋值
     * @param map
     * @param memberQueryDetailVo
     */
    private void setCurMonthActData(Map<String, Object> map, MemberQueryDetailVo memberQueryDetailVo) {
        // Passes the nine current-month counts under "cur..." keys through the same pairwise
        // writer used for the last-month counts.
        setLastMonthActData(map, "curCoreMemberCount", memberQueryDetailVo.getCurCoreMemberCount(), "curCommonMemberCount", memberQueryDetailVo.getCurCommonMemberCount(), "curLightMemberCount", memberQueryDetailVo.getCurLightMemberCount(), "curModerateMemberCount", memberQueryDetailVo.getCurModerateMemberCount(), "curDeepMemberCount", memberQueryDetailVo.getCurDeepMemberCount(), "curSevereMemberCount", memberQueryDetailVo.getCurSevereMemberCount(), "curNewMemberCount", memberQueryDetailVo.getCurNewMemberCount(), "curUnratedMemberCount", memberQueryDetailVo.getCurUnratedMemberCount(), "curInvalidMemberCount", memberQueryDetailVo.getCurInvalidMemberCount());
    }

    /**
     * 按活跃度列表导出
     * @param conditionDto
     * @param response
     */
    @Override
    public void downloadPortraitListByAct(MemberQueryListQo conditionDto, HttpServletResponse response){
        //调用数据中台返回数据
        String json = JSON.toJSONString(conditionDto);
        // Same request as the trend and pie views. Every row in data.list becomes one sheet row
        // after conversion to MemberActListVo; no month padding is applied.
        String result = HttpRequest.post(dataIntegrateHost+"/integrate/patient/queryPortraitListByType")
                .body(json)
                .execute().body();
        JSONObject jsonObject = JSON.parseObject(result);
        Object data = jsonObject.get("data");
        JSONObject jsonObject1 = JSON.parseObject(JSON.toJSONString(data));
        Object list = jsonObject1.get("list");
        List<MemberActListVo> memberRmfListVos = JSON.parseArray(JSON.toJSONString(list), MemberActListVo.class);
        try {
            // Fully qualified because the imported ExcelUtils is a different class, from
            // com.tormeria.framework.utils. This one takes the rows, their class and the response,
            // and its IOException is logged and rethrown unchecked.
            com.tormeria.patient.utils.ExcelUtils.exportExcel(memberRmfListVos,null, "按活跃度分级列表导出",MemberActListVo.class, "按活跃度分级列表导出",true,response);
        } catch (IOException e) {
            log.error("按活跃度分级列表导出", e);
            throw new UncheckedIOException(e);
        }
    }

    /**
     * 按贡献度列表导出
     * @param conditionDto
     * @param response
     */
    @Override
    public void downloadPortraitListByDeg(MemberQueryListQo conditionDto, HttpServletResponse response){
        //调用数据中台返回数据
        String json = JSON.toJSONString(conditionDto);
        String result = HttpRequest.post(dataIntegrateHost+"/integrate/patient/queryPortraitListByType")
                .body(json)
                .execute().body();
        JSONObject jsonObject = JSON.parseObject(result);
        Object data = jsonObject.get("data");
        JSONObject jsonObject1 = JSON.parseObject(JSON.toJSONString(data));
        Object list = jsonObject1.get("list");
        // Rows are read as MemberDegListVo, and each becomes one row of the exported sheet.
        List<MemberDegListVo> memberDegListVos = JSON.parseArray(JSON.toJSONString(list), MemberDegListVo.class);
        try {
            // Uses the same patient-package ExcelUtils as the activity export, with the
            // contribution row class; an IOException is logged and rethrown unchecked.
            com.tormeria.patient.utils.ExcelUtils.exportExcel(memberDegListVos,null, "按贡献度分级列表导出",MemberDegListVo.class, "按贡献度分级列表导出",true,response);
        } catch (IOException e) {
            log.error("按贡献度分级列表导出", e);
            throw new UncheckedIOException(e);
        }
    }

    /**
     * 按RFM分级列表 数据导出
     * @param conditionDto
     * @param response
     */
    @Override
    public void downloadPortraitListByRmf(MemberQueryListQo conditionDto, HttpServletResponse response){
        //调用数据中台返回数据
        String json = JSON.toJSONString(conditionDto);
        String result = HttpRequest.post(dataIntegrateHost+"/integrate/patient/queryPortraitListByType")
                .body(json)
                .execute().body();
        JSONObject jsonObject = JSON.parseObject(result);
        Object data = jsonObject.get("data");
        JSONObject jsonObject1 = JSON.parseObject(JSON.toJSONString(data));
        Object list = jsonObject1.get("list");
        // Rows are read as MemberRmfListVo, the same class the RFM trend and pie use.
        List<MemberRmfListVo> memberRmfListVos = JSON.parseArray(JSON.toJSONString(list), MemberRmfListVo.class);
        try {
            // Same export call as the other list exports, with the RFM row class; an IOException
            // is logged and rethrown unchecked.
            com.tormeria.patient.utils.ExcelUtils.exportExcel(memberRmfListVos,null, "按rfm分级列表导出",MemberRmfListVo.class, "按rfm分级列表导出",true,response);
        } catch (IOException e) {
            log.error("按rfm分级列表导出", e);
            throw new UncheckedIOException(e);
        }
    }

    /**
     * 按活跃度列表-详情 数据导出
     * @param conditionDto
     * @param response
     */
    @Override
    public void downloadPortraitListDetail(MemberQueryDetailQo conditionDto, HttpServletResponse response) {
        // Reuses the detail fetch, so the exported row carries the fixed captions, the "--" total
        // ratio and the store-name fallback.
        MemberQueryDetailVo memberQueryDetailVo=getMemberQueryDetailVo(conditionDto);
        MemberDetailRatioVo memberDetailRatioVo=new MemberDetailRatioVo();
        if (ObjectUtil.isNotEmpty(memberQueryDetailVo)){
            // BeanUtils.copyProperties copies each property whose name and type match between the
            // two classes. Properties of MemberDetailRatioVo with no match keep their defaults.
            BeanUtils.copyProperties(memberQueryDetailVo,memberDetailRatioVo);
        }
        try {
            // Exports a single-row sheet built from that one copied object.
            com.tormeria.patient.utils.ExcelUtils.exportExcel(Lists.newArrayList(memberDetailRatioVo),null, "用户画像-按活跃度列表详情数据导出",MemberDetailRatioVo.class, "用户画像-按活跃度列表详情数据导出",true,response);
        } catch (IOException e) {
            log.error("用户画像-按活跃度列表详情数据导出", e);
            throw new UncheckedIOException(e);
        }
    }


    /**
     * Called once by Spring after injection. Any exception from the seeding propagates and aborts
     * creation of this bean, and with it application startup.
     */
    @Override
    public void afterPropertiesSet() {
        this.initPortraitRuleData();
    }

    /**
     * 初始化用户画像规则数据
     */
    private void initPortraitRuleData() {
        // Loads every store id, then every rule row for those stores, in two DAO calls.
        List<String> allStoreIds = biPatientStoreDao.getAllStoreIds();
        List<PortraitRuleConfigDo> portraitRuleConfigDoList1= biPatientPortraitDao.queryPortraitRuleByStoreIds(allStoreIds);
        List<String> lastStoreIds;
        if (CollectionUtil.isEmpty(portraitRuleConfigDoList1)) {
            lastStoreIds=allStoreIds;
        }else {
            // A store counts as configured if it has at least one rule row of any scene type. A
            // store that already holds only activity rules is therefore not seeded with
            // contribution rules.
            List<String> collect = portraitRuleConfigDoList1.stream().map(PortraitRuleConfigDo::getStoreId).collect(Collectors.toList());
            // CollUtil.subtract keeps the ids of allStoreIds that are not in collect: stores [a,
            // b, c] with rules only for b give [a, c].
            lastStoreIds = (List<String>) CollUtil.subtract(allStoreIds,collect);
        }
        if (CollectionUtil.isNotEmpty(lastStoreIds)) {
                lastStoreIds.forEach(id -> {
                    // Each unconfigured store gets activity defaults first, then contribution
                    // defaults, each through its own batch insert. No RFM defaults are seeded
                    // here.
                    setDefaultRuleInfo(id,PortraitSceneTypeEnum.PORTRAIT_ACT.getValue());
                    setDefaultRuleInfo(id,PortraitSceneTypeEnum.PORTRAIT_DEG.getValue());
                });
            }
    }

    /**
     * 设置默认门店画像规则
     * @param id
     * @param sceneType
     */
    private void setDefaultRuleInfo(String id,Integer sceneType) {
        // Every enum constant whose scene value equals sceneType becomes one rule row for this
        // store.
        List<PatientPortraitRuleConfigEnum> enumByValue = PatientPortraitRuleConfigEnum.getEnumByValue(sceneType);
        List<PortraitRuleConfigDo> portraitRuleConfigDoList = Lists.newArrayList();

        enumByValue.forEach(patientPortraitRuleConfigEnum -> {
            PortraitRuleConfigDo portraitRuleConfigDo = new PortraitRuleConfigDo();
            MemberRuleVo memberRuleVo = new MemberRuleVo();
            portraitRuleConfigDo.setCreateTime(new Date());
            portraitRuleConfigDo.setUpdateTime(new Date());
            // Seeded rows start with INITIAL_STATUS, the same status rows written by
            // batchInsertConfig get.
            portraitRuleConfigDo.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
            portraitRuleConfigDo.setStoreId(id);
            portraitRuleConfigDo.setSceneType(sceneType);
            portraitRuleConfigDo.setRuleName(patientPortraitRuleConfigEnum.getRuleName());
            portraitRuleConfigDo.setRuleType(patientPortraitRuleConfigEnum.getRuleType());
            portraitRuleConfigDo.setRuleValue(patientPortraitRuleConfigEnum.getRuleValue());
            portraitRuleConfigDo.setRuleCode(patientPortraitRuleConfigEnum.getRuleCode());
            //贡献度需要拆分上下限
            if (PortraitSceneTypeEnum.PORTRAIT_DEG.getValue().equals(sceneType)) {
                // Contribution defaults hold "low-up" ranges, split here into the two bounds. An
                // enum value without '-' would make [1] throw, and since this runs from
                // afterPropertiesSet, that would abort startup.
                portraitRuleConfigDo.setRuleLowValue(patientPortraitRuleConfigEnum.getRuleValue().split("-")[0]);
                portraitRuleConfigDo.setRuleUpValue(patientPortraitRuleConfigEnum.getRuleValue().split("-")[1]);
            }
            portraitRuleConfigDo.setTagName(patientPortraitRuleConfigEnum.getTagName());
            BeanUtils.copyProperties(portraitRuleConfigDo, memberRuleVo);
            portraitRuleConfigDoList.add(portraitRuleConfigDo);
        });
        // An empty enum list for the scene type skips the insert, so the DAO never gets an empty
        // batch.
        if (CollectionUtil.isNotEmpty(portraitRuleConfigDoList)) {
            biPatientPortraitDao.batchInsertPortraitInfo(portraitRuleConfigDoList);
        }
    }


}
