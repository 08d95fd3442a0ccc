package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.bo.SmsRecordBO;
import com.tormeria.patient.pojo.model.SmsRecord;
import com.tormeria.patient.pojo.qo.SmsRecordQO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 发送短信记录表(BiSmsRecord)表 Mapper 组件Dao层
 *
 */
@Mapper
public interface BiSmsRecordDao {
    /**
     * 通过业务主键查询单条数据
     *
     * @param modelId 主键
     * @return 实例对象
     */
    SmsRecordBO getSmsRecordByPid(@Param("smsRecordId") String modelId);

    /**
     * 分页查询 数据库 发送短信记录 信息
     *
     * @param modelQO 查询实体
     * @return 实例对象集合
     */
    List<SmsRecordBO> getSmsRecordList(SmsRecordQO modelQO);

    /**
     * 分页查询 数据库 发送短信记录 信息, 根据短信批次ID查询发送短信记录表
     *
     * @param modelQO 查询实体
     * @return 实例对象集合
     */
    List<SmsRecordBO> getSmsRecordListBySend(SmsRecordQO modelQO);

    /**
     * 新增数据
     *
     * @param modelList 全量数据
     * @return 影响行数
     */
    Integer batchInsertSmsRecord(List<SmsRecordBO> modelList);

    /**
     * 新增数据
     *
     * @param model 全量数据
     * @return 影响行数
     */
    Integer insert(SmsRecordBO model);

    /**
     * 修改数据
     *
     * @param model 实例对象
     * @return 影响行数
     */
    Integer updateByPrimaryKey(SmsRecordBO model);

    /**
     * 通过主键删除数据
     *
     * @param modelId 主键
     * @return 影响行数
     */
    Integer deleteByPrimaryKey(Object modelId);


    /**
     * 更新短信发送记录信息
     *
     * @param mainTableId 主库中状态表的主键ID
     */
    void updateSmsInfoByMainId(String mainTableId);

    /**
     * 根据用户Id查询复购短信发送状态
     * @param patientId
     * @return
     */
    SmsRecord getRebuySmsRecordStatusByMainId(@Param("patientId") String patientId, @Param("storeId")String storeId,@Param("drugId") String drugId,@Param("mainId")String mainId);

    /**
     * 查询短信订单数量
     * @param businessId
     * @return
     */
    Integer querySmsConsumerCount(@Param("smsOrderId")String businessId);
}
