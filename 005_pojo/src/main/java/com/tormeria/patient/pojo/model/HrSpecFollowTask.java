/*
 * Holds one row of the ps_hr_drug_config table: a drug's identity (id, drug id, names, spec,
 * manufacturer, company) plus the settings that decide when follow-up records are generated and
 * pushed for it. JPA annotations map each field to a named column, and Swagger annotations
 * describe several fields in generated API documentation. Every field is read and written through
 * plain accessors with no checks or defaults. equals, hashCode and toString each walk the same 23
 * fields in declared order, so a new field must be added to all three to keep them consistent.
 */
package com.tormeria.patient.pojo.model;

import io.swagger.annotations.ApiModelProperty;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The table name and every column name are given explicitly, so renaming a Java field leaves its
 * column mapping unchanged, while renaming a column means editing the matching name string here.
 * The column for continuedInterval is written in camel case, unlike the snake_case names around
 * it, and is mapped by that exact string.
 */
@Table(name = "ps_hr_drug_config")
public class HrSpecFollowTask {

    /**
     * 主键
     */
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Integer id;

    /**
     * Kept as a String rather than a number, so equals compares it with String.equals, and leading
     * zeros or extra spaces in stored values count as differences.
     */
    @Column(name = "drug_id")
    private String drugId;

    /**
     * 药品通用名
     */
    @Column(name = "common_name")
    private String commonName;

    /**
     * 药品商品名
     */
    @Column(name = "product_name")
    private String productName;

    /**
     * Free-form text; like the other String fields it may be null, and equals and hashCode treat
     * null as a value of its own.
     */
    @Column(name = "spec")
    private String spec;

    /**
     * Compared case-sensitively in equals, since String.equals is used for every String field.
     */
    @Column(name = "manufacturer")
    private String manufacturer;

    /**
     * The empty ApiModelProperty value gives this field no description text in the generated API
     * documentation.
     */
    @ApiModelProperty("")
    @Column(name = "company_id")
    private String companyId;

    /**
     * 是否启用推送
     */
    @ApiModelProperty("")
    @Column(name = "push_flag")
    private String pushFlag;

    /**
     * 是否启用配置
     */
    @ApiModelProperty("")
    @Column(name = "follow_config_flag")
    private String followConfigFlag;

    /**
     * Stored as an opaque String; nothing in this class parses or checks it, so its format is
     * whatever the code reading and writing the column agrees on.
     */
    @ApiModelProperty("follow_config")
    @Column(name = "follow_config")
    private String followConfig;

    /**
     * 购药后是否首次生成
     */
    @ApiModelProperty("购药后是否首次生成")
    @Column(name = "is_first_gen")
    private Integer isFirstGen;

    /**
     * 首次生成的间隔
     */
    @ApiModelProperty("首次生成的间隔")
    @Column(name = "first_interval")
    private Integer firstInterval;

    /**
     * 生成周期  除了首次生成后续成规则
     */
    @ApiModelProperty("生成周期  除了首次生成后续成规则")
    @Column(name = "next_interval")
    private Integer nextInterval;

    /**
     * 0否1是，是否按月,按月的来的话生成的回访记录当月到期
     */
    @ApiModelProperty("0否1是，是否按月,按月的来的话生成的回访记录当月到期")
    @Column(name = "is_month")
    private Integer isMonth;

    /**
     * is_month =1 时每月内随访次数
     */
    @ApiModelProperty("is_month =1 时每月内随访次数")
    @Column(name = "month_sum")
    private Integer monthSum;

    /**
     * is_month =1 按月随访时每次间隔（贝赋 / 任捷每隔7天）
     */
    @ApiModelProperty("is_month =1 按月随访时每次间隔（贝赋 / 任捷每隔7天）")
    @Column(name = "month_interval")
    private Integer monthInterval;

    /**
     * is_month =1 持续周期（星期为单位）
     */
    @ApiModelProperty("is_month =1 持续周期（星期为单位）")
    @Column(name = "continuedInterval")
    private Integer continuedInterval;

    /**
     * 单次随访有效期
     */
    @ApiModelProperty("单次随访有效期")
    @Column(name = "validity")
    private Integer validity;

