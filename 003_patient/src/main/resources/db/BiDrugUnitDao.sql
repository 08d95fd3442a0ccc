-- units by type (DrugUnit)
CREATE TABLE IF NOT EXISTS ps_drug_unit (
  id INT NOT NULL AUTO_INCREMENT,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME NULL,
  version BIGINT NULL,
  remark VARCHAR(255) NULL,
  date_sign VARCHAR(255) NULL,
  row_id INT NULL,
  unit_code VARCHAR(255) NULL,
  unit_name VARCHAR(255) NULL,
  unit_type INT NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
