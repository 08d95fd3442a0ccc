/*
 * Runs a daily job that turns today's member-day marketing rows into SMS requests published to
 * RabbitMQ. Each row is expanded into one pair per store it covers, and only pairs whose store has
 * a member day falling intervalDay days after today are kept. For each kept pair, the row's
 * isConsumerMember flag picks either the store's patients who bought on member days in the past
 * year, or those who did not. Purchase history comes from an HTTP call to the data-integration
 * host and is filtered locally against the store's member-day dates. The pairs are keyed as store
 * id, underscore, row id, and later steps split that key to get the store back.
 */
package com.tormeria.patient.rabbitmq;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.patient.annotation.TaskLockAnnotation;
import com.tormeria.patient.dao.BiAccountInfoDao;
import com.tormeria.patient.dao.BiPatientInfoDao;
import com.tormeria.patient.dao.BiPatientStoreDao;
import com.tormeria.patient.dao.MemberSmsMarketingDao;
import com.tormeria.patient.pojo.bo.AccountInfoBO;
import com.tormeria.patient.pojo.bo.MemberDayMarketingBO;
import com.tormeria.patient.pojo.bo.PatientStoreBO;
import com.tormeria.patient.pojo.dto.OrderListDto;
import com.tormeria.patient.pojo.model.PatientStore;
import com.tormeria.patient.pojo.model.sms.MemberSmsMarketing;
import com.tormeria.patient.pojo.qo.OrderListQO;
import com.tormeria.patient.pojo.qo.PatientStoreQO;
import com.tormeria.patient.utils.DateUtils;
import com.tormeria.patient.utils.RabbitMqUtils;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

/**
 * 会员日营销短信发送定时任务
 *
 */
@Component
public class MemberDayMarketingTest {
    private static final Logger log = LoggerFactory.getLogger(MemberDayMarketingTest.class);
    /**
     * Base URL for the order query made in getDayMarketingBuyPatients.
     */
    @Value("${data-integrate-host}")
    private String dataIntegrateHost;
    @Autowired
    private BiPatientInfoDao biPatientInfoDao;
    @Resource
    private BiAccountInfoDao biAccountInfoDao;
    @Autowired
    private BiPatientStoreDao biPatientStoreDao;
    private static final String MEMBER_DAYMARKETING_TEST = "byh-patient-platform:memberdaymarketingtest:flag";
    /**
     * Switch read from coupon.memberday; when false (the default) the scheduled method returns
     * before any query.
     */
    @Value("${coupon.memberday:false}")
    private boolean open;
    @Resource
    private MemberSmsMarketingDao memberSmsMarketingDao;

    @Resource
    private RabbitTemplate rabbitTemplate;

    private static final String ALL_STORE_ID = "ALL";

