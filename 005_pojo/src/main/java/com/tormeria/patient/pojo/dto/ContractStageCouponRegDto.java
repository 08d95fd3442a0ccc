/*
 * Carries one coupon referenced by a contract stage, with its stage number and sort position,
 * copied from ContractStageCouponRegBO by bean property matching. The page method converts the
 * page's list through toDtoListFromList, which maps each element in order through toDtoFromBo,
 * then rebuilds a page with the source page number, page count, size and total. Nothing is
 * reordered on the way, so couponSort is carried as data and elements keep the source order.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.ContractStageCouponRegBO;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;

@ApiModel("合约引用优惠券表")
public class ContractStageCouponRegDto{

/**
  * id
  */
  @ApiModelProperty(value="id")
  private Long id ;

/**
  * 创建时间
  */
  @ApiModelProperty(value="创建时间")
  private Date createTime ;

/**
  * 更新时间
  */
  @ApiModelProperty(value="更新时间")
  private Date updateTime ;

/**
  * 状态1正常-1禁用
  */
  @ApiModelProperty(value="状态1正常-1禁用")
  private Integer status ;

/**
  * 优惠券id
  */
  @ApiModelProperty(value="优惠券id")
  private String couponId ;

/**
  * 合约id
  */
  @ApiModelProperty(value="合约id")
  private String contractId ;

/**
  * 合约期数
  */
  @ApiModelProperty(value="合约期数")
  private Integer contractStageNum ;

/**
  * 优惠券排序
  */
  @ApiModelProperty(value="优惠券排序")
  private Integer couponSort ;
 
	/**
	 * 默认构造器
	 */
	public ContractStageCouponRegDto() {
		super(); 
	}
	
	/**
	 * Null in gives null out; the result contains only properties whose name and type match the
	 * business object.
	 */
	public static ContractStageCouponRegDto toDtoFromBo(ContractStageCouponRegBO bo) {
        if (null == bo) {
            return null;
        }
        ContractStageCouponRegDto detailsDto = new ContractStageCouponRegDto();
        // Shallow copy: filled Date values are the same objects as the source's.
        BeanUtils.copyProperties(bo, detailsDto);
        return detailsDto;
    }

    /**
     * A null list gives null and an empty one an empty list; a null element stays a null entry at
     * the same position.
     */
    public static List<ContractStageCouponRegDto> toDtoListFromList(List<ContractStageCouponRegBO> bos) {
        if (null == bos) {
            return null;
        }
        List<ContractStageCouponRegDto> socialDetailsDtos = new ArrayList<>();
        for (ContractStageCouponRegBO socialPostBO : bos) {
            socialDetailsDtos.add(toDtoFromBo(socialPostBO));
        }
        return socialDetailsDtos;
    }
    
    public static PageInfo<ContractStageCouponRegDto> toDtoPageFromBoPage(PageInfo<ContractStageCouponRegBO> orderBOPageInfo) {

        if (orderBOPageInfo == null) {
            return null;
        }
        List<ContractStageCouponRegBO> bOList = orderBOPageInfo.getList();
        List<ContractStageCouponRegDto> dtoList = ContractStageCouponRegDto.toDtoListFromList(bOList);
        // The local variable named PageInfo obscures the class name, so each PageInfo.setX below
        // acts on this instance.
        PageInfo<ContractStageCouponRegDto> PageInfo = new PageInfo<>(dtoList);
        // Only these four figures come from the source page; other paging properties keep the
        // values derived from the converted list.
        PageInfo.setPageNum(orderBOPageInfo.getPageNum());
        PageInfo.setPages(orderBOPageInfo.getPages());
        PageInfo.setPageSize(orderBOPageInfo.getPageSize());
        PageInfo.setTotal(orderBOPageInfo.getTotal());
        return PageInfo;
    }


    public Long getId(){
        return this.id;
    }
    public Date getCreateTime(){
        return this.createTime;
    }
    public Date getUpdateTime(){
        return this.updateTime;
    }
    public Integer getStatus(){
        return this.status;
    }
    public String getCouponId(){
        return this.couponId;
    }
    public String getContractId(){
        return this.contractId;
    }
    /**
     * contractStageNum and couponSort are Integer, so they stay null when not filled rather than
     * defaulting to zero.
     */
    public Integer getContractStageNum(){
        return this.contractStageNum;
    }
    public Integer getCouponSort(){
        return this.couponSort;
    }



    public void setId(Long id){
        this.id=id;
    }
    public void setCreateTime(Date createTime){
        this.createTime=createTime;
    }
    public void setUpdateTime(Date updateTime){
        this.updateTime=updateTime;
    }
    public void setStatus(Integer status){
        this.status=status;
    }
    public void setCouponId(String couponId){
        this.couponId=couponId;
    }
    public void setContractId(String contractId){
        this.contractId=contractId;
    }
    public void setContractStageNum(Integer contractStageNum){
        this.contractStageNum=contractStageNum;
    }
    public void setCouponSort(Integer couponSort){
        this.couponSort=couponSort;
    }

}
