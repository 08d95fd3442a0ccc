-- thermometers (ColdChainThermometer); ids are snowflake ids set by the code
CREATE TABLE IF NOT EXISTS ps_cold_chain_thermometer (
    id BIGINT NOT NULL,
    thermometer_number VARCHAR(64) NULL,
    equipment_group_number VARCHAR(64) NULL,
    equipment_iem VARCHAR(64) NULL,
    store_id VARCHAR(64) NULL,
    store_name VARCHAR(255) NULL,
    manufacturer VARCHAR(255) NULL,
    purpose VARCHAR(8) NULL,
    device_type VARCHAR(8) NULL,
    thermometer_status VARCHAR(8) NULL,
    create_id VARCHAR(64) NULL,
    create_person VARCHAR(64) NULL,
    create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME NULL,
    PRIMARY KEY (id),
    KEY idx_cold_chain_thermometer_number (thermometer_number),
    KEY idx_cold_chain_thermometer_iem (equipment_iem)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;
