/*
 * Carries one cold-chain delivery's details as a flat bean: patient, prescription, courier,
 * transport temperatures, cooling equipment, drugs and sign-off images, with Lombok generating the
 * accessors, equality and both constructors, and Swagger annotations labelling each documented
 * field.
 */
package com.tormeria.patient.pojo.dto.cold;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * Lombok's all-args constructor takes every field in declaration order, so adding, removing or
 * reordering fields changes its parameter list for every positional caller; the no-args form lets
 * frameworks create the object empty and fill it through setters.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ColdChainDeliverDetailVo {
    /**
     * Times and temperatures are held as plain strings, so no format, unit or range is checked
     * here and whatever the producer supplies passes through unchanged.
     */
    @ApiModelProperty(value = "配送时间")
    private String deliverTime;
    @ApiModelProperty(value = "患者姓名")
    private String patientName;
    @ApiModelProperty(value = "患者手机号")
    private String mobile;
    @ApiModelProperty(value = "性别")
    private String patientSex;
    @ApiModelProperty(value = "患者年龄")
    private String patientAge;
    @ApiModelProperty(value = "配送人员姓名")
    private String deliverName;
    @ApiModelProperty(value = "配送地址")
    private String address;
    @ApiModelProperty(value = "启运时间")
    private String deliverStartTime;
    @ApiModelProperty(value = "启运温度")
    private String deliverStartTemperature;
    @ApiModelProperty(value = "到达时间")
    private String deliverEndTime;
    @ApiModelProperty(value = "到货温度")
    private String deliverEndTemperature;
    @ApiModelProperty(value = "途中温度")
    private String deliverRangeTemperature;
    @ApiModelProperty(value = "保温箱编号")
    private String heatBoxNo;
    @ApiModelProperty(value = "温度计编号")
    private String temperatureNo;
    @ApiModelProperty(value = "冰排编号")
    private String iceNo;
    @ApiModelProperty(value = "释冷时间")
    private String coldReleaseTime;
    @ApiModelProperty(value = "冰排拿出冷柜时间")
    private String iceTakeTime;
    @ApiModelProperty(value = "冰排放入冷柜时间")
    private String iceIntoTime;
    /**
     * 配送方式
     */
    @ApiModelProperty(value = "配送方式")
    private Integer deliverType;
    /**
     * 销售单号
     */
    @ApiModelProperty(value = "销售单号")
    private String salesOrderNo;
    /**
     * 预约单id
     */
    @ApiModelProperty(value = "预约单id")
    private String dtpReservationId;
    /**
     * 取货图片url
     */
    @ApiModelProperty(value = "取货图片url")
    private String pickSignUrls;
    /**
     * 配送失败原因
     */
    @ApiModelProperty(value = "配送失败原因")
    private String deliverFailReason;
    /**
     * 签收图片url
     */
    @ApiModelProperty(value = "签收图片url")
    private String deliverSignUrls;

    /**
     * 患者签收图片
     */
    @ApiModelProperty(value = "患者签收图片")
    private String receiverSignUrl;
    /**
     * Under the no-args constructor this list starts as null rather than empty, and its contents
     * take part in the generated equals and hashCode.
     */
    @ApiModelProperty(value = "药品信息")
    private List<ColdChainDrugDto> coldChainDrugDtos;

    @ApiModelProperty(value = "开放医院名称")
    private String presHospitalName;

    @ApiModelProperty(value = "开单科室姓名")
    private String presDeptName;

    @ApiModelProperty(value = "开单医生姓名")
    private String presDoctorName;

    @ApiModelProperty(value = "诊断")
    private String diagnose;

    @ApiModelProperty(value = "配送状态")
    private String deliverStatus;

    @ApiModelProperty(value = "采集时间")
    private String gatherTime;

    @ApiModelProperty(value = "采集温度")
    private String gatherTemperature;

    @ApiModelProperty(value = "采集湿度")
    private String gatherHumidity;

    /**
     * Signature images in base64 are held as a list, whereas the receiver's base64 image below is
     * a single string.
     */
    @ApiModelProperty(value = "签收图片url-base64")
    private List<String> deliverSignUrlsBase64;

    @ApiModelProperty(value = "患者签收图片-base64")
    private String receiverSignUrlBase64;

    /**
     * Has no Swagger annotation, so the API docs list it without a description, though Lombok
     * still generates its getter and setter.
     */
    private String patientInfoId;

}
