-- contract-purchase configurations (ContractConfig)
CREATE TABLE IF NOT EXISTS ps_contract_config (
  id BIGINT NOT NULL AUTO_INCREMENT,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  status INT NULL DEFAULT 1,
  contract_cover VARCHAR(512) NULL,
  pharmaceutical_id VARCHAR(64) NULL,
  contract_class_id VARCHAR(64) NULL,
  activtiy_type INT NULL,
  activity_start_time DATETIME NULL,
  activity_end_time DATETIME NULL,
  manufactor_name VARCHAR(255) NULL,
  repeat_status INT NULL,
  contract_name VARCHAR(255) NULL,
  repeat_count INT NULL,
  contract_type INT NULL,
  unlock_type INT NULL,
  contract_status INT NULL,
  coupon_invalid INT NULL,
  step INT NULL,
  PRIMARY KEY (id),
  KEY idx_contract_config_brand (pharmaceutical_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
