-- prescription doctors (DrugDoctor)
CREATE TABLE IF NOT EXISTS ps_drug_doctor (
  id INT NOT NULL AUTO_INCREMENT,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME NULL,
  status INT NULL,
  create_person VARCHAR(255) NULL,
  doctor_name VARCHAR(255) NULL,
  doctor_phone VARCHAR(255) NULL,
  hospital_id INT NULL,
  department_id INT NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