    /**
     * Fires once a day at 03:00 server time.
     */
    @Scheduled(cron = "0 0 3 * * ?")
    @TaskLockAnnotation(keyName = MEMBER_DAYMARKETING_TEST)
    public void orderFirstBuyDrugTask() {
        //判断定时任务是否开启
        if (!open) {
            return;
        }
        //获取当天会员日营销运营数据 1.判断当前所在间隔日(会员日类型)2.判断当前会员日类型是AB还是C
        List<MemberSmsMarketing> memberSmsMarketings = memberSmsMarketingDao.selectByDate(DateUtils.getDate());
        //获取门店和间隔日
        Map<String, MemberSmsMarketing> storeIdIntervalMap = new HashMap<>();
        // The map keeps one entry per store per row, so a store named in two rows gets two
        // entries. The set removes duplicate stores so they can be looked up in a single query
        // below.
        Set<String> storeIds = new HashSet<>();
        memberSmsMarketings.forEach(member -> {
            // A row whose storeIdItem is the literal ALL first has that field overwritten in place
            // with a JSON array of its company's stores. The parse below then sees a normal array.
            if (member.getStoreIdItem().equals(ALL_STORE_ID)) {
                handleAllStoreId(member);
            }
            // One entry per store id in the JSON array; if the array cannot be parsed, no entries
            // come back and the row is skipped.
            parseStoreIdItem(member).forEach(storeEntry -> {
                // 将 storeId 和 id 结合起来作为 key
                String key = storeEntry.getKey() + "_" + member.getId();
                // Example: row id 7 with storeIdItem ["S1","S2"] gives the keys "S1_7" and "S2_7",
                // both pointing to the same row.
                storeIdIntervalMap.put(key, member);
                storeIds.add(storeEntry.getKey());
            });
        });

        List<PatientStore> patientStoresByPid = biPatientStoreDao.getPatientStoresByPid(new ArrayList<>(storeIds));
        // Maps store id to its comma-separated member-day numbers and drops null or blank values;
        // Collectors.toMap throws IllegalStateException if two returned stores share an id.
        Map<String, String> patientStoreIdToMemberDayMap = patientStoresByPid.stream()
                .filter(ps -> ps.getMemberDay() != null && !ps.getMemberDay().trim().isEmpty())
                .collect(Collectors.toMap(PatientStore::getPatientStoreId, PatientStore::getMemberDay));
        //获取门店和会员日
        Map<String, MemberSmsMarketing> storeIdIntervalMapNew = new HashMap<>();
        for (Map.Entry<String, MemberSmsMarketing> entry : storeIdIntervalMap.entrySet()) {
            // Takes the text before the first underscore, which undoes the key built above.
            String storeId = entry.getKey().split("_")[0];
            Integer intervalDay = entry.getValue().getIntervalDay();
            String memberDay = patientStoreIdToMemberDayMap.get(storeId);
            if (null != memberDay && !memberDay.equals("")) {
                // Example: member days "3,6" with intervalDay 1 pass only on Tuesdays and Fridays.
                Boolean flag = idToday(memberDay, intervalDay);
                if (flag) {
                    storeIdIntervalMapNew.put(entry.getKey(), entry.getValue());
                }
            }
        }
        log.info("storeIdIntervalMapNew=={}", storeIdIntervalMapNew.size());
        // Each qualifying pair yields at most one queue message. A failure for one pair is logged
        // and the loop goes on to the next.
        for (Map.Entry<String, MemberSmsMarketing> entry : storeIdIntervalMapNew.entrySet()) {
            try {
                String storeId = entry.getKey().split("_")[0];
                //营销类型及短信信息
                MemberSmsMarketing value = entry.getValue();
                //发送的患者id
                List<String> patientIds = new ArrayList<>();
                // The store's member-day string, used to keep only orders placed on those
                // weekdays.
                String s = patientStoreIdToMemberDayMap.get(storeId);
                // A value of 1 targets store patients who bought on member days; any other value
                // targets store patients who did not.
                if (value.getIsConsumerMember() == 1) {
                    //选择会员购买用户
                    Set<String> patientId = biPatientInfoDao.selectIdByStore(storeId);
                    //获取门店近一年会员日购买过的患者id
                    Set<String> dayMarketingBuyPatients = getDayMarketingBuyPatients(storeId, s);
                    Set<String> intersection = new HashSet<>(dayMarketingBuyPatients);
                    // Example: store patients {A,B,C} and member-day buyers {B,D} leave {B}.
                    intersection.retainAll(patientId);
                    patientIds = new ArrayList<>(intersection);
                } else {
                    //没用购买过的用户
                    Set<String> patientId = biPatientInfoDao.selectIdByStore(storeId);
                    //获取门店近一年会员日购买过的患者id
                    Set<String> dayMarketingBuyPatients = getDayMarketingBuyPatients(storeId, s);
                    Set<String> patientPhonesNew = new HashSet<>(patientId);
                    // With the same sets this branch leaves {A,C}; if there are no buyers, every
                    // store patient stays.
                    patientPhonesNew.removeAll(dayMarketingBuyPatients);
                    patientIds = new ArrayList<>(patientPhonesNew);
                }
                // An empty target list sends no message for this pair.
                if (patientIds.size() > 0) {
                    MemberDayMarketingBO memberDayMarketingBO = new MemberDayMarketingBO();
                    memberDayMarketingBO.setStoreId(storeId);
                    memberDayMarketingBO.setPatientIds(patientIds);
                    memberDayMarketingBO.setTestMobile(value.getTestPhone());
                    memberDayMarketingBO.setSmsTemplateContent(value.getTemplateContent());
                    memberDayMarketingBO.setSmsTheme(value.getSmsTheme());
                    // the receiver sends on behalf of this user (brand SMS account)
                    memberDayMarketingBO.setUserId(value.getUserId());
                    // The serialized BO goes out together with the row's intervalTime, as the
                    // routing helper's third argument.
                    RabbitMqUtils.MemberDayMarketingRouting(rabbitTemplate, JSON.toJSONString(memberDayMarketingBO), value.getIntervalTime());
                }
            } catch (Exception e) {
                log.error("member day marketing failed for {}", entry.getKey(), e);
            }
        }
    }

