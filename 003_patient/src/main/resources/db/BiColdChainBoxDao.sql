-- insulated boxes (ColdChainBox); ids are snowflake ids set by the code
CREATE TABLE IF NOT EXISTS ps_cold_chain_box (
    id BIGINT NOT NULL,
    box_number VARCHAR(64) NULL,
    store_id VARCHAR(64) NULL,
    store_name VARCHAR(255) NULL,
    manufacturer VARCHAR(255) NULL,
    box_status VARCHAR(8) NULL,
    create_id VARCHAR(64) NULL,
    create_person VARCHAR(64) NULL,
    create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME NULL,
    PRIMARY KEY (id),
    KEY idx_cold_chain_box_number (box_number)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;
