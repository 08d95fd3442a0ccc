/*
 * Supplies the codingapi transaction client with its transaction manager URL by returning the
 * tm.manager.url property, which is injected once at startup and logged on each call.
 */
package com.tormeria.patient.server.config;

import com.codingapi.tx.config.service.TxManagerTxUrlService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class TxManagerTxUrlServiceImpl implements TxManagerTxUrlService {

    private static final Logger log = LoggerFactory.getLogger(TxManagerTxUrlServiceImpl.class);

    /**
     * The placeholder has no default, so context startup fails when tm.manager.url is not
     * configured.
     */
    @Value(("${tm.manager.url}"))
    private String url;

    @Override
    public String getTxUrl() {
        log.info("load tm.manager.url ");
        return url;
    }

}
