-- contract classes (ContractClassConfig)
CREATE TABLE IF NOT EXISTS ps_contract_class_config (
  id INT NOT NULL AUTO_INCREMENT,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  status INT NULL DEFAULT 1,
  contract_class_name VARCHAR(255) NULL,
  pharmaceutical_id VARCHAR(64) NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
