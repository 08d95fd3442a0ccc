/*
 * Computes patient portrait tags once a month and stores each tag as a statistics row through
 * BiPatientPortraitDao, written in batches of PAGE_SIZE. It first checks the open switch and looks
 * for existing rows for the current month, then assigns RMF codes, then runs the ACT and DEG
 * chains store by store. Patient lists, RMF averages and threshold matches come from HTTP calls to
 * the data-integrate host, and thresholds come from each store's rule config. In each chain a
 * stage passes its match list and remaining candidates to the next, so a patient tagged by one
 * stage is left out of later ones. All work runs on the calling thread in one transaction.
 */
package com.tormeria.patient.rabbitmq;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.patient.annotation.TaskLockAnnotation;
import com.tormeria.patient.common.enums.BaseStatusEnum;
import com.tormeria.patient.common.enums.portrait.ConsumerTimeType;
import com.tormeria.patient.common.enums.portrait.PatientPortraitRmfEnum;
import com.tormeria.patient.common.enums.portrait.PatientPortraitRuleConfigEnum;
import com.tormeria.patient.common.enums.portrait.PatientPortraitRuleLevelEnum;
import com.tormeria.patient.common.enums.portrait.PortraitSceneTypeEnum;
import com.tormeria.patient.dao.BiPatientPortraitDao;
import com.tormeria.patient.pojo.dto.portrait.PortraitRmfDto;
import com.tormeria.patient.pojo.model.portrait.PortraitRuleConfigDo;
import com.tormeria.patient.pojo.model.portrait.PortraitStaticsDo;
import com.tormeria.patient.pojo.qo.portrait.MemberQueryConditionQo;
import com.tormeria.patient.pojo.vo.portrait.MemberPatientDto;
import com.tormeria.patient.pojo.vo.portrait.PortraitRmfVo;
import com.tormeria.patient.utils.DateUtils;
import com.tormeria.patient.utils.RedisUtil;
import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * 用户画像计算规则
 */
@Component
public class PatientPortraitCalRuleTask implements InitializingBean {
    private static final Logger log = LoggerFactory.getLogger(PatientPortraitCalRuleTask.class);
    /**
     * Batch size for every insert in this class. Lists.partition cuts a list into consecutive
     * slices of at most this size, so 1,201 rows are written by three DAO calls of 500, 500 and
     * 201 rows.
     */
    private static final int PAGE_SIZE = 500;
    /**
     * ZERO is both the index of the first matching rule config and the 0 digit of an RMF tag code;
     * ONE is the 1 digit of that code.
     */
    private static final int ZERO = 0;
    private static final int ONE = 1;

    /**
     * Defaults to false when the property is absent, so the monthly job returns at once unless the
     * switch is set to true.
     */
    @Value("${patient.portrait:false}")
    private boolean open;

    /**
     * Base of every HTTP call here. Paths starting with "/integrate" are joined to it by plain
     * concatenation, so a trailing slash in the value gives a double slash in each URL.
     */
    @Value("${data-integrate-host}")
    private String dataIntegrateHost;

    /**
     * When non-empty, a comma-separated list of store ids that limits RMF, ACT and DEG input to
     * those stores; when empty, all stores are processed. The split does not trim, so a space
     * after a comma yields an id with a leading space that matches no store.
     */
    @Value("${store.id}")
    private String storeTestId;

    /**
     * Source of the monthly count and the per-store rule configs, and target of every batch
     * insert.
     */
    @Resource
    private BiPatientPortraitDao biPatientPortraitDao;

    @Resource
    private RedisUtil redisUtil;

    /**
     * Key given to TaskLockAnnotation on the scheduled method.
     */
    private static final String PATIENT_PORTRAIT_TASK = "byh-patient-platform:patient.portrait.task:flag";

    /**
     * 处理用户画像标签计算
     */
    @Scheduled(cron = "0 0 2 1 * ? ")
    @Transactional(rollbackFor = Exception.class)
    @TaskLockAnnotation(keyName = PATIENT_PORTRAIT_TASK)
    public void dealPatientPortraitCalRuleTask() {
        //判断开关是否开启
        if (!this.open) {
            // Leaving here skips every HTTP call and every insert of the run.
            return;
        }

        //获取当前月份
        Date date = new Date();
        // The cron expression fires at 02:00 on day 1 of every month. The month key uses the same
        // "yyyy-MM" pattern that specialActData compares against each patient's creatTime.
        String curTime = DateUtils.formatDate(date, "yyyy-MM");
        //判断当前月份是否有数据
        Integer staticsCount = biPatientPortraitDao.queryPortraitStaticsCount(curTime);
        // A count above zero for the current month key ends the run before any HTTP call or
        // insert. With zero, all three tag families are computed and written in this run.
        if (staticsCount > 0) {
            return;
        }

        //根据rfm进行人群标签计算
        calPatientTagByRmf();

        //根据标签分类
        calPatientTagByType();
    }

    /**
     * 根据分类进行人群标签计算
     */
    private void calPatientTagByType() {
        // Fetches the full patient list once. The same parsed list feeds both chains, so ACT and
        // DEG rate the same snapshot of patients.
        String result = HttpRequest.get(this.dataIntegrateHost + "/integrate/patient/query/patientIds").execute().body();
        JSONObject jsonObject = JSON.parseObject(result);
        Object obj = jsonObject.get("data");
        // The "data" value is serialised back to text and parsed again, which turns the generic
        // JSON value into typed MemberPatientDto objects.
        List<MemberPatientDto> memberPatientDtos = JSON.parseArray(JSON.toJSONString(obj), MemberPatientDto.class);
        // Both tasks run one after the other on this thread, inside the job's transaction, so a
        // failure rolls back every insert of the run. This method rethrows an exception from
        // either of them.
        Executor executor = Runnable::run;
        //根据等级计算人群标签
        CompletableFuture<Void> actFuture = CompletableFuture.runAsync(() -> {
            // The ACT task drops this month's new patients only from its own local reference to
            // the list.
            calPatientTagByACT(PortraitSceneTypeEnum.PORTRAIT_ACT.getValue(), memberPatientDtos);
        }, executor);
        //根据核客计算人群标签
        CompletableFuture<Void> degFuture = CompletableFuture.runAsync(() -> {
            // DEG therefore rates every fetched patient, including those tagged NEW_VIP_ACT
            // earlier in this run.
            calPatientTagByDEG(PortraitSceneTypeEnum.PORTRAIT_DEG.getValue(), memberPatientDtos);
        }, executor);
        // runAsync catches a task's exception into its future, so DEG still runs when ACT has
        // failed. join then throws a CompletionException, which is a RuntimeException, so the
        // job's transaction still rolls back.
        CompletableFuture.allOf(actFuture, degFuture).join();
    }

    /**
     * 根据核客进行会员评级
     *
     * @param sceneType
     * @param memberPatientDtos
     */
    private void calPatientTagByDEG(Integer sceneType, List<MemberPatientDto> memberPatientDtos) {
        // Same store grouping and test-store filter as the ACT path, applied to the full list.
        Map<String, List<MemberPatientDto>> storeToMap = getStringListMap(memberPatientDtos);

        //处理通用评级数据
        dealCommonCal(sceneType, storeToMap);
    }

    /**
     * 根据等级进行会员评级
     *
     * @param sceneType
     * @param memberPatientDtos
     */
    private void calPatientTagByACT(Integer sceneType, List<MemberPatientDto> memberPatientDtos) {

        // Writes NEW_VIP_ACT rows for patients created in the current month and returns those
        // patients so they can be kept out of the ACT chain.
        List<MemberPatientDto> newPatientList = specialActData(memberPatientDtos);
        if (CollectionUtil.isNotEmpty(newPatientList)) {
            // contains scans the list, so the filter below makes up to (new patients × all
            // patients) comparisons.
            List<String> newPatientIds = newPatientList.stream().map(MemberPatientDto::getPatientId)
                    .collect(Collectors.toList());
            // Builds a new list instead of changing the shared one, which the DEG task reads after
            // this task. Removal matches on patient id, so every entry with a new patient's
            // id is dropped.
            memberPatientDtos = memberPatientDtos.stream().filter(item -> !newPatientIds.contains(item.getPatientId()))
                    .collect(Collectors.toList());
        }

        // Grouping after the removal means a store whose patients are all new gets no key, so its
        // ACT rules are never looked up.
        Map<String, List<MemberPatientDto>> storeToMap = getStringListMap(memberPatientDtos);

        //处理通用评级数据
        dealCommonCal(sceneType, storeToMap);
    }

    /**
     * 处理通用评级数据
     *
     * @param sceneType
     * @param storeToMap
     */
    private void dealCommonCal(Integer sceneType, Map<String, List<MemberPatientDto>> storeToMap) {
        // Stores are visited in the grouping map's order. A store without the needed rule config
        // makes a stage throw, which stops the remaining stores and rolls back the whole run.
        storeToMap.keySet().forEach(storeId -> {
            List<MemberPatientDto> patientDtos = storeToMap.get(storeId);
            // The Integer values are compared with equals; any scene type other than the ACT value
            // takes the DEG branch.
            if (PortraitSceneTypeEnum.PORTRAIT_ACT.getValue().equals(sceneType)) {
                //等级评级
                calPatientPortraitByAct(storeId, patientDtos);
            } else {
                //分层评级
                calPatientPortraitByDeg(storeId, patientDtos);
            }
        });
    }

