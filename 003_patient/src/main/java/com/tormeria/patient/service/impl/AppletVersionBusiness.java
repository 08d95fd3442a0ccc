/*
 * Spring service implementing IAppletVersionBusiness that holds an injected applet version DAO and
 * declares no methods of its own.
 */
package com.tormeria.patient.service.impl;

import com.tormeria.patient.dao.BiAppletVersionDao;
import com.tormeria.patient.service.IAppletVersionBusiness;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AppletVersionBusiness implements IAppletVersionBusiness {

    private static final Logger log = LoggerFactory.getLogger(AppletVersionBusiness.class);

    @Autowired
    private BiAppletVersionDao biAppletVersionDao;
}