    /**
     * 获取门店近一年在会员日购买过的患者id
     */
    private Set<String> getDayMarketingBuyPatients(String storeId, String memberDays) {
        // Any failure (HTTP, JSON, date parsing) is thrown, so nothing is sent for that store pair.
        try {
            OrderListQO qo = new OrderListQO();
            //前三百六十五天
            Date dateBefore = DateUtils.getDateBefore(new Date(), 365);
            String date = DateUtils.formatDate(dateBefore);
            qo.setStartTime(date);
            qo.setEndTime(DateUtils.getDate());
            // Fixed order status and patient type values sent unchanged in the query.
            qo.setOrderStatus("1");
            List<String> storeIditem = new ArrayList<>();
            storeIditem.add(storeId);
            qo.setStoreIds(storeIditem);
            qo.setPatientType("2");
            if (StringUtils.isNotEmpty(qo.getEndTime())) {
                qo.setEndTime(qo.getEndTime() + " 23:59:59");
            }
            if (StringUtils.isNotEmpty(qo.getStartTime())) {
                qo.setStartTime(qo.getStartTime() + " 00:00:00");
            }
            String json = JSON.toJSONString(qo);
            // Posts the query as a JSON body and reads the response body as text.
            String result = HttpRequest.post(dataIntegrateHost + "/integrate/patient/getOrderMemberDayList").body(json).execute().body();
            JSONObject jsonObject = JSON.parseObject(result);
            // The data field is serialized again so that fastjson can bind it into a list of
            // OrderListDto.
            Object data = jsonObject.get("data");
            List<OrderListDto> orderListDtos = JSON.parseArray(JSON.toJSONString(data), OrderListDto.class);
            if (CollectionUtil.isNotEmpty(orderListDtos)) {
                // Null bounds mean every member-day date from one year ago through today, as
                // yyyy-MM-dd strings.
                List<String> memberDaysAsStrings = getMemberDaysAsStrings(memberDays, null, null);
                // An order is kept when the first ten characters of its createTime, its yyyy-MM-dd
                // date, match one of those dates, so createTime must start with that pattern.
                List<OrderListDto> filteredList = orderListDtos.stream()
                        .filter(order -> memberDaysAsStrings.contains(order.getCreateTime().substring(0, 10)))
                        .collect(Collectors.toList());
                // Collecting into a set counts a patient with several member-day orders only once.
                Set<String> patientPhones = filteredList.stream()
                        .filter(dto -> dto.getPatientPhone() != null && !dto.getPatientId().isEmpty())  // 过滤出有手机号的记录
                        .map(OrderListDto::getPatientId)  // 提取患者id
                        .collect(Collectors.toSet());    // 收集为 Set 集合
                return patientPhones;
            }
            // With no orders, the member branch sends nothing and the other branch targets all
            // store patients.
            return new HashSet<>();
        } catch (Exception e) {
            throw new IllegalStateException("member day order query failed for store " + storeId, e);
        }
    }

    /**
     * 判断今天是否为某个会员日之前 intervalDay 天
     */
    private Boolean idToday(String memberDays, Integer intervalDay) {
        // 获取当前的日期和星期几
        LocalDate today = LocalDate.now();
        // 转换会员日为数字形式
        List<Integer> daysOfWeek = parseMemberDays(memberDays);
        //会员日前 intervalDay 天对应的星期
        List<Integer> doDaysOfWeek = doDaysOfWeek(intervalDay, daysOfWeek);
        // 获取今天的星期几
        Integer dayOfWeekToday = today.getDayOfWeek().getValue();
        // 判断今天是否为需要发送的日子
        if (doDaysOfWeek.contains(dayOfWeekToday)) {
            // True when today's ISO weekday (Monday 1 to Sunday 7) is among the shifted days.
            return true;
        } else {
            return false;
        }
    }

    // 获取当前时间一年内的会员日的所有日期（字符串格式）
    private static List<String> getMemberDaysAsStrings(String memberDayStr, LocalDate startDate, LocalDate endDate) {
        // 默认起始时间为一年前
        startDate = (startDate == null) ? LocalDate.now().minusYears(1) : startDate;
        // 默认结束时间为当前日期
        endDate = (endDate == null) ? LocalDate.now() : endDate;
        // 解析会员日字符串，转换为对应的星期数
        List<Integer> memberDays = parseMemberDays(memberDayStr);
        List<String> dateStrings = new ArrayList<>();
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        // 遍历从 startDate 到 endDate 的所有日期，筛选出符合会员日的日期
        while (!startDate.isAfter(endDate)) {
            // Compares each date against every listed day; a repeated number such as "3,3" adds
            // the same date twice.
            for (int dayOfWeek : memberDays) {
                // DayOfWeek.of throws DateTimeException for numbers outside 1 to 7.
                DayOfWeek targetDayOfWeek = DayOfWeek.of(dayOfWeek);
                if (startDate.getDayOfWeek() == targetDayOfWeek) {
                    dateStrings.add(startDate.format(formatter));
                }
            }
            // Moves forward one day; the bounds are inclusive, so today is checked too.
            startDate = startDate.plusDays(1);
        }
        return dateStrings;
    }