    /**
     * 进行初始化数据，筛选出数据
     *
     * @param subMemberPatientDto
     * @return
     */
    private Map<String, List<MemberPatientDto>> getStringListMap(List<MemberPatientDto> subMemberPatientDto) {
        Map<String, List<MemberPatientDto>> storeToMap;
        //判断是否进行测试，如果不存在开始进行正常流程
        if (ObjectUtil.isNotEmpty(this.storeTestId)) {
            //不为空进行测试流程
            List<String> storeIds = Arrays.asList(this.storeTestId.split(","));
            // Patients of stores not in the list are dropped here, so in test mode those stores
            // receive no ACT or DEG tags.
            storeToMap = subMemberPatientDto.stream().filter(item -> storeIds.contains(item.getStoreId())).collect(Collectors.groupingBy(MemberPatientDto::getStoreId));
        } else {
            // groupingBy rejects a null key, so every patient entry needs a store id or the
            // grouping throws.
            storeToMap = subMemberPatientDto.stream().collect
                    (Collectors.groupingBy(MemberPatientDto::getStoreId));
        }
        return storeToMap;
    }

    /**
     * 处理等级评级新增数据，按月新增
     *
     * @param memberPatientDtos
     * @return
     */
    private List<MemberPatientDto> specialActData(List<MemberPatientDto> memberPatientDtos) {
        //获取当前月份
        String curTimeStr = DateUtils.formatDate(new Date(), "yyyy-MM");

        //获取所有当月新增数据
        List<MemberPatientDto> newPatientList = memberPatientDtos.stream()
                .filter(item -> curTimeStr.equals(item.getCreatTime())).collect(Collectors.toList());

        // Only entries whose creatTime string equals the month key exactly count as new, so a
        // creatTime that includes a day part never matches. An empty list yields no partitions and
        // therefore no insert.
        List<List<MemberPatientDto>> partition = Lists.partition(newPatientList, PAGE_SIZE);
        partition.forEach(splitList -> {
            List<PortraitStaticsDo> portraitStaticsDos = Lists.newArrayList();
            splitList.forEach(memberPatientDto -> {
                PortraitStaticsDo portraitStaticsDo = new PortraitStaticsDo();
                // Each row takes its own Date, so create and update times can differ by a few
                // milliseconds within a batch.
                portraitStaticsDo.setCreateTime(new Date());
                portraitStaticsDo.setUpdateTime(new Date());
                // Every row written by this class starts in the initial status.
                portraitStaticsDo.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
                portraitStaticsDo.setPatientId(memberPatientDto.getPatientId());
                portraitStaticsDo.setStoreId(memberPatientDto.getStoreId());
                // These rows use the ACT scene type, the same as the chain's tags, and their
                // patients get no other ACT tag in this run because they are removed by id before
                // grouping.
                portraitStaticsDo.setTagName(PatientPortraitRuleLevelEnum.NEW_VIP_ACT.getTagName());
                portraitStaticsDo.setSceneType(PortraitSceneTypeEnum.PORTRAIT_ACT.getValue());
                portraitStaticsDos.add(portraitStaticsDo);
            });
            // One DAO call per slice of at most 500 rows.
            this.biPatientPortraitDao.batchInsertPortraitStaticsInfo(portraitStaticsDos);
        });
        // Duplicate entries for one patient each produce a row, and the caller then removes all of
        // them by id.
        return newPatientList;
    }

    /***
     * 处理分层数据
     * @param storeId
     * @param patientDtos
     *
     */
    private void calPatientPortraitByDeg(String storeId, List<MemberPatientDto> patientDtos) {
        // 钻石评级
        CalDiamondMember calDiamondMember = new CalDiamondMember(storeId, patientDtos).invoke();

        // 黄金评级
        CalGoldMember calGoldMember = new CalGoldMember(storeId, calDiamondMember).invoke();

        // 白银评级
        CalSliverMember calSliverMember = new CalSliverMember(storeId, calGoldMember).invoke();

        // 黄铜评级
        CalCopperMember calCopperMember = new CalCopperMember(storeId, calSliverMember).invoke();

        // 通用评级
        calCommonMember(storeId, calCopperMember);

    }

    /**
     * 根据网店评级阈值来计算通用评级
     *
     * @param storeId
     * @param calCopperMember
     */
    private void calCommonMember(String storeId, CalCopperMember calCopperMember) {
        // The copper stage's query result, fetched without any store id.
        List<String> patientIds = calCopperMember.getPatientIds();
        // Candidates the copper stage considered: store patients that no earlier DEG stage tagged.
        List<String> curPatientId = calCopperMember.getCurPatientId();
        // Removing copper's result leaves the candidates that no DEG stage has tagged so far. For
        // candidates [a, b, c] and copper result [b, z], this gives [a, c].
        List<String> subtractList = (List<String>) CollUtil.subtract(curPatientId, patientIds);

        // Looks up the store's config under the COMMON_MEMBER_DEG tag name and the DEG scene type.
        List<PortraitRuleConfigDo> portraitRuleConfigDos = biPatientPortraitDao.queryPortraitRuleById(storeId,
                PatientPortraitRuleLevelEnum.COMMON_MEMBER_DEG.getTagName(),
                PortraitSceneTypeEnum.PORTRAIT_DEG.getValue());
        // Every DEG stage filters on the same rule name, COMMON_MEMBER_AMOUNT_DEG; the tag name in
        // the lookup is what selects each stage's own threshold.
        List<PortraitRuleConfigDo> cosumerAmount = portraitRuleConfigDos.stream().filter(item ->
                PatientPortraitRuleConfigEnum.COMMON_MEMBER_AMOUNT_DEG.getRuleName().equals(item.getRuleName())
        ).collect(Collectors.toList());

        // Only the first matching rule is used. With no match, get(0) throws
        // IndexOutOfBoundsException and the run rolls back.
        String ruleUpValue = cosumerAmount.get(ZERO).getRuleValue();

        MemberQueryConditionQo memberQueryConditionQo = new MemberQueryConditionQo();
        memberQueryConditionQo.setConsumerAmount(ruleUpValue);
        // Like the four DEG stage classes, the condition carries only the amount threshold, with
        // the CONSUMER_TIME_TYPE code as amount type.
        memberQueryConditionQo.setConsumerAmountType(ConsumerTimeType.CONSUMER_TIME_TYPE.getCode());

        // The request carries no store id; store scoping comes only from intersecting the result
        // with this store's candidates.
        String allPatientIds = HttpRequest.post(this.dataIntegrateHost + "/integrate/patient/getConsumerPatientIdByCondition").
                body(JSON.toJSONString(memberQueryConditionQo)).execute().body();
        JSONObject jsonObject = JSON.parseObject(allPatientIds);
        Object obj = jsonObject.get("data");
        patientIds = JSON.parseArray(JSON.toJSONString(obj), String.class);
        // These reassignments change local variables only; the copper stage object keeps its own
        // lists.
        curPatientId = subtractList;

        // Keeps the ids present in both lists: for result [a, x] and candidates [a, c], the tagged
        // list is [a]. Candidates missing from the result get no DEG tag at all.
        List<String> corePatientIds = (List<String>) CollUtil.intersection(patientIds, curPatientId);
        if (CollectionUtil.isNotEmpty(corePatientIds)) {
            String tagName = PatientPortraitRuleLevelEnum.COMMON_MEMBER_DEG.getTagName();
            Integer value = PortraitSceneTypeEnum.PORTRAIT_DEG.getValue();
            // Rows take the store id of the group being rated, not one from the service.
            batchInsertStaticsByTag(corePatientIds, tagName, value, storeId);
        }
    }

    /***
     * 处理等级数据
     * @param storeId
     * @param patientDtos
     */
    private void calPatientPortraitByAct(String storeId, List<MemberPatientDto> patientDtos) {

        //核心会员评定
        CalCoreMember calCoreMember = new CalCoreMember(storeId, patientDtos).invoke();

        //普通会员评定
        CalCommonMember calCommonMember = new CalCommonMember(storeId, calCoreMember).invoke();

        //失效会员评定
        CalInvaildMember calInvaildMember = new CalInvaildMember(storeId, calCommonMember).invoke();

        //流失会员评定
        CalServerMember calServerMember = new CalServerMember(storeId, calInvaildMember).invoke();

        //深度睡眠评定
        CalDeepMember calDeepMember = new CalDeepMember(storeId, calServerMember).invoke();

        //中度睡眠评定
        CalModrateMember calModrateMember = new CalModrateMember(storeId, calDeepMember).invoke();

        //浅度睡眠评定
        CalLightMember calLightMember = new CalLightMember(storeId, calModrateMember).invoke();

        //无等级数据评定
        List<String> patientIds = calLightMember.getPatientIds();
        // Candidates the light stage considered: the store's ACT patients that no earlier ACT
        // stage tagged.
        List<String> curPatientId = calLightMember.getCurPatientId();
        // Removing the light stage's result leaves the candidates that none of the seven ACT
        // stages tagged.
        List<String> subtractList = (List<String>) CollUtil.subtract(curPatientId, patientIds);
        // Those leftovers get NO_LEVEL_ACT, so every ACT candidate of the store ends with either a
        // level tag or this fallback tag.
        if (CollectionUtil.isNotEmpty(subtractList)) {
            String tagName = PatientPortraitRuleLevelEnum.NO_LEVEL_ACT.getTagName();
            Integer value = PortraitSceneTypeEnum.PORTRAIT_ACT.getValue();
            batchInsertStaticsByTag(subtractList, tagName, value, storeId);
        }
    }

