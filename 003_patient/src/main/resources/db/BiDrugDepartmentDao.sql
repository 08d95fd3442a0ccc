-- prescription departments (DrugDepartment)
CREATE TABLE IF NOT EXISTS ps_drug_department (
  id INT NOT NULL AUTO_INCREMENT,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME NULL,
  status INT NULL,
  create_person VARCHAR(255) NULL,
  department_name VARCHAR(255) NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
