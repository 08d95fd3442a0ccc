/*
 * Daily scheduled job that closes phone rebuy follow-up tasks and records a follow-up row for
 * each. It loads candidate tasks and keeps those for which the order lookup does not return 0. It
 * updates their follow status in batches of 500 and inserts one condition record per task. It then
 * finds other tasks that share the same mainId and drugId pair, leaves out those already handled,
 * and closes them the same way. The whole run is one transaction, and it does nothing unless
 * follow.rebuyFollowTaskOpen is true.
 */
package com.tormeria.patient.rabbitmq;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.ObjectUtil;

import com.tormeria.patient.annotation.TaskLockAnnotation;
import com.tormeria.patient.common.enums.BaseStatusEnum;
import com.tormeria.patient.dao.BiConditionFollowupDao;
import com.tormeria.patient.dao.BiPatientFollowTaskDao;
import com.tormeria.patient.pojo.bo.ConditionFollowupBO;
import com.tormeria.patient.pojo.bo.PatientFollowTaskBO;
import com.tormeria.patient.pojo.model.PatientFollowTask;
import com.tormeria.patient.utils.DateUtils;
import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class RebuyUpdateStatusTask {

  private static final Logger log = LoggerFactory.getLogger(RebuyUpdateStatusTask.class);
  private static final String REBUY_FOLLOW_FLAG = "byh-patient-platform:rebuyFollowFlag:flag";

  private static final Integer ZERO = 0;

  private static final Integer FOUR = 4;

  /**
   * Maximum number of tasks per status update and per insert on the main path; 1,200 tasks give
   * batches of 500, 500 and 200.
   */
  private static final int BATCH_NUM = 500;


  /**
   * Defaults to false, so the job returns at once unless the property is set to true.
   */
  @Value("${follow.rebuyFollowTaskOpen:false}")
  private boolean rebuyFollowTaskOpen;

  @Resource
  private BiPatientFollowTaskDao biPatientFollowTaskDao;

  @Resource
  private BiConditionFollowupDao biConditionFollowupDao;

  /**
   * The cron defaults to 07:00:00 every day and can be overridden by follow.cron. rollbackFor =
   * Exception also rolls back on checked exceptions, so a failure in any batch or in the follow-on
   * step undoes every status update and insert of the run.
   */
  @Scheduled(cron = "${follow.cron:0 0 7 1/1 * ?  }")
  @Transactional(rollbackFor = Exception.class)
  @TaskLockAnnotation(keyName = REBUY_FOLLOW_FLAG)
  public void rebuyFollowTask() {
    // 是否开启电话复购回访定时任务
    if (!rebuyFollowTaskOpen) {
      log.info("电话复购回访任务开关未打开");
      return;
    }
    // 查找需要更新的数据
    List<PatientFollowTaskBO> patientFollowTaskBOList = biPatientFollowTaskDao.queryFollowTaskByRebuy();
    if (ObjectUtil.isEmpty(patientFollowTaskBOList)) {
      log.info("电话复购回访任务未空");
      return;
    }
    // 查询结果为0的任务跳过
    Iterator<PatientFollowTaskBO> iterator = patientFollowTaskBOList.iterator();
    while (iterator.hasNext()) {
      PatientFollowTaskBO next = iterator.next();
      // Only an exact 0 removes the task, and a null count keeps it; removing through the iterator
      // avoids a ConcurrentModificationException while filtering in place.
      Integer exist = biPatientFollowTaskDao.queryOrderByPatientId(next);
      if (ZERO.equals(exist)) {
        iterator.remove();
      }
    }
    if (ObjectUtil.isNotEmpty(patientFollowTaskBOList)) {
      // 分批处理查询到的任务
      List<List<PatientFollowTaskBO>> partition = Lists.partition(patientFollowTaskBOList, BATCH_NUM);
      partition.forEach(sublist -> {
        List<String> ids = sublist.stream().map(PatientFollowTask::getPatientFollowTaskId).collect(Collectors.toList());
        // 批量更改任务状态
        biPatientFollowTaskDao.batchUpdateFollowStatus(ids);
        dealFollowUpTask(sublist);
      });
      // 处理同一主键和药品下的其余任务
      sepcialRebuyTask(patientFollowTaskBOList);
    }
  }

  /**
   * Builds one ConditionFollowupBO per task and inserts them in one batch call. The insert size
   * therefore follows the list: at most BATCH_NUM from the main path, or one split id group from
   * sepcialRebuyTask.
   */
  private void dealFollowUpTask(List<PatientFollowTaskBO> sublist) {
    List<ConditionFollowupBO> conditionFollowupBOList = Lists.newArrayList();
    sublist.forEach(patientFollowTaskBO -> {
      ConditionFollowupBO bo = new ConditionFollowupBO();
      bo.setPatientId(patientFollowTaskBO.getPatientId());
      bo.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
      bo.setCreateTime(new Date());
      // Reuses the same Date, so createTime and updateTime are equal.
      bo.setUpdateTime(bo.getCreateTime());
      bo.setCondition("2"); //0:随访成功 1:患者拒访 2:患者失联
      bo.setFollowTaskId(patientFollowTaskBO.getPatientFollowTaskId());
      bo.setCreatePerson(patientFollowTaskBO.getVisitName());
      bo.setFollowupTime(DateUtils.formatDateTime(new Date()));
      bo.setFollowupType("电话");
      bo.setFollowupTime(DateUtils.formatDateTime(new Date()));
      conditionFollowupBOList.add(bo);
    });
    biConditionFollowupDao.batchInsertConditionFollowup(conditionFollowupBOList);
  }

  private void sepcialRebuyTask(List<PatientFollowTaskBO> patientFollowTaskBOList) {
    // Keys are mainId and drugId concatenated as strings with no separator, e.g. M1 and D2 give
    // M1D2; groupingBy is used only to deduplicate them.
    Set<String> strings = patientFollowTaskBOList.stream().collect(Collectors.groupingBy(obj -> obj.getMainId() + obj.getDrugId())).keySet();
    List<String> keys = Lists.newArrayList(strings);
    List<String> followTaskIds = biPatientFollowTaskDao.queryFollowTaskByKeys(keys);
    List<String> existFollowTaskIds = patientFollowTaskBOList.stream().map(PatientFollowTask::getPatientFollowTaskId).collect(Collectors.toList());
    // Keeps ids from the key query that are not among the tasks already closed, comparing whole
    // strings. For followTaskIds holding "t1" and "t2,t3" and existing "t1", the result holds only
    // "t2,t3".
    List<String> subtract = (List<String>) CollUtil.subtract(followTaskIds, existFollowTaskIds);
    if (ObjectUtil.isNotEmpty(subtract)) {
      subtract.forEach(id -> {
        // An element may hold several comma-separated ids; "t2,t3" becomes [t2, t3]. These ids are
        // status-updated first, then reloaded to build their follow-up rows.
        List<String> asList = Arrays.asList(id.split(","));
        biPatientFollowTaskDao.batchUpdateFollowStatus(asList);
        List<PatientFollowTaskBO> taskBOList = biPatientFollowTaskDao.batchQueryFollowTaskByIds(asList);
        dealFollowUpTask(taskBOList);
      });
    }

  }
}