    /**
     * 根据rmf模型进行计算
     */
    private void calPatientTagByRmf() {
        // 获取所有患者的rmf平均数
        String result = HttpRequest.get(this.dataIntegrateHost + "/integrate/patient/query/rmf").execute().body();
        JSONObject jsonObject = JSON.parseObject(result);
        Object data = jsonObject.get("data");
        // The averages come from the service as strings and are not recomputed after the
        // test-store filter, so filtered patients are still compared against the service's
        // averages.
        PortraitRmfVo portraitRmfVo = JSON.parseObject(JSON.toJSONString(data), PortraitRmfVo.class);

        // R:最后一次消费距离现在的时间
        String recencyAvg = portraitRmfVo.getRecencyAvg();
        // F：消费频次平均数
        String frequencyAvg = portraitRmfVo.getFrequencyAvg();
        // M：金额均值
        String monetaryAvg = portraitRmfVo.getMonetaryAvg();
        // 过滤
        List<PortraitRmfDto> portraitRmfDtos = getPortraitRmfDtos(portraitRmfVo);

        // The RMF tagging runs on this thread, inside the job's transaction. The job rethrows an
        // exception from it.
        Executor executor = Runnable::run;

        //进行标签数据的创建
        CompletableFuture<Void> rmfFuture = CompletableFuture.runAsync(() -> {
            // The three averages are passed as strings and are parsed again for each patient in
            // calTagName.
            calTagData(recencyAvg, frequencyAvg, monetaryAvg, portraitRmfDtos);
        }, executor);
        // A failure in calTagData surfaces here as a CompletionException, a RuntimeException, so
        // the job never reaches calPatientTagByType and the transaction rolls back.
        rmfFuture.join();
    }

    /**
     * 处理没有消费的数据
     *
     * @param portraitRmfDtos
     */
    private void dealNoValueData(List<PortraitRmfDto> portraitRmfDtos) {
        // Ids of every patient that has an entry in the given RMF list.
        List<String> consumerPatientId = portraitRmfDtos.stream().map(PortraitRmfDto::getPatientId)
                .collect(Collectors.toList());

        // Fetches the full patient list again, from the same endpoint that calPatientTagByType
        // uses.
        String result1 = HttpRequest.get(this.dataIntegrateHost + "/integrate/patient/query/patientIds").execute().body();
        JSONObject jsonObject1 = JSON.parseObject(result1);
        Object obj = jsonObject1.get("data");
        List<MemberPatientDto> memberPatientDtos = JSON.parseArray(JSON.toJSONString(obj), MemberPatientDto.class);
        // Keeps patients whose id is absent from the RMF list. contains on a list makes this up to
        // (all patients × RMF entries) comparisons.
        List<MemberPatientDto> allNoValuePatient = memberPatientDtos.stream()
                .filter(item -> !consumerPatientId.contains(item.getPatientId())).collect(Collectors.toList());

        // Unlike the other paths, this one applies no test-store filter.
        List<List<MemberPatientDto>> partition = Lists.partition(allNoValuePatient, PAGE_SIZE);
        partition.forEach(splitList -> {
            List<PortraitStaticsDo> portraitStaticsDos = Lists.newArrayList();
            splitList.forEach(memberPatientDto -> {
                PortraitStaticsDo portraitStaticsDo = new PortraitStaticsDo();
                portraitStaticsDo.setCreateTime(new Date());
                portraitStaticsDo.setUpdateTime(new Date());
                portraitStaticsDo.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
                portraitStaticsDo.setPatientId(memberPatientDto.getPatientId());
                portraitStaticsDo.setStoreId(memberPatientDto.getStoreId());
                // These rows use the NOT_VALUE description as tag name, with the RMF scene type.
                portraitStaticsDo.setTagName(PatientPortraitRmfEnum.NOT_VALUE.getDesc());
                portraitStaticsDo.setSceneType(PortraitSceneTypeEnum.PORTRAIT_RMF.getValue());
                portraitStaticsDos.add(portraitStaticsDo);
            });
            // One insert per slice; an empty result gives no slices and no insert.
            this.biPatientPortraitDao.batchInsertPortraitStaticsInfo(portraitStaticsDos);
        });
    }

    /**
     * 进行判断是否需要进行初始化查询点
     *
     * @param portraitRmfVo
     * @return
     */
    private List<PortraitRmfDto> getPortraitRmfDtos(PortraitRmfVo portraitRmfVo) {
        List<PortraitRmfDto> portraitRmfDtos;
        if (ObjectUtil.isNotEmpty(this.storeTestId)) {
            //不为空进行测试流程
            List<String> storeIds = Arrays.asList(this.storeTestId.split(","));
            // In test mode, only entries of the listed stores are kept for tagging.
            portraitRmfDtos = portraitRmfVo.getPortraitRmfDtos().stream()
                    .filter(item -> storeIds.contains(item.getStoreId())).collect(Collectors.toList());
        } else {
            // Otherwise every entry of the response is tagged.
            portraitRmfDtos = portraitRmfVo.getPortraitRmfDtos();
        }
        return portraitRmfDtos;
    }

    /**
     * 分批进行计算标签
     *
     * @param recencyAvg
     * @param frequencyAvg
     * @param monetaryAvg
     * @param portraitRmfDtos
     */
    private void calTagData(String recencyAvg, String frequencyAvg, String monetaryAvg, List<PortraitRmfDto> portraitRmfDtos) {
        //进行分页获取数据
        List<List<PortraitRmfDto>> partitionList = Lists.partition(portraitRmfDtos, PAGE_SIZE);
        // One insert per batch of 500. If a batch fails, for example on an unparsable number, the
        // later batches are not processed, and the job's transaction rolls back the batches
        // already inserted.
        partitionList.forEach(splitList -> {
            //进行计算
            calRmfTagData(recencyAvg, frequencyAvg, monetaryAvg, splitList);
        });
    }

    /**
     * 计算rmf标签
     *
     * @param recencyAvg
     * @param frequencyAvg
     * @param monetaryAvg
     * @param portraitRmfDtos
     */
    private void calRmfTagData(String recencyAvg, String frequencyAvg, String monetaryAvg, List<PortraitRmfDto> portraitRmfDtos) {
        // One row list per slice, so each insert holds at most PAGE_SIZE rows.
        List<PortraitStaticsDo> portraitStaticsDos = Lists.newArrayList();
        // Rows keep the order of the entries in the slice.
        portraitRmfDtos.forEach(portraitRmfDto -> {
            //计算标签
            final String desc = calTagName(recencyAvg, frequencyAvg, monetaryAvg, portraitRmfDto);
            //添加数据到list
            PortraitStaticsDo portraitStaticsDo = new PortraitStaticsDo();
            portraitStaticsDo.setCreateTime(new Date());
            portraitStaticsDo.setUpdateTime(new Date());
            portraitStaticsDo.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
            portraitStaticsDo.setPatientId(portraitRmfDto.getPatientId());
            // The tag name is the description looked up from the patient's three-digit RMF code.
            portraitStaticsDo.setTagName(desc);
            portraitStaticsDo.setSceneType(PortraitSceneTypeEnum.PORTRAIT_RMF.getValue());
            // The store id comes from the RMF entry itself, not from a grouping.
            portraitStaticsDo.setStoreId(portraitRmfDto.getStoreId());
            portraitStaticsDos.add(portraitStaticsDo);
        });
        // Lists.partition never yields an empty slice, so this guard only matters when the method
        // gets an empty list directly.
        if (CollectionUtil.isNotEmpty(portraitStaticsDos)) {
            this.biPatientPortraitDao.batchInsertPortraitStaticsInfo(portraitStaticsDos);
        }
    }

