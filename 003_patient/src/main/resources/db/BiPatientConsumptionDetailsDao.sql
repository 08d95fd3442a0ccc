-- PatientConsumptionDetails
CREATE TABLE IF NOT EXISTS ps_patient_consumption_details (
  id BIGINT NOT NULL AUTO_INCREMENT,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  status INT NULL DEFAULT 1,
  patient_id VARCHAR(255) NULL,
  order_id VARCHAR(255) NULL,
  drug_id VARCHAR(255) NULL,
  drug_name VARCHAR(255) NULL,
  product_code VARCHAR(255) NULL,
  drug_spec VARCHAR(255) NULL,
  manufacturer VARCHAR(255) NULL,
  drug_approval_number VARCHAR(255) NULL,
  single_dose VARCHAR(255) NULL,
  order_amount VARCHAR(255) NULL,
  pres_hospital_name VARCHAR(255) NULL,
  pres_doctor_name VARCHAR(255) NULL,
  store_id VARCHAR(255) NULL,
  store_name VARCHAR(255) NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
