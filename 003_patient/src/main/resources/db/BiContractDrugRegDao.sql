-- drugs of a contract (ContractDrugReg)
CREATE TABLE IF NOT EXISTS ps_contract_drug_reg (
  id INT NOT NULL AUTO_INCREMENT,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  status INT NULL DEFAULT 1,
  drug_id VARCHAR(64) NULL,
  contract_id VARCHAR(64) NULL,
  PRIMARY KEY (id),
  KEY idx_contract_drug_contract (contract_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