    /**
     * 计算标签内容
     *
     * @param recencyAvg
     * @param frequencyAvg
     * @param monetaryAvg
     * @param portraitRmfDto
     * @return
     */
    private String calTagName(String recencyAvg, String frequencyAvg, String monetaryAvg, PortraitRmfDto portraitRmfDto) {
        // All three per-patient values are strings and must be numeric; a null or non-numeric
        // value throws while parsing and aborts the batch and the run.
        String lastTime = portraitRmfDto.getLastTimePer();
        String frequencyCount = portraitRmfDto.getFrequencyCount();
        String orderAmount = portraitRmfDto.getOrderAmountPer();
        //R、F、M各项不低于均值记1，否则记0，拼接为标签code
        StringBuilder stringBuilder = new StringBuilder();
        // BigDecimal compareTo ignores scale, so a last time of "10.0" against an average of "10"
        // counts as not lower and gives 1.
        int lastTimeStr = (new BigDecimal(lastTime)).compareTo(new BigDecimal(recencyAvg)) >= 0 ? ONE : ZERO;
        // Integer.valueOf accepts only whole numbers, so both the count and the frequency average
        // must be integer strings; an average of "3.5" throws NumberFormatException.
        int frequencyCountStr = Integer.valueOf(frequencyCount).compareTo(Integer.valueOf(frequencyAvg)) >= 0 ? ONE : ZERO;
        int orderAmountStr = (new BigDecimal(orderAmount)).compareTo(new BigDecimal(monetaryAvg)) >= 0 ? ONE : ZERO;
        // Digits go in R, F, M order. A last time of 12 against an average of 10 gives 1, a count
        // of 2 against an average of 3 gives 0, and an amount of 300 against an average of 250
        // gives 1, so the code is "101".
        StringBuilder tagCodeStr = stringBuilder.append(lastTimeStr).append(frequencyCountStr)
                .append(orderAmountStr);
        // The code has eight possible values, from "000" to "111"; it is looked up in
        // PatientPortraitRmfEnum to get the tag name stored for the patient.
        return PatientPortraitRmfEnum.getDesc(tagCodeStr.toString());
    }

    /**
     * 钻石储值会员评定
     */
    private class CalDiamondMember {
        /**
         * Store whose patients are rated and whose rule config is read.
         */
        private String storeId;
        /**
         * All patient entries of the store's group; only their ids are used.
         */
        private List<MemberPatientDto> patientDtos;
        /**
         * After invoke, the ids the service returned for the diamond threshold; the gold stage
         * removes these from its candidates.
         */
        private List<String> patientIds;
        /**
         * After invoke, the ids of every patient in the store's group, which are the first stage's
         * candidates.
         */
        private List<String> curPatientId;

        /**
         * Only stores the inputs; nothing is fetched until invoke.
         */
        public CalDiamondMember(String storeId, List<MemberPatientDto> patientDtos) {
            this.storeId = storeId;
            this.patientDtos = patientDtos;
        }

        /**
         * Null until invoke has run.
         */
        public List<String> getPatientIds() {
            return patientIds;
        }

        /**
         * Null until invoke has run.
         */
        public List<String> getCurPatientId() {
            return curPatientId;
        }

        /**
         * Looks up the diamond threshold, asks the service for matching ids, tags the store's
         * patients found among them, and returns this so the result can go straight to
         * CalGoldMember.
         */
        public CalDiamondMember invoke() {
            List<PortraitRuleConfigDo> portraitRuleConfigDos;
            //根据网店id及评级名称进行查询规则配置数据
            portraitRuleConfigDos = biPatientPortraitDao.queryPortraitRuleById(storeId,
                    PatientPortraitRuleLevelEnum.DIAMOND_MEMBER_DEG.getTagName(),
                    PortraitSceneTypeEnum.PORTRAIT_DEG.getValue());
            //进行规则list的筛选
            List<PortraitRuleConfigDo> cosumerAmount = portraitRuleConfigDos.stream().filter(item ->
                    PatientPortraitRuleConfigEnum.COMMON_MEMBER_AMOUNT_DEG.getRuleName().equals(item.getRuleName())
            ).collect(Collectors.toList());

            //进行规则值的筛选
            String ruleUpValue = cosumerAmount.get(ZERO).getRuleValue();
            //进行条件的封装
            MemberQueryConditionQo memberQueryConditionQo = new MemberQueryConditionQo();
            // Amount threshold as configured for the store's DIAMOND_MEMBER_DEG tag.
            memberQueryConditionQo.setConsumerAmount(ruleUpValue);
            memberQueryConditionQo.setConsumerAmountType(ConsumerTimeType.CONSUMER_TIME_TYPE.getCode());

            //调取接口获取条件下的数据
            String allPatientIds = HttpRequest.post(dataIntegrateHost + "/integrate/patient/getConsumerPatientIdByCondition").
                    body(JSON.toJSONString(memberQueryConditionQo)).execute().body();
            //对结果进行解析，获取患者id列表
            JSONObject jsonObject = JSON.parseObject(allPatientIds);
            Object obj = jsonObject.get("data");
            // Kept for the next stage, which subtracts it from the candidates.
            patientIds = JSON.parseArray(JSON.toJSONString(obj), String.class);

            //进行当前评级的数据进行取出
            curPatientId = patientDtos.stream().map(MemberPatientDto::getPatientId)
                    .collect(Collectors.toList());
            //上述个户需要计算出来，再与当前评级数据取交集
            List<String> corePatientIds = (List<String>) CollUtil.intersection(patientIds, curPatientId);
            //数据插入
            if (CollectionUtil.isNotEmpty(corePatientIds)) {
                // Tagged rows carry DIAMOND_MEMBER_DEG and the DEG scene type.
                String tagName = PatientPortraitRuleLevelEnum.DIAMOND_MEMBER_DEG.getTagName();
                Integer value = PortraitSceneTypeEnum.PORTRAIT_DEG.getValue();
                batchInsertStaticsByTag(corePatientIds, tagName, value, storeId);
            }
            // Returning this lets construction and invoke run in one expression.
            return this;
        }
    }

    /**
     * Shared by every stage class and both fallbacks. It writes one row per id with the given tag,
     * scene type and store, in slices of PAGE_SIZE, and duplicate ids produce duplicate rows.
     */
    private void batchInsertStaticsByTag(List<String> corePatientIds, String tagName, Integer value, String storeId) {
        // An empty id list gives no slices, though callers also check for emptiness first.
        List<List<String>> partition = Lists.partition(corePatientIds, PAGE_SIZE);

        partition.forEach(splitList -> {
            List<PortraitStaticsDo> portraitStaticsDos = Lists.newArrayList();
            splitList.forEach(patientId -> {
                PortraitStaticsDo portraitStaticsDo = new PortraitStaticsDo();
                // Each row takes its own timestamps.
                portraitStaticsDo.setCreateTime(new Date());
                portraitStaticsDo.setUpdateTime(new Date());
                portraitStaticsDo.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
                portraitStaticsDo.setPatientId(patientId);
                portraitStaticsDo.setStoreId(storeId);
                portraitStaticsDo.setTagName(tagName);
                portraitStaticsDo.setSceneType(value);
                portraitStaticsDos.add(portraitStaticsDo);
            });
            // One insert per slice. A failing insert throws out of forEach, so later slices are
            // skipped and the job's transaction rolls back.
            biPatientPortraitDao.batchInsertPortraitStaticsInfo(portraitStaticsDos);
        });
    }

    /***
     * 黄金储值会员评定
     */
    private class CalGoldMember {
        private String storeId;
        /**
         * Diamond stage; its invoke must have run before this stage's invoke.
         */
        private CalDiamondMember calDiamondMember;
        /**
         * After invoke, the gold threshold's query result.
         */
        private List<String> patientIds;
        /**
         * After invoke, the candidates left after the diamond stage, which the silver stage
         * narrows further.
         */
        private List<String> curPatientId;

        public CalGoldMember(String storeId, CalDiamondMember calDiamondMember) {
            this.storeId = storeId;
            this.calDiamondMember = calDiamondMember;
        }

        public List<String> getPatientIds() {
            return patientIds;
        }

        public List<String> getCurPatientId() {
            return curPatientId;
        }

