/*
 * Carries a contract configuration record between layers, built from ContractConfigBO by bean
 * property copy. toDtoPageFromBoPage converts the page's list through toDtoListFromList, which
 * calls toDtoFromBo on each element, and then rewraps the converted list with the source page's
 * page number, page count, page size and total. No field is converted or renamed on the way, so
 * each field is filled only through a matching property name.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.ContractConfigBO;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;

@ApiModel("合约配置")
public class ContractConfigDto{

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
  * 合约封面图
  */
  @ApiModelProperty(value="合约封面图")
  private String contractCover ;

/**
  * 合约分类id
  */
  @ApiModelProperty(value="合约分类id")
  private String contractClassId ;

/**
  * 1厂家活动2连锁自主活动
  */
  @ApiModelProperty(value="1厂家活动2连锁自主活动")
  private Integer activtiyType ;

/**
  * 活动开始时间
  */
  @ApiModelProperty(value="活动开始时间")
  private Date activityStartTime ;

/**
  * 活动结束时间
  */
  @ApiModelProperty(value="活动结束时间")
  private Date activityEndTime ;

/**
  * 厂家名称
  */
  @ApiModelProperty(value="厂家名称")
  private String manufactorName ;

/**
  * 可重复状态0不重复1重复
  */
  @ApiModelProperty(value="可重复状态0不重复1重复")
  private Integer repeatStatus ;

/**
  * 合约名称
  */
  @ApiModelProperty(value="合约名称")
  private String contractName ;

/**
  * 重复次数
  */
  @ApiModelProperty(value="重复次数")
  private Integer repeatCount ;

/**
  * 合约类型1普通合约
  */
  @ApiModelProperty(value="合约类型1普通合约")
  private Integer contractType ;

/**
  * 解锁方式1逐张解锁2一次性全部解锁
  */
  @ApiModelProperty(value="解锁方式1逐张解锁2一次性全部解锁")
  private Integer unlockType ;

/**
  * 1待发布2已发布3已结束
  */
  @ApiModelProperty(value="1待发布2已发布3已结束")
  private Integer contractStatus ;
 
	/**
	 * 默认构造器
	 */
	public ContractConfigDto() {
		super(); 
	}
	/**
	 * Null input returns null; otherwise the result holds whatever properties copyProperties could
	 * match by name and assignable type, and leaves the rest null.
	 */
	public static ContractConfigDto toDtoFromBo(ContractConfigBO bo) {
        if (null == bo) {
            return null;
        }
        ContractConfigDto detailsDto = new ContractConfigDto();
        // The copy is shallow: each Date it fills refers to the same object as in the business
        // object, so changing one in place changes the other.
        BeanUtils.copyProperties(bo, detailsDto);
        return detailsDto;
    }

    /**
     * A null list gives null and an empty list an empty one; elements map in order, and a null
     * element becomes a null entry.
     */
    public static List<ContractConfigDto> toDtoListFromList(List<ContractConfigBO> bos) {
        if (null == bos) {
            return null;
        }
        List<ContractConfigDto> socialDetailsDtos = new ArrayList<>();
        for (ContractConfigBO socialPostBO : bos) {
            socialDetailsDtos.add(toDtoFromBo(socialPostBO));
        }
        return socialDetailsDtos;
    }
    
    public static PageInfo<ContractConfigDto> toDtoPageFromBoPage(PageInfo<ContractConfigBO> orderBOPageInfo) {

        if (orderBOPageInfo == null) {
            return null;
        }
        List<ContractConfigBO> bOList = orderBOPageInfo.getList();
        List<ContractConfigDto> dtoList = ContractConfigDto.toDtoListFromList(bOList);
        // The local variable named PageInfo obscures the class name, so the PageInfo.setX calls
        // below act on this instance rather than on the class.
        PageInfo<ContractConfigDto> PageInfo = new PageInfo<>(dtoList);
        // Only these four figures are taken from the source page; other paging properties keep the
        // values the constructor derived from dtoList.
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
    public String getContractCover(){
        return this.contractCover;
    }
    public String getContractClassId(){
        return this.contractClassId;
    }
    /**
     * copyProperties matches by property name, so renaming the accessors for activtiyType means it
     * is no longer filled from a source property of that spelling.
     */
    public Integer getActivtiyType(){
        return this.activtiyType;
    }
    public Date getActivityStartTime(){
        return this.activityStartTime;
    }
    public Date getActivityEndTime(){
        return this.activityEndTime;
    }
    public String getManufactorName(){
        return this.manufactorName;
    }
    public Integer getRepeatStatus(){
        return this.repeatStatus;
    }
    public String getContractName(){
        return this.contractName;
    }
    public Integer getRepeatCount(){
        return this.repeatCount;
    }
    public Integer getContractType(){
        return this.contractType;
    }
    public Integer getUnlockType(){
        return this.unlockType;
    }
    public Integer getContractStatus(){
        return this.contractStatus;
    }



    /**
     * copyProperties writes through these setters; a field without a public setter stays null
     * after toDtoFromBo.
     */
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
    public void setContractCover(String contractCover){
        this.contractCover=contractCover;
    }
    public void setContractClassId(String contractClassId){
        this.contractClassId=contractClassId;
    }
    public void setActivtiyType(Integer activtiyType){
        this.activtiyType=activtiyType;
    }
    public void setActivityStartTime(Date activityStartTime){
        this.activityStartTime=activityStartTime;
    }
    public void setActivityEndTime(Date activityEndTime){
        this.activityEndTime=activityEndTime;
    }
    public void setManufactorName(String manufactorName){
        this.manufactorName=manufactorName;
    }
    public void setRepeatStatus(Integer repeatStatus){
        this.repeatStatus=repeatStatus;
    }
    public void setContractName(String contractName){
        this.contractName=contractName;
    }
    public void setRepeatCount(Integer repeatCount){
        this.repeatCount=repeatCount;
    }
    public void setContractType(Integer contractType){
        this.contractType=contractType;
    }
    public void setUnlockType(Integer unlockType){
        this.unlockType=unlockType;
    }
    public void setContractStatus(Integer contractStatus){
        this.contractStatus=contractStatus;
    }


}