    // 解析会员日数字字符串为整数列表
    private static List<Integer> parseMemberDays(String memberDays) {
        // Integer.parseInt does not trim, so a value like "3, 6" throws NumberFormatException and
        // aborts the scheduled run.
        return Arrays.stream(memberDays.split(","))
                .map(Integer::parseInt)
                .collect(Collectors.toList());
    }

    // 各会员日提前 intervalDay 天后对应的星期集合
    private static List<Integer> doDaysOfWeek(Integer intervalDay, List<Integer> daysOfWeek) {
        List<Integer> adjustedDaysOfWeek = new ArrayList<>();
        for (Integer dayOfWeek : daysOfWeek) {
            DayOfWeek originalDayOfWeek = convertToIntDayOfWeek(dayOfWeek);
            // DayOfWeek.minus wraps within the week, so Monday (1) minus 2 gives Saturday (6).
            DayOfWeek adjustedDayOfWeek = originalDayOfWeek.minus(intervalDay);
            // 如果减去天数导致跨越周的起始点，则需要调整到上一周的合适位置
            if (adjustedDayOfWeek.getValue() < 1) {
                int adjustedValue = originalDayOfWeek.getValue() + 7 - intervalDay;
                adjustedDayOfWeek = DayOfWeek.of(adjustedValue);
            }
            // Output keeps input order and duplicates, one value per member day.
            adjustedDaysOfWeek.add(adjustedDayOfWeek.getValue());
        }
        return adjustedDaysOfWeek;
    }

    /**
     * Maps 1 to 7 onto MONDAY through SUNDAY, the same numbering getValue returns. Other values
     * throw, and through idToday that ends the whole job run.
     */
    private static DayOfWeek convertToIntDayOfWeek(Integer dayOfWeek) {
        switch (dayOfWeek) {
            case 1:
                return DayOfWeek.MONDAY;
            case 2:
                return DayOfWeek.TUESDAY;
            case 3:
                return DayOfWeek.WEDNESDAY;
            case 4:
                return DayOfWeek.THURSDAY;
            case 5:
                return DayOfWeek.FRIDAY;
            case 6:
                return DayOfWeek.SATURDAY;
            case 7:
                return DayOfWeek.SUNDAY;
            default:
                throw new IllegalArgumentException("Invalid dayOfWeek value: " + dayOfWeek);
        }
    }

    /**
     * 将全部门店id 赋值
     */
    private void handleAllStoreId(MemberSmsMarketing member) {
        //根据用户id 获取accountInfo
        AccountInfoBO accountInfoByPid = biAccountInfoDao.getAccountInfoByPid(member.getUserId());
        //根据accountInfo的store id 获取 patientStoreBO
        PatientStoreBO patientStoreById = biPatientStoreDao.getPatientStoreById(accountInfoByPid.getStoreId());
        //根据patientStoreBO 获取 pharmaceuticalCompanyId
        String companyId = patientStoreById.getPharmaceuticalCompanyId();
        // Lists stores of the company that owns the store of the row's user account, filtered by
        // that user id as well.
        PatientStoreQO patientStoreQO = new PatientStoreQO();
        patientStoreQO.setPharmaceuticalCompanyId(companyId);
        patientStoreQO.setUserId(member.getUserId());
        //查询出相同公司的门店id列表  将其赋值给member
        List<PatientStoreBO> patientStoreBOList = biPatientStoreDao.getPatientStoreList(patientStoreQO);
        Set<String> storItem = patientStoreBOList.stream()
                .filter(Objects::nonNull)  // 过滤掉 null 值
                .map(PatientStore::getPatientStoreId)
                .collect(Collectors.toSet());
        // The set removes duplicate ids, so the JSON array has unspecified order; it replaces ALL
        // on the row object itself.
        member.setStoreIdItem(JSON.toJSONString(new ArrayList<>(storItem)));
    }

    /**
     * Yields one (storeId, row) entry per element of the JSON array in storeIdItem; any parse
     * error yields an empty stream, not an exception.
     */
    private static Stream<AbstractMap.SimpleEntry<String, MemberSmsMarketing>> parseStoreIdItem(MemberSmsMarketing member) {
        try {
            return JSON.parseArray(member.getStoreIdItem(), String.class).stream()
                    .map(storeId -> new AbstractMap.SimpleEntry<>(storeId, member));
        } catch (Exception e) {
            return Stream.empty();  // 返回一个空的流
        }
    }
}