        /**
         * Reads the diamond stage's lists, removes diamond's matches from its candidates, then
         * tags the remaining candidates that meet the gold threshold.
         */
        public CalGoldMember invoke() {
            patientIds = calDiamondMember.getPatientIds();
            curPatientId = calDiamondMember.getCurPatientId();
            // For diamond candidates [a, b, c, d] and diamond result [b, x], the gold candidates
            // are [a, c, d].
            List<String> subtractList = (List<String>) CollUtil.subtract(curPatientId, patientIds);

            List<PortraitRuleConfigDo> portraitRuleConfigDos;
            //根据网店id及评级名称进行查询规则配置数据
            portraitRuleConfigDos = biPatientPortraitDao.queryPortraitRuleById(storeId,
                    PatientPortraitRuleLevelEnum.GOLD_MEMBER_DEG.getTagName(),
                    PortraitSceneTypeEnum.PORTRAIT_DEG.getValue());
            //进行规则list的筛选
            List<PortraitRuleConfigDo> cosumerAmount = portraitRuleConfigDos.stream().filter(item ->
                    PatientPortraitRuleConfigEnum.COMMON_MEMBER_AMOUNT_DEG.getRuleName().equals(item.getRuleName())
            ).collect(Collectors.toList());

            //进行规则值的筛选
            String ruleUpValue = cosumerAmount.get(ZERO).getRuleValue();
            //进行条件的封装
            MemberQueryConditionQo memberQueryConditionQo = new MemberQueryConditionQo();
            // Same request shape as the diamond stage; only the amount value, read from the gold
            // config, differs.
            memberQueryConditionQo.setConsumerAmount(ruleUpValue);
            memberQueryConditionQo.setConsumerAmountType(ConsumerTimeType.CONSUMER_TIME_TYPE.getCode());

            //调取接口获取条件下的数据
            String allPatientIds = HttpRequest.post(dataIntegrateHost + "/integrate/patient/getConsumerPatientIdByCondition").
                    body(JSON.toJSONString(memberQueryConditionQo)).execute().body();
            //对结果进行解析，获取患者id列表
            JSONObject jsonObject = JSON.parseObject(allPatientIds);
            Object obj = jsonObject.get("data");
            // Replaces the inherited diamond result with gold's own result.
            patientIds = JSON.parseArray(JSON.toJSONString(obj), String.class);
            // Replaces the candidates too, so the getter hands the narrowed list to the silver
            // stage.
            curPatientId = subtractList;

            //上述个户需要计算出来，再与当前评级数据取交集
            List<String> corePatientIds = (List<String>) CollUtil.intersection(patientIds, curPatientId);
            //数据插入
            if (CollectionUtil.isNotEmpty(corePatientIds)) {
                // Tagged rows carry GOLD_MEMBER_DEG.
                String tagName = PatientPortraitRuleLevelEnum.GOLD_MEMBER_DEG.getTagName();
                Integer value = PortraitSceneTypeEnum.PORTRAIT_DEG.getValue();
                batchInsertStaticsByTag(corePatientIds, tagName, value, storeId);
            }
            return this;
        }
    }

    /***
     * 白银储值会员评定
     */
    private class CalSliverMember {
        private String storeId;
        /**
         * Gold stage; its invoke must have run.
         */
        private CalGoldMember calGoldMember;
        private List<String> patientIds;
        private List<String> curPatientId;

        public CalSliverMember(String storeId, CalGoldMember calGoldMember) {
            this.storeId = storeId;
            this.calGoldMember = calGoldMember;
        }

        public List<String> getPatientIds() {
            return patientIds;
        }

        public List<String> getCurPatientId() {
            return curPatientId;
        }

        /**
         * Same steps as the gold stage, one level down: gold's matches leave the candidates, then
         * the silver threshold is applied.
         */
        public CalSliverMember invoke() {

            patientIds = calGoldMember.getPatientIds();
            curPatientId = calGoldMember.getCurPatientId();
            // Candidates still untagged after the diamond and gold stages.
            List<String> subtractList = (List<String>) CollUtil.subtract(curPatientId, patientIds);

            List<PortraitRuleConfigDo> portraitRuleConfigDos;
            //根据网店id及评级名称进行查询规则配置数据
            portraitRuleConfigDos = biPatientPortraitDao.queryPortraitRuleById(storeId,
                    PatientPortraitRuleLevelEnum.SLIVER_MEMBER_DEG.getTagName(),
                    PortraitSceneTypeEnum.PORTRAIT_DEG.getValue());
            //进行规则list的筛选
            List<PortraitRuleConfigDo> cosumerAmount = portraitRuleConfigDos.stream().filter(item ->
                    PatientPortraitRuleConfigEnum.COMMON_MEMBER_AMOUNT_DEG.getRuleName().equals(item.getRuleName())
            ).collect(Collectors.toList());

            //进行规则值的筛选
            String ruleUpValue = cosumerAmount.get(ZERO).getRuleValue();
            //进行条件的封装
            MemberQueryConditionQo memberQueryConditionQo = new MemberQueryConditionQo();
            // Amount threshold from the store's SLIVER_MEMBER_DEG config.
            memberQueryConditionQo.setConsumerAmount(ruleUpValue);
            memberQueryConditionQo.setConsumerAmountType(ConsumerTimeType.CONSUMER_TIME_TYPE.getCode());

            //调取接口获取条件下的数据
            String allPatientIds = HttpRequest.post(dataIntegrateHost + "/integrate/patient/getConsumerPatientIdByCondition").
                    body(JSON.toJSONString(memberQueryConditionQo)).execute().body();
            //对结果进行解析，获取患者id列表
            JSONObject jsonObject = JSON.parseObject(allPatientIds);
            Object obj = jsonObject.get("data");
            patientIds = JSON.parseArray(JSON.toJSONString(obj), String.class);
            // The silver candidates, passed to the copper stage through the getter.
            curPatientId = subtractList;

            //上述个户需要计算出来，再与当前评级数据取交集
            List<String> corePatientIds = (List<String>) CollUtil.intersection(patientIds, curPatientId);
            //数据插入
            if (CollectionUtil.isNotEmpty(corePatientIds)) {
                // Tagged rows carry SLIVER_MEMBER_DEG.
                String tagName = PatientPortraitRuleLevelEnum.SLIVER_MEMBER_DEG.getTagName();
                Integer value = PortraitSceneTypeEnum.PORTRAIT_DEG.getValue();
                batchInsertStaticsByTag(corePatientIds, tagName, value, storeId);
            }
            return this;
        }
    }

    /***
     * 黄铜储值会员评定
     */
    private class CalCopperMember {
        private String storeId;
        /**
         * Silver stage; its invoke must have run.
         */
        private CalSliverMember calSliverMember;
        private List<String> patientIds;
        private List<String> curPatientId;

        public CalCopperMember(String storeId, CalSliverMember calSliverMember) {
            this.storeId = storeId;
            this.calSliverMember = calSliverMember;
        }

        public List<String> getPatientIds() {
            return patientIds;
        }

        public List<String> getCurPatientId() {
            return curPatientId;
        }

        /**
         * Last threshold stage of the DEG chain; its lists feed calCommonMember.
         */
        public CalCopperMember invoke() {
            patientIds = calSliverMember.getPatientIds();
            curPatientId = calSliverMember.getCurPatientId();
            // Candidates still untagged after the diamond, gold and silver stages.
            List<String> subtractList = (List<String>) CollUtil.subtract(curPatientId, patientIds);

            List<PortraitRuleConfigDo> portraitRuleConfigDos;
            //根据网店id及评级名称进行查询规则配置数据
            portraitRuleConfigDos = biPatientPortraitDao.queryPortraitRuleById(storeId,
                    PatientPortraitRuleLevelEnum.COPPER_MEMBER_DEG.getTagName(),
                    PortraitSceneTypeEnum.PORTRAIT_DEG.getValue());
            //进行规则list的筛选
            List<PortraitRuleConfigDo> cosumerAmount = portraitRuleConfigDos.stream().filter(item ->
                    PatientPortraitRuleConfigEnum.COMMON_MEMBER_AMOUNT_DEG.getRuleName().equals(item.getRuleName())
            ).collect(Collectors.toList());

            //进行规则值的筛选
            String ruleUpValue = cosumerAmount.get(ZERO).getRuleValue();
            //进行条件的封装
            MemberQueryConditionQo memberQueryConditionQo = new MemberQueryConditionQo();
            // Amount threshold from the store's COPPER_MEMBER_DEG config.
            memberQueryConditionQo.setConsumerAmount(ruleUpValue);
            memberQueryConditionQo.setConsumerAmountType(ConsumerTimeType.CONSUMER_TIME_TYPE.getCode());

            //调取接口获取条件下的数据
            String allPatientIds = HttpRequest.post(dataIntegrateHost + "/integrate/patient/getConsumerPatientIdByCondition").
                    body(JSON.toJSONString(memberQueryConditionQo)).execute().body();
            //对结果进行解析，获取患者id列表
            JSONObject jsonObject = JSON.parseObject(allPatientIds);
            Object obj = jsonObject.get("data");
            // Read by calCommonMember, which removes these matches before its own query.
            patientIds = JSON.parseArray(JSON.toJSONString(obj), String.class);
            curPatientId = subtractList;

            //上述个户需要计算出来，再与当前评级数据取交集
            List<String> corePatientIds = (List<String>) CollUtil.intersection(patientIds, curPatientId);
            //数据插入
            if (CollectionUtil.isNotEmpty(corePatientIds)) {
                // Tagged rows carry COPPER_MEMBER_DEG.
                String tagName = PatientPortraitRuleLevelEnum.COPPER_MEMBER_DEG.getTagName();
                Integer value = PortraitSceneTypeEnum.PORTRAIT_DEG.getValue();
                batchInsertStaticsByTag(corePatientIds, tagName, value, storeId);
            }
            return this;
        }
    }


    /**
     * 核心会员评定
     */
    private class CalCoreMember {
        private String storeId;
        /**
         * The store's ACT patients, already without this month's new patients.
         */
        private List<MemberPatientDto> patientDtos;
        private List<String> patientIds;
        private List<String> curPatientId;

        public CalCoreMember(String storeId, List<MemberPatientDto> patientDtos) {
            this.storeId = storeId;
            this.patientDtos = patientDtos;
        }

        public List<String> getPatientIds() {
            return patientIds;
        }

