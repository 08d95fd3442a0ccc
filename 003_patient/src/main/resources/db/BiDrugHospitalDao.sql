-- prescription hospitals (DrugHospital)
CREATE TABLE IF NOT EXISTS ps_drug_hospital (
  id INT NOT NULL AUTO_INCREMENT,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME NULL,
  status INT NULL,
  create_person VARCHAR(255) NULL,
  hospital_code VARCHAR(255) NULL,
  hospital_name VARCHAR(255) NULL,
  hospital_district VARCHAR(255) NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
