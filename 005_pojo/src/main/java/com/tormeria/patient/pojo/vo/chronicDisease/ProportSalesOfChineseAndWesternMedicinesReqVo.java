/*
 * Declares no fields, so @Data gives it only equals, hashCode and toString.
 */
package com.tormeria.patient.pojo.vo.chronicDisease;

import lombok.Data;

@Data
public class ProportSalesOfChineseAndWesternMedicinesReqVo {
}