        public List<String> getCurPatientId() {
            return curPatientId;
        }

        /**
         * First ACT stage: reads three rules, queries by amount, frequency and time range, and
         * tags the store's patients found in the result.
         */
        public CalCoreMember invoke() {
            List<PortraitRuleConfigDo> portraitRuleConfigDos;
            //根据网店id及评级名称进行查询规则配置数据
            portraitRuleConfigDos = biPatientPortraitDao.queryPortraitRuleById(storeId,
                    PatientPortraitRuleLevelEnum.CORE_MEMBER_ACT.getTagName(),
                    PortraitSceneTypeEnum.PORTRAIT_ACT.getValue());
            //核心会员评定，进行规则list的筛选
            List<PortraitRuleConfigDo> cosumerAmount = portraitRuleConfigDos.stream().filter(item ->
                    PatientPortraitRuleConfigEnum.CORE_MEMBER_AMOUNT_ACT.getRuleName().equals(item.getRuleName())
            ).collect(Collectors.toList());
            // Three separate filters, one per rule name; all three rules must be configured for
            // the store.
            List<PortraitRuleConfigDo> cosumerFrequency = portraitRuleConfigDos.stream().filter(item ->
                    PatientPortraitRuleConfigEnum.CORE_MEMBER_FREQUENCY_ACT.getRuleName().equals(item.getRuleName())
            ).collect(Collectors.toList());
            List<PortraitRuleConfigDo> cosumerRangTime = portraitRuleConfigDos.stream().filter(item ->
                    PatientPortraitRuleConfigEnum.CORE_MEMBER_RANG_TIME_ACT.getRuleName().equals(item.getRuleName())
            ).collect(Collectors.toList());
            // get(0) on an empty filter result throws IndexOutOfBoundsException, so any missing
            // rule aborts the run.
            String cosumerAmountStr = cosumerAmount.get(ZERO).getRuleValue();
            String cosumerFrequencyStr = cosumerFrequency.get(ZERO).getRuleValue();
            String cosumerRangTimeStr = cosumerRangTime.get(ZERO).getRuleValue();

            //构建条件数据对象
            MemberQueryConditionQo memberQueryConditionQo = new MemberQueryConditionQo();
            // The amount is sent unparsed, as configured; the frequency and range below are parsed
            // to integers.
            memberQueryConditionQo.setConsumerAmount(cosumerAmountStr);
            memberQueryConditionQo.setConsumerAmountType(ConsumerTimeType.NO_CONSUMER_TIME_TYPE.getCode());
            // Integer.valueOf throws NumberFormatException for a configured value that is not a
            // whole number, such as "2.5".
            memberQueryConditionQo.setConsumerFrequency(Integer.valueOf(cosumerFrequencyStr));
            memberQueryConditionQo.setConsumerRangTime(Integer.valueOf(cosumerRangTimeStr));
            memberQueryConditionQo.setConsumerRangTimeType(ConsumerTimeType.CONSUMER_TIME_TYPE.getCode());

            //调取接口获取条件下的数据
            String allPatientIds = HttpRequest.post(dataIntegrateHost + "/integrate/patient/getConsumerPatientIdByCondition").
                    body(JSON.toJSONString(memberQueryConditionQo)).execute().body();
            //对结果进行解析，获取患者id列表
            JSONObject jsonObject = JSON.parseObject(allPatientIds);
            Object obj = jsonObject.get("data");
            // Kept for the common stage, which subtracts it from the candidates.
            patientIds = JSON.parseArray(JSON.toJSONString(obj), String.class);

            //进行当前评级的数据进行取出
            curPatientId = patientDtos.stream().map(MemberPatientDto::getPatientId)
                    .collect(Collectors.toList());
            //上述个户需要计算出来，再与当前评级数据取交集
            List<String> corePatientIds = (List<String>) CollUtil.intersection(patientIds, curPatientId);
            //数据插入
            if (CollectionUtil.isNotEmpty(corePatientIds)) {
                // Tagged rows carry CORE_MEMBER_ACT with the ACT scene type.
                String tagName = PatientPortraitRuleLevelEnum.CORE_MEMBER_ACT.getTagName();
                Integer value = PortraitSceneTypeEnum.PORTRAIT_ACT.getValue();
                batchInsertStaticsByTag(corePatientIds, tagName, value, storeId);
            }
            return this;
        }
    }

    /**
     * 普通会员评定
     */
    private class CalCommonMember {
        private String storeId;
        /**
         * Core stage; its invoke must have run.
         */
        private CalCoreMember calCoreMember;
        private List<String> patientIds;
        private List<String> curPatientId;

        public CalCommonMember(String storeId, CalCoreMember calCoreMember) {
            this.storeId = storeId;
            this.calCoreMember = calCoreMember;
        }

        public List<String> getPatientIds() {
            return patientIds;
        }

        public List<String> getCurPatientId() {
            return curPatientId;
        }

        /**
         * Removes the core matches from the candidates, then tags those that meet the common
         * amount, frequency and range rules.
         */
        public CalCommonMember invoke() {
            patientIds = calCoreMember.getPatientIds();
            curPatientId = calCoreMember.getCurPatientId();
            // Candidates still untagged after the core stage.
            List<String> subtractList = (List<String>) CollUtil.subtract(curPatientId, patientIds);

            List<PortraitRuleConfigDo> portraitRuleConfigDos;
            //根据网店id及评级名称进行查询规则配置数据
            portraitRuleConfigDos = biPatientPortraitDao.queryPortraitRuleById(storeId,
                    PatientPortraitRuleLevelEnum.COMMON_MEMBER_ACT.getTagName(),
                    PortraitSceneTypeEnum.PORTRAIT_ACT.getValue());
            //进行规则list的筛选
            List<PortraitRuleConfigDo> cosumerAmount = portraitRuleConfigDos.stream().filter(item ->
                    PatientPortraitRuleConfigEnum.COMMON_MEMBER_AMOUNT_ACT.getRuleName().equals(item.getRuleName())
            ).collect(Collectors.toList());
            // Uses the COMMON_*_ACT rule names, looked up under the COMMON_MEMBER_ACT tag.
            List<PortraitRuleConfigDo> cosumerFrequency = portraitRuleConfigDos.stream().filter(item ->
                    PatientPortraitRuleConfigEnum.COMMON_MEMBER_FREQUENCY_ACT.getRuleName().equals(item.getRuleName())
            ).collect(Collectors.toList());
            List<PortraitRuleConfigDo> cosumerRangTime = portraitRuleConfigDos.stream().filter(item ->
                    PatientPortraitRuleConfigEnum.COMMON_MEMBER_RANG_TIME_ACT.getRuleName().equals(item.getRuleName())
            ).collect(Collectors.toList());

            // Each of the three rules must exist for the store, or get(0) throws.
            String cosumerAmountStr = cosumerAmount.get(ZERO).getRuleValue();
            String cosumerFrequencyStr = cosumerFrequency.get(ZERO).getRuleValue();
            String cosumerRangTimeStr = cosumerRangTime.get(ZERO).getRuleValue();

            //构建条件数据对象
            MemberQueryConditionQo memberQueryConditionQo = new MemberQueryConditionQo();
            memberQueryConditionQo.setConsumerAmount(cosumerAmountStr);
            memberQueryConditionQo.setConsumerAmountType(ConsumerTimeType.NO_CONSUMER_TIME_TYPE.getCode());
            memberQueryConditionQo.setConsumerFrequency(Integer.valueOf(cosumerFrequencyStr));
            memberQueryConditionQo.setConsumerRangTime(Integer.valueOf(cosumerRangTimeStr));
            memberQueryConditionQo.setConsumerRangTimeType(ConsumerTimeType.CONSUMER_TIME_TYPE.getCode());
            // Sends the same two type codes as the core stage; this stage also sends the DEG scene
            // value, as a string, as otherCondition.
            memberQueryConditionQo.setOtherCondition(String.valueOf(PortraitSceneTypeEnum.PORTRAIT_DEG.getValue()));

            //调取接口获取条件下的数据
            String allPatientIds = HttpRequest.post(dataIntegrateHost + "/integrate/patient/getConsumerPatientIdByCondition").
                    body(JSON.toJSONString(memberQueryConditionQo)).execute().body();
            //对结果进行解析，获取患者id列表
            JSONObject jsonObject = JSON.parseObject(allPatientIds);
            Object obj = jsonObject.get("data");
            patientIds = JSON.parseArray(JSON.toJSONString(obj), String.class);
            // The narrowed candidates, passed to the invalid stage through the getter.
            curPatientId = subtractList;

            //上述个户需要计算出来，再与当前评级数据取交集
            List<String> corePatientIds = (List<String>) CollUtil.intersection(patientIds, curPatientId);
            //数据插入
            if (CollectionUtil.isNotEmpty(corePatientIds)) {
                // Tagged rows carry COMMON_MEMBER_ACT.
                String tagName = PatientPortraitRuleLevelEnum.COMMON_MEMBER_ACT.getTagName();
                Integer value = PortraitSceneTypeEnum.PORTRAIT_ACT.getValue();
                batchInsertStaticsByTag(corePatientIds, tagName, value, storeId);
            }
            return this;
        }
    }

