-- dosage frequencies (DrugFrequency)
CREATE TABLE IF NOT EXISTS ps_drug_frequency (
  id INT NOT NULL AUTO_INCREMENT,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME NULL,
  version BIGINT NULL,
  remark VARCHAR(255) NULL,
  date_sign VARCHAR(255) NULL,
  row_id INT NULL,
  frequency_desc VARCHAR(255) NULL,
  frequency_code VARCHAR(255) NULL,
  frequency_rate DOUBLE NULL,
  hospital_name_first_letter VARCHAR(255) NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
