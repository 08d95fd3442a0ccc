/*
 * One-off repair routines over patient tables, each reading rows through the injected mappers and
 * then deleting, updating or inserting. The two duplicate removers fetch the repeated keys, then
 * all rows per key, keep the first row returned and delete the rest in one call with a
 * comma-joined id string. The three update routines hand one task per uuid, hospital group or case
 * id to the shared TaskExecutor. They therefore return before the writes finish, and the tasks run
 * in whatever order and concurrency the executor allows.
 */
package com.tormeria.patient.server.data;

import com.tormeria.framework.utils.UuidUtils;
import com.tormeria.patient.common.model.PatientUserEntity;
import com.tormeria.patient.server.dao.PatientCaseInfoMapper;
import com.tormeria.patient.server.dao.PatientInfoMapper;
import com.tormeria.patient.server.dao.PatientOrderMapper;
import com.tormeria.patient.server.dao.PatientUserMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.task.TaskExecutor;
import org.springframework.stereotype.Component;

@Component
public class PatientInfoData {

    private static final Logger log = LoggerFactory.getLogger(PatientInfoData.class);

    @Autowired
    private PatientInfoMapper patientInfoMapper;

    @Autowired
    private PatientUserMapper patientUserMapper;

    @Autowired
    private PatientCaseInfoMapper patientCaseInfoMapper;

    @Autowired
    private PatientOrderMapper patientOrderMapper;

    /**
     * Receives every per-row task submitted by the three update routines; how many run at once
     * depends on the executor bean injected here.
     */
    @Autowired
    TaskExecutor taskExecutor;

    /**
     * 查询所有重复的身份证号，按身份证号查询对应的ID，每组去除第一条，其余ID拼接后一次性删除。
     */
    public void removeDuplicateIdCard() {
        List<String> idCardList = patientInfoMapper.selectDuplicateIdCard();
        if (idCardList == null || idCardList.isEmpty()) {
            return;
        }

        List<String> idList = new ArrayList<>();
        idCardList.forEach(idCard -> {
            List<Long> patientIdList = patientInfoMapper.selectIdByIdCard(idCard);
            // Skipping one and keeping size minus one drops only the first id, e.g. ids [7, 9, 12]
            // leave [9, 12] to delete and keep 7.
            patientIdList = patientIdList.stream().skip(1).limit(patientIdList.size() - 1).collect(Collectors.toList());
            patientIdList.forEach(id -> {
                System.out.println("重复身份证号的id： " + id);
                idList.add(id + "");
            });
        });
        // Surplus ids from every id card are gathered before a single delete, e.g. [9, 12] and
        // [20] become "9,12,20".
        String ids = String.join(",", idList);
        // n is the row count the mapper reports and is only printed.
        Integer n = patientInfoMapper.deletePatientInfoByIds(ids);
        System.out.println("共删除数据： " + n);
    }

    /**
     * Same keep-first scheme as removeDuplicateIdCard, but rows are matched on userId, patientId
     * and hospitalId; the entities from the first query serve only as keys for that lookup.
     */
    public void removeDuplicatePatientUser() {
        List<PatientUserEntity> patientUserEntities = patientUserMapper.removeDuplicatePatientUser();
        if (patientUserEntities == null || patientUserEntities.isEmpty()) {
            return;
        }
        List<String> idList = new ArrayList<>();
        patientUserEntities.forEach(patientUserEntity -> {
            List<PatientUserEntity> patientUserEntityList = patientUserMapper.selectPatientUserByUserIdAndPatientIdAndHospitalId(
                    patientUserEntity.getUserId(),
                    patientUserEntity.getPatientId(),
                    patientUserEntity.getHospitalId());
            // The first row per combination survives; with rows 4, 8 and 15, only 8 and 15 reach
            // the delete list.
            patientUserEntityList = patientUserEntityList.stream().skip(1).limit(patientUserEntityList.size() - 1).collect(Collectors.toList());
            patientUserEntityList.forEach(patientUser -> {
                System.out.println("重复patient_user的id： " + patientUser.getId());
                idList.add(patientUser.getId() + "");
            });
        });
        String ids = String.join(",", idList);
        Integer n = patientUserMapper.deletePatientUserByIds(ids);
        System.out.println("共删除数据： " + n);
    }