    /**
     * 失效会员评定
     */
    private class CalInvaildMember {
        private String storeId;
        /**
         * Common stage; its invoke must have run.
         */
        private CalCommonMember calCommonMember;
        private List<String> patientIds;
        private List<String> curPatientId;

        public CalInvaildMember(String storeId, CalCommonMember calCommonMember) {
            this.storeId = storeId;
            this.calCommonMember = calCommonMember;
        }

        public List<String> getPatientIds() {
            return patientIds;
        }

        public List<String> getCurPatientId() {
            return curPatientId;
        }

        /**
         * From this stage on, the ACT stages query by time range alone, each using its own
         * configured range.
         */
        public CalInvaildMember invoke() {
            patientIds = calCommonMember.getPatientIds();
            curPatientId = calCommonMember.getCurPatientId();
            // Candidates still untagged after the core and common stages.
            List<String> subtractList = (List<String>) CollUtil.subtract(curPatientId, patientIds);

            List<PortraitRuleConfigDo> portraitRuleConfigDos;
            //根据网店id及评级名称进行查询规则配置数据
            portraitRuleConfigDos = biPatientPortraitDao.queryPortraitRuleById(storeId,
                    PatientPortraitRuleLevelEnum.INLAID_MEMBER_ACT.getTagName(),
                    PortraitSceneTypeEnum.PORTRAIT_ACT.getValue());
            //进行规则list的筛选
            List<PortraitRuleConfigDo> cosumerRangTime = portraitRuleConfigDos.stream().filter(item ->
                    PatientPortraitRuleConfigEnum.COMMON_MEMBER_RANG_TIME_ACT.getRuleName().equals(item.getRuleName())
            ).collect(Collectors.toList());

            // The range rule is found under the COMMON_MEMBER_RANG_TIME_ACT name, but the lookup
            // by the INLAID_MEMBER_ACT tag name returns this stage's own config rows; a missing
            // rule makes get(0) throw.
            String cosumerRangTimeStr = cosumerRangTime.get(ZERO).getRuleValue();

            //构建条件数据对象
            MemberQueryConditionQo memberQueryConditionQo = new MemberQueryConditionQo();
            // Sends only the range, with NO_CONSUMER_TIME_TYPE as range type; amount and frequency
            // stay unset.
            memberQueryConditionQo.setConsumerRangTime(Integer.valueOf(cosumerRangTimeStr));
            memberQueryConditionQo.setConsumerRangTimeType(ConsumerTimeType.NO_CONSUMER_TIME_TYPE.getCode());
            // otherCondition holds the scene type of INLAID_MEMBER_ACT, converted to a string.
            memberQueryConditionQo.setOtherCondition(String.valueOf(PatientPortraitRuleLevelEnum.INLAID_MEMBER_ACT.getSceneType()));

            //调取接口获取条件下的数据
            String allPatientIds = HttpRequest.post(dataIntegrateHost + "/integrate/patient/getConsumerPatientIdByCondition").
                    body(JSON.toJSONString(memberQueryConditionQo)).execute().body();
            //对结果进行解析，获取患者id列表
            JSONObject jsonObject = JSON.parseObject(allPatientIds);
            Object obj = jsonObject.get("data");
            patientIds = JSON.parseArray(JSON.toJSONString(obj), String.class);
            // Passed to the next stage through the getter.
            curPatientId = subtractList;

            //上述个户需要计算出来，再与当前评级数据取交集
            List<String> corePatientIds = (List<String>) CollUtil.intersection(patientIds, curPatientId);
            //数据插入
            if (CollectionUtil.isNotEmpty(corePatientIds)) {
                // Tagged rows carry INLAID_MEMBER_ACT.
                String tagName = PatientPortraitRuleLevelEnum.INLAID_MEMBER_ACT.getTagName();
                Integer value = PortraitSceneTypeEnum.PORTRAIT_ACT.getValue();
                batchInsertStaticsByTag(corePatientIds, tagName, value, storeId);
            }
            return this;
        }
    }

    /**
     * 流失会员评定
     */
    private class CalServerMember {
        private String storeId;
        /**
         * Holds the CalInvaildMember stage, whose invoke must have run.
         */
        private CalInvaildMember calCommonMember;
        private List<String> patientIds;
        private List<String> curPatientId;

        public CalServerMember(String storeId, CalInvaildMember calCommonMember) {
            this.storeId = storeId;
            this.calCommonMember = calCommonMember;
        }

        public List<String> getPatientIds() {
            return patientIds;
        }

        public List<String> getCurPatientId() {
            return curPatientId;
        }

        /**
         * Removes the invalid stage's matches, then tags the candidates that match the
         * SEVERE_MEMBER_ACT range.
         */
        public CalServerMember invoke() {

            patientIds = calCommonMember.getPatientIds();
            curPatientId = calCommonMember.getCurPatientId();
            // Candidates still untagged after the core, common and invalid stages.
            List<String> subtractList = (List<String>) CollUtil.subtract(curPatientId, patientIds);

            List<PortraitRuleConfigDo> portraitRuleConfigDos;
            //根据网店id及评级名称进行查询规则配置数据
            portraitRuleConfigDos = biPatientPortraitDao.queryPortraitRuleById(storeId,
                    PatientPortraitRuleLevelEnum.SEVERE_MEMBER_ACT.getTagName(),
                    PortraitSceneTypeEnum.PORTRAIT_ACT.getValue());
            //进行规则list的筛选
            List<PortraitRuleConfigDo> cosumerRangTime = portraitRuleConfigDos.stream().filter(item ->
                    PatientPortraitRuleConfigEnum.COMMON_MEMBER_RANG_TIME_ACT.getRuleName().equals(item.getRuleName())
            ).collect(Collectors.toList());

            // Range value from the store's SEVERE_MEMBER_ACT config, under the shared range rule
            // name.
            String cosumerRangTimeStr = cosumerRangTime.get(ZERO).getRuleValue();

            //构建条件数据对象
            MemberQueryConditionQo memberQueryConditionQo = new MemberQueryConditionQo();
            memberQueryConditionQo.setConsumerRangTime(Integer.valueOf(cosumerRangTimeStr));
            // Unlike the invalid stage, this stage sends no otherCondition.
            memberQueryConditionQo.setConsumerRangTimeType(ConsumerTimeType.NO_CONSUMER_TIME_TYPE.getCode());

            //调取接口获取条件下的数据
            String allPatientIds = HttpRequest.post(dataIntegrateHost + "/integrate/patient/getConsumerPatientIdByCondition").
                    body(JSON.toJSONString(memberQueryConditionQo)).execute().body();
            //对结果进行解析，获取患者id列表
            JSONObject jsonObject = JSON.parseObject(allPatientIds);
            Object obj = jsonObject.get("data");
            patientIds = JSON.parseArray(JSON.toJSONString(obj), String.class);
            // Handed to the deep stage through the getter.
            curPatientId = subtractList;

            //上述个户需要计算出来，再与当前评级数据取交集
            List<String> corePatientIds = (List<String>) CollUtil.intersection(patientIds, curPatientId);
            //数据插入
            if (CollectionUtil.isNotEmpty(corePatientIds)) {
                // Tagged rows carry SEVERE_MEMBER_ACT.
                String tagName = PatientPortraitRuleLevelEnum.SEVERE_MEMBER_ACT.getTagName();
                Integer value = PortraitSceneTypeEnum.PORTRAIT_ACT.getValue();
                batchInsertStaticsByTag(corePatientIds, tagName, value, storeId);
            }
            return this;
        }
    }

    /**
     * 深度睡眠评定
     */
    private class CalDeepMember {
        private String storeId;
        /**
         * Server stage; its invoke must have run.
         */
        private CalServerMember calServerMember;
        private List<String> patientIds;
        private List<String> curPatientId;

        public CalDeepMember(String storeId, CalServerMember calServerMember) {
            this.storeId = storeId;
            this.calServerMember = calServerMember;
        }

        public List<String> getPatientIds() {
            return patientIds;
        }

        public List<String> getCurPatientId() {
            return curPatientId;
        }

