/*
 * Converts prescription business objects into rows for a mini-program prescription list and wraps
 * pages of those rows for paged responses. toDtoPageFromBoPage passes the page's list to
 * toDtoListFromList, which converts each element through toDtoFromBo in order. Each row is a bulk
 * property copy plus two derived fields: a list of prescription image URLs parsed from JSON text,
 * and an input date formatted as yyyy-MM-dd. No state is shared between calls.
 */
package com.tormeria.patient.pojo.dto.main;

import com.alibaba.fastjson.JSON;
import com.tormeria.framework.utils.DateUtils;
import com.tormeria.patient.pojo.bo.DrugPrescriptionBO;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 * @description 小程序处方列表
 */
@ApiModel("小程序处方列表")
public class PrescriptionAppletListResponseDto {

    @ApiModelProperty("处方详情id")
    private String drugPrescriptionId;

    @ApiModelProperty("临床诊断")
    private String diagnosis;

    /**
     * This converter does not assemble drug names from detail records; the field is filled only if
     * the bulk copy finds a matching bo property.
     */
    @ApiModelProperty("药品名称")
    private String drugNames;

    @ApiModelProperty(name = "开方医院名称")
    private String presHospitalName;
    @ApiModelProperty("处方号")
    private String threeMainNo;
    @ApiModelProperty(name = "开单科室名称")
    private String presDeptName;
    @ApiModelProperty(name = "开单医生姓名")
    private String presDoctorName;
    @ApiModelProperty(name = "创建门店名称")
    private String storeName;
    /**
     * Parsed from the bo's prescriptionData text rather than copied, because the source holds a
     * String and this field is a List.
     */
    @ApiModelProperty("处方笺图片集合")
    private List<String> prescriptionUrls;
    @ApiModelProperty("处方录入时间 yyyy-MM-dd")
    private String prescriptionInputTimeString;


    /**
     * Returns null for a null bo. The bulk copy runs first, so the two explicit setters after it
     * decide the final URL list and date string.
     */
    public static PrescriptionAppletListResponseDto toDtoFromBo(DrugPrescriptionBO bo) {
        if (null == bo) {
            return null;
        }
        PrescriptionAppletListResponseDto detailsDto = new PrescriptionAppletListResponseDto();
        BeanUtils.copyProperties(bo, detailsDto);
        // 处方笺URL
        detailsDto.setPrescriptionUrls(JSON.parseArray(bo.getPrescriptionData(),String.class));
        // Only the date part survives the yyyy-MM-dd pattern, so prescriptions entered on the same
        // day show identical strings.
        detailsDto.setPrescriptionInputTimeString(DateUtils.formatDateByDateFormate(bo.getPrescriptionInputTime(),"yyyy-MM-dd"));

        return detailsDto;
    }

    /**
     * A null list gives null and an empty list gives an empty list. Order and size are kept, and a
     * null element becomes a null entry because toDtoFromBo returns null for it.
     */
    public static List<PrescriptionAppletListResponseDto> toDtoListFromList(List<DrugPrescriptionBO> bos) {
        if (null == bos) {
            return null;
        }
        List<PrescriptionAppletListResponseDto> socialDetailsDtos = new ArrayList<>();
        for (DrugPrescriptionBO socialPostBO : bos) {
            socialDetailsDtos.add(toDtoFromBo(socialPostBO));
        }

        return socialDetailsDtos;
    }

    /**
     * The converted list is wrapped in a new PageInfo, which on its own would report it as a
     * single complete page. Page number, page count, page size, total and the next-page and
     * last-page flags are therefore copied from the source page.
     */
    public static PageInfo<PrescriptionAppletListResponseDto> toDtoPageFromBoPage(PageInfo<DrugPrescriptionBO > orderBOPageInfo) {
        // A null page gives null rather than an empty page.
        if (orderBOPageInfo == null) {
            return null;
        }
        List<DrugPrescriptionBO> bOList = orderBOPageInfo.getList();
        List<PrescriptionAppletListResponseDto> dtoList = toDtoListFromList(bOList);

        PageInfo pageInfo = new PageInfo(dtoList);
        pageInfo.setPageNum(orderBOPageInfo.getPageNum());
        pageInfo.setPages(orderBOPageInfo.getPages());
        pageInfo.setPageSize(orderBOPageInfo.getPageSize());
        pageInfo.setTotal(orderBOPageInfo.getTotal());
        pageInfo.setHasNextPage(orderBOPageInfo.isHasNextPage());
        pageInfo.setIsLastPage(orderBOPageInfo.isIsLastPage());
        return pageInfo;
    }

    /**
     * BeanUtils.copyProperties in toDtoFromBo works through these accessors, so renaming one
     * changes which bo properties are copied automatically.
     */
    public String getDrugPrescriptionId() {
        return drugPrescriptionId;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public String getDrugNames() {
        return drugNames;
    }

    public String getPresHospitalName() {
        return presHospitalName;
    }

    public String getThreeMainNo() {
        return threeMainNo;
    }

    public String getPresDeptName() {
        return presDeptName;
    }

    public String getPresDoctorName() {
        return presDoctorName;
    }

    public String getStoreName() {
        return storeName;
    }

    public List<String> getPrescriptionUrls() {
        return prescriptionUrls;
    }

    public String getPrescriptionInputTimeString() {
        return prescriptionInputTimeString;
    }

    public void setDrugPrescriptionId(String drugPrescriptionId) {
        this.drugPrescriptionId = drugPrescriptionId;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public void setDrugNames(String drugNames) {
        this.drugNames = drugNames;
    }

    public void setPresHospitalName(String presHospitalName) {
        this.presHospitalName = presHospitalName;
    }

    public void setThreeMainNo(String threeMainNo) {
        this.threeMainNo = threeMainNo;
    }

    public void setPresDeptName(String presDeptName) {
        this.presDeptName = presDeptName;
    }

    public void setPresDoctorName(String presDoctorName) {
        this.presDoctorName = presDoctorName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setPrescriptionUrls(List<String> prescriptionUrls) {
        this.prescriptionUrls = prescriptionUrls;
    }

    public void setPrescriptionInputTimeString(String prescriptionInputTimeString) {
        this.prescriptionInputTimeString = prescriptionInputTimeString;
    }
}