    /**
     * 更新patient_user表 hospital_id字段
     * 1、先查询所有的UUID
     * 2、根据uuid查询订单中对应的hospitalId列表，若没有数据则跳过
     * 3、若是只有一条数据，则直接更新patient_user表 hospital_id
     * 4、若是有多条数据，则根据uuid查询patient_user的数据，并循环依次执行 5-7
     * 5、第一次循环时，更新patient_user表 hospital_id
     * 6、之后的循环，根据userId、patientId、hospitalId 查询patient_user是否有数据
     * 7、若是没有数据，则插入一条数据
     */
    public void updatePatientUserHospitalId() {
        List<String> uuidList = patientUserMapper.selectAllUuid();
        uuidList.forEach(uuid -> {
            try {
                // The surrounding catch only sees failures while handing the task to the executor,
                // such as a rejection; exceptions thrown inside the task are not caught here.
                taskExecutor.execute(() -> {
                    List<Long> hospitalIdList = patientOrderMapper.selectHospitalIdBySubUserUuid(uuid);
                    if (hospitalIdList == null || hospitalIdList.isEmpty()) {
                        return;
                    }
                    if (hospitalIdList.size() == 1) {
                        patientUserMapper.updateHospitalIdByUuid(uuid, hospitalIdList.get(0));
                    } else {
                        // Loaded once before the loop; its userId and patientId pick the rows
                        // checked for each extra hospital.
                        PatientUserEntity patientUserEntity = patientUserMapper.selectPatientUserByUuid(uuid);
                        int length = hospitalIdList.size();
                        for (int i = 0; i < length; i++) {
                            Long hospitalId = hospitalIdList.get(i);
                            // Index 0 retags the existing row, e.g. hospitals [3, 5, 7] set this
                            // uuid's row to 3, then add rows for 5 and 7 unless that user, patient
                            // and hospital already have one.
                            if (i == 0) {
                                patientUserMapper.updateHospitalIdByUuid(uuid, hospitalId);
                            } else {
                                List<PatientUserEntity> patientUserList = patientUserMapper.selectPatientUserByUserIdAndPatientIdAndHospitalId(
                                        patientUserEntity.getUserId(),
                                        patientUserEntity.getPatientId(),
                                        hospitalId);
                                if (patientUserList == null || patientUserList.isEmpty()) {
                                    // Each insert reuses the same loaded entity with only
                                    // hospitalId changed.
                                    patientUserEntity.setHospitalId(hospitalId);
                                    patientUserMapper.insertPatientUser(patientUserEntity);
                                }
                            }
                        }
                    }
                });
            } catch (Exception e) {
                log.error("失败的UUID: " + uuid);
            }
        });

    }

    /**
     * 更新patient_user 表view_id字段数据。
     * 1、先查询所有的patient_user数据（以hospital_id分组）。
     * 2、每组中只取第一条数据，并生成UUID，赋值给view_id字段。
     * 3、根据hospital_id 更新patient_user表view_id，同一个hospital_id只有一个值。
     */
    public void updatePatientUserViewIdByHospital() {
        // 查询出所有的patientUserEntity
        List<PatientUserEntity> patientUserEntityList = patientUserMapper.selectAllPatientUser();
        // 根据patientUserEntity的hospital_id进行分组
        Map<Long, List<PatientUserEntity>> PatientUserEntityMap = patientUserEntityList.stream().collect(Collectors.groupingBy(PatientUserEntity::getHospitalId));
        List<PatientUserEntity> patientUserEntities = new ArrayList<>();
        // 每组取第一条数据并生成viewId
        PatientUserEntityMap.values().forEach(patientUsers -> {
            // groupingBy only creates groups that hold at least one row, so get(0) always finds an
            // element; grouping also requires a non-null hospital id on every row.
            PatientUserEntity patientUserEntity = patientUsers.get(0);
            // One UUID is generated per hospital group, not per row.
            String uuid = UuidUtils.generateUUID();
            patientUserEntity.setViewId(uuid);
            patientUserEntities.add(patientUserEntity);
        });
        // 循环赋值（ 根据patientUserEntity中的hospital_id 赋值 ）
        patientUserEntities.forEach(patientUserEntity -> {
            try {
                taskExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Each hospital's view id goes to its own task, so hospitals are updated
                        // independently and in no fixed order.
                        patientUserMapper.updateViewByHospitalId(patientUserEntity.getViewId(), patientUserEntity.getHospitalId());
                    }
                });
            } catch (Exception e) {
                log.error("失败的 viewId: " + patientUserEntity.getViewId() + "    hospitalId: " + patientUserEntity.getHospitalId());
            }
        });

    }

    /**
     * 根据patientCase表中的id更新hospitalId字段数据
     */
    public void updatePatientCaseHospitalId() {
        // 查询所有的id
        List<Long> idList = patientCaseInfoMapper.selectAllPatientCaseInfoId();
        try {
            idList.forEach(id -> {
                try {
                    taskExecutor.execute(() -> {
                        // Each case id gets its own task; a case for which this lookup returns
                        // null keeps its current hospital id.
                        Long hospitalId = patientOrderMapper.selectHospitalIdByCaseId(id);
                        if (null != hospitalId) {
                            patientCaseInfoMapper.updateHospitalIdById(hospitalId, id);
                        }
                    });
                } catch (Exception e) {
                    log.error("失败的患者病例caseId: " + id);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