        /**
         * Same range-only query, using the DEEP_MEMBER_ACT range.
         */
        public CalDeepMember invoke() {

            patientIds = calServerMember.getPatientIds();
            curPatientId = calServerMember.getCurPatientId();
            // Candidates still untagged after four stages.
            List<String> subtractList = (List<String>) CollUtil.subtract(curPatientId, patientIds);

            List<PortraitRuleConfigDo> portraitRuleConfigDos;
            //根据网店id及评级名称进行查询规则配置数据
            portraitRuleConfigDos = biPatientPortraitDao.queryPortraitRuleById(storeId,
                    PatientPortraitRuleLevelEnum.DEEP_MEMBER_ACT.getTagName(),
                    PortraitSceneTypeEnum.PORTRAIT_ACT.getValue());
            //进行规则list的筛选
            List<PortraitRuleConfigDo> cosumerRangTime = portraitRuleConfigDos.stream().filter(item ->
                    PatientPortraitRuleConfigEnum.COMMON_MEMBER_RANG_TIME_ACT.getRuleName().equals(item.getRuleName())
            ).collect(Collectors.toList());

            // get(0) throws when the store has no range rule under DEEP_MEMBER_ACT.
            String cosumerRangTimeStr = cosumerRangTime.get(ZERO).getRuleValue();

            //构建条件数据对象
            MemberQueryConditionQo memberQueryConditionQo = new MemberQueryConditionQo();
            // Integer.valueOf requires a whole-number range value.
            memberQueryConditionQo.setConsumerRangTime(Integer.valueOf(cosumerRangTimeStr));
            memberQueryConditionQo.setConsumerRangTimeType(ConsumerTimeType.NO_CONSUMER_TIME_TYPE.getCode());

            //调取接口获取条件下的数据
            String allPatientIds = HttpRequest.post(dataIntegrateHost + "/integrate/patient/getConsumerPatientIdByCondition").
                    body(JSON.toJSONString(memberQueryConditionQo)).execute().body();
            //对结果进行解析，获取患者id列表
            JSONObject jsonObject = JSON.parseObject(allPatientIds);
            Object obj = jsonObject.get("data");
            patientIds = JSON.parseArray(JSON.toJSONString(obj), String.class);
            // Handed to the moderate stage through the getter.
            curPatientId = subtractList;

            //上述个户需要计算出来，再与当前评级数据取交集
            List<String> corePatientIds = (List<String>) CollUtil.intersection(patientIds, curPatientId);
            //数据插入
            if (CollectionUtil.isNotEmpty(corePatientIds)) {
                // Tagged rows carry DEEP_MEMBER_ACT.
                String tagName = PatientPortraitRuleLevelEnum.DEEP_MEMBER_ACT.getTagName();
                Integer value = PortraitSceneTypeEnum.PORTRAIT_ACT.getValue();
                batchInsertStaticsByTag(corePatientIds, tagName, value, storeId);
            }
            return this;
        }
    }

    /**
     * 中度睡眠评定
     */
    private class CalModrateMember {
        private String storeId;
        /**
         * Deep stage; its invoke must have run.
         */
        private CalDeepMember calDeepMember;
        private List<String> patientIds;
        private List<String> curPatientId;

        public CalModrateMember(String storeId, CalDeepMember calDeepMember) {
            this.storeId = storeId;
            this.calDeepMember = calDeepMember;
        }

        public List<String> getPatientIds() {
            return patientIds;
        }

        public List<String> getCurPatientId() {
            return curPatientId;
        }

        /**
         * Range-only query, using the MODERATE_MEMBER_ACT range.
         */
        public CalModrateMember invoke() {
            patientIds = calDeepMember.getPatientIds();
            curPatientId = calDeepMember.getCurPatientId();
            // Candidates still untagged after five stages.
            List<String> subtractList = (List<String>) CollUtil.subtract(curPatientId, patientIds);

            List<PortraitRuleConfigDo> portraitRuleConfigDos;
            //根据网店id及评级名称进行查询规则配置数据
            portraitRuleConfigDos = biPatientPortraitDao.queryPortraitRuleById(storeId,
                    PatientPortraitRuleLevelEnum.MODERATE_MEMBER_ACT.getTagName(),
                    PortraitSceneTypeEnum.PORTRAIT_ACT.getValue());
            //进行规则list的筛选
            List<PortraitRuleConfigDo> cosumerRangTime = portraitRuleConfigDos.stream().filter(item ->
                    PatientPortraitRuleConfigEnum.COMMON_MEMBER_RANG_TIME_ACT.getRuleName().equals(item.getRuleName())
            ).collect(Collectors.toList());

            // A missing range rule for MODERATE_MEMBER_ACT makes get(0) throw and the run roll
            // back.
            String cosumerRangTimeStr = cosumerRangTime.get(ZERO).getRuleValue();

            //构建条件数据对象
            MemberQueryConditionQo memberQueryConditionQo = new MemberQueryConditionQo();
            memberQueryConditionQo.setConsumerRangTime(Integer.valueOf(cosumerRangTimeStr));
            memberQueryConditionQo.setConsumerRangTimeType(ConsumerTimeType.NO_CONSUMER_TIME_TYPE.getCode());

            //调取接口获取条件下的数据
            String allPatientIds = HttpRequest.post(dataIntegrateHost + "/integrate/patient/getConsumerPatientIdByCondition").
                    body(JSON.toJSONString(memberQueryConditionQo)).execute().body();
            //对结果进行解析，获取患者id列表
            JSONObject jsonObject = JSON.parseObject(allPatientIds);
            Object obj = jsonObject.get("data");
            patientIds = JSON.parseArray(JSON.toJSONString(obj), String.class);
            // Handed to the light stage through the getter.
            curPatientId = subtractList;

            //上述个户需要计算出来，再与当前评级数据取交集
            List<String> corePatientIds = (List<String>) CollUtil.intersection(patientIds, curPatientId);
            //数据插入
            if (CollectionUtil.isNotEmpty(corePatientIds)) {
                // Tagged rows carry MODERATE_MEMBER_ACT.
                String tagName = PatientPortraitRuleLevelEnum.MODERATE_MEMBER_ACT.getTagName();
                Integer value = PortraitSceneTypeEnum.PORTRAIT_ACT.getValue();
                batchInsertStaticsByTag(corePatientIds, tagName, value, storeId);
            }
            return this;
        }
    }

    /**
     * 浅度睡眠评定
     */
    private class CalLightMember {
        private String storeId;
        /**
         * Moderate stage; its invoke must have run.
         */
        private CalModrateMember calModrateMember;
        private List<String> patientIds;
        private List<String> curPatientId;

        public CalLightMember(String storeId, CalModrateMember calModrateMember) {
            this.storeId = storeId;
            this.calModrateMember = calModrateMember;
        }

        public List<String> getPatientIds() {
            return patientIds;
        }

        public List<String> getCurPatientId() {
            return curPatientId;
        }

        /**
         * Last ACT threshold stage; its lists decide who gets NO_LEVEL_ACT in
         * calPatientPortraitByAct.
         */
        public CalLightMember invoke() {
            patientIds = calModrateMember.getPatientIds();
            curPatientId = calModrateMember.getCurPatientId();
            // Candidates still untagged after six stages.
            List<String> subtractList = (List<String>) CollUtil.subtract(curPatientId, patientIds);

            List<PortraitRuleConfigDo> portraitRuleConfigDos;
            //根据网店id及评级名称进行查询规则配置数据
            portraitRuleConfigDos = biPatientPortraitDao.queryPortraitRuleById(storeId,
                    PatientPortraitRuleLevelEnum.LIGHT_MEMBER_ACT.getTagName(),
                    PortraitSceneTypeEnum.PORTRAIT_ACT.getValue());
            //进行规则list的筛选
            List<PortraitRuleConfigDo> cosumerRangTime = portraitRuleConfigDos.stream().filter(item ->
                    PatientPortraitRuleConfigEnum.COMMON_MEMBER_RANG_TIME_ACT.getRuleName().equals(item.getRuleName())
            ).collect(Collectors.toList());

            String cosumerRangTimeStr = cosumerRangTime.get(ZERO).getRuleValue();

            //构建条件数据对象
            MemberQueryConditionQo memberQueryConditionQo = new MemberQueryConditionQo();
            memberQueryConditionQo.setConsumerRangTime(Integer.valueOf(cosumerRangTimeStr));
            memberQueryConditionQo.setConsumerRangTimeType(ConsumerTimeType.NO_CONSUMER_TIME_TYPE.getCode());

            //调取接口获取条件下的数据
            String allPatientIds = HttpRequest.post(dataIntegrateHost + "/integrate/patient/getConsumerPatientIdByCondition").
                    body(JSON.toJSONString(memberQueryConditionQo)).execute().body();
            //对结果进行解析，获取患者id列表
            JSONObject jsonObject = JSON.parseObject(allPatientIds);
            Object obj = jsonObject.get("data");
            // Read by calPatientPortraitByAct to find the leftover candidates.
            patientIds = JSON.parseArray(JSON.toJSONString(obj), String.class);
            // Candidates before the light threshold is applied; the caller subtracts the light
            // result from this list.
            curPatientId = subtractList;

            //上述个户需要计算出来，再与当前评级数据取交集
            List<String> corePatientIds = (List<String>) CollUtil.intersection(patientIds, curPatientId);
            //数据插入
            if (CollectionUtil.isNotEmpty(corePatientIds)) {
                // Tagged rows carry LIGHT_MEMBER_ACT.
                String tagName = PatientPortraitRuleLevelEnum.LIGHT_MEMBER_ACT.getTagName();
                Integer value = PortraitSceneTypeEnum.PORTRAIT_ACT.getValue();
                batchInsertStaticsByTag(corePatientIds, tagName, value, storeId);
            }
            return this;
        }
    }

    @Override
    public void afterPropertiesSet() {

    }
}
