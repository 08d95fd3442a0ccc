-- thermometer readings taken during a delivery (ColdChainTemperatureReg)
CREATE TABLE IF NOT EXISTS ps_cold_chain_temperature_reg (
    id BIGINT NOT NULL AUTO_INCREMENT,
    data_id VARCHAR(64) NULL,
    cold_chain_id BIGINT NULL,
    temperature_id BIGINT NULL,
    gather_time VARCHAR(32) NULL,
    gather_temperature DECIMAL(10, 2) NULL,
    gather_humidity DECIMAL(10, 2) NULL,
    temperature_upper_threshold DECIMAL(10, 2) NULL,
    temperature_lower_threshold DECIMAL(10, 2) NULL,
    latitude VARCHAR(32) NULL,
    longitude VARCHAR(32) NULL,
    PRIMARY KEY (id),
    KEY idx_cold_chain_temperature_reg_data (data_id),
    KEY idx_cold_chain_temperature_reg_chain (cold_chain_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;
