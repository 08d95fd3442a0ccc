/*
 * Holds optional String criteria for interaction records: an ingredient, an interacting component
 * and a search string. Null fields are omitted by Jackson.
 */
package com.tormeria.patient.pojo.qo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/**
 * <p>
 * 相反互动表  qo
 * </p>
 *
 */
@Getter
@Setter
@JsonSerialize(include=JsonSerialize.Inclusion.NON_NULL)
public class DrugInteractionQO  implements Serializable {
    /**
     * 单组分
     */
    private String drugPharmaceuticalIngredients;

    /**
     * 互动成分
     */
    private String drugInteractingComponent;

    private String search;
}