    /**
     * 第二次处方时机 按天来
     */
    @ApiModelProperty("第二次处方时机 按天来")
    @Column(name = "other_gen")
    private Integer otherGen;

    /**
     * 第二次随访时机 按天来
     */
    @ApiModelProperty("第二次随访时机 按天来")
    @Column(name = "other_trigger")
    private Integer otherTrigger;

    /**
     * 第二次生成间隔
     */
    @ApiModelProperty("第二次生成间隔 ")
    @Column(name = "other_interval")
    private Integer otherInterval;

    /**
     * 单次配置生成的总次数，无限制设置9999
     */
    @ApiModelProperty("单次配置生成的总次数，无限制设置9999")
    @Column(name = "total_sum")
    private Integer totalSum;

    /**
     * 推送门店id
     */
    @ApiModelProperty("推送门店id")
    @Column(name = "push_store_code")
    private String pushStoreCode;

    /**
     * Returns null until a value is set or assigned by the persistence provider under
     * GenerationType.AUTO; because equals and hashCode include the id, an object's hash changes
     * once the id is filled in.
     */
    public Integer getId() {
        return id;
    }

    public String getDrugId() {
        return drugId;
    }

    public String getCommonName() {
        return commonName;
    }

    public String getProductName() {
        return productName;
    }

