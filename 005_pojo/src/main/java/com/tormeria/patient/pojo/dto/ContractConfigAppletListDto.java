/*
 * Maps contract configuration business objects into the flat view used by the mini-program
 * contract list, one object, a list or a whole page at a time. toDtoPageFromBoPage hands the
 * page's list to toDtoListFromList, which calls toDtoFromBo on each element in order, then rewraps
 * the result with the source page's paging figures. toDtoFromBo starts from a bean copy of
 * matching properties, then sets the id, batch number and savings amount from converted values,
 * and the join time when one is present.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.framework.utils.DateUtils;
import com.tormeria.patient.pojo.bo.ContractConfigBO;
import com.tormeria.patient.pojo.utils.BigDecimalUtil;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.springframework.beans.BeanUtils;

@ApiModel("小程序合约配置")
public class ContractConfigAppletListDto {

    /**
     * 默认构造器
     */
    public ContractConfigAppletListDto() {
        super();
    }

    @ApiModelProperty(value = "contractConfigId")
    private String contractConfigId;

    @ApiModelProperty(value = "批次号 我的合约详情中入参")
    private String batchNum;
    //合同封面
    @ApiModelProperty(value = "合约封面图")
    private String contractCover;

    @ApiModelProperty(value = "合约名称")
    private String contractName;

    @ApiModelProperty(value = "参与人数")
    private Integer joinPersonCount;

    @ApiModelProperty(value = "最高可省金额")
    private String saveMaxSumMoney;

    @ApiModelProperty(value = "参加患者名称")
    private String joinPatientName;

    @ApiModelProperty(value = "参加时间")
    private String joinCreateTime;

    /**
     * Returns null for a null input, so the list conversion carries null elements through as null
     * entries.
     */
    public static ContractConfigAppletListDto toDtoFromBo(ContractConfigBO bo) {
        if (null == bo) {
            return null;
        }
        ContractConfigAppletListDto detailsDto = new ContractConfigAppletListDto();
        // Fills only properties whose names and types match on both sides; the steps below set
        // fields that need conversion and overwrite anything copied here.
        BeanUtils.copyProperties(bo, detailsDto);
        // The id becomes text, for example 42 becomes "42".
        detailsDto.setContractConfigId(String.valueOf(bo.getId()));
        // A missing join time leaves joinCreateTime null; otherwise it becomes year-month-day plus
        // 24-hour time to the second.
        if(Objects.nonNull(bo.getJoinCreateTime())){
            detailsDto.setJoinCreateTime(DateUtils.formatDateByDateFormate(bo.getJoinCreateTime(),"yyyy-MM-dd HH:mm:ss"));
        }
        detailsDto.setBatchNum(bo.getBatchNum());
        // Replaces any copied value with the output of BigDecimalUtil.getNoZerosByString for the
        // source amount.
        detailsDto.setSaveMaxSumMoney(BigDecimalUtil.getNoZerosByString(bo.getSaveMaxSumMoney()));
        return detailsDto;
    }

    /**
     * A null list gives null and an empty list an empty one; each element maps in order, one to
     * one.
     */
    public static List<ContractConfigAppletListDto> toDtoListFromList(List<ContractConfigBO> bos) {
        if (null == bos) {
            return null;
        }
        List<ContractConfigAppletListDto> socialDetailsDtos = new ArrayList<>();
        for (ContractConfigBO socialPostBO : bos) {
            socialDetailsDtos.add(toDtoFromBo(socialPostBO));
        }
        return socialDetailsDtos;
    }

    public static PageInfo<ContractConfigAppletListDto> toDtoPageFromBoPage(PageInfo<ContractConfigBO> orderBOPageInfo) {

        if (orderBOPageInfo == null) {
            return null;
        }
        List<ContractConfigBO> bOList = orderBOPageInfo.getList();
        List<ContractConfigAppletListDto> dtoList = ContractConfigAppletListDto.toDtoListFromList(bOList);
        // The local variable named PageInfo obscures the class name, so every PageInfo.setX call
        // below acts on this instance.
        PageInfo<ContractConfigAppletListDto> PageInfo = new PageInfo<>(dtoList);
        // Copies every matching paging property except list, so the converted DTOs placed by the
        // constructor are not replaced by business objects.
        BeanUtils.copyProperties(orderBOPageInfo, PageInfo, "list");
        // The four core figures are then set again directly from the source page.
        PageInfo.setPageNum(orderBOPageInfo.getPageNum());
        PageInfo.setPages(orderBOPageInfo.getPages());
        PageInfo.setPageSize(orderBOPageInfo.getPageSize());
        PageInfo.setTotal(orderBOPageInfo.getTotal());
        return PageInfo;
    }

    public String getContractConfigId() {
        return contractConfigId;
    }

    public String getBatchNum() {
        return batchNum;
    }

    public String getContractCover() {
        return contractCover;
    }

    public String getContractName() {
        return contractName;
    }

    public Integer getJoinPersonCount() {
        return joinPersonCount;
    }

    public String getSaveMaxSumMoney() {
        return saveMaxSumMoney;
    }

    public String getJoinPatientName() {
        return joinPatientName;
    }

    public String getJoinCreateTime() {
        return joinCreateTime;
    }

    public void setContractConfigId(String contractConfigId) {
        this.contractConfigId = contractConfigId;
    }

    public void setBatchNum(String batchNum) {
        this.batchNum = batchNum;
    }

    public void setContractCover(String contractCover) {
        this.contractCover = contractCover;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public void setJoinPersonCount(Integer joinPersonCount) {
        this.joinPersonCount = joinPersonCount;
    }

    public void setSaveMaxSumMoney(String saveMaxSumMoney) {
        this.saveMaxSumMoney = saveMaxSumMoney;
    }

    public void setJoinPatientName(String joinPatientName) {
        this.joinPatientName = joinPatientName;
    }

    public void setJoinCreateTime(String joinCreateTime) {
        this.joinCreateTime = joinCreateTime;
    }
}
