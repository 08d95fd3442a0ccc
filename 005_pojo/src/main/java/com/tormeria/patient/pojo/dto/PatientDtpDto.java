/*
 * Exposes a DTP drug-purchase patient record, which ties a patient id to an account number, to API
 * callers, converted from a PatientDtpBO. Conversion runs from page to list to single record, and
 * each converter maps a null input to a null output.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.PatientDtpBO;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;

@ApiModel("dtp购药患者表")
public class PatientDtpDto {


    /**
     * id
     */
    @ApiModelProperty(value = "id")
    private Integer id;


    /**
     * 创建时间
     */
    @ApiModelProperty(value = "创建时间")
    private Date createTime;


    /**
     * 更新时间
     */
    @ApiModelProperty(value = "更新时间")
    private Date updateTime;

    /**
     * 状态1正常-1禁用
     */
    @ApiModelProperty(value = "状态1正常-1禁用")
    private Integer status;


    /**
     * 患者id
     */
    @ApiModelProperty(value = "患者id")
    private String patientId;

    /**
     * dtp用户手机号
     */
    @ApiModelProperty(value = "dtp用户手机号")
    private String accountNo;

    /**
     * bo转dto
     * @param bo
     * @return
     */
    public static PatientDtpDto toDtoFromBo(PatientDtpBO bo) {
        if (null == bo) {
            return null;
        }
        PatientDtpDto detailsDto = new PatientDtpDto();
        // Copying matches by name through getters and setters, so renaming a field here or in the
        // BO silently stops that field being filled.
        BeanUtils.copyProperties(bo, detailsDto);

        return detailsDto;
    }


    /**
     * bo集合转化dto集合
     * @param bos
     * @return
     */
    public static List<PatientDtpDto> toDtoListFromList(List<PatientDtpBO> bos) {
        // A null list gives null, not an empty list, while an empty list gives a new empty list.
        if (null == bos) {
            return null;
        }
        List<PatientDtpDto> socialDetailsDtos = new ArrayList<>();
        for (PatientDtpBO socialPostBO : bos) {
            socialDetailsDtos.add(toDtoFromBo(socialPostBO));
        }
        return socialDetailsDtos;
    }


    /**
     * 对pageinfo的比那产生转化
     *
     * @param orderBOPageInfo
     * @return
     */
    public static PageInfo<PatientDtpDto> toDtoPageFromBoPage(PageInfo<PatientDtpBO> orderBOPageInfo) {
        if (orderBOPageInfo == null) {
            return null;
        }
        List<PatientDtpBO> bOList = orderBOPageInfo.getList();
        List<PatientDtpDto> dtoList = toDtoListFromList(bOList);
        // Only pageNum, pages, pageSize and total are taken from the source page. The other
        // PageInfo fields keep whatever the constructor derived from dtoList.
        PageInfo<PatientDtpDto> PageInfo = new PageInfo<PatientDtpDto>(dtoList);
        PageInfo.setPageNum(orderBOPageInfo.getPageNum());
        PageInfo.setPages(orderBOPageInfo.getPages());
        PageInfo.setPageSize(orderBOPageInfo.getPageSize());
        PageInfo.setTotal(orderBOPageInfo.getTotal());
        return PageInfo;
    }

    public Integer getId() {
        return id;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public Integer getStatus() {
        return status;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Stored exactly as given; nothing in this class limits it to the values named in the field
     * comment, and null is accepted.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    /**
     * Kept as a String, so leading zeros or a plus sign in the number survive unchanged.
     */
    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }
}
