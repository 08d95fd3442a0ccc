/*
 * Holds one row of ps_drug_compatibility_taboo: five free-text columns about a drug (ingredients,
 * configuration method, compatibility restrictions, dilution stability and information source),
 * plus a status flag and create and update times. Every field maps to a column through
 * javax.persistence @Column annotations, and the accessors copy values in and out unchanged. The
 * text fields are plain Strings with no length, format or non-null check in this class.
 */
package com.tormeria.patient.pojo.model;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 药品配伍禁忌
 */
@Table(name = "ps_drug_compatibility_taboo")
public class DrugCompatibilityTaboo {
    /**
     * The key field is named drugCompatibilityTabooId but is bound to the column id, and it is an
     * Integer produced by the database's identity column on insert.
     */
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer drugCompatibilityTabooId;

    @Column(name = "create_time")
    private Date createTime;

    @Column(name = "update_time")
    private Date updateTime;

    /**
     * The five text columns are independent; the class sets no link between them and accepts empty
     * strings and null alike.
     */
    @Column(name = "drug_pharmaceutical_ingredients")
    private String drugPharmaceuticalIngredients;

    @Column(name = "drug_configuration_method")
    private String drugConfigurationMethod;

    /**
     * This field shares its name with the class, but it is only one text column of the row, not
     * the whole record.
     */
    @Column(name = "drug_compatibility_taboo")
    private String drugCompatibilityTaboo;

    @Column(name = "drug_solution_dilution_stability")
    private String drugSolutionDilutionStability;

    @Column(name = "drug_source_of_information")
    private String drugSourceOfInformation;

    /**
     * status is a boxed Integer, so values other than the two listed in its accessor comments are
     * accepted, and null means the column was empty.
     */
    @Column(name = "status")
    private Integer status;

    /**
     * 获取药品配伍禁忌表内部id
     *
     * @return
     */
    public Integer getDrugCompatibilityTabooId() {
        return drugCompatibilityTabooId;
    }

    /**
     * 获取创建时间
     *
     * @return
     */
    public Date getCreateTime() {
        return createTime;
    }

    /**
     * 获取更新时间
     *
     * @return
     */
    public Date getUpdateTime() {
        // Returns the stored Date itself, so changes the caller makes to it change this object
        // too.
        return updateTime;
    }

    /**
     * 获取药品配伍禁忌表--药品名称
     *
     * @return
     */
    public String getDrugPharmaceuticalIngredients() {
        return drugPharmaceuticalIngredients;
    }

    /**
     * 获取药品配伍禁忌表--配置方法及注意事项
     *
     * @return
     */
    public String getDrugConfigurationMethod() {
        return drugConfigurationMethod;
    }

    /**
     * 获取药品配伍禁忌表--药品配伍禁忌
     *
     * @return
     */
    public String getDrugCompatibilityTaboo() {
        return drugCompatibilityTaboo;
    }

    /**
     * 获取药品配伍禁忌表--药液稀释稳定性
     *
     * @return
     */
    public String getDrugSolutionDilutionStability() {
        return drugSolutionDilutionStability;
    }

    /**
     * 获取药品配伍禁忌表--信息来源
     *
     * @return
     */
    public String getDrugSourceOfInformation() {
        return drugSourceOfInformation;
    }

    /**
     * 获取状态（1：有效，0：无效）
     *
     * @return
     */
    public Integer getStatus() {
        // Unboxing a null status into an int throws NullPointerException, so check for null before
        // comparing it with a primitive.
        return status;
    }

    /**
     * 设置药品配伍禁忌表内部id
     *
     * @param drugCompatibilityTabooId
     */
    public void setDrugCompatibilityTabooId(Integer drugCompatibilityTabooId) {
        this.drugCompatibilityTabooId = drugCompatibilityTabooId;
    }

    /**
     * 设置创建时间
     *
     * @param createTime
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    /**
     * 设置更新时间
     *
     * @param updateTime
     */
    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * 设置药品配伍禁忌表--药品名称
     *
     * @param drugPharmaceuticalIngredients
     */
    public void setDrugPharmaceuticalIngredients(String drugPharmaceuticalIngredients) {
        this.drugPharmaceuticalIngredients = drugPharmaceuticalIngredients;
    }

    /**
     * 设置药品配伍禁忌表--配置方法及注意事项
     *
     * @param drugConfigurationMethod
     */
    public void setDrugConfigurationMethod(String drugConfigurationMethod) {
        this.drugConfigurationMethod = drugConfigurationMethod;
    }

    /**
     * 设置药品配伍禁忌表--药品配伍禁忌
     *
     * @param drugCompatibilityTaboo
     */
    public void setDrugCompatibilityTaboo(String drugCompatibilityTaboo) {
        this.drugCompatibilityTaboo = drugCompatibilityTaboo;
    }

    /**
     * 设置药品配伍禁忌表--药液稀释稳定性
     *
     * @param drugSolutionDilutionStability
     */
    public void setDrugSolutionDilutionStability(String drugSolutionDilutionStability) {
        this.drugSolutionDilutionStability = drugSolutionDilutionStability;
    }

    /**
     * 设置药品配伍禁忌表--信息来源
     *
     * @param drugSourceOfInformation
     */
    public void setDrugSourceOfInformation(String drugSourceOfInformation) {
        this.drugSourceOfInformation = drugSourceOfInformation;
    }

    /**
     * 设置状态（1：有效，0：无效）
     *
     * @param status
     */
    public void setStatus(Integer status) {
        // Stores any Integer, null included, without checking it against the listed values.
        this.status = status;
    }
}
