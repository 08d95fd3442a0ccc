/*
 * Carries a prescription header: who entered it, the channel and store it came from, the patient's
 * identity and contact data, the prescribing hospital, department and doctor, diagnosis, images
 * and type codes. Its three static converters turn business objects into it singly, as a list, or
 * as a PageHelper page. Each returns null for null input and relies on Spring's property copy by
 * matching name and type.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.DrugPrescriptionBO;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import org.springframework.beans.BeanUtils;

/**
 * <p>
 * 处方表
 * </p>
 *
 */
@Getter
@Setter
@ApiModel(value="处方表")
public class DrugPrescriptionDto {


    @ApiModelProperty(value = "")
    private String id ;

    @ApiModelProperty(value = "")
    private Date createTime ;

    @ApiModelProperty(value = "录入人员")
    private String createPerson ;

    @ApiModelProperty(value = "")
    private Date updateTime ;

    @ApiModelProperty(value = "开单渠道编码")
    private String presChannelId ;

    @ApiModelProperty(value = "开单渠道名称")
    private String presChannelName ;

    @ApiModelProperty(value = "创建门店id")
    private String storeId ;

    @ApiModelProperty(value = "录入人员姓名")
    private String createAccountName ;

    @ApiModelProperty(value = "销售单号")
    private String salesOrder ;

    @ApiModelProperty(value = "患者ID")
    private String patientId ;

    @ApiModelProperty(value = "患者hisId")
    private String patientHisId ;

    @ApiModelProperty(value = "患者姓名")
    private String patientName ;

    @ApiModelProperty(value = "患者电话")
    private String patientPhone ;

    @ApiModelProperty(value = "患者就诊卡号")
    private String patientNo ;

    @ApiModelProperty(value = "患者性别")
    private Integer patientSex ;

    @ApiModelProperty(value = "患者年龄")
    private Integer patientAge ;

    @ApiModelProperty(value = "患者身份证号")
    private String patientIdCard ;

    @ApiModelProperty(value = "开方医院名称")
    private String presHospitalName ;

    @ApiModelProperty(value = "开单科室名称")
    private String presDeptName ;

    @ApiModelProperty(value = "开单医生姓名")
    private String presDoctorName ;

    @ApiModelProperty(value = "处方开具时间")
    private Date prescriptionOpenTime ;

    @ApiModelProperty(value = "处方录入时间")
    private Date prescriptionInputTime ;

    /**
     * A comma-separated value here can be turned into separate entries by
     * DrugPrescriptionIcdRegDto.toDtoListFromDiagnosis.
     */
    @ApiModelProperty(value = "临床诊断")
    private String diagnosis ;

    @ApiModelProperty(value = "诊断")
    private String allergicHistory ;

    /**
     * Holds the prescription images as one JSON string; nothing here parses it, so readers must
     * decode it themselves.
     */
    @ApiModelProperty(value = "处方资料：处方笺图片json串")
    private String prescriptionData ;

    /**
     * Uses 1 for valid and -1 for invalid per the annotation, so a zero or null value is neither
     * of the two.
     */
    @ApiModelProperty(value = "数据是否有效1：有效-1：无效")
    private Integer status ;

    @ApiModelProperty(value = "医嘱备注")
    private String remark ;

    /**
     * Holds one of the integer codes in the annotation, where code 4 covers the combined case of
     * codes 1 and 2.
     */
    @ApiModelProperty(value = "处方类型1-西药2-中成药3-中药4-西药|中成药")
    private Integer presType ;

    @ApiModelProperty(value = "药品种类数")
    private Integer drugSpeciesNum ;

    @ApiModelProperty(value = "处方来源1.his2app")
    private Integer prescriptionSource ;


    public static DrugPrescriptionDto toDtoFromBo(DrugPrescriptionBO bo) {
        if (null == bo) {
            return null;
        }
        DrugPrescriptionDto detailsDto = new DrugPrescriptionDto();
        // Any field the business object lacks, or has with another type, stays null after the
        // copy.
        BeanUtils.copyProperties(bo, detailsDto);

        return detailsDto;
    }

    public static List<DrugPrescriptionDto> toDtoListFromList(List<DrugPrescriptionBO> bos) {
        if (null == bos) {
            return null;
        }
        List<DrugPrescriptionDto> socialDetailsDtos = new ArrayList<>();

        for (DrugPrescriptionBO socialPostBO : bos) {
            socialDetailsDtos.add(toDtoFromBo(socialPostBO));
        }

        return socialDetailsDtos;
    }

    public static PageInfo<DrugPrescriptionDto> toDtoPageFromBoPage(PageInfo<DrugPrescriptionBO> orderBOPageInfo) {
        if (orderBOPageInfo == null) {
            return null;
        }

        List<DrugPrescriptionBO> bOList = orderBOPageInfo.getList();

        List<DrugPrescriptionDto> dtoList = toDtoListFromList(bOList);
        // Only page number, page count, page size and total are copied from the source below;
        // other PageInfo fields keep what the constructor derived from the converted list.
        PageInfo<DrugPrescriptionDto> PageInfo = new PageInfo<>(dtoList);

        PageInfo.setPageNum(orderBOPageInfo.getPageNum());
        PageInfo.setPages(orderBOPageInfo.getPages());
        PageInfo.setPageSize(orderBOPageInfo.getPageSize());
        PageInfo.setTotal(orderBOPageInfo.getTotal());

        return PageInfo;
    }

}