    public String getSpec() {
        return spec;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getCompanyId() {
        return companyId;
    }

    /**
     * The push and config flags are Strings, not Integers like isFirstGen and isMonth, so they
     * must be compared as text; no set of allowed values is enforced here.
     */
    public String getPushFlag() {
        return pushFlag;
    }

    public String getFollowConfigFlag() {
        return followConfigFlag;
    }

    public String getFollowConfig() {
        return followConfig;
    }

    /**
     * Integer getters return the field as is, with no default; an unset setting comes back null,
     * and unboxing it into an int throws NullPointerException.
     */
    public Integer getIsFirstGen() {
        return isFirstGen;
    }

    public Integer getFirstInterval() {
        return firstInterval;
    }

    public Integer getNextInterval() {
        return nextInterval;
    }

    /**
     * The class does not tie the monthly fields to this flag: monthSum, monthInterval and
     * continuedInterval can be set and stored whatever value isMonth holds.
     */
    public Integer getIsMonth() {
        return isMonth;
    }

    public Integer getMonthSum() {
        return monthSum;
    }

    public Integer getMonthInterval() {
        return monthInterval;
    }

    public Integer getContinuedInterval() {
        return continuedInterval;
    }

    public Integer getValidity() {
        return validity;
    }

    /**
     * otherGen, otherTrigger and otherInterval are independent columns; nothing here orders them
     * or checks one against another.
     */
    public Integer getOtherGen() {
        return otherGen;
    }

    public Integer getOtherTrigger() {
        return otherTrigger;
    }

    public Integer getOtherInterval() {
        return otherInterval;
    }

    /**
     * Returned unchanged; the limit noted on the field is neither enforced nor interpreted here.
     */
    public Integer getTotalSum() {
        return totalSum;
    }

    public String getPushStoreCode() {
        return pushStoreCode;
    }

    /**
     * Changing the id of an object held in a HashSet or used as a HashMap key changes its hashCode
     * and makes it unreachable there; the same holds for every other setter, since all fields feed
     * hashCode.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public void setDrugId(String drugId) {
        this.drugId = drugId;
    }

    public void setCommonName(String commonName) {
        this.commonName = commonName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setPushFlag(String pushFlag) {
        this.pushFlag = pushFlag;
    }

    public void setFollowConfigFlag(String followConfigFlag) {
        this.followConfigFlag = followConfigFlag;
    }

    public void setFollowConfig(String followConfig) {
        this.followConfig = followConfig;
    }

    /**
     * Setters store the argument without range checks, so zero, negative or null intervals and
     * counts are kept exactly as passed.
     */
    public void setIsFirstGen(Integer isFirstGen) {
        this.isFirstGen = isFirstGen;
    }

    public void setFirstInterval(Integer firstInterval) {
        this.firstInterval = firstInterval;
    }

    public void setNextInterval(Integer nextInterval) {
        this.nextInterval = nextInterval;
    }

    /**
     * Any Integer is accepted here, not only 0 and 1.
     */
    public void setIsMonth(Integer isMonth) {
        this.isMonth = isMonth;
    }

    public void setMonthSum(Integer monthSum) {
        this.monthSum = monthSum;
    }

    public void setMonthInterval(Integer monthInterval) {
        this.monthInterval = monthInterval;
    }

    public void setContinuedInterval(Integer continuedInterval) {
        this.continuedInterval = continuedInterval;
    }

    public void setValidity(Integer validity) {
        this.validity = validity;
    }

    public void setOtherGen(Integer otherGen) {
        this.otherGen = otherGen;
    }

    public void setOtherTrigger(Integer otherTrigger) {
        this.otherTrigger = otherTrigger;
    }

    public void setOtherInterval(Integer otherInterval) {
        this.otherInterval = otherInterval;
    }

    /**
     * Any Integer is stored unchanged, including values above or below the limit noted on the
     * field.
     */
    public void setTotalSum(Integer totalSum) {
        this.totalSum = totalSum;
    }

    public void setPushStoreCode(String pushStoreCode) {
        this.pushStoreCode = pushStoreCode;
    }

    /**
     * Two instances are equal only when every one of the 23 fields matches, id included, so an
     * unsaved copy with a null id never equals a stored row with the same settings and a non-null
     * id. Fields are compared in declaration order, and the first mismatch returns false without
     * looking further.
     */
    @Override
    public boolean equals(final Object o) {
        // The same reference skips all field comparisons.
        if (o == this) {
            return true;
        }
        // Also rejects null, since instanceof is false for null, and rejects any object that is
        // not this class or a subclass.
        if (!(o instanceof HrSpecFollowTask)) {
            return false;
        }
        final HrSpecFollowTask other = (HrSpecFollowTask) o;
        // Asks the other object whether it accepts this one; a subclass that overrides canEqual to
        // require its own type is then unequal to a base instance from both sides, which keeps
        // equals symmetric.
        if (!other.canEqual(this)) {
            return false;
        }
        // Fields are read through the getters, so a subclass that overrides a getter changes what
        // is compared.
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // Each labeled block is one field check: breaking out of the label means the field matched
        // and the next check runs, while falling through to the return false ends the comparison.
        idCheck:
        {
            // Null matches only null; a null here against a non-null value on the other side falls
            // through to return false.
            if (this$id == null) {
                if (other$id == null) {
                    break idCheck;
                }
            } else if (this$id.equals(other$id)) {
                break idCheck;
            }
            return false;
        }
        final Object this$drugId = this.getDrugId();
        final Object other$drugId = other.getDrugId();
        drugIdCheck:
        {
            if (this$drugId == null) {
                if (other$drugId == null) {
                    break drugIdCheck;
                }
            } else if (this$drugId.equals(other$drugId)) {
                break drugIdCheck;
            }
            return false;
        }
        final Object this$commonName = this.getCommonName();
        final Object other$commonName = other.getCommonName();
        commonNameCheck:
        {
            if (this$commonName == null) {
                if (other$commonName == null) {
                    break commonNameCheck;
                }
            } else if (this$commonName.equals(other$commonName)) {
                break commonNameCheck;
            }
            return false;
        }
        final Object this$productName = this.getProductName();
        final Object other$productName = other.getProductName();
        productNameCheck:
        {
            if (this$productName == null) {
                if (other$productName == null) {
                    break productNameCheck;
                }
            } else if (this$productName.equals(other$productName)) {
                break productNameCheck;
            }
            return false;
        }
        final Object this$spec = this.getSpec();
        final Object other$spec = other.getSpec();
        specCheck:
        {
            if (this$spec == null) {
                if (other$spec == null) {
                    break specCheck;
                }
            } else if (this$spec.equals(other$spec)) {
                break specCheck;
            }
            return false;
        }
        final Object this$manufacturer = this.getManufacturer();
        final Object other$manufacturer = other.getManufacturer();
        manufacturerCheck:
        {
            if (this$manufacturer == null) {
                if (other$manufacturer == null) {
                    break manufacturerCheck;
                }
            } else if (this$manufacturer.equals(other$manufacturer)) {
                break manufacturerCheck;
            }
            return false;
        }
        final Object this$companyId = this.getCompanyId();
        final Object other$companyId = other.getCompanyId();
        companyIdCheck:
        {
            if (this$companyId == null) {
                if (other$companyId == null) {
                    break companyIdCheck;
                }
            } else if (this$companyId.equals(other$companyId)) {
                break companyIdCheck;
            }
            return false;
        }
        final Object this$pushFlag = this.getPushFlag();
        final Object other$pushFlag = other.getPushFlag();
        pushFlagCheck:
        {
            if (this$pushFlag == null) {
                if (other$pushFlag == null) {
                    break pushFlagCheck;
                }
            } else if (this$pushFlag.equals(other$pushFlag)) {
                break pushFlagCheck;
            }
            return false;
        }
        final Object this$followConfigFlag = this.getFollowConfigFlag();
        final Object other$followConfigFlag = other.getFollowConfigFlag();
        followConfigFlagCheck:
        {
            if (this$followConfigFlag == null) {
                if (other$followConfigFlag == null) {
                    break followConfigFlagCheck;
                }
            } else if (this$followConfigFlag.equals(other$followConfigFlag)) {
                break followConfigFlagCheck;
            }
            return false;
        }
        final Object this$followConfig = this.getFollowConfig();
        final Object other$followConfig = other.getFollowConfig();
        followConfigCheck:
        {
            if (this$followConfig == null) {
                if (other$followConfig == null) {
                    break followConfigCheck;
                }
            } else if (this$followConfig.equals(other$followConfig)) {
                break followConfigCheck;
            }
            return false;
        }
        // Integer values compare by numeric value through Integer.equals, not by reference, so two
        // separately boxed 1000s still match.
        final Object this$isFirstGen = this.getIsFirstGen();
        final Object other$isFirstGen = other.getIsFirstGen();
        isFirstGenCheck:
        {
            if (this$isFirstGen == null) {
                if (other$isFirstGen == null) {
                    break isFirstGenCheck;
                }
            } else if (this$isFirstGen.equals(other$isFirstGen)) {
                break isFirstGenCheck;
            }
            return false;
        }
        final Object this$firstInterval = this.getFirstInterval();
        final Object other$firstInterval = other.getFirstInterval();
        firstIntervalCheck:
        {
            if (this$firstInterval == null) {
                if (other$firstInterval == null) {
                    break firstIntervalCheck;
                }
            } else if (this$firstInterval.equals(other$firstInterval)) {
                break firstIntervalCheck;
            }
            return false;
        }
        final Object this$nextInterval = this.getNextInterval();
        final Object other$nextInterval = other.getNextInterval();
        nextIntervalCheck:
        {
            if (this$nextInterval == null) {
                if (other$nextInterval == null) {
                    break nextIntervalCheck;
                }
            } else if (this$nextInterval.equals(other$nextInterval)) {
                break nextIntervalCheck;
            }
            return false;
        }
        final Object this$isMonth = this.getIsMonth();
        final Object other$isMonth = other.getIsMonth();
        isMonthCheck:
        {
            if (this$isMonth == null) {
                if (other$isMonth == null) {
                    break isMonthCheck;
                }
            } else if (this$isMonth.equals(other$isMonth)) {
                break isMonthCheck;
            }
            return false;
        }
        final Object this$monthSum = this.getMonthSum();
        final Object other$monthSum = other.getMonthSum();
        monthSumCheck:
        {
            if (this$monthSum == null) {
                if (other$monthSum == null) {
                    break monthSumCheck;
                }
            } else if (this$monthSum.equals(other$monthSum)) {
                break monthSumCheck;
            }
            return false;
        }
        final Object this$monthInterval = this.getMonthInterval();
        final Object other$monthInterval = other.getMonthInterval();
        monthIntervalCheck:
        {
            if (this$monthInterval == null) {
                if (other$monthInterval == null) {
                    break monthIntervalCheck;
                }
            } else if (this$monthInterval.equals(other$monthInterval)) {
                break monthIntervalCheck;
            }
            return false;
        }
        final Object this$continuedInterval = this.getContinuedInterval();
        final Object other$continuedInterval = other.getContinuedInterval();
        continuedIntervalCheck:
        {
            if (this$continuedInterval == null) {
                if (other$continuedInterval == null) {
                    break continuedIntervalCheck;
                }
            } else if (this$continuedInterval.equals(other$continuedInterval)) {
                break continuedIntervalCheck;
            }
            return false;
        }
        final Object this$validity = this.getValidity();
        final Object other$validity = other.getValidity();
        validityCheck:
        {
            if (this$validity == null) {
                if (other$validity == null) {
                    break validityCheck;
                }
            } else if (this$validity.equals(other$validity)) {
                break validityCheck;
            }
            return false;
        }
        final Object this$otherGen = this.getOtherGen();
        final Object other$otherGen = other.getOtherGen();
        otherGenCheck:
        {
            if (this$otherGen == null) {
                if (other$otherGen == null) {
                    break otherGenCheck;
                }
            } else if (this$otherGen.equals(other$otherGen)) {
                break otherGenCheck;
            }
            return false;
        }
        final Object this$otherTrigger = this.getOtherTrigger();
        final Object other$otherTrigger = other.getOtherTrigger();
        otherTriggerCheck:
        {
            if (this$otherTrigger == null) {
                if (other$otherTrigger == null) {
                    break otherTriggerCheck;
                }
            } else if (this$otherTrigger.equals(other$otherTrigger)) {
                break otherTriggerCheck;
            }
            return false;
        }
        final Object this$otherInterval = this.getOtherInterval();
        final Object other$otherInterval = other.getOtherInterval();
        otherIntervalCheck:
        {
            if (this$otherInterval == null) {
                if (other$otherInterval == null) {
                    break otherIntervalCheck;
                }
            } else if (this$otherInterval.equals(other$otherInterval)) {
                break otherIntervalCheck;
            }
            return false;
        }
        final Object this$totalSum = this.getTotalSum();
        final Object other$totalSum = other.getTotalSum();
        totalSumCheck:
        {
            if (this$totalSum == null) {
                if (other$totalSum == null) {
                    break totalSumCheck;
                }
            } else if (this$totalSum.equals(other$totalSum)) {
                break totalSumCheck;
            }
            return false;
        }
        final Object this$pushStoreCode = this.getPushStoreCode();
        final Object other$pushStoreCode = other.getPushStoreCode();
        pushStoreCodeCheck:
        {
            if (this$pushStoreCode == null) {
                if (other$pushStoreCode == null) {
                    break pushStoreCodeCheck;
                }
            } else if (this$pushStoreCode.equals(other$pushStoreCode)) {
                break pushStoreCodeCheck;
            }
            return false;
        }
        // Reached only after all 23 field checks have passed.
        return true;
    }

    /**
     * Protected so subclasses can narrow it; equals calls it on the other object, not on this one.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof HrSpecFollowTask;
    }

    /**
     * Folds each field into result as result * 59 + h, where h is the field's hashCode or 43 for
     * null, in the same order that equals compares them, so equal objects always get equal hashes.
     * For example, with id null the first step gives 1 * 59 + 43 = 102, and a null drugId then
     * gives 102 * 59 + 43 = 6061; with id 5 the first step gives 1 * 59 + 5 = 64, since an Integer
     * hashes to its own value. The int arithmetic wraps silently on overflow, and the wrapped
     * value is still a valid hash.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        // Using 43 rather than 0 for null makes a null id and an id of 0 hash differently, since
        // an Integer 0 hashes to 0.
        result = result * 59 + (($id == null) ? 43 : $id.hashCode());
        final Object $drugId = this.getDrugId();
        result = result * 59 + (($drugId == null) ? 43 : $drugId.hashCode());
        final Object $commonName = this.getCommonName();
        result = result * 59 + (($commonName == null) ? 43 : $commonName.hashCode());
        final Object $productName = this.getProductName();
        result = result * 59 + (($productName == null) ? 43 : $productName.hashCode());
        final Object $spec = this.getSpec();
        result = result * 59 + (($spec == null) ? 43 : $spec.hashCode());
        final Object $manufacturer = this.getManufacturer();
        result = result * 59 + (($manufacturer == null) ? 43 : $manufacturer.hashCode());
        final Object $companyId = this.getCompanyId();
        result = result * 59 + (($companyId == null) ? 43 : $companyId.hashCode());
        final Object $pushFlag = this.getPushFlag();
        result = result * 59 + (($pushFlag == null) ? 43 : $pushFlag.hashCode());
        final Object $followConfigFlag = this.getFollowConfigFlag();
        result = result * 59 + (($followConfigFlag == null) ? 43 : $followConfigFlag.hashCode());
        final Object $followConfig = this.getFollowConfig();
        result = result * 59 + (($followConfig == null) ? 43 : $followConfig.hashCode());
        final Object $isFirstGen = this.getIsFirstGen();
        result = result * 59 + (($isFirstGen == null) ? 43 : $isFirstGen.hashCode());
        final Object $firstInterval = this.getFirstInterval();
        result = result * 59 + (($firstInterval == null) ? 43 : $firstInterval.hashCode());
        final Object $nextInterval = this.getNextInterval();
        result = result * 59 + (($nextInterval == null) ? 43 : $nextInterval.hashCode());
        final Object $isMonth = this.getIsMonth();
        result = result * 59 + (($isMonth == null) ? 43 : $isMonth.hashCode());
        final Object $monthSum = this.getMonthSum();
        result = result * 59 + (($monthSum == null) ? 43 : $monthSum.hashCode());
        final Object $monthInterval = this.getMonthInterval();
        result = result * 59 + (($monthInterval == null) ? 43 : $monthInterval.hashCode());
        final Object $continuedInterval = this.getContinuedInterval();
        result = result * 59 + (($continuedInterval == null) ? 43 : $continuedInterval.hashCode());
        final Object $validity = this.getValidity();
        result = result * 59 + (($validity == null) ? 43 : $validity.hashCode());
        final Object $otherGen = this.getOtherGen();
        result = result * 59 + (($otherGen == null) ? 43 : $otherGen.hashCode());
        final Object $otherTrigger = this.getOtherTrigger();
        result = result * 59 + (($otherTrigger == null) ? 43 : $otherTrigger.hashCode());
        final Object $otherInterval = this.getOtherInterval();
        result = result * 59 + (($otherInterval == null) ? 43 : $otherInterval.hashCode());
        final Object $totalSum = this.getTotalSum();
        result = result * 59 + (($totalSum == null) ? 43 : $totalSum.hashCode());
        final Object $pushStoreCode = this.getPushStoreCode();
        result = result * 59 + (($pushStoreCode == null) ? 43 : $pushStoreCode.hashCode());
        return result;
    }

    /**
     * Lists every field by name in declaration order, and null fields appear as the text null.
     * Nothing is escaped or left out, so the whole followConfig string and every identifier end up
     * in any log line that prints this object.
     */
    @Override
    public String toString() {
        return "HrSpecFollowTask(id=" + this.getId() + ", drugId=" + this.getDrugId() + ", commonName=" + this.getCommonName() + ", productName=" + this.getProductName() + ", spec=" + this.getSpec() + ", manufacturer=" + this.getManufacturer() + ", companyId=" + this.getCompanyId() + ", pushFlag=" + this.getPushFlag() + ", followConfigFlag=" + this.getFollowConfigFlag() + ", followConfig=" + this.getFollowConfig() + ", isFirstGen=" + this.getIsFirstGen() + ", firstInterval=" + this.getFirstInterval() + ", nextInterval=" + this.getNextInterval() + ", isMonth=" + this.getIsMonth() + ", monthSum=" + this.getMonthSum() + ", monthInterval=" + this.getMonthInterval() + ", continuedInterval=" + this.getContinuedInterval() + ", validity=" + this.getValidity() + ", otherGen=" + this.getOtherGen() + ", otherTrigger=" + this.getOtherTrigger() + ", otherInterval=" + this.getOtherInterval() + ", totalSum=" + this.getTotalSum() + ", pushStoreCode=" + this.getPushStoreCode() + ")";
    }
}
