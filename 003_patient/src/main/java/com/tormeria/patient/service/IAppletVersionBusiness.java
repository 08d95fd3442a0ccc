/*
 * An empty interface: it declares no methods at all.
 */
package com.tormeria.patient.service;

public interface IAppletVersionBusiness {
}
