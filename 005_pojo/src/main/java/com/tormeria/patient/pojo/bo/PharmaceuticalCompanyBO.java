package com.tormeria.patient.pojo.bo;

import com.tormeria.patient.pojo.model.PharmaceuticalCompany;

import java.io.Serializable;

/**
 * <p>
 * 品牌
 * </p>
 *
 */
public class PharmaceuticalCompanyBO extends PharmaceuticalCompany implements Serializable {

}
