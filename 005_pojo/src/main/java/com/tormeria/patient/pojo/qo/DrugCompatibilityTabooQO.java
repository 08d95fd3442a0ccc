/*
 * Holds optional String criteria for querying compatibility taboo records. Lombok generates the
 * accessors, and Jackson leaves out fields that are null.
 */
package com.tormeria.patient.pojo.qo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/**
 * <p>
 * 
 * 相克禁忌表  qo
 * </p>
 *
 */
@Getter
@Setter
@JsonSerialize(include=JsonSerialize.Inclusion.NON_NULL)
public class DrugCompatibilityTabooQO implements Serializable{

    /**
     * 单组分
     */
    private String drugPharmaceuticalIngredients;

    /**
     * 配伍禁忌
     */
    private String drugCompatibilityTaboo;

    /**
     * 信息来源
     */
    private String drugSourceOfInformation;

    /**
     * This field has no doc comment. Like the others, it stays null unless the caller sets it.
     */
    private String search;
}
